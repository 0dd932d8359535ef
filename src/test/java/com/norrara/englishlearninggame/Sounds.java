package com.norrara.englishlearninggame;

import static org.robolectric.Shadows.shadowOf;

import org.robolectric.shadows.ShadowMediaPlayer;

/** Test setup shared by the screens that play sounds through Launcher.mp. */
final class Sounds {
    private Sounds() {
    }

    /** Lets MediaPlayer.create succeed under Robolectric and clears the app's static state. */
    static void reset() throws ReflectiveOperationException {
        // Gives every source a 100 ms clip with no preparation delay, so MediaPlayer.create
        // succeeds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // Static state outlives a test, so the shared player is dropped and every exercise total
        // is set to 0.
        Launcher.mp = null;
        for (int n = 1; n <= 28; n++) {
            Class.forName("com.norrara.englishlearninggame.Exercise" + n).getField("totalMarks" + n).setInt(null, 0);
        }
    }

    /** The raw resource that the shared player plays. */
    static int playing() {
        return shadowOf(Launcher.mp).getSourceResId();
    }
}
