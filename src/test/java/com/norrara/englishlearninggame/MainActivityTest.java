/*
 * Tests the lesson map, MainActivity, which turns the static exercise totals into star ratings
 * kept in its preferences. It uses those ratings to decide which pages are unlocked. An unlocked
 * page opens its lesson, and a locked page shakes and plays a lock sound. Reset All asks first,
 * then writes rating 101 for every exercise and sets each total to -1. Tests seed the totals or
 * the preferences, build the map, and read both the stored ratings and each page's background.
 */
package com.norrara.englishlearninggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        Sounds.reset();
    }

    private static MainActivity map() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The preferences MainActivity keeps its ratings in (Activity.getPreferences). */
    private static SharedPreferences ratings() {
        // Activity.getPreferences names its file after the activity's local class name, so this
        // opens the same store from the application context.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
    }

    /**
     * Reads an exercise's rating under the key held in string Exame_N. A result of 100 means no
     * rating was stored, unlike the 101 that Reset All writes.
     */
    private static int rating(int exercise) {
        Context context = RuntimeEnvironment.getApplication();
        int key = context.getResources().getIdentifier("Exame_" + exercise, "string", context.getPackageName());
        return ratings().getInt(context.getString(key), 100);
    }

    private static int background(MainActivity map, int page) {
        int id = map.getResources().getIdentifier("Page_" + page, "id", map.getPackageName());
        return shadowOf(map.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /**
     * Returns the class name of the activity started by tapping the page, or null when the tap
     * started nothing.
     */
    private static String opened(MainActivity map, int pageId) {
        map.findViewById(pageId).performClick();
        Intent next = shadowOf(map).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Idling after the dialog button lets any work the button posted run before the caller checks
     * the result.
     */
    private static void answerReset(MainActivity map, int button) {
        map.findViewById(R.id.resetAll).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pageOneAndPagesAfterARatedPageOpenTheirLessons() throws ReflectiveOperationException {
        // A stored rating of 2 for exercise 1 is what unlocks Page_2 here.
        ratings().edit().putInt(RuntimeEnvironment.getApplication().getString(R.string.Exame_1), 2).commit();
        MainActivity map = map();
        assertEquals(Lesson1.class.getName(), opened(map, R.id.Page_1));
        assertEquals(Lesson2.class.getName(), opened(map, R.id.Page_2));

        // Every second lesson opened shows a loaded ad first; one that fails to show still opens the lesson.
        TestInterstitial ad = TestInterstitial.loadInto(map);
        // With the ad loaded, the third lesson opened goes straight through and the fourth waits
        // on the ad.
        assertEquals(Lesson1.class.getName(), opened(map, R.id.Page_1));
        assertNull(opened(map, R.id.Page_2));
        assertTrue(ad.shown);
        ad.callback.onAdFailedToShowFullScreenContent(new AdError());
        assertEquals(Lesson2.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lockedPageShakesPlaysTheLockSoundAndOpensNothing() {
        MainActivity map = map();
        assertNull(opened(map, R.id.Page_3));
        assertNotNull(map.findViewById(R.id.Page_3).getAnimation());
        assertEquals(R.raw.button_lock, Sounds.playing());
        assertTrue(Launcher.mp.isPlaying());
    }

    @Test
    public void exerciseTotalsBecomeRatingsStarsAndUnlocks() {
        // Totals of 10, 7, 4 and 1 are expected to become ratings 3, 2, 1 and 0, each with the
        // matching star background.
        Exercise1.totalMarks1 = 10;
        Exercise2.totalMarks2 = 7;
        Exercise3.totalMarks3 = 4;
        Exercise4.totalMarks4 = 1;
        // A total of 0 or less leaves the stored rating as it was.
        Exercise5.totalMarks5 = 0;
        ratings().edit().putInt(RuntimeEnvironment.getApplication().getString(R.string.Exame_5), 2).commit();
        MainActivity map = map();

        int[] expected = {3, 2, 1, 0, 2};
        int[] stars = {R.drawable.threestar, R.drawable.twostar, R.drawable.onestar, R.drawable.zerostar, R.drawable.twostar};
        for (int n = 1; n <= 5; n++) {
            assertEquals("rating " + n, expected[n - 1], rating(n));
            assertEquals("background " + n, stars[n - 1], background(map, n));
        }
        // Pages 2 to 4 unlock from ratings 3, 2 and 1, and page 6 from the kept rating of 2. Page
        // 7 stays locked because exercise 6 has no rating.
        assertTrue(map.unlockPage2 && map.unlockPage3 && map.unlockPage4);
        assertFalse("a rating of 0 keeps the next page locked", map.unlockPage5);
        assertTrue(map.unlockPage6);
        assertEquals(R.drawable.unlock, background(map, 6));
        assertEquals(R.drawable.lock, background(map, 7));
    }

    @Test
    public void resetAllAsksFirstThenLocksEverything() {
        Exercise1.totalMarks1 = 10;
        MainActivity map = map();

        // Cancelling leaves the rating of 3 and the unlock in place.
        answerReset(map, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, rating(1));
        assertTrue(map.unlockPage2);

        answerReset(map, DialogInterface.BUTTON_POSITIVE);
        assertFalse(map.unlockPage2);
        // After the reset, Page_1 still shows as unlocked, since it needs no rating.
        assertEquals(R.drawable.unlock, background(map, 1));
        for (int n = 1; n <= 28; n++) {
            assertEquals(101, rating(n));
        }
        assertEquals(-1, Exercise1.totalMarks1);
        assertEquals(-1, Exercise28.totalMarks28);

        // A new map built after the reset reads the stored 101 ratings and keeps Page_2 locked,
        // showing that the reset persists.
        MainActivity fresh = map();
        assertEquals(Lesson1.class.getName(), opened(fresh, R.id.Page_1));
        assertNull(opened(fresh, R.id.Page_2));
        assertEquals(R.drawable.lock, background(fresh, 2));
    }

    @Test
    public void backReleasesTheSharedPlayer() {
        MainActivity map = map();
        // Tapping the locked Page_2 plays the lock sound, which creates the shared player that
        // Back must then release.
        map.findViewById(R.id.Page_2).performClick();
        MediaPlayer player = Launcher.mp;
        map.onBackPressed();
        assertNull(Launcher.mp);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertTrue(map.isFinishing());
    }
}
