/*
 * Drives the exercise screens under Robolectric. Each test checks the question clip, the
 * Indication background, the marks in each ExerciseN.totalMarksN and the return to the lesson map.
 * Sounds.reset clears the shared player and the totals before each test. A clip ending is
 * simulated by invoking the completion listener of Launcher.mp, which moves a screen on to its
 * next state. Exercise1 and Exercise2 draw their question at random and expose repeatQuestion,
 * which picks the matching entry of ANSWERS and of the question-clip arrays.
 */
package com.norrara.englishlearninggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExerciseTest {
    /** The answer views, in the order of the random exercises' question numbers 0 to 8. */
    private static final int[] ANSWERS = {R.id.Page_7, R.id.Page_8, R.id.Page_9, R.id.Page_16, R.id.Page_17,
            R.id.Page_18, R.id.Page_25, R.id.Page_26, R.id.Page_27};
    /**
     * The question clips of Exercise1, indexed by repeatQuestion as ANSWERS is.
     */
    private static final int[] EXERCISE1_QUESTIONS = {R.raw.z7, R.raw.z8, R.raw.z9, R.raw.z16, R.raw.z17,
            R.raw.z18, R.raw.z25, R.raw.z26, R.raw.z27};
    /**
     * The question clips of Exercise2, indexed the same way.
     */
    private static final int[] EXERCISE2_QUESTIONS = {R.raw.dd, R.raw.ddd, R.raw.ee, R.raw.hhh, R.raw.ii,
            R.raw.iii, R.raw.mm, R.raw.mmm, R.raw.nn};
    /** The right answers of Exercise3 to Exercise28. */
    private static final int[] RIGHT = {R.id.Page_7, R.id.Page_8, R.id.Page_16, R.id.Page_9, R.id.Page_18,
            R.id.Page_18, R.id.Page_8, R.id.Page_26, R.id.Page_7, R.id.Page_8, R.id.Page_18, R.id.Page_17,
            R.id.Page_9, R.id.Page_8, R.id.Page_17, R.id.Page_7, R.id.Page_9, R.id.Page_27, R.id.Page_7,
            R.id.Page_17, R.id.Page_8, R.id.Page_18, R.id.Page_7, R.id.Page_16, R.id.Page_9, R.id.Page_7};

    /**
     * The player reference and the totals are static, so they are reset here to keep one test's
     * state out of the next.
     */
    @Before
    public void setUp() throws ReflectiveOperationException {
        Sounds.reset();
    }

    /**
     * Returns the drawable resource the Indication view's background was created from, which tells
     * the pending, wrong and correct states apart.
     */
    private static int indication(Activity exercise) {
        return shadowOf(exercise.findViewById(R.id.Indication).getBackground()).getCreatedFromResId();
    }

    /** Taps a wrong answer and lets its sound end. */
    private static void tapWrong(Activity exercise, int view) {
        exercise.findViewById(view).performClick();
        assertEquals(R.drawable.wrong, indication(exercise));
        assertEquals(R.raw.wronganswer, Sounds.playing());
        // Simulates the wrong-answer clip ending; only then does the indication go back to
        // pending.
        shadowOf(Launcher.mp).invokeCompletionListener();
        assertEquals(R.drawable.pendinganswer, indication(exercise));
    }

    @Test
    public void openingAnExercisePlaysItsQuestion() {
        Exercise1 random = Robolectric.buildActivity(Exercise1.class).setup().get();
        // The random exercise plays the clip of its drawn question, while Exercise3 below always
        // asks with the apple clip.
        assertEquals(EXERCISE1_QUESTIONS[random.repeatQuestion], Sounds.playing());
        assertEquals(R.drawable.pendinganswer, indication(random));

        Exercise3 single = Robolectric.buildActivity(Exercise3.class).setup().get();
        assertEquals(R.raw.apple, Sounds.playing());
        assertEquals(R.drawable.pendinganswer, indication(single));
    }

    @Test
    public void wrongAnswersCostThreeMarksDownToOne() {
        Exercise2 exercise = Robolectric.buildActivity(Exercise2.class).setup().get();
        assertEquals(EXERCISE2_QUESTIONS[exercise.repeatQuestion], Sounds.playing());
        int right = ANSWERS[exercise.repeatQuestion];
        // The next index modulo 9 is never the drawn one, so it is always a wrong answer; index 8
        // wraps to 0.
        int wrong = ANSWERS[(exercise.repeatQuestion + 1) % ANSWERS.length];
        // Four wrong taps take 10 marks to 7, 4 and 1, and the fourth must keep 1, so the right
        // answer then stores the floor.
        for (int tap = 0; tap < 4; tap++) {
            tapWrong(exercise, wrong);
        }
        exercise.findViewById(right).performClick();
        assertEquals(1, Exercise2.totalMarks2);
    }

    @Test
    public void rightAnswerStoresTheMarksAndReturnsToTheMap() throws ReflectiveOperationException {
        Exercise3 exercise = Robolectric.buildActivity(Exercise3.class).setup().get();
        // Two wrong taps before the right one leave 10 - 3 - 3 = 4 marks.
        tapWrong(exercise, R.id.Page_8);
        tapWrong(exercise, R.id.Page_27);
        exercise.findViewById(R.id.Page_7).performClick();
        assertEquals(R.drawable.correct, indication(exercise));
        assertEquals(R.raw.correctanswer, Sounds.playing());
        assertEquals(4, Exercise3.totalMarks3);

        // When the right-answer clip ends, the exercise returns to MainActivity with
        // FLAG_ACTIVITY_CLEAR_TOP and finishes.
        shadowOf(Launcher.mp).invokeCompletionListener();
        Intent next = shadowOf(exercise).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(exercise.isFinishing());

        // Other answers and Repeat, tapped while the right-answer sound plays, neither cut it off nor cost marks.
        for (int n = 1; n <= 28; n++) {
            // Each of the 28 exercises is loaded by its class name, so the loop needs no list of
            // classes.
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>)
                    Class.forName(Exercise1.class.getPackage().getName() + ".Exercise" + n);
            Activity other = Robolectric.buildActivity(type).setup().get();
            // Exercise3 onward have fixed right answers, so RIGHT is indexed from n - 3.
            int right = other instanceof Exercise1 ? ANSWERS[((Exercise1) other).repeatQuestion]
                    : other instanceof Exercise2 ? ANSWERS[((Exercise2) other).repeatQuestion] : RIGHT[n - 3];
            other.findViewById(right).performClick();
            for (int view : ANSWERS) {
                if (view != right) {
                    other.findViewById(view).performClick();
                }
            }
            other.findViewById(R.id.repeatQuestionTextView).performClick();
            assertEquals("Exercise" + n, R.raw.correctanswer, Sounds.playing());
            assertEquals(R.drawable.correct, indication(other));
            shadowOf(Launcher.mp).invokeCompletionListener();
            assertTrue(other.isFinishing());
            // The right answer was the first tap, so the full 10 marks are expected despite the
            // later taps.
            assertEquals(10, type.getField("totalMarks" + n).getInt(null));
        }
    }

    @Test
    public void repeatPlaysTheQuestionAgain() {
        Exercise1 exercise = Robolectric.buildActivity(Exercise1.class).setup().get();
        // An offset of 4 modulo 9 picks a wrong answer whatever question was drawn.
        tapWrong(exercise, ANSWERS[(exercise.repeatQuestion + 4) % ANSWERS.length]);
        exercise.findViewById(R.id.repeatQuestionTextView).performClick();
        assertEquals(EXERCISE1_QUESTIONS[exercise.repeatQuestion], Sounds.playing());
    }

    @Test
    public void rightAnswerRatesThePageAndUnlocksTheNext() {
        MainActivity map = Robolectric.buildActivity(MainActivity.class).setup().get();
        map.findViewById(R.id.Page_1).performClick();
        // Each screen is built from the intent its predecessor started, so the chain runs as on a
        // device: map, then lesson, then exercise, then map.
        Lesson1 lesson = Robolectric.buildActivity(Lesson1.class, shadowOf(map).getNextStartedActivity()).setup().get();
        lesson.findViewById(R.id.Page_Quiz).performClick();
        shadowOf(Launcher.mp).invokeCompletionListener();
        Exercise1 exercise = Robolectric.buildActivity(Exercise1.class, shadowOf(lesson).getNextStartedActivity())
                .setup().get();
        // A right first tap gives 10 marks, which the rebuilt map shows as three stars on Page_1
        // along with an unlocked Page_2.
        exercise.findViewById(ANSWERS[exercise.repeatQuestion]).performClick();
        shadowOf(Launcher.mp).invokeCompletionListener();

        MainActivity back = Robolectric.buildActivity(MainActivity.class, shadowOf(exercise).getNextStartedActivity())
                .setup().get();
        assertEquals(R.drawable.threestar, shadowOf(back.findViewById(R.id.Page_1).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.unlock, shadowOf(back.findViewById(R.id.Page_2).getBackground()).getCreatedFromResId());
        back.findViewById(R.id.Page_2).performClick();
        assertEquals(Lesson2.class.getName(), shadowOf(back).getNextStartedActivity().getComponent().getClassName());
    }
}
