/*
 * Runs one tap-to-answer audio question. A question clip plays on open, then the player taps one
 * of nine picture views: Page_7 is the correct choice and the other eight are wrong. Every tap
 * swaps the static MediaPlayer shared through Launcher.mp for a feedback sound and sets the
 * indicator to correct or wrong. Wrong taps lower a private score. The correct tap copies that
 * score into totalMarks3, sets mainIntent, and returns to MainActivity when the correct sound
 * ends. Once mainIntent is set, wrong taps and replays are ignored, and pausing or going back
 * stops and frees the player.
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

public class Exercise3 extends AppCompatActivity {
    Random random = new Random();
    /**
     * Holds the score from the last correct answer for other classes to read. It keeps its
     * previous value (0 when the class loads) until Page_7 is tapped, and, being static, outlives
     * this activity.
     */
    public static int totalMarks3;
    // Points awarded for the correct answer; each wrong try costs 3
    private int score = 10;
    public boolean answer = false;
    /**
     * Picks which clip repeatQuestionMethod plays; onCreate sets it to 1, the only value that maps
     * to a clip.
     */
    public int repeatQuestion;
    Animation shake;
    /**
     * Stays null until the correct view is tapped, so its non-null state is the "solved" flag
     * checked by every wrong-answer handler and by repeatQuestionMethod.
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
        setContentView(R.layout.activity_exercise3);

        AdView adView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        TextView Ind = findViewById(R.id.Indication);

        // The indicator starts as pending, and each wrong answer returns it to pending once its
        // sound finishes.
        Ind.setBackground(getDrawable(R.drawable.pendinganswer));
        repeatQuestion = 1;

        // mp is the static field imported from Launcher, so this assignment replaces the shared
        // reference; this class releases it in onPause and onBackPressed.
        mp = MediaPlayer.create(this, R.raw.apple);
        mp.seekTo(0);
        mp.start();

        final View page7View = findViewById(R.id.Page_7);
        // Handler for the single correct choice. It records the score and schedules the return to
        // MainActivity.
        page7View.setOnClickListener(view -> {
            page7View.startAnimation(shake);
            answer = true;
            // The old player is released before the reference is overwritten, so a question or
            // wrong-answer clip still playing stops and is freed rather than left behind.
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(Exercise3.this, R.raw.correctanswer);
            Ind.setBackground(getDrawable(R.drawable.correct));
            mp.seekTo(0);
            mp.start();
            // Saves whatever the wrong tries left, e.g. two wrong taps first give 10 − 3 − 3 = 4,
            // and a first-try answer gives 10.
            totalMarks3 = score;
            mainIntent = new Intent(Exercise3.this, MainActivity.class);
            // CLEAR_TOP makes an existing MainActivity in the back stack come forward, with the
            // activities above it removed, instead of a second copy being stacked.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Navigation waits for the correct sound to complete so the feedback is heard before
            // the screen closes and finish() removes it.
            mp.setOnCompletionListener(mediaPlayer -> {
                startActivity(mainIntent);
                finish();
            });
        });


        final View page8View = findViewById(R.id.Page_8);
        page8View.setOnClickListener(view -> {
            // After a correct answer this returns early, so a late wrong tap can't release the
            // player whose completion listener opens MainActivity, and can't change the indicator.
            if (mainIntent != null) return;
            page8View.startAnimation(shake);
            answer = true;
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(Exercise3.this, R.raw.wronganswer);
            Ind.setBackground(getDrawable(R.drawable.wrong));
            mp.seekTo(0);
            mp.start();

            // Resets the indicator to pending for the next try once the wrong sound ends. If
            // another tap releases this player first, the new player gets its own listener.
            mp.setOnCompletionListener(mediaPlayer -> Ind.setBackground(getDrawable(R.drawable.pendinganswer)));

            // The deduction applies only while at least 3 points remain, so repeated wrong taps
            // take the score 10, 7, 4, 1, and it then stays at 1 and never goes negative.
            if (score >= 3) {
                score = score - 3;
            }

        });


        // The Page_9, Page_16, Page_17, Page_18, Page_25, Page_26 and Page_27 handlers below
        // repeat the Page_8 wrong-answer steps unchanged, each sharing the same score and player.
        final View page9View = findViewById(R.id.Page_9);
        page9View.setOnClickListener(view -> {
            if (mainIntent != null) return;
            page9View.startAnimation(shake);
            answer = true;
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(Exercise3.this, R.raw.wronganswer);
            Ind.setBackground(getDrawable(R.drawable.wrong));
            mp.seekTo(0);
            mp.start();

            mp.setOnCompletionListener(mediaPlayer -> Ind.setBackground(getDrawable(R.drawable.pendinganswer)));

            if (score >= 3) {
                score = score - 3;
            }

        });

        final View page16View = findViewById(R.id.Page_16);
        page16View.setOnClickListener(view -> {
            if (mainIntent != null) return;
            page16View.startAnimation(shake);
            answer = true;
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(Exercise3.this, R.raw.wronganswer);
            Ind.setBackground(getDrawable(R.drawable.wrong));
            mp.seekTo(0);
            mp.start();

            mp.setOnCompletionListener(mediaPlayer -> Ind.setBackground(getDrawable(R.drawable.pendinganswer)));

            if (score >= 3) {
                score = score - 3;
            }
        });

        final View page17View = findViewById(R.id.Page_17);
        page17View.setOnClickListener(view -> {
            if (mainIntent != null) return;
            page17View.startAnimation(shake);
            answer = true;
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(Exercise3.this, R.raw.wronganswer);
            Ind.setBackground(getDrawable(R.drawable.wrong));
            mp.seekTo(0);
            mp.start();

            mp.setOnCompletionListener(mediaPlayer -> Ind.setBackground(getDrawable(R.drawable.pendinganswer)));

            if (score >= 3) {
                score = score - 3;
            }
        });

        final View page18View = findViewById(R.id.Page_18);
        page18View.setOnClickListener(view -> {
            if (mainIntent != null) return;
            page18View.startAnimation(shake);
            answer = true;
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(Exercise3.this, R.raw.wronganswer);
            Ind.setBackground(getDrawable(R.drawable.wrong));
            mp.seekTo(0);
            mp.start();

            mp.setOnCompletionListener(mediaPlayer -> Ind.setBackground(getDrawable(R.drawable.pendinganswer)));

            if (score >= 3) {
                score = score - 3;
            }
        });

        final View page25View = findViewById(R.id.Page_25);
        page25View.setOnClickListener(view -> {
            if (mainIntent != null) return;
            page25View.startAnimation(shake);
            answer = true;
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(Exercise3.this, R.raw.wronganswer);
            Ind.setBackground(getDrawable(R.drawable.wrong));
            mp.seekTo(0);
            mp.start();

            mp.setOnCompletionListener(mediaPlayer -> Ind.setBackground(getDrawable(R.drawable.pendinganswer)));

            if (score >= 3) {
                score = score - 3;
            }
        });


        final View page26View = findViewById(R.id.Page_26);
        page26View.setOnClickListener(view -> {
            if (mainIntent != null) return;
            page26View.startAnimation(shake);
            answer = true;
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(Exercise3.this, R.raw.wronganswer);
            Ind.setBackground(getDrawable(R.drawable.wrong));
            mp.seekTo(0);
            mp.start();

            mp.setOnCompletionListener(mediaPlayer -> Ind.setBackground(getDrawable(R.drawable.pendinganswer)));

            if (score >= 3) {
                score = score - 3;
            }
        });


        final View page27View = findViewById(R.id.Page_27);
        page27View.setOnClickListener(view -> {
            if (mainIntent != null) return;
            page27View.startAnimation(shake);
            answer = true;
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(Exercise3.this, R.raw.wronganswer);
            Ind.setBackground(getDrawable(R.drawable.wrong));
            mp.seekTo(0);
            mp.start();

            mp.setOnCompletionListener(mediaPlayer -> Ind.setBackground(getDrawable(R.drawable.pendinganswer)));

            if (score >= 3) {
                score = score - 3;
            }
        });

        repeatQuestionTextView = findViewById(R.id.repeatQuestionTextView);
        // Each letter is wrapped in its own font color tag, so Html.fromHtml renders the label in
        // several colors.
        String str = "<font color=#87271C>R</font><font color=#148E42>e</font><font color=#6E6295>p</font><font color=#D11773>e</font><font color=#1690CE>a</font><font color=#221E15>t</font>";
        repeatQuestionTextView.setText(Html.fromHtml(str));

        // Tapping the label shakes it as feedback and then replays the question clip.
        repeatQuestionTextView.setOnClickListener(v -> {
            repeatQuestionTextView.startAnimation(shake);
            repeatQuestionMethod();
        });

    }

    /**
     * Replays the question clip, cutting off a wrong-answer sound still playing. After a correct
     * answer it does nothing.
     */
    public void repeatQuestionMethod() {
        // Skipping here after the correct answer keeps the player whose completion listener
        // navigates away from being released.
        if (mainIntent != null) return;
        if (mp != null) {
            mp.release();
        }
        // With any value other than 1 the old player is released but no new clip starts.
        if (repeatQuestion == 1) {
            mp = MediaPlayer.create(this, R.raw.apple);
            mp.seekTo(0);
            mp.start();

        }
    }

    @Override
    public void onBackPressed() {
        // Stops only a playing clip, then releases it and sets mp to null so the null checks
        // before later release calls skip it.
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
        // Repeats the back-press cleanup, so leaving the screen any way halts the sound. After a
        // back press this runs again, finds mp null, and does nothing.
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
