/*
 * An Android screen for one listening question: on opening it plays the question clip, and the
 * player must tap the matching picture. Here Page_8 is the correct answer. Page_7, Page_9,
 * Page_16, Page_17, Page_18, Page_25, Page_26 and Page_27 are the wrong answers. Each tap shakes
 * the view, changes the Indication background and plays a sound through the static Launcher.mp
 * player, releasing the previous clip first. The correct tap stores the marks left in totalMarks12
 * and returns to MainActivity when its sound ends. After that, a non-null mainIntent makes the
 * wrong answers and Repeat ignore input.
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

public class Exercise12 extends AppCompatActivity {


    /**
     * A single animation instance, shared by all answer views and the Repeat label.
     */
    Animation shake;

    Random random = new Random();

    /**
     * Ten at the start and lowered by 3 per wrong tap only while 3 or more remain. For example,
     * four wrong taps go 10→7→4→1→1, so the stored score is never below 1.
     */
    private int marks = 10;
    /**
     * Static, so the score survives this activity finishing. It is set only when Page_8 is tapped
     * and is 0 before that.
     */
    public static int totalMarks12;

    /**
     * Null until the correct answer. Being non-null is the signal that wrong-answer handlers and
     * repeatQuestionMethod use to ignore further taps.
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
        // This flag has to be set for the status and navigation bar colours below to be applied.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#80d473"));
        window.setNavigationBarColor(Color.parseColor("#80d473"));

        // Stops the screen sleeping while the question is being answered.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_exercise12);

        /*Google Banner Ads*/

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //Animation
        shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        TextView Indication = findViewById(R.id.Indication);

        // The pending image shows that no answer has been given yet.
        Indication.setBackground(getDrawable(R.drawable.pendinganswer));

        // Only the value 1 lets repeatQuestionMethod recreate the question clip.
        repeatQuestion = 1;

        // Launcher.mp is a static field shared across activities; the question clip plays as soon
        // as the screen opens.
        Launcher.mp = MediaPlayer.create(this, R.raw.apple);
        Launcher.mp.seekTo(0);
        Launcher.mp.start();
        // Wrong answers: each one costs three marks while enough are left
        View page7 = findViewById(R.id.Page_7);
        page7.setOnClickListener(view -> {
            // Once the correct answer is given, this wrong tap does nothing, so marks and
            // indicator stay as they are during the return.
            if (mainIntent != null) return;

            page7.startAnimation(shake);
            answer = true;

            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise12.this, R.raw.wronganswer);
            Indication.setBackground(getDrawable(R.drawable.wrong));

            Launcher.mp.seekTo(0);
            Launcher.mp.start();

            // The indicator goes back to pending after the wrong-answer sound, ready for another
            // attempt.
            Launcher.mp.setOnCompletionListener(mp2 -> {

                Indication.setBackground(getDrawable(R.drawable.pendinganswer));
            });

            // Keeps marks non-negative; with 1 or 2 left, a wrong tap removes nothing.
            if (marks >= 3) {
                marks = marks - 3;
            }
        });

        // Correct answer: store the remaining marks and return to the main screen
        View page8 = findViewById(R.id.Page_8);
        page8.setOnClickListener(view -> {

            page8.startAnimation(shake);
            answer = true;

            if (Launcher.mp != null) {

                // The earlier clip is released before the reference is replaced, so it stops
                // holding resources and cannot play over the new sound.
                Launcher.mp.release();

            }

            Launcher.mp = MediaPlayer.create(Exercise12.this, R.raw.correctanswer);
            Indication.setBackground(getDrawable(R.drawable.correct));

            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            // Records marks as they stand at the correct tap; one earlier wrong tap means 7 is
            // stored.
            totalMarks12 = marks;
            mainIntent = new Intent(Exercise12.this, MainActivity.class);
            // CLEAR_TOP brings back a MainActivity already in the task and drops the activities
            // above it.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Leaving is delayed until the correct-answer sound completes, so it is heard in full.
            Launcher.mp.setOnCompletionListener(mp2 -> {
                startActivity(mainIntent);
                finish();
            });

        });

        // Page_9 and every later wrong-answer view copy the Page_7 handler exactly, so
        // wrong-answer changes must be made in all eight.
        View page9 = findViewById(R.id.Page_9);
        page9.setOnClickListener(view -> {
            if (mainIntent != null) return;
            page9.startAnimation(shake);
            answer = true;


            if (Launcher.mp != null) {

                Launcher.mp.release();

            }

            Launcher.mp = MediaPlayer.create(Exercise12.this, R.raw.wronganswer);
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

            Launcher.mp = MediaPlayer.create(Exercise12.this, R.raw.wronganswer);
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

        View page17 = findViewById(R.id.Page_17);
        page17.setOnClickListener(view -> {
            if (mainIntent != null) return;
            page17.startAnimation(shake);
            answer = true;


            if (Launcher.mp != null) {

                Launcher.mp.release();

            }

            Launcher.mp = MediaPlayer.create(Exercise12.this, R.raw.wronganswer);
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

            Launcher.mp = MediaPlayer.create(Exercise12.this, R.raw.wronganswer);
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

            Launcher.mp = MediaPlayer.create(Exercise12.this, R.raw.wronganswer);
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

            Launcher.mp = MediaPlayer.create(Exercise12.this, R.raw.wronganswer);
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

            Launcher.mp = MediaPlayer.create(Exercise12.this, R.raw.wronganswer);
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

        // Html.fromHtml turns each per-letter font tag into a separately coloured character.
        repeatQuestionTextView.setText(Html.fromHtml("<font color=#87271C>R</font><font color=#148E42>e</font><font color=#6E6295>p</font>" +
                "<font color=#D11773>e</font><font color=#1690CE>a</font><font color=#221E15>t</font>"));

        // Gives shake feedback on the label and delegates the replay to repeatQuestionMethod.
        repeatQuestionTextView.setOnClickListener(view -> {
            repeatQuestionTextView.startAnimation(shake);
            repeatQuestionMethod();
        });

    }


    /**
     * Replays the question clip. The existing player is always released, even if the replay
     * condition fails.
     * After a correct answer it does nothing.
     */
    public void repeatQuestionMethod() {
        if (mainIntent != null) return;
        if (Launcher.mp != null) {

            Launcher.mp.release();

        }

        // repeatQuestion is only ever set to 1 here, so this branch runs on every call that gets
        // past the first check.
        if (repeatQuestion == 1) {
            Launcher.mp = MediaPlayer.create(this, R.raw.apple);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
        }

    }


    @Override
    public void onBackPressed() {

        // A playing clip is stopped and then released, and the field is set to null so other null
        // checks treat it as absent.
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
        // Runs whenever the screen loses focus, not just on Back, so audio never keeps going after
        // the activity leaves view.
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
