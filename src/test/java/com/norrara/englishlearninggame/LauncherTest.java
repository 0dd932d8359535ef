package com.norrara.englishlearninggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void startsFromTheLauncherIntent() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Launcher launcher = Robolectric.buildActivity(Launcher.class, launch).setup().get();
        assertEquals(View.GONE, launcher.findViewById(R.id.exitCardViewWidget).getVisibility());
        assertEquals("Start", ((Button) launcher.findViewById(R.id.btnStartQaida)).getText().toString());
        assertNotNull(launcher.findViewById(R.id.imageName));
    }
}
