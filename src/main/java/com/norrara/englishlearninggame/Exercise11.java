/*
 * An Android screen for one listening question: on opening it plays the question clip, and the
 * player taps the picture that matches it. Page_7 is the correct answer. Page_8, Page_9, Page_16,
 * Page_17, Page_18, Page_25, Page_26 and Page_27 are the wrong answers. Every tap shakes the view,
 * swaps the Indication background and plays a sound through the static Launcher.mp player. Each
 * new clip releases the previous one before replacing it. The correct tap saves the remaining
 * marks in totalMarks11, and once its sound ends it returns to MainActivity. From then on,
 * mainIntent being set makes the wrong answers and Repeat ignore taps.
 */
package com.norrara.englishlearninggame;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class Exercise11 extends AppCompatActivity {


    /**
     * One loaded animation object, reused by every answer view and by the Repeat label.
     */
    Animation shake;

    Random random = new Random();

    /**
     * Starts at 10 and loses 3 per wrong tap only while at least 3 remain. Three wrong taps give
     * 10→7→4→1, and further wrong taps leave it at 1, so the saved score ranges from 10 down to 1.
     */
    private int marks = 10;
    /**
     * Static, so it can be read after this activity has finished. It is written only by the
     * correct-answer tap and keeps the int default 0 until then.
     */
    public static int totalMarks11;


    /**
     * Null until the correct answer is tapped. Its being non-null is the check that wrong-answer
     * handlers and repeatQuestionMethod use to ignore taps while the screen returns.
     */
    private Intent mainIntent; // To return to MainActivity.class

    //To repeat the first question
    public int repeatQuestion;
    TextView repeatQuestionTextView;
    public boolean answer = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        /* Changing the Color of Default App Theme,
         * When accessing various activities of this app
         * */
        Window window = this.getWindow();
        // setStatusBarColor and setNavigationBarColor only take effect when the window draws its
        // own system bar backgrounds, so this flag must be added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#80d473"));
        window.setNavigationBarColor(Color.parseColor("#80d473"));

        // Keeps the display awake while the player listens and chooses.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_exercise11);

        /*Google Banner Ads*/

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //Animation
        shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        TextView Indication = findViewById(R.id.Indication);
        // The pending image marks that no answer has been given yet; wrong answers later restore
        // it.
        Indication.setBackground(getDrawable(R.drawable.pendinganswer));

        // Only the value 1 makes repeatQuestionMethod recreate the question clip.
        repeatQuestion = 1;

        // Launcher.mp is a static player field, so whichever activity runs last owns it; this
        // screen starts by playing the question clip into it.
        Launcher.mp = MediaPlayer.create(this, R.raw.apple);
        Launcher.mp.seekTo(0);
        Launcher.mp.start();


        // Correct answer: store the remaining marks and return to the main screen
        View page7 = findViewById(R.id.Page_7);
        page7.setOnClickListener(view -> {

            page7.startAnimation(shake);
            answer = true;

            if (Launcher.mp != null) {
                // The old player is released before the reference is overwritten, otherwise it
                // would keep its resources and might keep sounding over the new clip.
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise11.this, R.raw.correctanswer);
            Indication.setBackground(getDrawable(R.drawable.correct));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();

            // Captures marks at the moment of the correct tap; after two wrong taps this stores 4.
            totalMarks11 = marks;

            mainIntent = new Intent(Exercise11.this, MainActivity.class);
            // CLEAR_TOP reuses a MainActivity already in the task and removes the activities above
            // it, instead of stacking another copy.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Navigation is deferred until the correct-answer sound has finished, so the player
            // hears it before the screen closes.
            Launcher.mp.setOnCompletionListener(mp2 -> {
                startActivity(mainIntent);
                finish();
            });

        });

        // Wrong answers: each one costs three marks while enough are left
        View page8 = findViewById(R.id.Page_8);

        page8.setOnClickListener(view -> {
            // After the correct answer, wrong taps are ignored so neither marks nor the indicator
            // change during the return.
            if (mainIntent != null) return;
            page8.startAnimation(shake);
            answer = true;


            if (Launcher.mp != null) {

                Launcher.mp.release();

            }

            Launcher.mp = MediaPlayer.create(Exercise11.this, R.raw.wronganswer);
            Indication.setBackground(getDrawable(R.drawable.wrong));


            Launcher.mp.seekTo(0);
            Launcher.mp.start();


            // When the wrong-answer sound ends, the indicator goes back to pending so another
            // choice can be made.
            Launcher.mp.setOnCompletionListener(mp2 -> {

                Indication.setBackground(getDrawable(R.drawable.pendinganswer));
            });

            // The guard keeps marks from going negative; at 1 or 2 a wrong tap costs nothing.
            if (marks >= 3) {
                marks = marks - 3;
            }
        });



        // Page_9 and every later wrong-answer view repeat the Page_8 handler line for line, so a
        // change to wrong-answer behaviour has to be made in all eight.
        View page9 = findViewById(R.id.Page_9);

        page9.setOnClickListener(view -> {
            if (mainIntent != null) return;
            page9.startAnimation(shake);
            answer = true;


            if (Launcher.mp != null) {

                Launcher.mp.release();

            }

            Launcher.mp = MediaPlayer.create(Exercise11.this, R.raw.wronganswer);
            Indication.setBackground(getDrawable(R.drawable.wrong));

            Launcher.mp.seekTo(0);
            Launcher.mp.start();


            Launcher.mp.setOnCompletionListener(mp2 -> {

                Indication.setBackground(getDrawable(R.drawable.pendinganswer));
            });

            if (marks >= 3) {
                marks = marks - 3;
            }
        });

        View page16 = findViewById(R.id.Page_16);
        page16.setOnClickListener(view -> {
            if (mainIntent != null) return;
            page16.startAnimation(shake);
            answer = true;


            if (Launcher.mp != null) {

                Launcher.mp.release();

            }

            Launcher.mp = MediaPlayer.create(Exercise11.this, R.raw.wronganswer);
            Indication.setBackground(getDrawable(R.drawable.wrong));


            Launcher.mp.seekTo(0);
            Launcher.mp.start();


            Launcher.mp.setOnCompletionListener(mp2 -> Indication.setBackground(getDrawable(R.drawable.pendinganswer)));

            if (marks >= 3) {
                marks = marks - 3;
            }
        });

        View page17 = findViewById(R.id.Page_17);
        page17.setOnClickListener(view -> {
            if (mainIntent != null) return;
            page17.startAnimation(shake);
            answer = true;


            if (Launcher.mp != null) {

                Launcher.mp.release();

            }

            Launcher.mp = MediaPlayer.create(Exercise11.this, R.raw.wronganswer);
            Indication.setBackground(getDrawable(R.drawable.wrong));

            Launcher.mp.seekTo(0);
            Launcher.mp.start();

            Launcher.mp.setOnCompletionListener(mp2 -> Indication.setBackground(getDrawable(R.drawable.pendinganswer)));

            if (marks >= 3) {
                marks = marks - 3;
            }
        });

        View page18 = findViewById(R.id.Page_18);
        page18.setOnClickListener(view -> {
            if (mainIntent != null) return;
            page18.startAnimation(shake);
            answer = true;


            if (Launcher.mp != null) {

                Launcher.mp.release();

            }

            Launcher.mp = MediaPlayer.create(Exercise11.this, R.raw.wronganswer);
            Indication.setBackground(getDrawable(R.drawable.wrong));


            Launcher.mp.seekTo(0);
            Launcher.mp.start();


            Launcher.mp.setOnCompletionListener(mp2 -> Indication.setBackground(getDrawable(R.drawable.pendinganswer)));

            if (marks >= 3) {
                marks = marks - 3;
            }


        });

        View page25 = findViewById(R.id.Page_25);
        page25.setOnClickListener(view -> {
            if (mainIntent != null) return;
            page25.startAnimation(shake);
            answer = true;


            if (Launcher.mp != null) {

                Launcher.mp.release();

            }

            Launcher.mp = MediaPlayer.create(Exercise11.this, R.raw.wronganswer);
            Indication.setBackground(getDrawable(R.drawable.wrong));


            Launcher.mp.seekTo(0);
            Launcher.mp.start();


            Launcher.mp.setOnCompletionListener(mp2 -> Indication.setBackground(getDrawable(R.drawable.pendinganswer)));

            if (marks >= 3) {
                marks = marks - 3;
            }


        });

        View page26 = findViewById(R.id.Page_26);
        page26.setOnClickListener(view -> {
            if (mainIntent != null) return;
            page26.startAnimation(shake);
            answer = true;


            if (Launcher.mp != null) {

                Launcher.mp.release();

            }

            Launcher.mp = MediaPlayer.create(Exercise11.this, R.raw.wronganswer);
            Indication.setBackground(getDrawable(R.drawable.wrong));

            Launcher.mp.seekTo(0);
            Launcher.mp.start();


            Launcher.mp.setOnCompletionListener(mp2 -> Indication.setBackground(getDrawable(R.drawable.pendinganswer)));

            if (marks >= 3) {
                marks = marks - 3;
            }

        });


        View page27 = findViewById(R.id.Page_27);
        page27.setOnClickListener(view -> {
            if (mainIntent != null) return;
            page27.startAnimation(shake);
            answer = true;


            if (Launcher.mp != null) {

                Launcher.mp.release();

            }

            Launcher.mp = MediaPlayer.create(Exercise11.this, R.raw.wronganswer);
            Indication.setBackground(getDrawable(R.drawable.wrong));

            Launcher.mp.seekTo(0);
            Launcher.mp.start();


            Launcher.mp.setOnCompletionListener(mp2 -> Indication.setBackground(getDrawable(R.drawable.pendinganswer)));

            if (marks >= 3) {
                marks = marks - 3;
            }

        });


        // Multi-coloured "Repeat" label that replays the question
        repeatQuestionTextView = findViewById(R.id.repeatQuestionTextView);
        // Html.fromHtml renders each letter inside its own font tag, giving the label a different
        // colour per letter.
        repeatQuestionTextView.setText(Html.fromHtml("<font color=#87271C>R</font><font color=#148E42>e</font><font color=#6E6295>p</font>" +
                "<font color=#D11773>e</font><font color=#1690CE>a</font><font color=#221E15>t</font>"));
        // Shakes the label as feedback, then hands the replay to repeatQuestionMethod.
        repeatQuestionTextView.setOnClickListener(view -> {
            repeatQuestionTextView.startAnimation(shake);
            repeatQuestionMethod();
        });

    }


    /**
     * Replays the question clip. The current player is released first even when repeatQuestion is
     * not 1, so in that case nothing is left playing.
     * After a correct answer it does nothing.
     */
    public void repeatQuestionMethod() {
        if (mainIntent != null) return;
        if (Launcher.mp != null) {

            Launcher.mp.release();

        }

        // Because repeatQuestion is set to 1 in onCreate and never changed here, this branch
        // replays the question clip on every call that passes the first guard.
        if (repeatQuestion == 1) {
            Launcher.mp = MediaPlayer.create(this, R.raw.apple);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
        }

    }


    @Override
    public void onBackPressed() {

        // A playing clip is stopped before release, and the field is nulled so later null checks
        // see no player instead of a released one.
        if (Launcher.mp != null) {
            if (Launcher.mp.isPlaying()) {

                Launcher.mp.stop();
            }
            Launcher.mp.release();
            Launcher.mp = null;
        }

        // The player is cleaned up before the default back handling closes this activity.
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Runs on any departure from the screen, not just Back, so no clip outlives the visible
        // activity.
        if (Launcher.mp != null) {
            if (Launcher.mp.isPlaying()) {

                Launcher.mp.stop();
            }
            Launcher.mp.release();
            Launcher.mp = null;
        }
        super.onPause();
    }
}
