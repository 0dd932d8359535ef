/*
 * Checks the lesson screens. Each page tap animates the page and plays its own clip through
 * Launcher.mp. The Quiz button plays a cue and opens the matching exercise when the cue ends,
 * after an ad if one is loaded. Pausing or going back releases the shared player. Pages, lessons
 * and exercises are looked up by name, so the loops cover all of them.
 */
package com.norrara.englishlearninggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdError;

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

    /**
     * Looks an id up by its resource name so that Page_N can be built from a number; getIdentifier
     * returns 0 when no such resource exists.
     */
    private static int resource(Activity activity, String name, String type) {
        return activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }

    /** Taps Page_page and returns the name of the clip it plays. */
    private static String tap(Activity lesson, int page) {
        View view = lesson.findViewById(resource(lesson, "Page_" + page, "id"));
        view.performClick();
        assertNotNull(view.getAnimation());
        // Returns the clip's entry name, such as z6 or bbb, so the checks compare names rather
        // than numeric ids.
        return lesson.getResources().getResourceEntryName(Sounds.playing());
    }

    @Test
    public void everyLessonPagePlaysItsOwnClip() {
        Lesson1 lesson1 = Robolectric.buildActivity(Lesson1.class).setup().get();
        // Reversed groups of three: Page_1 plays z3, Page_3 plays z1, Page_25 plays z27.
        for (int page = 1; page <= 27; page++) {
            int group = (page - 1) / 3;
            // For Page_5, group is 1 and (5 - 1) % 3 is 1, so the expected clip is z(3 + 3 - 1) =
            // z5.
            assertEquals("Lesson1 Page_" + page, "z" + (3 * group + 3 - (page - 1) % 3), tap(lesson1, page));
        }
        Lesson2 lesson2 = Robolectric.buildActivity(Lesson2.class).setup().get();
        // Page_1 plays aa, Page_2 aaa, ... Page_52 zzz.
        for (int page = 1; page <= 52; page++) {
            String letter = String.valueOf((char) ('a' + (page - 1) / 2));
            // Odd pages repeat the letter twice and even pages three times: Page_3 plays bb and
            // Page_4 plays bbb.
            assertEquals("Lesson2 Page_" + page, letter.repeat(page % 2 == 1 ? 2 : 3), tap(lesson2, page));
        }
    }

    @Test
    public void quizPlaysTheCueThenOpensTheExercise() throws ReflectiveOperationException {
        for (int n = 1; n <= 28; n++) {
            @SuppressWarnings("unchecked")
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(Lesson1.class.getPackage().getName() + ".Lesson" + n)).setup();
            Activity lesson = controller.get();
            String exercise = Lesson1.class.getPackage().getName() + ".Exercise" + n;
            // Idling first lets the lesson's setup work finish, so the first Quiz tap finds no
            // loaded ad.
            shadowOf(Looper.getMainLooper()).idle();
            lesson.findViewById(R.id.Page_Quiz).performClick();
            assertEquals(R.raw.exame, Sounds.playing());
            // Nothing opens until the cue clip ends.
            assertNull(shadowOf(lesson).getNextStartedActivity());
            shadowOf(Launcher.mp).invokeCompletionListener();
            assertEquals(exercise, shadowOf(lesson).getNextStartedActivity().getComponent().getClassName());
            // The exercise covers the lesson, as on a device.
            controller.pause().resume();

            // A loaded ad shows when the cue ends; one that fails to show still opens the exercise.
            TestInterstitial ad = TestInterstitial.loadInto(lesson);
            lesson.findViewById(R.id.Page_Quiz).performClick();
            shadowOf(Launcher.mp).invokeCompletionListener();
            assertTrue("Lesson" + n, ad.shown);
            assertNull(shadowOf(lesson).getNextStartedActivity());
            ad.callback.onAdFailedToShowFullScreenContent(new AdError());
            assertEquals(exercise, shadowOf(lesson).getNextStartedActivity().getComponent().getClassName());
            // Pausing releases the shared player before the next lesson is built.
            controller.pause();
        }
    }

    @Test
    public void pauseAndBackReleaseTheSharedPlayer() {
        ActivityController<Lesson1> controller = Robolectric.buildActivity(Lesson1.class).setup();
        controller.get().findViewById(R.id.Page_1).performClick();
        MediaPlayer player = Launcher.mp;
        // Pausing must release the player (END state) and clear the static reference, so that a
        // later tap creates a fresh player.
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
