/*
 * Runs one listen-and-tap question that works like the neighbouring exercises. Page_7 is the
 * single correct answer, and every other page view is a wrong answer. A wrong tap plays a
 * wrong-answer sound, marks the indicator as wrong and takes 3 off a score that starts at 10. The
 * correct tap saves the score in totalMarks28 and returns to MainActivity once the success sound
 * ends. The shared Launcher MediaPlayer mp is released before each new sound and released and
 * nulled when the screen pauses or the user goes back, so the next screen starts with no player.
 */
package com.norrara.englishlearninggame;

import static com.norrara.englishlearninggame.Launcher.mp;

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

public class Exercise28 extends AppCompatActivity {

    /**
     * Assigned only in the correct-answer handler; while it is non-null, wrong-answer taps and the
     * repeat button return without doing anything.
     */
    private Intent mainIntent;
    /**
     * Static score for this exercise, so other classes can still read it after the activity has
     * finished.
     */
    public static int totalMarks28;
    Animation shake;
    /**
     * onCreate sets this to 1, and repeatQuestionMethod replays the question sound only for that
     * value.
     */
    public int repeatQuestion;
    TextView repeatQuestionTextView;
    /**
     * Starts at 10 and loses 3 per wrong tap while it is at least 3, giving 10, 7, 4 and then 1 as
     * the lowest score.
     */
    private int marks = 10;
    public boolean answer = false;
    Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Needed for the bar colors set on the next two lines to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#80d473"));
        window.setNavigationBarColor(Color.parseColor("#80d473"));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_exercise28);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        shake = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.shake);

        final TextView Indication = findViewById(R.id.Indication);
        // The pending background shows that no answer has been judged yet.
        Indication.setBackground(this.getDrawable(R.drawable.pendinganswer));

        repeatQuestion = 1;

        // The question sound plays when the screen opens and can be replayed with the repeat
        // label.
        mp = MediaPlayer.create(this, R.raw.apple);
        mp.seekTo(0);
        mp.start();

        final View Page7 = findViewById(R.id.Page_7);
        // Correct-answer handler. It replaces whatever sound is playing with the success sound and
        // marks the indicator as correct.
        Page7.setOnClickListener(v -> {
            Page7.startAnimation(shake);
            answer = true;
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.correctanswer);
            Indication.setBackground(this.getDrawable(R.drawable.correct));
            mp.seekTo(0);
            mp.start();
            // Copies the current score; for example, one wrong tap before this one gives 7.
            totalMarks28 = marks;


            mainIntent = new Intent(Exercise28.this, MainActivity.class);
            // CLEAR_TOP returns to an existing MainActivity and removes the activities above it.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // The switch to MainActivity and the finish of this screen wait until the success
            // sound completes.
            mp.setOnCompletionListener(mediaPlayer -> {
                startActivity(mainIntent);
                finish();
            });

        });

        final View Page8 = findViewById(R.id.Page_8);
        Page8.setOnClickListener(v -> {
            // After the correct answer is chosen, a wrong tap would replace the success sound and
            // lower nothing that is still saved, so it is ignored.
            if (mainIntent != null) return;
            Page8.startAnimation(shake);
            answer = true;

            // mp is shared across screens and may already be null after onPause, which is why it
            // is checked before release.
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.wronganswer);
            Indication.setBackground(this.getDrawable(R.drawable.wrong));
            mp.seekTo(0);
            mp.start();
            // When the wrong-answer sound ends, the indicator goes back to pending for the next
            // attempt.
            mp.setOnCompletionListener(mediaPlayer -> Indication.setBackground(this.getDrawable(R.drawable.pendinganswer)));
            // No deduction below 3, so from 1 the score stays at 1.
            if (marks >= 3) {
                marks = marks - 3;
            }

        });

        final View Page9 = findViewById(R.id.Page_9);
        Page9.setOnClickListener(v -> {
            if (mainIntent != null) return;
            Page9.startAnimation(shake);
            answer = true;
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.wronganswer);
            Indication.setBackground(this.getDrawable(R.drawable.wrong));
            mp.seekTo(0);
            mp.start();
            mp.setOnCompletionListener(mediaPlayer -> Indication.setBackground(this.getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }

        });

        final View Page16 = findViewById(R.id.Page_16);
        Page16.setOnClickListener(v -> {
            if (mainIntent != null) return;
            Page16.startAnimation(shake);
            answer = true;

            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.wronganswer);
            Indication.setBackground(this.getDrawable(R.drawable.wrong));
            mp.seekTo(0);
            mp.start();
            mp.setOnCompletionListener(mediaPlayer -> Indication.setBackground(this.getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }

        });

        final View Page17 = findViewById(R.id.Page_17);
        Page17.setOnClickListener(v -> {
            if (mainIntent != null) return;
            Page17.startAnimation(shake);
            answer = true;

            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.wronganswer);
            Indication.setBackground(this.getDrawable(R.drawable.wrong));
            mp.seekTo(0);
            mp.start();
            mp.setOnCompletionListener(mediaPlayer -> Indication.setBackground(this.getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }

        });

        final View Page18 = findViewById(R.id.Page_18);
        Page18.setOnClickListener(v -> {
            if (mainIntent != null) return;
            Page18.startAnimation(shake);
            answer = true;

            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.wronganswer);
            Indication.setBackground(this.getDrawable(R.drawable.wrong));
            mp.seekTo(0);
            mp.start();
            mp.setOnCompletionListener(mediaPlayer -> Indication.setBackground(this.getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }

        });

        final View Page25 = findViewById(R.id.Page_25);
        Page25.setOnClickListener(v -> {
            if (mainIntent != null) return;
            Page25.startAnimation(shake);
            answer = true;
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.wronganswer);
            Indication.setBackground(this.getDrawable(R.drawable.wrong));
            mp.seekTo(0);
            mp.start();
            mp.setOnCompletionListener(mediaPlayer -> Indication.setBackground(this.getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }

        });

        final View Page26 = findViewById(R.id.Page_26);
        Page26.setOnClickListener(v -> {
            if (mainIntent != null) return;
            Page26.startAnimation(shake);
            answer = true;
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.wronganswer);
            Indication.setBackground(this.getDrawable(R.drawable.wrong));
            mp.seekTo(0);
            mp.start();
            mp.setOnCompletionListener(mediaPlayer -> Indication.setBackground(this.getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }

        });

        final View Page27 = findViewById(R.id.Page_27);
        Page27.setOnClickListener(v -> {
            if (mainIntent != null) return;
            Page27.startAnimation(shake);
            answer = true;
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.wronganswer);
            Indication.setBackground(this.getDrawable(R.drawable.wrong));
            mp.seekTo(0);
            mp.start();
            mp.setOnCompletionListener(mediaPlayer -> Indication.setBackground(this.getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }

        });

        repeatQuestionTextView = findViewById(R.id.repeatQuestionTextView);
        // Each letter of the label is drawn in its own color through the font tags.
        repeatQuestionTextView.setText(
                Html.fromHtml(
                        "<font color=#87271C>R</font><font color=#148E42>e</font>" +
                                "<font color=#6E6295>p</font><font color=#D11773>e</font>" +
                                "<font color=#1690CE>a</font><font color=#221E15>t</font>"
                )
        );
        repeatQuestionTextView.setOnClickListener(v -> {
            repeatQuestionTextView.startAnimation(shake);

            repeatQuestionMethod();
        });

    }

    public void repeatQuestionMethod() {
        // Skip the replay after the correct answer, because releasing mp would stop the success
        // sound before its completion listener could leave the screen.
        if (mainIntent != null) return;
        if (mp != null) {
            mp.release();
        }
        // Only question 1 is handled; it replays the opening sound from the start.
        if (repeatQuestion == 1) {
            mp = MediaPlayer.create(this, R.raw.apple);
            mp.seekTo(0);
            mp.start();

        }
    }

    @Override
    public void onBackPressed() {

        // Stop only a player that is still playing, then release it and set the shared reference
        // to null so later null checks see that no player exists.
        if (mp != null) {
            if (mp.isPlaying()) {
                mp.stop();
            }
            mp.release();
            mp = null;
        }

        super.onBackPressed();

    }

    @Override
    protected void onPause() {

        // Pausing ends any sound, including a success sound still in progress, and leaves mp null
        // for the next screen.
        if (mp != null) {
            if (mp.isPlaying()) {
                mp.stop();
            }
            mp.release();
            mp = null;
        }

        super.onPause();
    }
}
