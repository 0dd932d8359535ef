/*
 * Presents a single spoken question where the child must pick the matching picture among nine
 * tiles, with Page_18 the only one accepted. Every sound shares the static player Launcher.mp:
 * each handler releases the current player before creating a new clip, and leaving the screen
 * through Back or onPause stops, releases and clears it. Wrong picks play a buzzer, flash the
 * wrong badge until the clip ends and subtract marks. The right pick saves marks into totalMarks8
 * and builds mainIntent, and the end of the success clip starts MainActivity and finishes this
 * screen. Because mainIntent stays non-null afterwards, wrong tiles and Repeat stop responding.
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

public class Exercise8 extends AppCompatActivity {

    Random random = new Random();
    /**
     * Shared shake effect, played on the tapped tile or on the Repeat label to acknowledge the
     * tap.
     */
    Animation shake;

    // Marks for this exercise; each wrong answer costs 3
    private int marks = 10;

    /**
     * Doubles as the solved flag: it stays null until Page_18 is tapped, and the guards in the
     * wrong-tile handlers and repeatQuestionMethod return early once it is set.
     */
    private Intent mainIntent;

    /**
     * Selects the clip for repeatQuestionMethod; only 1 maps to a clip, and onCreate sets exactly
     * that.
     */
    public int repeatQuestion;
    TextView repeatQuestionTextView;

    /**
     * Static, so the final score stays reachable through the class name after this screen is gone;
     * only the Page_18 handler assigns it.
     */
    public static int totalMarks8;

    public boolean answer = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // Without this flag the window does not paint the status and navigation bar colors set
        // just below.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#80d473"));
        window.setNavigationBarColor(Color.parseColor("#80d473"));
        // Prevents the screen from dimming or locking during the exercise.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_exercise8);

        // Asks for a banner ad in the layout's adView; loading happens asynchronously alongside
        // the question.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);

        final TextView indicationTextView8 = findViewById(R.id.Indication);
        // Neutral badge shown between answers; the wrong badge replaces it on a bad pick until the
        // buzzer finishes.
        indicationTextView8.setBackground(getDrawable(R.drawable.pendinganswer));
        repeatQuestion = 1;

        // Starts the question clip immediately on the shared player so the child hears the prompt
        // without tapping anything.
        Launcher.mp = MediaPlayer.create(Exercise8.this, R.raw.apple);
        Launcher.mp.seekTo(0);
        Launcher.mp.start();

        View Page7 = findViewById(R.id.Page_7);
        Page7.setOnClickListener((View view) -> {
            // After the right tile has been picked, further taps return here without touching
            // marks or the player, leaving the success clip's listener to do the navigation.
            if (mainIntent != null) return;
            Page7.startAnimation(shake);
            answer = true;

            // The old player is released before the field is reassigned so two clips never overlap
            // and the previous native player is freed; it may already be null after onPause or
            // onBackPressed.
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise8.this, R.raw.wronganswer);
            indicationTextView8.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            // Puts the badge back to pending once the buzzer finishes; if another tap replaces the
            // player first, this listener is dropped with it.
            Launcher.mp.setOnCompletionListener((MediaPlayer music) -> {
                indicationTextView8.setBackground(getDrawable(R.drawable.pendinganswer));
            });

            // Marks drop in steps of 3 only while at least 3 remain: 10 becomes 7, 4 and then 1,
            // after which more wrong picks leave 1.
            if(marks >= 3 ) {
                marks = marks - 3;
            }
        });

        // The Page_9, Page_16, Page_17, Page_25, Page_26 and Page_27 handlers below match this one
        // and the Page_7 handler line for line: shake, buzzer, wrong badge, 3-mark penalty.
        View Page8 = findViewById(R.id.Page_8);
        Page8.setOnClickListener((View view) -> {
            if (mainIntent != null) return;
            Page8.startAnimation(shake);
            answer = true;

            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise8.this, R.raw.wronganswer);
            indicationTextView8.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener((MediaPlayer music) -> {
                indicationTextView8.setBackground(getDrawable(R.drawable.pendinganswer));
            });

            if(marks >= 3 ) {
                marks = marks - 3;
            }
        });

        View Page9 = findViewById(R.id.Page_9);
        Page9.setOnClickListener((View view) -> {
            if (mainIntent != null) return;
            Page9.startAnimation(shake);
            answer = true;

            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise8.this, R.raw.wronganswer);
            indicationTextView8.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener((MediaPlayer music) -> {
                indicationTextView8.setBackground(getDrawable(R.drawable.pendinganswer));
            });

            if(marks >= 3 ) {
                marks = marks - 3;
            }
        });

        View Page16 = findViewById(R.id.Page_16);
        Page16.setOnClickListener((View view) -> {
            if (mainIntent != null) return;
            Page16.startAnimation(shake);
            answer = true;

            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise8.this, R.raw.wronganswer);
            indicationTextView8.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener((MediaPlayer music) -> {
                indicationTextView8.setBackground(getDrawable(R.drawable.pendinganswer));
            });

            if(marks >= 3 ) {
                marks = marks - 3;
            }
        });

        View Page17 = findViewById(R.id.Page_17);
        Page17.setOnClickListener((View view) -> {
            if (mainIntent != null) return;
            Page17.startAnimation(shake);
            answer = true;

            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise8.this, R.raw.wronganswer);
            indicationTextView8.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener((MediaPlayer music) -> {
                indicationTextView8.setBackground(getDrawable(R.drawable.pendinganswer));
            });

            if(marks >= 3 ) {
                marks = marks - 3;
            }
        });

        View Page18 = findViewById(R.id.Page_18);
        Page18.setOnClickListener((View view) -> {
            // Correct answer: swaps in the success clip, shows the correct badge and fixes the
            // score.
            Page18.startAnimation(shake);
            answer = true;

            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise8.this, R.raw.correctanswer);
            indicationTextView8.setBackground(getDrawable(R.drawable.correct));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            // Copies whatever marks remain; with no wrong picks that is the full 10, with three
            // wrong picks it is 1.
            totalMarks8 = marks;
            mainIntent = new Intent(this, MainActivity.class);
            // CLEAR_TOP reuses an existing MainActivity in the task and closes everything above it
            // rather than pushing another copy.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The screen closes only after the clip completes; other answers and Repeat are ignored
            // until then, so they cannot swap out the player and its listener.
            Launcher.mp.setOnCompletionListener((MediaPlayer music) -> {
                startActivity(mainIntent);
                // Closing this screen keeps a solved question off the back stack.
                finish();
            });
        });

        View Page25 = findViewById(R.id.Page_25);
        Page25.setOnClickListener((View view) -> {
            if (mainIntent != null) return;
            Page25.startAnimation(shake);
            answer = true;

            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise8.this, R.raw.wronganswer);
            indicationTextView8.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener((MediaPlayer music) -> {
                indicationTextView8.setBackground(getDrawable(R.drawable.pendinganswer));
            });

            if(marks >= 3 ) {
                marks = marks - 3;
            }
        });

        View Page26 = findViewById(R.id.Page_26);
        Page26.setOnClickListener((View view) -> {
            if (mainIntent != null) return;
            Page26.startAnimation(shake);
            answer = true;

            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise8.this, R.raw.wronganswer);
            indicationTextView8.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener((MediaPlayer music) -> {
                indicationTextView8.setBackground(getDrawable(R.drawable.pendinganswer));
            });

            if(marks >= 3 ) {
                marks = marks - 3;
            }
        });

        View Page27 = findViewById(R.id.Page_27);
        Page27.setOnClickListener((View view) -> {
            if (mainIntent != null) return;
            Page27.startAnimation(shake);
            answer = true;

            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise8.this, R.raw.wronganswer);
            indicationTextView8.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener((MediaPlayer music) -> {
                indicationTextView8.setBackground(getDrawable(R.drawable.pendinganswer));
            });

            if(marks >= 3 ) {
                marks = marks - 3;
            }
        });

        repeatQuestionTextView = findViewById(R.id.repeatQuestionTextView);
        // Inline HTML colors each letter of Repeat differently; Html.fromHtml converts it to
        // styled text for the label.
        String repeat = "<font color=#87271C>R</font><font color=#148E42>e</font><font color=#6E6295>p</font><font color=#D11773>e</font><font color=#1690CE>a</font><font color=#221E15>t</font>";
        repeatQuestionTextView.setText(Html.fromHtml(repeat));
        repeatQuestionTextView.setOnClickListener((View view) -> {
            repeatQuestionTextView.startAnimation(shake);
            repeatQuestionMethod();
        });
    }

    /**
     * Releases the current sound and replays the question clip when repeatQuestion is 1, which
     * onCreate always sets.
     * After a correct answer it does nothing.
     */
    public void repeatQuestionMethod() {
        if (mainIntent != null) return;

        if (Launcher.mp != null) {
            Launcher.mp.release();
        }

        if(repeatQuestion == 1) {
            Launcher.mp = MediaPlayer.create(Exercise8.this, R.raw.apple);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
        }
    }

    @Override
    public void onBackPressed() {

        // Stops and releases the shared player before the default back handling, and nulls it so
        // later null checks skip it.
        if (Launcher.mp != null) {
            if (Launcher.mp.isPlaying()){
                Launcher.mp.stop();
            }

            Launcher.mp.release();
            Launcher.mp = null;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Called whenever the activity loses the foreground, so audio does not continue over
        // another screen; if Back already cleared the player, the null check skips the release.
        if (Launcher.mp != null) {
            if (Launcher.mp.isPlaying()){
                Launcher.mp.stop();
            }

            Launcher.mp.release();
            Launcher.mp = null;
        }

        super.onPause();
    }

}
