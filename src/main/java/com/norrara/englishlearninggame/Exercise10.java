/*
 * Runs a single listening exercise. It plays a question audio clip, then waits for the learner to
 * tap one of nine answer views, of which only Page_26 is correct. Each wrong tap plays a
 * wrong-answer sound, shows a wrong indicator and costs 3 marks. The correct tap stores the
 * remaining marks in the static totalMarks10 and returns to MainActivity once its sound ends. All
 * audio goes through the static Launcher.mp player, which each handler releases before creating a
 * new clip and which onPause and onBackPressed stop and clear. The mainIntent field doubles as a
 * completion flag that blocks wrong answers and replays once the correct answer has been chosen.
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

public class Exercise10 extends AppCompatActivity {
    Random random = new Random();
    Animation shake;
    /**
     * Marks start at 10 and drop by 3 per wrong tap only while they are at least 3. The sequence
     * is 10, 7, 4, 1, and then it stays at 1, so it never goes negative.
     */
    private int marks=10;
    /**
     * Static so the score outlives this activity. It is written only in the Page_26 handler, with
     * whatever marks holds at the moment of the correct tap.
     */
    public static int totalMarks10;
    /**
     * Set to 1 in onCreate and compared against 1 in repeatQuestionMethod.
     */
    public int repeatQuestion;
    public boolean answer=false;
    TextView repeatQuestionTextView;
    /**
     * Stays null until the correct answer is tapped. From then on, its non-null value is the check
     * that makes the wrong-answer handlers and repeatQuestionMethod return at once.
     */
    private Intent mainIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for the status and navigation bar colours
        // set on the next two lines to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#80d473"));
        window.setNavigationBarColor(Color.parseColor("#80d473"));

        // Keeps the display awake for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_exercise10);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad loads in the background, and nothing else in onCreate waits on it.
        mAdView.loadAd(adRequest);


        // Load the shake animation
        shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);

        //Properties for Correct/Wrong Image
        final TextView Indication = findViewById(R.id.Indication);
        // The indicator starts on the pending image and goes back to it after each wrong-answer
        // sound has finished.
        Indication.setBackground(getDrawable(R.drawable.pendinganswer));

        repeatQuestion = 1;
        // The question clip is stored in the static Launcher.mp slot, the same slot every handler
        // releases and replaces. This activity therefore holds at most one clip at a time.
        Launcher.mp = MediaPlayer.create(Exercise10.this, R.raw.apple);
        Launcher.mp.seekTo(0);
        Launcher.mp.start();

        //Item Four Textview Properties
        final View Page_7 = findViewById(R.id.Page_7);
        // Every wrong-answer handler follows the same order. It ignores taps after a correct
        // answer, shakes the view, and releases the current clip before creating the wrong sound
        // so the old player is not left open. It then shows the wrong image, plays the sound and
        // deducts marks last.
        Page_7.setOnClickListener(v -> {
            if (mainIntent != null) return;
            Page_7.startAnimation(shake); // starts animation
            answer = true;
            if (Launcher.mp != null) Launcher.mp.release();
            Launcher.mp = MediaPlayer.create(Exercise10.this, R.raw.wronganswer);
            Indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            // The listener is attached to the new player, so the image resets only when this wrong
            // sound reaches its end, not when the earlier clip was cut off.
            Launcher.mp.setOnCompletionListener(mp -> {
                Indication.setBackground(getDrawable(R.drawable.pendinganswer));
            });
            // This guard stops marks going below zero. With marks at 1, another wrong tap leaves
            // it at 1.
            if (marks >= 3) {
                marks = marks - 3;
            }
        });
        //Item Five Textview Properties
        final View Page_8 = findViewById(R.id.Page_8);
        Page_8.setOnClickListener(v -> {
            if (mainIntent != null) return;
            Page_8.startAnimation(shake); // starts animation
            answer = true;
            if (Launcher.mp != null) Launcher.mp.release();
            Launcher.mp = MediaPlayer.create(Exercise10.this, R.raw.wronganswer);
            Indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mp -> {
                Indication.setBackground(getDrawable(R.drawable.pendinganswer));
            });
            if (marks >= 3) {
                marks = marks - 3;
            }
        });
        //Item Six Textview Properties
        final View Page_9 = findViewById(R.id.Page_9);
        Page_9.setOnClickListener(v -> {
            if (mainIntent != null) return;
            Page_9.startAnimation(shake); // starts animation
            answer = true;
            if (Launcher.mp != null) Launcher.mp.release();
            Launcher.mp = MediaPlayer.create(Exercise10.this, R.raw.wronganswer);
            Indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mp -> {
                Indication.setBackground(getDrawable(R.drawable.pendinganswer));
            });
            if (marks >= 3) {
                marks = marks - 3;
            }
        });
        //Item One Textview Properties
        final View Page_16 = findViewById(R.id.Page_16);
        Page_16.setOnClickListener(v -> {
            if (mainIntent != null) return;
            Page_16.startAnimation(shake); // starts animation
            answer = true;
            if (Launcher.mp != null) Launcher.mp.release();
            Launcher.mp = MediaPlayer.create(Exercise10.this, R.raw.wronganswer);
            Indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mp -> {
                Indication.setBackground(getDrawable(R.drawable.pendinganswer));
            });
            if (marks >= 3) {
                marks = marks - 3;
            }
        });
        //Item Two Textview Properties
        final View Page_17 = findViewById(R.id.Page_17);
        Page_17.setOnClickListener(v -> {
            if (mainIntent != null) return;
            Page_17.startAnimation(shake); // starts animation
            answer = true;
            if (Launcher.mp != null) Launcher.mp.release();
            Launcher.mp = MediaPlayer.create(Exercise10.this, R.raw.wronganswer);
            Indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mp -> {
                Indication.setBackground(getDrawable(R.drawable.pendinganswer));
            });
            if (marks >= 3) {
                marks = marks - 3;
            }
        });
        //Item Three Textview Properties
        final View Page_18 = findViewById(R.id.Page_18);
        // Same wrong-answer behaviour and 3-mark cost as the other seven wrong choices.
        Page_18.setOnClickListener(v -> {
            if (mainIntent != null) return;
            Page_18.startAnimation(shake); // starts animation
            answer = true;
            if (Launcher.mp != null) Launcher.mp.release();
            Launcher.mp = MediaPlayer.create(Exercise10.this, R.raw.wronganswer);
            Indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mp -> {
                Indication.setBackground(getDrawable(R.drawable.pendinganswer));
            });
            if (marks >= 3) {
                marks = marks - 3;
            }
        });
        //Item Seven Textview Properties
        final View Page_25 = findViewById(R.id.Page_25);
        Page_25.setOnClickListener(v -> {
            if (mainIntent != null) return;
            Page_25.startAnimation(shake); // starts animation
            answer = true;
            if (Launcher.mp != null) Launcher.mp.release();
            Launcher.mp = MediaPlayer.create(Exercise10.this, R.raw.wronganswer);
            Indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mp -> {
                Indication.setBackground(getDrawable(R.drawable.pendinganswer));
            });
            if (marks >= 3) {
                marks = marks - 3;
            }
        });
        //Item Eight Textview Properties
        final View Page_26 = findViewById(R.id.Page_26);
        // This is the only correct choice. It copies marks into totalMarks10 before leaving; for
        // example, two earlier wrong taps give 10 - 3 - 3 = 4.
        Page_26.setOnClickListener(v -> {
            Page_26.startAnimation(shake); // starts animation
            answer = true;
            if (Launcher.mp != null) Launcher.mp.release();
            Launcher.mp = MediaPlayer.create(Exercise10.this, R.raw.correctanswer);
            Indication.setBackground(getDrawable(R.drawable.correct));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            totalMarks10 = marks;
            // Assigning mainIntent here is what makes every other handler and repeatQuestionMethod
            // return early from now on.
            mainIntent = new Intent(Exercise10.this, MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP returns to an existing MainActivity in the task and drops
            // the activities above it, instead of stacking a new copy.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Navigation waits until the correct-answer sound completes; finish then removes this
            // exercise from the back stack.
            Launcher.mp.setOnCompletionListener(mp -> {
                startActivity(mainIntent);
                finish();
            });
        });
        //Item Nine Textview Properties
        final View Page_27 = findViewById(R.id.Page_27);
        // The last of the eight wrong choices, identical in effect to the others.
        Page_27.setOnClickListener(v -> {
            if (mainIntent != null) return;
            Page_27.startAnimation(shake); // starts animation
            answer = true;
            if (Launcher.mp != null) Launcher.mp.release();
            Launcher.mp = MediaPlayer.create(Exercise10.this, R.raw.wronganswer);
            Indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mp -> {
                Indication.setBackground(getDrawable(R.drawable.pendinganswer));
            });
            if (marks >= 3) {
                marks = marks - 3;
            }
        });

        //Repeat Question Textview Display Properties
        repeatQuestionTextView =findViewById(R.id.repeatQuestionTextView);
        // Html.fromHtml turns each font tag into a coloured span, so every letter of the word
        // Repeat gets its own colour.
        repeatQuestionTextView.setText(Html.fromHtml("<font color=#87271C>R</font><font color=#148E42>e</font><font color=#6E6295>p</font><font color=#D11773>e</font><font color=#1690CE>a</font><font color=#221E15>t</font>"));
        // A tap shakes the label and hands the replay to repeatQuestionMethod.
        repeatQuestionTextView.setOnClickListener(v -> {
            repeatQuestionTextView.startAnimation(shake);
            repeatQuestionMethod();
        });
    }

    /**
     * This replays the question audio. It only plays when repeatQuestion is 1, which onCreate
     * sets, and it releases any clip already playing first.
     * After a correct answer it does nothing.
     */
    public void repeatQuestionMethod(){
        if (mainIntent != null) return;
        // The release comes before the repeatQuestion check, so the current clip is released even
        // when no replay follows.
        if (Launcher.mp != null) Launcher.mp.release();
        if (repeatQuestion==1) {
            Launcher.mp = MediaPlayer.create(Exercise10.this, R.raw.apple);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
        }
    }

    /**
     * Stops and releases the current clip and nulls the slot before the default back handling
     * closes the activity, so no sound keeps playing afterwards.
     */
    @Override
    public void onBackPressed() {
        if (Launcher.mp != null) {
            if (Launcher.mp.isPlaying()) Launcher.mp.stop();
            Launcher.mp.release();
            Launcher.mp = null;
        }
        super.onBackPressed();
    }

    /**
     * Does the same cleanup whenever the activity is paused, which includes the move to
     * MainActivity after a correct answer. Nulling Launcher.mp lets later null checks skip release
     * on a player that is already released.
     */
    @Override
    protected void onPause() {
        if (Launcher.mp != null) {
            if (Launcher.mp.isPlaying()) Launcher.mp.stop();
            Launcher.mp.release();
            Launcher.mp = null;
        }
        super.onPause();
    }
}
