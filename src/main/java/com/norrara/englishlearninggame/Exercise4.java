/*
 * Runs one tap-to-answer audio question. A question clip plays on open, then the player taps one
 * of nine picture views: Page_8 is correct and the other eight are wrong. Each tap replaces the
 * static player in Launcher.mp with a feedback sound and sets the indicator to correct or wrong.
 * Wrong taps cut a private score. The correct tap stores that score in totalMarks4, sets
 * mainIntent, and opens MainActivity after its sound completes. A non-null mainIntent then blocks
 * wrong taps and replays, and onPause and onBackPressed stop and free the player.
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

public class Exercise4 extends AppCompatActivity {
    /**
     * Score from the last correct answer, kept static so it can be read after this activity is
     * finished. It holds 0 (or the last run's value) until Page_8 is tapped.
     */
    public static int totalMarks4;
    Random random = new Random();

    // Points awarded for the correct answer; each wrong try costs 3
    private int score = 10;
    public boolean answer = false;
    /**
     * Selects the clip repeatQuestionMethod replays; it is set to 1 in onCreate, and only 1
     * produces sound.
     */
    public int repeatQuestion;
    Animation shake;
    /**
     * Null until the correct view is tapped. Being non-null is what the wrong-answer handlers and
     * repeatQuestionMethod test to stop acting.
     */
    private Intent mainIntent;
    TextView repeatQuestionTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Window w = getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(Color.parseColor("#80d473"));
        w.setNavigationBarColor(Color.parseColor("#80d473"));

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_exercise4);

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        TextView Ind = findViewById(R.id.Indication);

        // The indicator begins as pending, the state wrong answers return to when their sound
        // ends.
        Ind.setBackground(getDrawable(R.drawable.pendinganswer));
        repeatQuestion = 1;

        // Assigning the imported static mp overwrites the shared reference; this class frees it in
        // onPause and onBackPressed.
        mp = MediaPlayer.create(this, R.raw.apple);
        mp.seekTo(0);
        mp.start();

        final View page7View = findViewById(R.id.Page_7);
        page7View.setOnClickListener(v -> {
            // Wrong taps are ignored once solved, so they can't release the correct-answer player
            // before its completion listener runs, or alter the indicator.
            if (mainIntent != null) return;
            page7View.startAnimation(shake);
            answer = true;
            // The previous player is released before a new one is created, which silences any clip
            // still running and frees it.
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(Exercise4.this, R.raw.wronganswer);
            Ind.setBackground(getDrawable(R.drawable.wrong));
            mp.seekTo(0);
            mp.start();

            // When the wrong sound finishes, the indicator returns to pending so the player can
            // try again.
            mp.setOnCompletionListener(mediaPlayer -> Ind.setBackground(getDrawable(R.drawable.pendinganswer)));

            // Takes 3 points only while at least 3 remain: 10, 7, 4, 1, then 1 for any further
            // wrong taps, never below zero.
            if (score >= 3) {
                score = score - 3;
            }

        });

        final View page8View = findViewById(R.id.Page_8);
        // Handler for the single correct choice; it records the score and schedules the return to
        // MainActivity.
        page8View.setOnClickListener(v -> {
            page8View.startAnimation(shake);
            answer = true;
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(Exercise4.this, R.raw.correctanswer);
            Ind.setBackground(getDrawable(R.drawable.correct));
            mp.seekTo(0);
            mp.start();

            // Copies the remaining points, e.g. one wrong tap beforehand leaves 10 − 3 = 7.
            totalMarks4 = score;

            mainIntent = new Intent(Exercise4.this, MainActivity.class);
            // CLEAR_TOP makes an existing MainActivity in the back stack come forward, removing
            // the activities above it instead of creating a new one.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Returning is deferred until the correct sound completes; finish() then takes this
            // activity out of the stack.
            mp.setOnCompletionListener(mediaPlayer -> {
                startActivity(mainIntent);
                finish();
            });
        });


        // Page_9 and the Page_16, Page_17, Page_18, Page_25, Page_26 and Page_27 handlers repeat
        // the Page_7 wrong-answer logic exactly, all sharing one score and one player.
        final View page9View = findViewById(R.id.Page_9);
        page9View.setOnClickListener(v -> {
            if (mainIntent != null) return;
            page9View.startAnimation(shake);
            answer = true;
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(Exercise4.this, R.raw.wronganswer);
            Ind.setBackground(getDrawable(R.drawable.wrong));
            mp.seekTo(0);
            mp.start();

            mp.setOnCompletionListener(mediaPlayer -> Ind.setBackground(getDrawable(R.drawable.pendinganswer)));

            if (score >= 3) {
                score = score - 3;
            }

        });

        final View page16View = findViewById(R.id.Page_16);
        page16View.setOnClickListener(v -> {
            if (mainIntent != null) return;
            page16View.startAnimation(shake);
            answer = true;
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(Exercise4.this, R.raw.wronganswer);
            Ind.setBackground(getDrawable(R.drawable.wrong));
            mp.seekTo(0);
            mp.start();

            mp.setOnCompletionListener(mediaPlayer -> Ind.setBackground(getDrawable(R.drawable.pendinganswer)));

            if (score >= 3) {
                score = score - 3;
            }
        });

        final View page17View = findViewById(R.id.Page_17);
        page17View.setOnClickListener(v -> {
            if (mainIntent != null) return;
            page17View.startAnimation(shake);
            answer = true;
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(Exercise4.this, R.raw.wronganswer);
            Ind.setBackground(getDrawable(R.drawable.wrong));
            mp.seekTo(0);
            mp.start();

            mp.setOnCompletionListener(mediaPlayer -> Ind.setBackground(getDrawable(R.drawable.pendinganswer)));

            if (score >= 3) {
                score = score - 3;
            }
        });

        final View page18View = findViewById(R.id.Page_18);
        page18View.setOnClickListener(v -> {
            if (mainIntent != null) return;
            page18View.startAnimation(shake);
            answer = true;
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(Exercise4.this, R.raw.wronganswer);
            Ind.setBackground(getDrawable(R.drawable.wrong));
            mp.seekTo(0);
            mp.start();

            mp.setOnCompletionListener(mediaPlayer -> Ind.setBackground(getDrawable(R.drawable.pendinganswer)));

            if (score >= 3) {
                score = score - 3;
            }
        });

        final View page25View = findViewById(R.id.Page_25);
        page25View.setOnClickListener(v -> {
            if (mainIntent != null) return;
            page25View.startAnimation(shake);
            answer = true;
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(Exercise4.this, R.raw.wronganswer);
            Ind.setBackground(getDrawable(R.drawable.wrong));
            mp.seekTo(0);
            mp.start();

            mp.setOnCompletionListener(mediaPlayer -> Ind.setBackground(getDrawable(R.drawable.pendinganswer)));

            if (score >= 3) {
                score = score - 3;
            }
        });


        final View page26View = findViewById(R.id.Page_26);
        page26View.setOnClickListener(v -> {
            if (mainIntent != null) return;
            page26View.startAnimation(shake);
            answer = true;
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(Exercise4.this, R.raw.wronganswer);
            Ind.setBackground(getDrawable(R.drawable.wrong));
            mp.seekTo(0);
            mp.start();

            mp.setOnCompletionListener(mediaPlayer -> Ind.setBackground(getDrawable(R.drawable.pendinganswer)));

            if (score >= 3) {
                score = score - 3;
            }
        });


        final View page27View = findViewById(R.id.Page_27);
        page27View.setOnClickListener(v -> {
            if (mainIntent != null) return;
            page27View.startAnimation(shake);
            answer = true;
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(Exercise4.this, R.raw.wronganswer);
            Ind.setBackground(getDrawable(R.drawable.wrong));
            mp.seekTo(0);
            mp.start();

            mp.setOnCompletionListener(mediaPlayer -> Ind.setBackground(getDrawable(R.drawable.pendinganswer)));

            if (score >= 3) {
                score = score - 3;
            }
        });

        repeatQuestionTextView = findViewById(R.id.repeatQuestionTextView);
        // Wraps each letter in a separate font color tag so Html.fromHtml shows a multicolored
        // label.
        String str = "<font color=#87271C>R</font><font color=#148E42>e</font><font color=#6E6295>p</font><font color=#D11773>e</font><font color=#1690CE>a</font><font color=#221E15>t</font>";
        repeatQuestionTextView.setText(Html.fromHtml(str));

        // The label shakes when tapped, then asks for the question clip again.
        repeatQuestionTextView.setOnClickListener(v -> {
            repeatQuestionTextView.startAnimation(shake);
            repeatQuestionMethod();
        });
    }

    /**
     * Replays the question audio, cutting off a wrong-answer sound in progress. After a correct
     * answer it does nothing.
     */
    public void repeatQuestionMethod() {
        // Doing nothing once solved keeps the correct-answer player, and its navigation listener,
        // from being released.
        if (mainIntent != null) return;

        if (mp != null) {
            mp.release();
        }

        // For values other than 1 the old player is already released and nothing new plays.
        if (repeatQuestion == 1) {
            mp = MediaPlayer.create(this, R.raw.apple);
            mp.seekTo(0);
            mp.start();
        }
    }

    @Override
    public void onBackPressed() {
        // Stops a playing clip, releases it, and nulls mp so the null checks ahead of later
        // release calls skip it.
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
        // Same cleanup as back-press, so the audio stops whenever the screen leaves the
        // foreground. After a back press this call finds mp null and does nothing.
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
