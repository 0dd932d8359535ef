/*
 * Runs one listening exercise: on start it plays a spoken prompt, and the player picks among nine
 * tappable views, of which only Page_9 is the correct answer. Every sound goes through the single
 * MediaPlayer kept in Launcher.mp, which each handler releases before creating the next clip, so
 * one clip replaces the last. Wrong taps shake the view, play an error clip, show a wrong
 * indicator until that clip ends, and cost 3 marks. The correct tap stores the remaining marks in
 * totalMarks19, builds mainIntent, and opens MainActivity when the success clip ends. After that,
 * a non-null mainIntent makes the wrong-answer handlers and the repeat link do nothing.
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

import java.util.Objects;
import java.util.Random;

public class Exercise19 extends AppCompatActivity{

    Animation shake;
    Random random = new Random();
    /**
     * Starts at 10 and drops by 3 per wrong tap while at least 3 remain: 10, 7, 4, 1, then it
     * stays at 1.
     */
    private int marks = 10;
    /**
     * Static, so the score outlives this activity instance and is readable without a reference to
     * it; it is written only when the correct view is tapped.
     */
    public static int totalMarks19;
    public boolean answer = false;
    TextView repeatQuestionTextView;

    /**
     * Stays null until the correct answer is tapped; the handlers use its non-null state as an
     * "exercise finished" flag.
     */
    private Intent mainIntent;
    /**
     * Picks which prompt repeatQuestionMethod replays; only the value 1 has a clip.
     */
    public int repeatQuestion;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Window w = getWindow();
        // The system bar colours set below only take effect with this flag present.
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(Color.parseColor("#80d473"));
        w.setNavigationBarColor (Color.parseColor ("#80d473"));
        // Keeps the screen awake while this exercise is visible, so it does not dim during
        // listening.
        Objects.requireNonNull (getWindow()).addFlags (WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must precede the findViewById calls below, which would otherwise find no views.
        setContentView(R.layout.activity_exercise19);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Loaded once and shared by every tappable view and the repeat link.
        shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        final TextView Indication = findViewById (R.id.Indication);
        Indication.setBackground (this.getDrawable(R.drawable.pendinganswer));
        // Set to 1 so the repeat link replays the same clip that starts here.
        repeatQuestion = 1;

        // Plays the prompt as soon as the screen opens.
        Launcher.mp = MediaPlayer.create(this, R.raw.apple);
        Launcher.mp.seekTo(0);
        Launcher.mp.start();

        final View Page_7 = findViewById(R.id.Page_7);
        // Wrong answer. Each wrong handler below repeats this same sequence; only the view it
        // shakes differs.
        Page_7.setOnClickListener(v -> {
            // Ignores taps after the correct answer so the success clip is not released, since
            // releasing it would stop its completion listener from opening MainActivity.
            if (mainIntent != null) return;
            Page_7.startAnimation(shake);
            answer = true;
            // Frees the previous clip's player before the field is overwritten; the null check
            // covers the case where onPause or onBackPressed already cleared it.
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
            Indication.setBackground (this.getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            // Resets the indicator to pending once the error clip ends, so the player sees they
            // may answer again.
            Launcher.mp.setOnCompletionListener(mp -> Indication.setBackground (this.getDrawable(R.drawable.pendinganswer)));
            // The guard keeps the score from going below zero; with marks at 1 or 2 further wrong
            // taps change nothing.
            if (marks >= 3) {
                marks = marks - 3;
            }
        });

        final View Page_8 = findViewById(R.id.Page_8);
        Page_8.setOnClickListener(v -> {
            if (mainIntent != null) return;
            Page_8.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
            Indication.setBackground (this.getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mp -> Indication.setBackground (this.getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }
        });

        final View Page_9 = findViewById(R.id.Page_9);
        // Correct answer: the only handler that plays the success clip and ends the exercise.
        Page_9.setOnClickListener(v -> {
            Page_9.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(this, R.raw.correctanswer);
            Indication.setBackground (this.getDrawable(R.drawable.correct));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            // Captures the score at this moment; for example, after two wrong taps it stores 4.
            totalMarks19 = marks;
            mainIntent = new Intent (Exercise19.this, MainActivity.class);
            // If MainActivity is already in the task, the activities above it, including this one,
            // are cleared instead of a new copy being stacked.
            mainIntent.addFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Navigation waits for the success clip to finish so it is heard in full; finish()
            // removes this exercise from the back stack.
            Launcher.mp.setOnCompletionListener(mp -> {
                startActivity(mainIntent);
                finish();
            });
        });

        final View Page_16 = findViewById(R.id.Page_16);
        Page_16.setOnClickListener(v -> {
            if (mainIntent != null) return;
            Page_16.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
            Indication.setBackground (this.getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mp -> Indication.setBackground (this.getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }
        });

        final View Page_17 = findViewById(R.id.Page_17);
        Page_17.setOnClickListener(v -> {
            if (mainIntent != null) return;
            Page_17.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
            Indication.setBackground (this.getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mp -> Indication.setBackground (this.getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }
        });

        final View Page_18 = findViewById(R.id.Page_18);
        Page_18.setOnClickListener(v -> {
            if (mainIntent != null) return;
            Page_18.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
            Indication.setBackground (this.getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mp -> Indication.setBackground (this.getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }
        });

        final View Page_25 = findViewById(R.id.Page_25);
        Page_25.setOnClickListener(v -> {
            if (mainIntent != null) return;
            Page_25.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
            Indication.setBackground (this.getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mp -> Indication.setBackground (this.getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }
        });

        final View Page_26 = findViewById(R.id.Page_26);
        Page_26.setOnClickListener(v -> {
            if (mainIntent != null) return;
            Page_26.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
            Indication.setBackground (this.getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mp -> Indication.setBackground (this.getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }
        });

        final View Page_27 = findViewById(R.id.Page_27);
        Page_27.setOnClickListener(v -> {
            if (mainIntent != null) return;
            Page_27.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
            Indication.setBackground (this.getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mp -> Indication.setBackground (this.getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }
        });

        repeatQuestionTextView = findViewById (R.id.repeatQuestionTextView);
        // Builds an HTML string that gives each of the six letters of "Repeat" its own font
        // colour; for example, index 0 yields <font color=#87271C>R</font>.
        String s = "Repeat";
        int length = s.length();
        StringBuilder morphed = new StringBuilder();
        for (int i = 0; i< length; i++) {
            char letter = s.charAt(i);
            // Cases 0 to 5 match the six indices of "Repeat"; a longer word would leave letters
            // past index 5 out of the text.
            switch (i) {
                case 0:
                    morphed.append ("<font color=#87271C>").append(letter).append("</font>");
                    break;
                case 1:
                    morphed.append ("<font color=#148E42>").append(letter).append("</font>");
                    break;
                case 2:
                    morphed.append ("<font color=#6E6295>").append(letter).append("</font>");
                    break;
                case 3:
                    morphed.append ("<font color=#D11773>").append(letter).append("</font>");
                    break;
                case 4:
                    morphed.append ("<font color=#1690CE>").append(letter).append("</font>");
                    break;
                case 5:
                    morphed.append ("<font color=#221E15>").append(letter).append("</font>");
                    break;
            }
        }
        // Html.fromHtml turns the font tags into coloured spans on the TextView.
        repeatQuestionTextView.setText(Html.fromHtml (morphed.toString ()));
        repeatQuestionTextView.setOnClickListener (v -> {
            repeatQuestionTextView.startAnimation (shake);
            repeatQuestionMethod ();
        });

    }

    /**
     * Stops whatever is playing and replays the question prompt from the start. After a correct
     * answer it does nothing.
     */
    public void repeatQuestionMethod() {
        // Same guard as the answer handlers, so the success clip keeps playing until it navigates.
        if (mainIntent != null) return;
        // The release happens regardless of repeatQuestion, so with any value other than 1 a tap
        // only silences the current clip.
        if (Launcher.mp != null) {
            Launcher.mp.release();
        }
        if (repeatQuestion == 1) {
            Launcher.mp = MediaPlayer.create(this, R.raw.apple);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
        }
    }

    @Override
    public void onBackPressed() {
        // Stops and frees the player before leaving, and sets the field to null so the later null
        // checks skip the released instance.
        if (Launcher.mp != null) {
            if (Launcher.mp.isPlaying ()) {
                Launcher.mp.stop ();
            }
            Launcher.mp.release();
            Launcher.mp = null;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Runs whenever the screen leaves the foreground; the player is released and cleared here,
        // so on return no clip resumes until a view or the repeat link is tapped.
        if (Launcher.mp != null) {
            if (Launcher.mp.isPlaying ()) {
                Launcher.mp.stop ();
            }
            Launcher.mp.release();
            Launcher.mp = null;
        }
        super.onPause();
    }

}
