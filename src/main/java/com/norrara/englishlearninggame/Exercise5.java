/*
 * A single-question quiz screen that plays a prompt sound when it opens, then waits for a tap on
 * one of eight tile views. Seven tiles are wrong answers. Each one shakes, plays a wrong-answer
 * sound, shows the wrong indicator until that sound ends, and takes 3 off a score that starts at
 * 10. The Page_16 tile is the correct answer: it copies the remaining score into the static
 * totalMarks5, and when its sound ends it opens MainActivity and finishes this screen. Every sound
 * goes through the one shared player in Launcher.mp, which is released before each replacement and
 * again on pause or back. A non-null mainIntent marks the question as answered and blocks later
 * wrong taps and replays.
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

public class Exercise5 extends AppCompatActivity {
    Random random = new Random();
    TextView repeatQuestionTextView;
    /**
     * Result handed out of this screen; it is static, so it can still be read after the activity
     * finishes, and it is written only when the correct tile is tapped.
     */
    public static int totalMarks5 ;
    Animation shake;
    /**
     * Running score: it starts at 10 and drops by 3 for each wrong tap while it is at least 3, so
     * successive wrong taps give 10, 7, 4, 1, and it then stays at 1.
     */
    private int marks = 10;
    /**
     * Set to true by any tile tap and never reset in this class.
     */
    public boolean answer = false;
    /**
     * Null until the correct tile is tapped; after that it also serves as the answered flag that
     * the wrong-tile listeners and repeatQuestionMethod check first.
     */
    private Intent mainIntent;
    /**
     * Selects which prompt repeatQuestionMethod replays; onCreate sets it to 1, the only value
     * that method acts on.
     */
    public int repeatQuestion;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the status and navigation bar colors
        // below to be drawn by the window.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#80d473"));
        window.setNavigationBarColor(Color.parseColor("#80d473"));
        // Keeps the display awake while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_exercise5);

        // Requests a banner ad for the layout's adView with a default request.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // One shake animation, shared by every tile and by the Repeat label.
        shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);

        final TextView Indication = findViewById(R.id.Indication);
        // The indicator starts as pending; wrong taps switch it to wrong and back, while the
        // correct tap leaves it on correct.
        Indication.setBackground(getDrawable(R.drawable.pendinganswer));

        repeatQuestion=1;
        // Plays the prompt as soon as the screen opens; this is the same sound
        // repeatQuestionMethod replays when repeatQuestion is 1.
        Launcher.mp = MediaPlayer.create(Exercise5.this, R.raw.apple);
        Launcher.mp.seekTo(0);
        Launcher.mp.start();

        final View Page_7 = findViewById(R.id.Page_7);
        Page_7.setOnClickListener(view ->{
            // Once the correct tile has been tapped, wrong taps return early, so they cannot
            // change the sound, the indicator or the score.
            if (mainIntent != null) return;
            Page_7.startAnimation(shake);
            answer = true;
            // Releases the current player before replacing it, so only one sound plays at a time
            // and the old player's resources are freed.
            if(Launcher.mp != null){
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise5.this, R.raw.wronganswer);
            Indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            // When the wrong-answer sound ends, the indicator goes back to pending, ready for
            // another try.
            Launcher.mp.setOnCompletionListener(mediaPlayer -> Indication.setBackground(getDrawable(R.drawable.pendinganswer)));
            // This floor check keeps marks from going negative: from 1, a wrong tap leaves it at
            // 1.
            if (marks >= 3) {
                marks = marks - 3;
            }

        });

        final View Page_8 = findViewById(R.id.Page_8);
        // Wrong tile, handled exactly like Page_7.
        Page_8.setOnClickListener(view ->{
            if (mainIntent != null) return;
            Page_8.startAnimation(shake);
            answer = true;
            if(Launcher.mp != null){
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise5.this, R.raw.wronganswer);
            Indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mediaPlayer -> Indication.setBackground(getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }

        });

        final View Page_9 = findViewById(R.id.Page_9);
        // Wrong tile, handled exactly like Page_7.
        Page_9.setOnClickListener(view ->{
            if (mainIntent != null) return;
            Page_9.startAnimation(shake);
            answer = true;
            if(Launcher.mp != null){
                Launcher.mp.release();
            }
            Launcher.mp =MediaPlayer.create(Exercise5.this, R.raw.wronganswer);
            Indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mediaPlayer -> Indication.setBackground(getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }

        });

        final View Page_16 = findViewById(R.id.Page_16);
        // Correct tile: it shows the correct indicator and plays the correct-answer sound in place
        // of whatever was playing.
        Page_16.setOnClickListener(view ->{
            Page_16.startAnimation(shake);
            answer = true;
            if(Launcher.mp != null){
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise5.this, R.raw.correctanswer);
            Indication.setBackground(getDrawable(R.drawable.correct));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            // Records the score as it stands at this moment, for example 4 after two wrong taps
            // (10 - 3 - 3).
            totalMarks5 = marks;
            // Assigning mainIntent here marks the question as answered before the sound finishes,
            // so wrong taps and replays are ignored during the correct-answer sound.
            mainIntent = new Intent(this, MainActivity.class);
            // CLEAR_TOP brings back a MainActivity already in the task and closes the activities
            // above it, rather than stacking a new copy.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Navigation waits until the correct-answer sound completes; finish() then removes
            // this screen.
            Launcher.mp.setOnCompletionListener(mediaPlayer -> {
                startActivity(mainIntent);
                finish();
            });
        });

        final View Page_17 = findViewById(R.id.Page_17);
        // Wrong tile, handled exactly like Page_7.
        Page_17.setOnClickListener(view ->{
            if (mainIntent != null) return;
            Page_17.startAnimation(shake);
            answer = true;
            if(Launcher.mp != null){
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise5.this, R.raw.wronganswer);
            Indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mediaPlayer -> Indication.setBackground(getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }

        });

        final View Page_18 = findViewById(R.id.Page_18);
        // Wrong tile, handled exactly like Page_7.
        Page_18.setOnClickListener(view ->{
            if (mainIntent != null) return;
            Page_18.startAnimation(shake);
            answer = true;

            if(Launcher.mp != null){
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise5.this, R.raw.wronganswer);
            Indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mediaPlayer -> Indication.setBackground(getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }

        });

        final View Page_25 = findViewById(R.id.Page_25);
        // Wrong tile, handled exactly like Page_7.
        Page_25.setOnClickListener(view ->{
            if (mainIntent != null) return;
            Page_25.startAnimation(shake);
            answer = true;

            if(Launcher.mp != null){
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise5.this, R.raw.wronganswer);
            Indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mediaPlayer -> Indication.setBackground(getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }

        });

        final View Page_26 = findViewById(R.id.Page_26);
        // Wrong tile, handled exactly like Page_7.
        Page_26.setOnClickListener(view ->{
            if (mainIntent != null) return;
            Page_26.startAnimation(shake);
            answer = true;

            if(Launcher.mp != null){
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise5.this, R.raw.wronganswer);
            Indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mediaPlayer -> Indication.setBackground(getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }

        });

        final View Page_27 = findViewById(R.id.Page_27);
        // Wrong tile, handled exactly like Page_7.
        Page_27.setOnClickListener(view ->{
            if (mainIntent != null) return;
            Page_27.startAnimation(shake);
            answer = true;

            if(Launcher.mp != null){
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise5.this, R.raw.wronganswer);
            Indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mediaPlayer -> Indication.setBackground(getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }

        });

        repeatQuestionTextView = findViewById(R.id.repeatQuestionTextView);
        // Builds the label "Repeat" with each of its six letters in its own font color.
        repeatQuestionTextView.setText(Html.fromHtml("<font color=#87271C>R</font>"
                +"<font color=#148E42>e</font>"
                +"<font color=#6E6295>p</font>"
                +"<font color=#D11773>e</font>"
                +"<font color=#1690CE>a</font>"
                +"<font color=#221E15>t</font>"));

        // Tapping the label shakes it and replays the prompt.
        repeatQuestionTextView.setOnClickListener(v -> {
            repeatQuestionTextView.startAnimation(shake);
            repeatQuestionMethod();
        });
    }

    /**
     * Replays the question audio, first releasing whatever sound is current so only one player is
     * alive.
     * After a correct answer it does nothing.
     */
    public void repeatQuestionMethod(){
        if (mainIntent != null) return;

        if(Launcher.mp != null){
            Launcher.mp.release();
        }
        // repeatQuestion picks the prompt; the value 1 selects the same sound that onCreate plays.
        if (repeatQuestion==1){

            Launcher.mp = MediaPlayer.create(Exercise5.this, R.raw.apple);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
        }

    }

    @Override
    public void onBackPressed() {
        // Stops and releases the shared player and clears the reference, so no sound continues
        // after leaving, and later null checks skip it.
        if(Launcher.mp != null){
            if (Launcher.mp.isPlaying()) {
                Launcher.mp.stop();
            }
            Launcher.mp.release();
            Launcher.mp = null;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Same cleanup on pause, so sound stops when the screen is covered or the app goes to the
        // background; after a back press the reference is already null, so this block is skipped.
        if(Launcher.mp != null){
            if (Launcher.mp.isPlaying()) {
                Launcher.mp.stop();
            }
            Launcher.mp.release();
            Launcher.mp = null;
        }
        super.onPause();
    }
}
