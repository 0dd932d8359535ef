/*
 * Runs one listen-and-tap question. On start it plays the question sound and shows a pending
 * indicator, and each tappable page view is wired as either the single correct answer (Page_9) or
 * a wrong answer. A wrong tap plays a wrong-answer sound, marks the indicator as wrong and takes 3
 * off the score while the score is at least 3. The correct tap stores the score in totalMarks27,
 * plays a success sound and returns to MainActivity when that sound ends. All sound goes through
 * the MediaPlayer mp shared from Launcher, so each handler releases the old player before creating
 * a new one, and onPause and onBackPressed release it and set it to null.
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

public class Exercise27 extends AppCompatActivity {

    /**
     * Set only by the correct-answer tap. While non-null it is the route back to the main screen
     * and also the flag that makes wrong-answer taps and the repeat button do nothing.
     */
    private Intent mainIntent;
    /**
     * Static, so the score is still readable by other classes after this activity finishes; it
     * holds the value of marks at the moment of the correct tap.
     */
    public static int totalMarks27;
    Animation shake;
    /**
     * Selects the sound that repeatQuestionMethod replays; onCreate sets it to 1, which is the
     * only value that method handles.
     */
    public int repeatQuestion;
    TextView repeatQuestionTextView;
    /**
     * The score starts at 10 and drops by 3 for each wrong tap while it is at least 3: 10, 7, 4,
     * 1, then it stays at 1 and never goes negative.
     */
    private int marks = 10;
    public boolean answer = false;
    Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // The status and navigation bar colors set next only take effect with this flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#80d473"));
        window.setNavigationBarColor(Color.parseColor("#80d473"));
        // Keeps the display awake while the user listens and answers.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_exercise27);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // One animation instance is reused by every tapped view.
        shake = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.shake);

        final TextView Indication = findViewById(R.id.Indication);
        // The indicator starts pending and goes back to pending after each wrong-answer sound
        // ends.
        Indication.setBackground(this.getDrawable(R.drawable.pendinganswer));

        repeatQuestion = 1;

        // The question sound plays as soon as the screen opens; repeatQuestionMethod replays the
        // same resource.
        mp = MediaPlayer.create(this, R.raw.apple);
        mp.seekTo(0);
        mp.start();

        final View Page7 = findViewById(R.id.Page_7);
        // Wrong-answer handler; the handlers for Page_8, 16, 17, 18, 25, 26 and 27 follow the same
        // steps.
        Page7.setOnClickListener(v -> {
            // Once the correct answer is chosen, further taps are ignored so they cannot lower the
            // saved score or replace the success sound.
            if (mainIntent != null) return;
            Page7.startAnimation(shake);
            answer = true;

            // Release the shared player before replacing it, so the previous sound stops and its
            // resources are freed; mp is null here after onPause or a back press.
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.wronganswer);
            Indication.setBackground(this.getDrawable(R.drawable.wrong));
            mp.seekTo(0);
            mp.start();
            // When the wrong-answer sound finishes, the indicator returns to pending so the user
            // can try again.
            mp.setOnCompletionListener(mediaPlayer -> Indication.setBackground(this.getDrawable(R.drawable.pendinganswer)));
            // The deduction applies only while 3 or more remain; for example, at 1 the score stays
            // at 1.
            if (marks >= 3) {
                marks = marks - 3;
            }

        });

        final View Page8 = findViewById(R.id.Page_8);
        Page8.setOnClickListener(v -> {
            if (mainIntent != null) return;
            Page8.startAnimation(shake);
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

        final View Page9 = findViewById(R.id.Page_9);
        Page9.setOnClickListener(v -> {
            Page9.startAnimation(shake);
            answer = true;

            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.correctanswer);
            Indication.setBackground(this.getDrawable(R.drawable.correct));
            mp.seekTo(0);
            mp.start();
            // Saves the score reached; for example, two wrong taps before this one leave 4.
            totalMarks27 = marks;

            mainIntent = new Intent(Exercise27.this, MainActivity.class);
            // With CLEAR_TOP, an existing MainActivity is brought back and the activities above it
            // are removed, instead of a new copy being stacked on top.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Leaving waits until the success sound has finished, and then this activity is
            // closed.
            mp.setOnCompletionListener(mediaPlayer -> {
                startActivity(mainIntent);
                finish();
            });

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
        // Each letter of the label gets its own font color through the HTML font tags.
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

    // Method called when repeatQuestionTextView is touched
    public void repeatQuestionMethod() {
        // No replay after the correct answer: releasing mp here would cut off the success sound
        // and the completion listener that leaves the screen.
        if (mainIntent != null) return;
        if (mp != null) {
            // Release media player and load the soundtrack of the question
            mp.release();
        }
        // The value 1 replays the opening question sound.
        if (repeatQuestion == 1) {
            mp = MediaPlayer.create(this, R.raw.apple);
            mp.seekTo(0);
            mp.start();

        }
    }

    // Method called when the user taps the "BACK" button
    @Override
    public void onBackPressed() {

        // Stop the media player if it is not null
        if (mp != null) {
            if (mp.isPlaying()) {
                mp.stop();
            }
            // mp is shared, so it is set to null after release; the next handler, or another
            // screen, tests for null before calling release again.
            mp.release();
            mp = null;
        }

        super.onBackPressed();

    }

    // Method called when the activity is paused
    @Override
    protected void onPause() {

        // Stop the media player if it is not null
        if (mp != null) {
            // Leaving the screen stops any sound, including a success sound that is still playing.
            if (mp.isPlaying()) {
                mp.stop();
            }
            mp.release();
            mp = null;
        }

        super.onPause();
    }
}
