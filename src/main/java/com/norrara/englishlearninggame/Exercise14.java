/*
 * Asks one picture-choice question with the same flow as Exercise13, but here Page_17 is the right
 * choice and the score goes to totalMarks14. On launch the question clip plays through the shared
 * static Launcher.mp player. Each of the nine answer views then gets its own listener. Wrong views
 * shake, buzz, flash the wrong indicator and cost 3 marks. The right view records the score and,
 * once the success sound finishes, returns to MainActivity. Setting mainIntent is what ends the
 * question: wrong taps and the Repeat button check it and do nothing once it is set.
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

public class Exercise14 extends AppCompatActivity {
        Random random = new Random();
        /**
         * Running score for this question, starting at 10. Wrong taps lower it by 3 only while it
         * is at least 3.
         */
        private int marks = 10;
        /**
         * Stays null until Page_17 is tapped. Its non-null value is the answered flag that every
         * wrong-tap listener and repeatQuestionMethod test first.
         */
        private Intent mainIntent;
        Animation shake;
        public int repeatQuestion;
        public boolean answer = false;
        /**
         * The result handed out of this activity. It is static, so it survives after finish() and
         * holds the marks value from the moment of the right tap.
         */
        public static int totalMarks14;
        TextView repeatQuestionTextView;

    /**
     * Configures the window, starts the banner ad, plays the question clip, then attaches a click
     * listener to each answer view and to the Repeat label. The listeners share the indication
     * view, the shake animation and the marks field.
     */
    @Override
        protected void onCreate(Bundle savedInstanceState){
                super.onCreate(savedInstanceState);
                Window window = this.getWindow();
                // Required for setStatusBarColor and setNavigationBarColor to take effect; the
                // bars then use the fixed colour below.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#80d473"));
                window.setNavigationBarColor(Color.parseColor("#80d473"));
                // Prevents the screen from dimming or locking during the exercise.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                setContentView(R.layout.activity_exercise14);
                AdView mAdView = findViewById(R.id.adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                // Requests a banner built with default settings, once per creation of the
                // activity.
                mAdView.loadAd(adRequest);
                // A single animation instance, shared by all views that shake.
                shake = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.shake);
                TextView indication = findViewById(R.id.Indication);
                indication.setBackground(this.getDrawable(R.drawable.pendinganswer));
                //Set variable for Repeat Question
                repeatQuestion = 1;

                // The question is spoken straight away. Every later handler releases this player
                // before assigning a new one to the shared field.
                Launcher.mp = MediaPlayer.create(this, R.raw.apple);
                Launcher.mp.seekTo(0);
                Launcher.mp.start();


                // Wrong-answer pattern used by every view except Page_17: bail out if already
                // answered, shake, replace the clip with the buzz, mark wrong, reset the mark when
                // the buzz ends, and deduct 3.
                View wrongPick = findViewById(R.id.Page_7);
                wrongPick.setOnClickListener(v -> {
                    // This guard stops taps after the right answer from changing marks or cutting
                    // off the success clip before it navigates away.
                    if (mainIntent != null) return;
                    wrongPick.startAnimation(shake);
                    answer = true;
                    // The shared field is about to be overwritten, so the old player is released
                    // first. Otherwise its native resources would stay held and it might keep
                    // playing.
                    if (Launcher.mp != null) {
                        Launcher.mp.release();
                    }
                    Launcher.mp = MediaPlayer.create(Exercise14.this, R.raw.wronganswer);
                    indication.setBackground(this.getDrawable(R.drawable.wrong));
                    Launcher.mp.seekTo(0);
                    Launcher.mp.start();
                    // The wrong drawable is shown only while the buzz plays; the completion
                    // callback restores the pending drawable.
                    Launcher.mp.setOnCompletionListener(mediaPlayer -> indication.setBackground(this.getDrawable(R.drawable.pendinganswer)));
                    // The floor check keeps marks from going negative: starting at 10, wrong taps
                    // give 7, 4, then 1. Further wrong taps leave 1, since 1 is below 3.
                    if (marks >= 3) {
                        marks = marks - 3;
                    }
                });

                // Page_8 is a wrong choice, handled exactly like Page_7.
                View duck = findViewById(R.id.Page_8);
                duck.setOnClickListener(v -> {
                    if (mainIntent != null) return;
                    duck.startAnimation(shake);
                    answer = true;
                    if (Launcher.mp != null) {
                        Launcher.mp.release();
                    }
                    Launcher.mp = MediaPlayer.create(Exercise14.this, R.raw.wronganswer);
                    indication.setBackground(this.getDrawable(R.drawable.wrong));
                    Launcher.mp.seekTo(0);
                    Launcher.mp.start();
                    Launcher.mp.setOnCompletionListener(mediaPlayer -> indication.setBackground(this.getDrawable(R.drawable.pendinganswer)));
                    if (marks >= 3) {
                        marks = marks - 3;
                    }
                });

                // Page_9 is a wrong choice, with the same penalty.
                View chicken = findViewById(R.id.Page_9);
                chicken.setOnClickListener(v -> {
                    if (mainIntent != null) return;
                    chicken.startAnimation(shake);
                    answer = true;
                    if (Launcher.mp != null) {
                        Launcher.mp.release();
                    }
                    Launcher.mp = MediaPlayer.create(Exercise14.this, R.raw.wronganswer);
                    indication.setBackground(this.getDrawable(R.drawable.wrong));
                    Launcher.mp.seekTo(0);
                    Launcher.mp.start();
                    Launcher.mp.setOnCompletionListener(mediaPlayer -> indication.setBackground(this.getDrawable(R.drawable.pendinganswer)));
                    if (marks >= 3) {
                        marks = marks - 3;
                    }
                });

                // Page_16 is a wrong choice.
                View wrongPick3 = findViewById(R.id.Page_16);
                wrongPick3.setOnClickListener(v -> {
                    if (mainIntent != null) return;
                    wrongPick3.startAnimation(shake);
                    answer = true;
                    if (Launcher.mp != null) {
                        Launcher.mp.release();
                    }
                    Launcher.mp = MediaPlayer.create(Exercise14.this, R.raw.wronganswer);
                    indication.setBackground(this.getDrawable(R.drawable.wrong));
                    Launcher.mp.seekTo(0);
                    Launcher.mp.start();
                    Launcher.mp.setOnCompletionListener(mediaPlayer -> indication.setBackground(this.getDrawable(R.drawable.pendinganswer)));
                    if (marks >= 3) {
                        marks = marks - 3;
                    }
                });

                // Page_17 is the one right answer. Its listener plays the success clip, records
                // the score and sets mainIntent. Navigation is deferred to the clip's completion
                // callback.
                View rightPick = findViewById(R.id.Page_17);
                rightPick.setOnClickListener(v -> {
                    rightPick.startAnimation(shake);
                    answer = true;
                    if (Launcher.mp != null) {
                        Launcher.mp.release();
                    }
                    // The correct-answer sound goes through the same shared player, released just
                    // above.
                    Launcher.mp = MediaPlayer.create(Exercise14.this, R.raw.correctanswer);
                    indication.setBackground(this.getDrawable(R.drawable.correct));
                    Launcher.mp.seekTo(0);
                    Launcher.mp.start();
                    // Captures the score at this moment; for example, one earlier wrong tap gives
                    // 7.
                    totalMarks14 = marks;
                    mainIntent = new Intent(Exercise14.this, MainActivity.class);
                    // CLEAR_TOP makes an existing MainActivity in the back stack come forward,
                    // with the activities above it closed, instead of opening a second copy.
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Waiting for completion lets the full success clip play. finish() then takes
                    // this exercise off the back stack, so Back will not return to it.
                    Launcher.mp.setOnCompletionListener(mediaPlayer -> {
                        startActivity(mainIntent);
                        finish();
                    });
                });

                // Page_18 is wrong in this exercise and gets the standard penalty.
                View wrongPick5 = findViewById(R.id.Page_18);
                wrongPick5.setOnClickListener(v -> {
                    if (mainIntent != null) return;
                    wrongPick5.startAnimation(shake);
                    answer = true;
                    if (Launcher.mp != null) {
                        Launcher.mp.release();
                    }
                    Launcher.mp = MediaPlayer.create(Exercise14.this, R.raw.wronganswer);
                    indication.setBackground(this.getDrawable(R.drawable.wrong));
                    Launcher.mp.seekTo(0);
                    Launcher.mp.start();
                    Launcher.mp.setOnCompletionListener(mediaPlayer -> indication.setBackground(this.getDrawable(R.drawable.pendinganswer)));
                    if (marks >= 3) {
                        marks = marks - 3;
                    }
                });

                // Page_25 is a wrong choice.
                View wrongPick6 = findViewById(R.id.Page_25);
                wrongPick6.setOnClickListener(v -> {
                    if (mainIntent != null) return;
                    wrongPick6.startAnimation(shake);
                    answer = true;
                    if (Launcher.mp != null) {
                        Launcher.mp.release();
                    }
                    Launcher.mp = MediaPlayer.create(Exercise14.this, R.raw.wronganswer);
                    indication.setBackground(this.getDrawable(R.drawable.wrong));
                    Launcher.mp.seekTo(0);
                    Launcher.mp.start();
                    Launcher.mp.setOnCompletionListener(mediaPlayer -> indication.setBackground(this.getDrawable(R.drawable.pendinganswer)));
                    if (marks >= 3) {
                        marks = marks - 3;
                    }
                });

                // Page_26 is a wrong choice.
                View wrongPick7 = findViewById(R.id.Page_26);
                wrongPick7.setOnClickListener(v -> {
                    if (mainIntent != null) return;
                    wrongPick7.startAnimation(shake);
                    answer = true;
                    if (Launcher.mp != null) {
                        Launcher.mp.release();
                    }
                    Launcher.mp = MediaPlayer.create(Exercise14.this, R.raw.wronganswer);
                    indication.setBackground(this.getDrawable(R.drawable.wrong));
                    Launcher.mp.seekTo(0);
                    Launcher.mp.start();
                    Launcher.mp.setOnCompletionListener(mediaPlayer -> indication.setBackground(this.getDrawable(R.drawable.pendinganswer)));
                    if (marks >= 3) {
                        marks = marks - 3;
                    }
                });

                // Page_27 is the last wrong choice.
                View wrongPick8 = findViewById(R.id.Page_27);
                wrongPick8.setOnClickListener(v -> {
                    if (mainIntent != null) return;
                    wrongPick8.startAnimation(shake);
                    answer = true;
                    if (Launcher.mp != null) {
                        Launcher.mp.release();
                    }
                    Launcher.mp = MediaPlayer.create(Exercise14.this, R.raw.wronganswer);
                    indication.setBackground(this.getDrawable(R.drawable.wrong));
                    Launcher.mp.seekTo(0);
                    Launcher.mp.start();
                    Launcher.mp.setOnCompletionListener(mediaPlayer -> indication.setBackground(this.getDrawable(R.drawable.pendinganswer)));
                    if (marks >= 3){
                        marks = marks - 3;
                    }
                });

                //Repeat Question Button
                repeatQuestionTextView = findViewById(R.id.repeatQuestionTextView);
                // Builds the label markup one letter at a time, each with its own font colour.
                // Html.fromHtml then turns it into styled text.
                String stylizedRepeat = "<font color=#87271C>R</font>" +
                        "<font color=#148E42>e</font>" +
                        "<font color=#6E6295>p</font>" +
                        "<font color=#D11773>e</font>" +
                        "<font color=#1690CE>a</font>" +
                        "<font color=#221E15>t</font>";
                repeatQuestionTextView.setText(Html.fromHtml(stylizedRepeat));
                // The shake runs on every tap. The replay in repeatQuestionMethod is skipped once
                // the question is answered.
                repeatQuestionTextView.setOnClickListener(v -> {
                    repeatQuestionTextView.startAnimation(shake);
                    repeatQuestionMethod();
                });
        }

        /**
         * Replays the question clip after freeing whatever is playing; repeatQuestion is always 1
         * here, so playback always happens.
         * After a correct answer it does nothing.
         */
        public void repeatQuestionMethod(){
            // Once the right answer is in, replaying the question would interrupt the success clip
            // that triggers navigation, so the method returns early.
            if (mainIntent != null) return;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            // Creates a fresh player for the question clip and rewinds it to the start before
            // playing.
            if (repeatQuestion == 1) {
                Launcher.mp = MediaPlayer.create(Exercise14.this, R.raw.apple);
                Launcher.mp.seekTo(0);
                Launcher.mp.start();
            }
        }

        /**
         * Stops and releases any clip before the default back handling closes the activity.
         * Setting the field to null makes later null checks skip release on the freed player.
         */
        @Override
        public void onBackPressed() {
                if (Launcher.mp != null){
                        if (Launcher.mp.isPlaying()){Launcher.mp.stop();}
                        Launcher.mp.release();
                        Launcher.mp = null;
                }
                super.onBackPressed();
        }

        /**
         * The same cleanup runs whenever the activity is paused, so no clip keeps playing in the
         * background. After returning, the next tap creates a new player.
         */
        @Override
        protected void onPause() {
                if (Launcher.mp != null){
                        if (Launcher.mp.isPlaying()){Launcher.mp.stop();}
                        Launcher.mp.release();
                        Launcher.mp = null;
                }
                super.onPause();
        }
}
