/*
 * Runs one multiple-choice screen of the game: on start it plays a question clip, and nine
 * tappable views answer it. Page_7 is the correct choice here. The other eight each play a
 * wrong-answer sound, flash the indicator and take 3 points off marks. The correct tap copies
 * marks into the static totalMarks21 and, once its clip ends, opens MainActivity and finishes. All
 * audio goes through the static Launcher.mp slot, so each handler releases whatever player is
 * there before creating its own, and onPause and onBackPressed stop, release and clear it.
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

public class Exercise21 extends AppCompatActivity {
    /**
     * Score of the correct answer on this screen, kept static so it outlives the activity; in this
     * class it is written only by the Page_7 handler.
     */
    public static int totalMarks21 = 0;
    Animation shake;
    TextView repeatQuestionTextView;
    /**
     * Stays null until the correct choice is tapped. The wrong-choice handlers and
     * repeatQuestionMethod test it so that they ignore taps once the answer is in.
     */
    private Intent mainIntent;
    /**
     * Points left for this question: it starts at 10 and each wrong tap removes 3 while at least 3
     * remain, giving 10, 7, 4, 1, after which it stays at 1.
     */
    private int marks = 10;
    public boolean answer = false;
    public int repeatQuestion;
    Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window w = getWindow();
        // The system-bar background flag is what lets the status and navigation bar colours set
        // just below take effect.
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(Color.parseColor("#80d473"));
        w.setNavigationBarColor(Color.parseColor("#80d473"));
        // Keeps the display awake while this screen is in front, so it does not dim while a clip
        // is playing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_exercise21);

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Requests a banner ad for the AdView in the layout; the quiz does not depend on the
        // result.
        adView.loadAd(adRequest);

        // Loaded once and shared by every choice view and the repeat label.
        shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);

        final TextView IndicationTextView = findViewById(R.id.Indication);
        // The pendinganswer background is the neutral state. Each wrong-choice clip puts it back
        // when the clip finishes.
        IndicationTextView.setBackground(getDrawable(R.drawable.pendinganswer));

        // repeatQuestion is set to 1 so that repeatQuestionMethod replays this same question clip.
        repeatQuestion = 1;
        // Starts the question clip in the shared player slot, which every handler below replaces.
        Launcher.mp = MediaPlayer.create(this, R.raw.apple);
        Launcher.mp.seekTo(0);
        Launcher.mp.start();

        //TRUE
        View question7View = findViewById(R.id.Page_7);
        // Correct choice. Unlike the wrong choices it has no mainIntent check, so a second tap
        // runs it again and stores the marks at that moment.
        question7View.setOnClickListener(v -> {
            question7View.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise21.this, R.raw.correctanswer);
            IndicationTextView.setBackground(getDrawable(R.drawable.correct));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            // Example: two wrong taps before this one leave marks at 10 - 3 - 3 = 4, so 4 is
            // stored.
            totalMarks21 = marks;
            mainIntent = new Intent(Exercise21.this, MainActivity.class);
            // With CLEAR_TOP, an existing MainActivity in the back stack is brought forward and
            // the screens above it are removed, so no second copy is stacked.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Navigation waits for the clip to finish; other choices are ignored until then, so
            // they cannot release this player.
            Launcher.mp.setOnCompletionListener((mediaPlayer) -> {
                startActivity(mainIntent);
                finish();
            });
        });

        //FALSE
        View question8View = findViewById(R.id.Page_8);
        // Wrong choice. The mainIntent guard keeps a late wrong tap from releasing the
        // correct-answer player, whose completion listener does the navigation.
        question8View.setOnClickListener(v -> {
            if (mainIntent != null) return;
            question8View.startAnimation(shake);
            answer = true;
            // The slot can be null after onPause or onBackPressed, so the check avoids releasing
            // nothing.
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise21.this, R.raw.wronganswer);
            IndicationTextView.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            // When the wrong-answer clip ends, the indicator returns to pending so the learner can
            // try another choice.
            Launcher.mp.setOnCompletionListener((mediaPlayer) -> {
                IndicationTextView.setBackground(getDrawable(R.drawable.pendinganswer));
            });
            // The floor keeps marks from going negative: at 1 the subtraction is skipped and the
            // score stays 1.
            if (marks >= 3)
                marks -= 3;
        });

        //FALSE
        View question9View = findViewById(R.id.Page_9);
        // Wrong choice, handled exactly like Page_8: a sound, the wrong indicator, and up to 3
        // points lost.
        question9View.setOnClickListener(v -> {
            if (mainIntent != null) return;
            question9View.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise21.this, R.raw.wronganswer);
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
        // Wrong choice with the same behaviour as Page_8; repeated wrong taps keep lowering marks
        // down to the floor.
        question16View.setOnClickListener(v -> {
            if (mainIntent != null) return;
            question16View.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise21.this, R.raw.wronganswer);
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
        View question17View = findViewById(R.id.Page_17);
        // Wrong choice, same as Page_8.
        question17View.setOnClickListener(v -> {
            if (mainIntent != null) return;
            question17View.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise21.this, R.raw.wronganswer);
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
        View question18View = findViewById(R.id.Page_18);
        // Wrong choice, same as Page_8.
        question18View.setOnClickListener(v -> {
            if (mainIntent != null) return;
            question18View.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise21.this, R.raw.wronganswer);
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
        // Wrong choice, same as Page_8.
        question25View.setOnClickListener(v -> {
            if (mainIntent != null) return;
            question25View.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise21.this, R.raw.wronganswer);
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
        // Wrong choice, same as Page_8.
        question26View.setOnClickListener(v -> {
            if (mainIntent != null) return;
            question26View.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise21.this, R.raw.wronganswer);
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
        // Wrong choice, same as Page_8; this is the last of the eight wrong views.
        question27View.setOnClickListener(v -> {
            if (mainIntent != null) return;
            question27View.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise21.this, R.raw.wronganswer);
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
        // Spells "Repeat" with each letter wrapped in its own HTML font colour.
        repeatQuestionTextView.setText(Html.fromHtml("<font color=#87271C>R</font><font color=#148E42>e</font><font color=#6E6295>p</font><font color=#D11773>e</font><font color=#1690CE>a</font><font color=#221E15>t</font>"));
        repeatQuestionTextView.setOnClickListener(v -> {
            repeatQuestionTextView.startAnimation(shake);
            // The label shakes on every tap, even after a correct answer when the replay itself is
            // skipped.
            repeatQuestionMethod();
        });
    }

    /**
     * Replays the question clip. The old player is released even when repeatQuestion is not 1, and
     * in that case Launcher.mp is left pointing at a released player.
     * After a correct answer it does nothing.
     */
    public void repeatQuestionMethod() {
        if (mainIntent != null) return;
        if (Launcher.mp != null) {
            Launcher.mp.release();
        }
        // repeatQuestion is set to 1 in onCreate, so this branch creates and starts a fresh player
        // for the question clip.
        if (repeatQuestion == 1) {
            Launcher.mp = MediaPlayer.create(this, R.raw.apple);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
        }
    }

    @Override
    public void onBackPressed() {
        // Stops the clip if it is still playing, releases the player and clears the slot, so the
        // next screen and any null checks find no leftover player.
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
        // Also runs when finish() follows a correct answer, and whenever the app leaves the
        // foreground, so no clip keeps playing from a screen that is no longer in front.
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
