package com.norrara.englishlearninggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class LessonTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        Sounds.reset();
    }

    private static int resource(Activity activity, String name, String type) {
        return activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }

    /** Taps Page_page and returns the name of the clip it plays. */
    private static String tap(Activity lesson, int page) {
        View view = lesson.findViewById(resource(lesson, "Page_" + page, "id"));
        view.performClick();
        assertNotNull(view.getAnimation());
        return lesson.getResources().getResourceEntryName(Sounds.playing());
    }

    @Test
    public void everyLessonPagePlaysItsOwnClip() {
        Lesson1 lesson1 = Robolectric.buildActivity(Lesson1.class).setup().get();
        // Reversed groups of three: Page_1 plays z3, Page_3 plays z1, Page_25 plays z27.
        for (int page = 1; page <= 27; page++) {
            int group = (page - 1) / 3;
            assertEquals("Lesson1 Page_" + page, "z" + (3 * group + 3 - (page - 1) % 3), tap(lesson1, page));
        }
        Lesson2 lesson2 = Robolectric.buildActivity(Lesson2.class).setup().get();
        // Page_1 plays aa, Page_2 aaa, ... Page_52 zzz.
        for (int page = 1; page <= 52; page++) {
            String letter = String.valueOf((char) ('a' + (page - 1) / 2));
            assertEquals("Lesson2 Page_" + page, letter.repeat(page % 2 == 1 ? 2 : 3), tap(lesson2, page));
        }
    }

    @Test
    public void quizPlaysTheCueThenOpensTheExercise() {
        Class<?>[][] pairs = {{Lesson1.class, Exercise1.class}, {Lesson2.class, Exercise2.class},
                {Lesson17.class, Exercise17.class}};
        for (Class<?>[] pair : pairs) {
            @SuppressWarnings("unchecked")
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity((Class<? extends Activity>) pair[0]).setup();
            Activity lesson = controller.get();
            shadowOf(Looper.getMainLooper()).idle();
            lesson.findViewById(R.id.Page_Quiz).performClick();
            assertEquals(R.raw.exame, Sounds.playing());
            assertNull(shadowOf(lesson).getNextStartedActivity());
            shadowOf(Launcher.mp).invokeCompletionListener();
            assertEquals(pair[1].getName(), shadowOf(lesson).getNextStartedActivity().getComponent().getClassName());
            // The exercise covers the lesson, as on a device.
            controller.pause();
        }
    }

    @Test
    public void pauseAndBackReleaseTheSharedPlayer() {
        ActivityController<Lesson1> controller = Robolectric.buildActivity(Lesson1.class).setup();
        controller.get().findViewById(R.id.Page_1).performClick();
        MediaPlayer player = Launcher.mp;
        controller.pause();
        assertNull(Launcher.mp);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());

        controller.resume();
        controller.get().findViewById(R.id.Page_2).performClick();
        player = Launcher.mp;
        controller.get().onBackPressed();
        assertNull(Launcher.mp);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
