/*
 * Runs one picture-choice question: the question clip plays on launch, then the activity waits for
 * taps on nine views, and only Page_18 counts as right. Every tap releases the clip held in the
 * shared static Launcher.mp player before creating the next one. A wrong tap shakes the view,
 * plays a buzz, shows the wrong indicator and takes 3 off the score. The right tap stores the
 * score in totalMarks13 and returns to MainActivity once its sound ends. A non-null mainIntent
 * marks the question as answered, and from then on wrong taps and the Repeat button do nothing.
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

public class Exercise13 extends AppCompatActivity {
    Random random = new Random();
    /**
     * Score for this question: it starts at 10 and drops by 3 on each wrong tap, as long as at
     * least 3 remain.
     */
    private int marks = 10;
    /**
     * Null until the right answer is tapped. Besides carrying the return intent, it serves as the
     * answered flag checked by every wrong-tap handler and by repeatQuestionMethod.
     */
    private Intent mainIntent;
    Animation shake;
    public int repeatQuestion;
    public boolean answer = false;
    /**
     * Static, so the score stored on the right tap can still be read after this activity has
     * finished.
     */
    public static int totalMarks13;
    TextView repeatQuestionTextView;

    /**
     * Sets up the window and the ad and plays the question clip. It then wires one click listener
     * per answer view plus one for the Repeat button; all listeners share the indication view and
     * the marks field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // This flag must be set for the status and navigation bar colours below to be drawn by the
        // window.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#80d473"));
        window.setNavigationBarColor(Color.parseColor("#80d473"));
        // Keeps the display awake while the child listens and chooses.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_exercise13);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Loaded once and reused by every view that shakes on tap.
        shake = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.shake);
        TextView indication = findViewById(R.id.Indication);
        indication.setBackground(this.getDrawable(R.drawable.pendinganswer));
        //Set variable for Repeat Question
        repeatQuestion = 1;

        // The question clip starts at once; every later handler releases this player before
        // replacing it.
        Launcher.mp = MediaPlayer.create(this, R.raw.apple);
        Launcher.mp.seekTo(0);
        Launcher.mp.start();


        // Each wrong-answer listener follows the same steps: ignore the tap once answered, shake,
        // swap in the buzz clip, show the wrong drawable until the buzz finishes, then deduct
        // marks.
        View wrongPick = findViewById(R.id.Page_7);
        wrongPick.setOnClickListener(v -> {
            // After the right answer has set mainIntent, wrong taps are ignored, so they cannot
            // lower the stored score or cut off the closing sound.
            if (mainIntent != null) return;
            wrongPick.startAnimation(shake);
            answer = true;
            // Frees the previous clip's player before the shared field is overwritten. Without
            // this, the old player would keep its resources and could still be sounding.
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise13.this, R.raw.wronganswer);
            indication.setBackground(this.getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            // When the buzz ends, the indicator goes back to the pending drawable, so the next
            // attempt starts from a neutral look.
            Launcher.mp.setOnCompletionListener(mediaPlayer -> indication.setBackground(this.getDrawable(R.drawable.pendinganswer)));
            // Every tap deducts 3, even a second tap on the same view: 10 → 7 → 4 → 1. A fourth
            // wrong tap leaves 1 because 1 is below 3, so marks never goes negative.
            if (marks >= 3) {
                marks = marks - 3;
            }
        });

        // Page_8 is also a wrong choice and gets the same handling as Page_7.
        View duck = findViewById(R.id.Page_8);
        duck.setOnClickListener(v -> {
            if (mainIntent != null) return;
            duck.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise13.this, R.raw.wronganswer);
            indication.setBackground(this.getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mediaPlayer -> indication.setBackground(this.getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }
        });

        // Page_9 is likewise wrong, with the same 3-mark penalty.
        View chicken = findViewById(R.id.Page_9);
        chicken.setOnClickListener(v -> {
            if (mainIntent != null) return;
            chicken.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise13.this, R.raw.wronganswer);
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
            Launcher.mp = MediaPlayer.create(Exercise13.this, R.raw.wronganswer);
            indication.setBackground(this.getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mediaPlayer -> indication.setBackground(this.getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }
        });

        // Page_17 is a wrong choice here.
        View wrongPick4 = findViewById(R.id.Page_17);
        wrongPick4.setOnClickListener(v -> {
            if (mainIntent != null) return;
            wrongPick4.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise13.this, R.raw.wronganswer);
            indication.setBackground(this.getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mediaPlayer -> indication.setBackground(this.getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }
        });

        // Page_18 is the only right answer. Its listener sets mainIntent and waits for the success
        // sound to finish before leaving.
        View apple = findViewById(R.id.Page_18);
        apple.setOnClickListener(v -> {
            apple.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise13.this, R.raw.correctanswer);
            indication.setBackground(this.getDrawable(R.drawable.correct));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            // Stores the score as it stands at this tap, e.g. 4 after two wrong taps.
            totalMarks13 = marks;
            mainIntent = new Intent(Exercise13.this, MainActivity.class);
            // With CLEAR_TOP, an existing MainActivity in the back stack is brought forward and
            // the activities above it are removed, instead of a new copy being stacked on top.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Navigation waits for the completion callback so the whole success clip is heard.
            // finish() then removes this exercise from the back stack.
            Launcher.mp.setOnCompletionListener(mediaPlayer -> {
                startActivity(mainIntent);
                finish();
            });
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
            Launcher.mp = MediaPlayer.create(Exercise13.this, R.raw.wronganswer);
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
            Launcher.mp = MediaPlayer.create(Exercise13.this, R.raw.wronganswer);
            indication.setBackground(this.getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mediaPlayer -> indication.setBackground(this.getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }
        });

        // Page_27 is the last wrong choice, handled like the others.
        View wrongPick8 = findViewById(R.id.Page_27);
        wrongPick8.setOnClickListener(v -> {
            if (mainIntent != null) return;
            wrongPick8.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise13.this, R.raw.wronganswer);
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
        // Each letter of "Repeat" sits in its own font tag, so the label shows in several colours.
        String stylizedRepeat = "<font color=#87271C>R</font>" +
                "<font color=#148E42>e</font>" +
                "<font color=#6E6295>p</font>" +
                "<font color=#D11773>e</font>" +
                "<font color=#1690CE>a</font>" +
                "<font color=#221E15>t</font>";
        repeatQuestionTextView.setText(Html.fromHtml(stylizedRepeat));
        // The label shakes on every tap, even after answering, though the replay itself is skipped
        // then.
        repeatQuestionTextView.setOnClickListener(v -> {
            repeatQuestionTextView.startAnimation(shake);
            repeatQuestionMethod();
        });
    }

    /**
     * Replays the question clip; repeatQuestion is set to 1 in onCreate and never changed here, so
     * the clip always plays.
     * After a correct answer it does nothing.
     */
    public void repeatQuestionMethod(){
        if (mainIntent != null) return;
        if (Launcher.mp != null) {
            Launcher.mp.release();
        }
        if (repeatQuestion == 1) {
            Launcher.mp = MediaPlayer.create(Exercise13.this, R.raw.apple);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
        }
    }

    /**
     * Stops and frees the shared player before leaving so the clip does not keep playing over the
     * previous screen. Setting it to null makes later null checks skip release.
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
     * Does the same cleanup on pause, so audio stops when the app goes to the background. After
     * this, a tap or a repeat builds a fresh player, because the null check skips release.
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
