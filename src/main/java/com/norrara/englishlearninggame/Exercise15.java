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

/**
 * Quiz screen with one correct page view (Page_9) and seven wrong ones. The score starts at 10 and
 * each wrong tap takes 3, so the score reported on a correct tap is 10, 7, 4 or 1.
 */
public class Exercise15 extends AppCompatActivity {
    Random random = new Random();
    //initial 10 stars
    private int marks = 10;
    /**
     * Set to true by every page tap, right or wrong, and never read in this class.
     */
    public boolean answer = false;
    /**
     * Set to 1 in onCreate. repeatQuestionMethod only replays the question audio while it stays 1.
     */
    public int repeatQuestion;
    TextView repeatQuestionTextView;
    /**
     * Static so the score outlives this activity. It holds the stars at the moment Page_9 was
     * tapped and is overwritten on every correct tap.
     */
    public static int totalMarks15;
    Animation shake;
    /**
     * Built only when the correct page is tapped. The completion listener reads it, so it must be
     * assigned before that listener can fire.
     */
    private Intent mainIntent;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        //set color of status bar and navigation bar
        Window window = this.getWindow();
        // Status and navigation bar colors only take effect while the window draws the system bar
        // backgrounds itself.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#80d473"));
        window.setNavigationBarColor(Color.parseColor("#80d473"));
        //set FLAG_KEEP_SCREEN_ON
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_exercise15);

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        //activate shake animation
        shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        //set indication
        TextView indication = findViewById(R.id.Indication);
        // Pending is the neutral state. Wrong answers return to it when their sound ends, and
        // correct answers leave it at correct.
        indication.setBackground(getDrawable(R.drawable.pendinganswer));
        repeatQuestion = 1;
        //make question audio play at the beginning
        Launcher.mp = MediaPlayer.create(this, R.raw.apple);
        Launcher.mp.seekTo(0);
        Launcher.mp.start();

        final View Page_7 = findViewById(R.id.Page_7);
        Page_7.setOnClickListener(v ->
        {
            if (mainIntent != null) return;
            // Every tap first releases the current player, whether it holds the question, a
            // feedback sound or nothing yet, then creates a new one. Skipping the release would
            // leak a native player on each tap.
            Page_7.startAnimation(shake);
            answer = true;
            //release audio
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise15.this, R.raw.wronganswer);
            indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            //roll back to pending indication after wrong audio completed
            Launcher.mp.setOnCompletionListener(mp ->
                    indication.setBackground(getDrawable(R.drawable.pendinganswer)));
            //wrong page clicked: deduct marks from the total score
            if (marks >= 3) {
                // The guard keeps the score from going negative. With 1 left, another wrong tap
                // leaves 1, so repeated wrong taps never lower the score below 1.
                marks-=3;
            }
        });
        final View Page_8 = findViewById(R.id.Page_8);
        Page_8.setOnClickListener(v ->
        {
            if (mainIntent != null) return;
            Page_8.startAnimation(shake);
            answer = true;
            //release audio
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise15.this, R.raw.wronganswer);
            indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            //roll back to pending indication after wrong audio completed
            Launcher.mp.setOnCompletionListener(mp ->
                    indication.setBackground(getDrawable(R.drawable.pendinganswer)));
            //wrong page clicked: deduct marks from the total score
            if (marks >= 3) {
                marks-=3;
            }
        });
        final View Page_9 = findViewById(R.id.Page_9);
        Page_9.setOnClickListener(v ->
        {
            Page_9.startAnimation(shake);
            answer = true;
            //release audio
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise15.this, R.raw.correctanswer);
            indication.setBackground(getDrawable(R.drawable.correct));
            Launcher.mp.seekTo(0);
            // No score is deducted here. Tapping Page_9 again restarts the correct sound and
            // re-records the same score, because marks is unchanged.
            Launcher.mp.start();
            //record total stars on this page
            totalMarks15 = marks;
            //set up an intent to navigate back to MainActivity
            mainIntent= new Intent(Exercise15.this, MainActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            //when the correct audio completed, move on to MainActivity
            Launcher.mp.setOnCompletionListener(mp ->
            {
                // Navigation waits for the correct sound to end. If onPause releases the player
                // first, this listener never fires and the screen stays open.
                startActivity(mainIntent);
                finish();
            });
        });
        final View Page_16 = findViewById(R.id.Page_16);
        Page_16.setOnClickListener(v ->
        {
            if (mainIntent != null) return;
            Page_16.startAnimation(shake);
            answer = true;
            //release audio
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise15.this, R.raw.wronganswer);
            indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            //roll back to pending indication after wrong audio completed
            Launcher.mp.setOnCompletionListener(mp ->
                    indication.setBackground(getDrawable(R.drawable.pendinganswer)));
            //wrong page clicked: deduct marks from the total score
            if (marks >= 3) {
                marks-=3;
            }
        });
        final View Page_17 = findViewById(R.id.Page_17);
        Page_17.setOnClickListener(v ->
        {
            if (mainIntent != null) return;
            Page_17.startAnimation(shake);
            answer = true;
            //release audio
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise15.this, R.raw.wronganswer);
            indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            //roll back to pending indication after wrong audio completed
            Launcher.mp.setOnCompletionListener(mp ->
                    indication.setBackground(getDrawable(R.drawable.pendinganswer)));
            //wrong page clicked: deduct marks from the total score
            if (marks >= 3) {
                marks-=3;
            }
        });
        final View Page_18 = findViewById(R.id.Page_18);
        Page_18.setOnClickListener(v ->
        {
            if (mainIntent != null) return;
            Page_18.startAnimation(shake);
            answer = true;
            //release audio
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise15.this, R.raw.wronganswer);
            indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            //roll back to pending indication after wrong audio completed
            Launcher.mp.setOnCompletionListener(mp ->
                    indication.setBackground(getDrawable(R.drawable.pendinganswer)));
            //wrong page clicked: deduct marks from the total score
            if (marks >= 3) {
                marks-=3;
            }
        });
        final View Page_25 = findViewById(R.id.Page_25);
        Page_25.setOnClickListener(v ->
                {
                    if (mainIntent != null) return;
                    Page_25.startAnimation(shake);
                    answer = true;
                    //release audio
                    if (Launcher.mp != null) {
                        Launcher.mp.release();
                    }
                    Launcher.mp = MediaPlayer.create(Exercise15.this, R.raw.wronganswer);
                    indication.setBackground(getDrawable(R.drawable.wrong));
                    Launcher.mp.seekTo(0);
                    Launcher.mp.start();
                    //roll back to pending indication after wrong audio completed
                    Launcher.mp.setOnCompletionListener(mp ->
                            indication.setBackground(getDrawable(R.drawable.pendinganswer)));
                    //wrong page clicked: deduct marks from the total score
                    if (marks >= 3) {
                        marks-=3;
                    }
                });
        final View Page_26 = findViewById(R.id.Page_26);
        Page_26.setOnClickListener(v ->
                {
                    if (mainIntent != null) return;
                    Page_26.startAnimation(shake);
                    answer = true;
                    //release audio
                    if (Launcher.mp != null) {
                        Launcher.mp.release();
                    }
                    Launcher.mp = MediaPlayer.create(Exercise15.this, R.raw.wronganswer);
                    indication.setBackground(getDrawable(R.drawable.wrong));
                    Launcher.mp.seekTo(0);
                    Launcher.mp.start();
                    //roll back to pending indication after wrong audio completed
                    Launcher.mp.setOnCompletionListener(mp ->
                            indication.setBackground(getDrawable(R.drawable.pendinganswer)));
                    //wrong page clicked: deduct marks from the total score
                    if (marks >= 3) {
                        marks-=3;
                    }
                });
        final View Page_27 = findViewById(R.id.Page_27);
        Page_27.setOnClickListener(v ->
                {
                    if (mainIntent != null) return;
                    Page_27.startAnimation(shake);
                    answer = true;
                    //release audio
                    if (Launcher.mp != null) {
                        Launcher.mp.release();
                    }
                    Launcher.mp = MediaPlayer.create(Exercise15.this, R.raw.wronganswer);
                    indication.setBackground(getDrawable(R.drawable.wrong));
                    Launcher.mp.seekTo(0);
                    Launcher.mp.start();
                    //roll back to pending indication after wrong audio completed
                    Launcher.mp.setOnCompletionListener(mp ->
                            indication.setBackground(getDrawable(R.drawable.pendinganswer)));
                    //wrong page clicked: deduct marks from the total score
                    if (marks >= 3) {
                        marks-=3;
                    }
                });

        //repeat the question by pressing the repeatQuestionTextView
        repeatQuestionTextView = findViewById(R.id.repeatQuestionTextView);
        // Each letter of "Repeat" gets its own color through inline font tags.
        repeatQuestionTextView.setText(Html.fromHtml("<font color=#87271C>R</font><font color=#148E42>e</font>" +
                "<font color=#6E6295>p</font><font color=#D11773>e</font>" +
                "<font color=#1690CE>a</font><font color="+"#221E15>t</font>"));
        repeatQuestionTextView.setOnClickListener(v ->
        {
            repeatQuestionTextView.startAnimation(shake);
            repeatQuestionMethod();
        });
    }
    /**
     * Plays the question audio again from the start. Until a correct answer it releases the
     * current player first, so a repeat tap cuts off a wrong-answer sound in progress.
     */
    public void repeatQuestionMethod()
    {
        if (mainIntent != null) return;
        if (Launcher.mp != null) {
            Launcher.mp.release();
        }
        if (repeatQuestion==1) {
            Launcher.mp = MediaPlayer.create(this, R.raw.apple);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
        }
    }
    @Override
    public void onBackPressed()
    {
        // The player is stopped and released, then nulled, so later null checks skip a released
        // player.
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
        // Leaving the screen, including by the navigation to MainActivity, frees the shared player
        // so audio does not keep playing in the background.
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
