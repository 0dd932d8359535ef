/*
 * Runs one multiple-choice screen of the game. It plays a question clip when it opens and reacts
 * to taps on nine answer views, of which Page_17 is the correct one. Each wrong view plays a
 * wrong-answer sound, shows the wrong indicator until the sound ends and takes up to 3 points off
 * marks. The correct view stores marks in the static totalMarks22, then returns to MainActivity
 * when its clip completes. Every clip lives in the shared Launcher.mp slot: handlers release the
 * previous player before creating a new one, and leaving the screen stops and clears it.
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

public class Exercise22 extends AppCompatActivity {
    /**
     * Static result for this screen, written only by the Page_17 handler in this class; it keeps
     * its value after the activity is gone.
     */
    public static int totalMarks22 = 0;
    Animation shake;
    TextView repeatQuestionTextView;
    /**
     * Becomes non-null on the correct tap and works as a flag: wrong choices and the repeat action
     * return early once it is set.
     */
    private Intent mainIntent;
    /**
     * Points available: 10 at the start, minus 3 per wrong tap while at least 3 remain, so the
     * sequence is 10, 7, 4, 1 and never below 1.
     */
    private int marks = 10;
    public boolean answer = false;
    public int repeatQuestion;
    Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window w = getWindow();
        // Drawing the system-bar backgrounds is what makes the two bar colours below take effect.
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(Color.parseColor("#80d473"));
        w.setNavigationBarColor(Color.parseColor("#80d473"));
        // The screen stays awake for as long as this activity is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_exercise22);

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads a banner ad into the layout's AdView; nothing below depends on it.
        adView.loadAd(adRequest);

        // A single animation instance is shared by all answer views and the repeat label.
        shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);

        final TextView IndicationTextView = findViewById(R.id.Indication);
        // Starts in the neutral pending state; wrong-answer clips restore it when they finish.
        IndicationTextView.setBackground(getDrawable(R.drawable.pendinganswer));

        // Marks that the current question clip is the one repeatQuestionMethod should replay.
        repeatQuestion = 1;
        // Plays the question clip through the shared slot, which the answer handlers later
        // replace.
        Launcher.mp = MediaPlayer.create(this, R.raw.apple);
        Launcher.mp.seekTo(0);
        Launcher.mp.start();

        //FALSE
        View question7View = findViewById(R.id.Page_7);
        // Wrong choice: the guard ignores it after the correct answer, so it cannot cut off the
        // clip that triggers navigation.
        question7View.setOnClickListener(v -> {
            if (mainIntent != null) return;
            question7View.startAnimation(shake);
            answer = true;
            // After onPause or onBackPressed the slot is null, hence the check before releasing.
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise22.this, R.raw.wronganswer);
            IndicationTextView.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            // Once the wrong-answer sound ends, the indicator goes back to pending for the next
            // attempt.
            Launcher.mp.setOnCompletionListener((mediaPlayer) -> {
                IndicationTextView.setBackground(getDrawable(R.drawable.pendinganswer));
            });
            // The floor stops marks from going negative: with 1 left the subtraction is skipped.
            if (marks >= 3)
                marks -= 3;
        });

        //FALSE
        View question8View = findViewById(R.id.Page_8);
        // Wrong choice, same steps as Page_7: a sound, the wrong indicator, and up to 3 points
        // lost.
        question8View.setOnClickListener(v -> {
            if (mainIntent != null) return;
            question8View.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise22.this, R.raw.wronganswer);
            IndicationTextView.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener((mediaPlayer) -> {
                IndicationTextView.setBackground(getDrawable(R.drawable.pendinganswer));
            });
            if (marks >= 3)
                marks -= 3;
        });

        //FALSE
        View question9View = findViewById(R.id.Page_9);
        // Wrong choice, same as Page_7.
        question9View.setOnClickListener(v -> {
            if (mainIntent != null) return;
            question9View.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise22.this, R.raw.wronganswer);
            IndicationTextView.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener((mediaPlayer) -> {
                IndicationTextView.setBackground(getDrawable(R.drawable.pendinganswer));
            });
            if (marks >= 3)
                marks -= 3;
        });

        //FALSE
        View question16View = findViewById(R.id.Page_16);
        // Wrong choice, same as Page_7.
        question16View.setOnClickListener(v -> {
            if (mainIntent != null) return;
            question16View.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise22.this, R.raw.wronganswer);
            IndicationTextView.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener((mediaPlayer) -> {
                IndicationTextView.setBackground(getDrawable(R.drawable.pendinganswer));
            });
            if (marks >= 3)
                marks -= 3;
        });

        //TRUE
        View question17View = findViewById(R.id.Page_17);
        // Correct choice. It has no mainIntent check, so tapping it again replays the sound and
        // resets the stored score and intent.
        question17View.setOnClickListener(v -> {
            question17View.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            // Example: one wrong tap before this leaves marks at 7, which is the value stored just
            // below.
            Launcher.mp = MediaPlayer.create(Exercise22.this, R.raw.correctanswer);
            IndicationTextView.setBackground(getDrawable(R.drawable.correct));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            // Copied once here; later wrong taps are ignored.
            totalMarks22 = marks;
            mainIntent = new Intent(Exercise22.this, MainActivity.class);
            // CLEAR_TOP returns to an existing MainActivity and removes the screens above it
            // instead of stacking a new copy.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Other choices tapped before the clip ends are ignored, so this player is not
            // released by them.
            Launcher.mp.setOnCompletionListener((mediaPlayer) -> {
                startActivity(mainIntent);
                finish();
            });
        });

        //FALSE
        View question18View = findViewById(R.id.Page_18);
        // Wrong choice, same as Page_7; it is the first wrong view after the correct one.
        question18View.setOnClickListener(v -> {
            if (mainIntent != null) return;
            question18View.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise22.this, R.raw.wronganswer);
            IndicationTextView.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener((mediaPlayer) -> {
                IndicationTextView.setBackground(getDrawable(R.drawable.pendinganswer));
            });
            if (marks >= 3)
                marks -= 3;
        });

        //FALSE
        View question25View = findViewById(R.id.Page_25);
        // Wrong choice, same as Page_7.
        question25View.setOnClickListener(v -> {
            if (mainIntent != null) return;
            question25View.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise22.this, R.raw.wronganswer);
            IndicationTextView.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener((mediaPlayer) -> {
                IndicationTextView.setBackground(getDrawable(R.drawable.pendinganswer));
            });
            if (marks >= 3)
                marks -= 3;
        });

        //FALSE
        View question26View = findViewById(R.id.Page_26);
        // Wrong choice, same as Page_7.
        question26View.setOnClickListener(v -> {
            if (mainIntent != null) return;
            question26View.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise22.this, R.raw.wronganswer);
            IndicationTextView.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener((mediaPlayer) -> {
                IndicationTextView.setBackground(getDrawable(R.drawable.pendinganswer));
            });
            if (marks >= 3)
                marks -= 3;
        });

        //FALSE
        View question27View = findViewById(R.id.Page_27);
        // Wrong choice, same as Page_7; it is the last answer view wired up here.
        question27View.setOnClickListener(v -> {
            if (mainIntent != null) return;
            question27View.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise22.this, R.raw.wronganswer);
            IndicationTextView.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener((mediaPlayer) -> {
                IndicationTextView.setBackground(getDrawable(R.drawable.pendinganswer));
            });
            if (marks >= 3)
                marks -= 3;
        });

        repeatQuestionTextView = findViewById(R.id.repeatQuestionTextView);
        // Builds the label "Repeat" with each letter in its own font colour through HTML markup.
        repeatQuestionTextView.setText(Html.fromHtml("<font color=#87271C>R</font><font color=#148E42>e</font><font color=#6E6295>p</font><font color=#D11773>e</font><font color=#1690CE>a</font><font color=#221E15>t</font>"));
        repeatQuestionTextView.setOnClickListener(v -> {
            repeatQuestionTextView.startAnimation(shake);
            // The shake runs even when repeatQuestionMethod returns early after a correct answer.
            repeatQuestionMethod();
        });
    }

    /**
     * Replays the question clip; the player is released even when repeatQuestion is not 1, leaving
     * Launcher.mp pointing at a released player.
     * After a correct answer it does nothing.
     */
    public void repeatQuestionMethod() {
        if (mainIntent != null) return;
        if (Launcher.mp != null) {
            Launcher.mp.release();
        }
        // repeatQuestion is set to 1 in onCreate, so this creates and starts a new player for the
        // question clip.
        if (repeatQuestion == 1) {
            Launcher.mp = MediaPlayer.create(this, R.raw.apple);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
        }
    }

    @Override
    public void onBackPressed() {
        // Stops any playing clip, releases the player and nulls the slot before the default back
        // handling closes the screen.
        if (Launcher.mp != null) {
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
        // Runs on every exit from the foreground, including the finish() after the correct clip,
        // so audio never continues behind another screen.
        if (Launcher.mp != null) {
            if (Launcher.mp.isPlaying()) {
                Launcher.mp.stop();
            }
            Launcher.mp.release();
            Launcher.mp = null;
        }
        super.onPause();
    }
}
