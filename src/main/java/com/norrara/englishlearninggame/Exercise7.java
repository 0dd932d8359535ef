/*
 * Runs one listen-and-tap question: on start it plays a question clip, and the child taps one of
 * nine picture tiles, of which only Page_18 counts as correct. All audio goes through the single
 * shared static player Launcher.mp, which each handler releases before creating its next clip, and
 * which onPause and onBackPressed stop, release and null out. A wrong tap plays a buzzer, shows
 * the wrong badge until that clip ends and lowers marks. The correct tap stores marks in
 * totalMarks7, sets mainIntent and, when the success clip finishes, opens MainActivity and closes
 * this screen. A non-null mainIntent then makes wrong tiles and Repeat ignore further taps.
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

public class Exercise7 extends AppCompatActivity {

    Random random = new Random();
    /**
     * Loaded once in onCreate and replayed on whichever tile or Repeat label is tapped, as visual
     * feedback for the tap.
     */
    Animation shake;

    // Marks for this exercise; each wrong answer costs 3
    private int marks = 10;

    /**
     * Null until the correct tile is tapped; each wrong-tile handler and repeatQuestionMethod test
     * it first, so once it is set the screen only waits for the success clip to end.
     */
    private Intent mainIntent;

    /**
     * Chooses which clip repeatQuestionMethod replays; onCreate sets it to 1, the only value that
     * has a clip here.
     */
    public int repeatQuestion;
    TextView repeatQuestionTextView;

    /**
     * Static, so the score of the last solved round stays readable through the class after this
     * activity has finished; written only in the Page_18 handler.
     */
    public static int totalMarks7;

    public boolean answer = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // The two color calls below only take effect when the window is flagged to draw the system
        // bar backgrounds itself.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#80d473"));
        window.setNavigationBarColor(Color.parseColor("#80d473"));
        // Keeps the display awake while the question audio plays and the child looks for the
        // answer.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_exercise7);

        // Requests a banner for the adView in the layout; the ad loads asynchronously and does not
        // hold up the question.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);

        final TextView indicationTextView7 = findViewById(R.id.Indication);
        // Starts in the neutral pending state; a wrong tap switches it to the wrong badge and the
        // buzzer's completion listener switches it back.
        indicationTextView7.setBackground(getDrawable(R.drawable.pendinganswer));
        repeatQuestion = 1;

        // Plays the question clip at once through the shared static player, which every later tap
        // handler replaces.
        Launcher.mp = MediaPlayer.create(Exercise7.this, R.raw.apple);
        Launcher.mp.seekTo(0);
        Launcher.mp.start();

        View Page7 = findViewById(R.id.Page_7);
        Page7.setOnClickListener((View view) -> {
            // Once the correct tile is chosen, late taps are ignored, so they neither deduct marks
            // nor release the success player whose completion listener performs the navigation.
            if (mainIntent != null) return;
            Page7.startAnimation(shake);
            answer = true;

            // Releasing first stops any clip still playing and frees its native resources before
            // the field is overwritten; the null check covers the state left by onPause or
            // onBackPressed.
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise7.this, R.raw.wronganswer);
            indicationTextView7.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            // When the buzzer ends the badge returns to pending; a tap before then replaces the
            // player, and this listener goes with it.
            Launcher.mp.setOnCompletionListener((MediaPlayer music) -> {
                indicationTextView7.setBackground(getDrawable(R.drawable.pendinganswer));
            });

            // Deduction stops once marks fall below 3: from 10, wrong taps give 7, 4, then 1, and
            // any further wrong tap leaves 1, so the score never goes negative.
            if(marks >= 3 ) {
                marks = marks - 3;
            }
        });

        // This handler, like those for Page_9, Page_16, Page_17, Page_25, Page_26 and Page_27, is
        // identical to the Page_7 one: buzzer, wrong badge, and a 3-mark deduction while marks are
        // at least 3.
        View Page8 = findViewById(R.id.Page_8);
        Page8.setOnClickListener((View view) -> {
            if (mainIntent != null) return;
            Page8.startAnimation(shake);
            answer = true;

            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise7.this, R.raw.wronganswer);
            indicationTextView7.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener((MediaPlayer music) -> {
                indicationTextView7.setBackground(getDrawable(R.drawable.pendinganswer));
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
            Launcher.mp = MediaPlayer.create(Exercise7.this, R.raw.wronganswer);
            indicationTextView7.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener((MediaPlayer music) -> {
                indicationTextView7.setBackground(getDrawable(R.drawable.pendinganswer));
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
            Launcher.mp = MediaPlayer.create(Exercise7.this, R.raw.wronganswer);
            indicationTextView7.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener((MediaPlayer music) -> {
                indicationTextView7.setBackground(getDrawable(R.drawable.pendinganswer));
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
            Launcher.mp = MediaPlayer.create(Exercise7.this, R.raw.wronganswer);
            indicationTextView7.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener((MediaPlayer music) -> {
                indicationTextView7.setBackground(getDrawable(R.drawable.pendinganswer));
            });

            if(marks >= 3 ) {
                marks = marks - 3;
            }
        });

        View Page18 = findViewById(R.id.Page_18);
        Page18.setOnClickListener((View view) -> {
            // The only tile that plays the success clip and records the score.
            Page18.startAnimation(shake);
            answer = true;

            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise7.this, R.raw.correctanswer);
            indicationTextView7.setBackground(getDrawable(R.drawable.correct));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            // Stores the marks left after any wrong taps; for example two wrong taps before this
            // one store 4.
            totalMarks7 = marks;
            mainIntent = new Intent(this, MainActivity.class);
            // If MainActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP brings that instance
            // forward and closes the activities above it instead of stacking a new copy.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Navigation waits for the success sound to end. Other tiles and Repeat are ignored
            // meanwhile, so they cannot release this player and its listener.
            Launcher.mp.setOnCompletionListener((MediaPlayer music) -> {
                startActivity(mainIntent);
                // Removing this exercise means Back from the main screen cannot return to an
                // already solved question.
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
            Launcher.mp = MediaPlayer.create(Exercise7.this, R.raw.wronganswer);
            indicationTextView7.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener((MediaPlayer music) -> {
                indicationTextView7.setBackground(getDrawable(R.drawable.pendinganswer));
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
            Launcher.mp = MediaPlayer.create(Exercise7.this, R.raw.wronganswer);
            indicationTextView7.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener((MediaPlayer music) -> {
                indicationTextView7.setBackground(getDrawable(R.drawable.pendinganswer));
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
            Launcher.mp = MediaPlayer.create(Exercise7.this, R.raw.wronganswer);
            indicationTextView7.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener((MediaPlayer music) -> {
                indicationTextView7.setBackground(getDrawable(R.drawable.pendinganswer));
            });

            if(marks >= 3 ) {
                marks = marks - 3;
            }
        });

        repeatQuestionTextView = findViewById(R.id.repeatQuestionTextView);
        // Gives each letter of the word its own font color through inline HTML, which
        // Html.fromHtml turns into styled text for the label.
        String repeat = "<font color=#87271C>R</font><font color=#148E42>e</font><font color=#6E6295>p</font><font color=#D11773>e</font><font color=#1690CE>a</font><font color=#221E15>t</font>";
        repeatQuestionTextView.setText(Html.fromHtml(repeat));
        repeatQuestionTextView.setOnClickListener((View view) -> {
            repeatQuestionTextView.startAnimation(shake);
            repeatQuestionMethod();
        });
    }

    /**
     * Replays the question audio. The old player is released even when repeatQuestion is not 1,
     * which leaves Launcher.mp pointing at a released player.
     * After a correct answer it does nothing.
     */
    public void repeatQuestionMethod() {
        if (mainIntent != null) return;

        if (Launcher.mp != null) {
            Launcher.mp.release();
        }

        if(repeatQuestion == 1) {
            Launcher.mp = MediaPlayer.create(Exercise7.this, R.raw.apple);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
        }
    }

    @Override
    public void onBackPressed() {

        // Stops and frees the shared player before leaving, then nulls it so later null checks see
        // no stale player.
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
        // Runs whenever the screen leaves the foreground, so no clip keeps playing over another
        // screen; after onBackPressed has already nulled the player, the null check makes this a
        // no-op.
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
