/*
 * A one-question quiz screen that plays a prompt sound on open and then reacts to taps on eight
 * tile views. Seven tiles count as wrong. Each one shakes, plays a wrong-answer sound, shows the
 * wrong indicator until that sound finishes, and lowers a score that starts at 10 by 3. Page_9 is
 * the correct tile: it stores the remaining score in the static totalMarks6 and, once its sound
 * completes, opens MainActivity and finishes. All audio uses the single shared player in
 * Launcher.mp, released before every replacement and when the screen is paused or left with back.
 * A non-null mainIntent marks the question as answered, which blocks further wrong taps and
 * replays.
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

public class Exercise6 extends AppCompatActivity {
    Random random = new Random();
    TextView repeatQuestionTextView;
    /**
     * Score passed out of this screen; because it is static it stays readable after the activity
     * finishes, and it is assigned only by the correct tile.
     */
    public static int totalMarks6 ;
    Animation shake;
    /**
     * Current score: starts at 10 and loses 3 per wrong tap while it is at least 3, so it goes 10,
     * 7, 4, 1 and then holds at 1.
     */
    private int marks = 10;
    /**
     * Any tile tap sets this to true; nothing in this class resets it.
     */
    public boolean answer = false;
    /**
     * Stays null until the correct tile is tapped; from then on its presence is the answered flag
     * read by the wrong tiles and by repeatQuestionMethod.
     */
    private Intent mainIntent;
    /**
     * Chooses the prompt replayed by repeatQuestionMethod; set to 1 in onCreate, which is the only
     * value that method handles.
     */
    public int repeatQuestion;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The bar colors set below are only drawn when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is on.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#80d473"));
        window.setNavigationBarColor(Color.parseColor("#80d473"));
        // Prevents the screen from dimming or locking while this activity is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_exercise6);

        // Loads a banner ad into the adView using a default request.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // A single shake animation reused by all tiles and by the Repeat label.
        shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);

        final TextView Indication = findViewById(R.id.Indication);
        // The indicator begins as pending; a wrong tap flips it to wrong until its sound ends, and
        // the correct tap leaves it on correct.
        Indication.setBackground(getDrawable(R.drawable.pendinganswer));

        repeatQuestion=1;
        // Starts the prompt immediately; repeatQuestionMethod replays this same sound for
        // repeatQuestion 1.
        Launcher.mp = MediaPlayer.create(Exercise6.this, R.raw.apple);
        Launcher.mp.seekTo(0);
        Launcher.mp.start();

        final View Page_7 = findViewById(R.id.Page_7);
        Page_7.setOnClickListener(view ->{
            // After the correct answer, a wrong tap returns here without touching the sound, the
            // indicator or the score.
            if (mainIntent != null) return;
            Page_7.startAnimation(shake);
            answer = true;
            // Releasing before creating keeps a single player alive and frees the previous one's
            // resources.
            if(Launcher.mp != null){
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise6.this, R.raw.wronganswer);
            Indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            // When the wrong-answer sound completes, the indicator is reset to pending so the user
            // can try again.
            Launcher.mp.setOnCompletionListener(mediaPlayer -> Indication.setBackground(getDrawable(R.drawable.pendinganswer)));
            // The guard stops marks from dropping below zero: a wrong tap at 1 leaves it at 1.
            if (marks >= 3) {
                marks = marks - 3;
            }
        });

        final View Page_8 = findViewById(R.id.Page_8);
        // Wrong tile, same handling as Page_7.
        Page_8.setOnClickListener(view ->{
            if (mainIntent != null) return;
            Page_8.startAnimation(shake);
            answer = true;
            if(Launcher.mp != null){
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise6.this, R.raw.wronganswer);
            Indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mediaPlayer -> Indication.setBackground(getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }
        });

        final View Page_9 = findViewById(R.id.Page_9);
        // Correct tile: switches the indicator to correct and replaces the current sound with the
        // correct-answer sound.
        Page_9.setOnClickListener(view ->{
            Page_9.startAnimation(shake);
            answer = true;
            if(Launcher.mp != null){
                Launcher.mp.release();
            }
            Launcher.mp =MediaPlayer.create(Exercise6.this, R.raw.correctanswer);
            Indication.setBackground(getDrawable(R.drawable.correct));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            // Captures the score at this point, for example 7 after one wrong tap (10 - 3).
            totalMarks6 = marks;
            // Creating mainIntent marks the question as answered right away, so wrong taps and
            // replays are ignored while the correct-answer sound plays.
            mainIntent = new Intent(this, MainActivity.class);
            // CLEAR_TOP returns to a MainActivity already in the task, closing the activities
            // above it, rather than adding another instance.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The move to MainActivity happens only after the correct-answer sound completes;
            // finish() then removes this screen.
            Launcher.mp.setOnCompletionListener(mediaPlayer -> {
                startActivity(mainIntent);
                finish();
            });
        });

        final View Page_16 = findViewById(R.id.Page_16);
        // Wrong tile, same handling as Page_7.
        Page_16.setOnClickListener(view ->{
            if (mainIntent != null) return;
            Page_16.startAnimation(shake);
            answer = true;
            if(Launcher.mp != null){
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise6.this, R.raw.wronganswer);
            Indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mediaPlayer -> Indication.setBackground(getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }
        });

        final View Page_17 = findViewById(R.id.Page_17);
        // Wrong tile, same handling as Page_7.
        Page_17.setOnClickListener(view ->{
            if (mainIntent != null) return;
            Page_17.startAnimation(shake);
            answer = true;
            if(Launcher.mp != null){
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise6.this, R.raw.wronganswer);
            Indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mediaPlayer -> Indication.setBackground(getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }
        });

        final View Page_18 = findViewById(R.id.Page_18);
        // Wrong tile, same handling as Page_7.
        Page_18.setOnClickListener(view ->{
            if (mainIntent != null) return;
            Page_18.startAnimation(shake);
            answer = true;

            if(Launcher.mp != null){
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise6.this, R.raw.wronganswer);
            Indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mediaPlayer -> Indication.setBackground(getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }
        });

        final View Page_25 = findViewById(R.id.Page_25);
        // Wrong tile, same handling as Page_7.
        Page_25.setOnClickListener(view ->{
            if (mainIntent != null) return;
            Page_25.startAnimation(shake);
            answer = true;

            if(Launcher.mp != null){
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise6.this, R.raw.wronganswer);
            Indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mediaPlayer -> Indication.setBackground(getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }
        });

        final View Page_26 = findViewById(R.id.Page_26);
        // Wrong tile, same handling as Page_7.
        Page_26.setOnClickListener(view ->{
            if (mainIntent != null) return;
            Page_26.startAnimation(shake);
            answer = true;

            if(Launcher.mp != null){
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise6.this, R.raw.wronganswer);
            Indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mediaPlayer -> Indication.setBackground(getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }
        });

        final View Page_27 = findViewById(R.id.Page_27);
        // Wrong tile, same handling as Page_7.
        Page_27.setOnClickListener(view ->{
            if (mainIntent != null) return;
            Page_27.startAnimation(shake);
            answer = true;

            if(Launcher.mp != null){
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise6.this, R.raw.wronganswer);
            Indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mediaPlayer -> Indication.setBackground(getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }

        });

        repeatQuestionTextView = findViewById(R.id.repeatQuestionTextView);
        // Sets the label text to "Repeat", giving each of the six letters a separate font color.
        repeatQuestionTextView.setText(Html.fromHtml("<font color=#87271C>R</font>"
                +"<font color=#148E42>e</font>"
                +"<font color=#6E6295>p</font>"
                +"<font color=#D11773>e</font>"
                +"<font color=#1690CE>a</font>"
                +"<font color=#221E15>t</font>"));

        // A tap on the label shakes it and plays the prompt again.
        repeatQuestionTextView.setOnClickListener(v -> {
            repeatQuestionTextView.startAnimation(shake);
            repeatQuestionMethod();
        });
    }

    /**
     * Replays the prompt after releasing the current sound so that two players never overlap.
     * After a correct answer it does nothing.
     */
    public void repeatQuestionMethod(){
        if (mainIntent != null) return;

        if(Launcher.mp != null){
            Launcher.mp.release();
        }
        // The prompt is chosen by repeatQuestion; 1 maps to the sound that onCreate starts with.
        if (repeatQuestion==1){

            Launcher.mp = MediaPlayer.create(Exercise6.this, R.raw.apple);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
        }

    }

    @Override
    public void onBackPressed() {
        // Stops the shared player if it is still playing, releases it and nulls the reference, so
        // no audio outlives the screen and later null checks pass over it.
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
        // The same cleanup runs on pause, silencing audio when the screen is covered or
        // backgrounded; after a back press the reference is already null, so this block does
        // nothing.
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
