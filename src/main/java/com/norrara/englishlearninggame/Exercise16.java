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
 * Same quiz layout as Exercise15, but the correct view here is Page_8. The score is kept in the
 * separate static totalMarks16.
 */
public class Exercise16 extends AppCompatActivity {
    Random random = new Random();
    //initial 10 stars
    private int marks = 10;
    public boolean answer = false;
    public int repeatQuestion;
    TextView repeatQuestionTextView;
    public static int totalMarks16;
    Animation shake;
    private Intent mainIntent;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        //set color of status bar and navigation bar
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#80d473"));
        window.setNavigationBarColor(Color.parseColor("#80d473"));
        //set FLAG_KEEP_SCREEN_ON
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_exercise16);

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        //activate shake animation
        shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        //set indication
        TextView indication = findViewById(R.id.Indication);
        indication.setBackground(getDrawable(R.drawable.pendinganswer));
        // A value of 1 lets the repeat button replay the apple question clip.
        repeatQuestion = 1;
        //make question audio play at the beginning
        Launcher.mp = MediaPlayer.create(this, R.raw.apple);
        Launcher.mp.seekTo(0);
        Launcher.mp.start();

        final View Page_7 = findViewById(R.id.Page_7);
        Page_7.setOnClickListener(v ->
        {
            if (mainIntent != null) return;
            Page_7.startAnimation(shake);
            answer = true;
            //release audio
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise16.this, R.raw.wronganswer);
            indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            //roll back to pending indication after wrong audio completed
            Launcher.mp.setOnCompletionListener(mp ->
                    indication.setBackground(getDrawable(R.drawable.pendinganswer)));
            //wrong page clicked: deduct marks from the total score
            if (marks >= 3) {
                // The deduction is skipped once fewer than 3 stars remain, so the score never goes
                // below 1. For example, 4 becomes 1, and 1 stays 1.
                marks-=3;
            }
        });
        final View Page_8 = findViewById(R.id.Page_8);
        Page_8.setOnClickListener(v ->
        {
            Page_8.startAnimation(shake);
            answer = true;
            //release audio
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            // Page_8 is the only correct answer on this screen. It plays the correct sound and
            // leaves the indication at correct.
            Launcher.mp = MediaPlayer.create(Exercise16.this, R.raw.correctanswer);
            indication.setBackground(getDrawable(R.drawable.correct));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            //record total stars on this page
            totalMarks16 = marks;
            //set up an intent to navigate back to MainActivity
            mainIntent= new Intent(Exercise16.this, MainActivity.class);
            // CLEAR_TOP brings back an existing MainActivity and removes the activities above it.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            //when the correct audio completed, move on to MainActivity
            Launcher.mp.setOnCompletionListener(mp ->
            {
                // The finish happens only after the correct sound completes. Releasing the player
                // earlier, through back or pause, cancels this transition.
                startActivity(mainIntent);
                finish();
            });
        });
        final View Page_9 = findViewById(R.id.Page_9);
        Page_9.setOnClickListener(v ->
        {
            if (mainIntent != null) return;
            Page_9.startAnimation(shake);
            answer = true;
            //release audio
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise16.this, R.raw.wronganswer);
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
            Launcher.mp = MediaPlayer.create(Exercise16.this, R.raw.wronganswer);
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
            Launcher.mp = MediaPlayer.create(Exercise16.this, R.raw.wronganswer);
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
            Launcher.mp = MediaPlayer.create(Exercise16.this, R.raw.wronganswer);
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
            Launcher.mp = MediaPlayer.create(Exercise16.this, R.raw.wronganswer);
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
            Launcher.mp = MediaPlayer.create(Exercise16.this, R.raw.wronganswer);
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
            Launcher.mp = MediaPlayer.create(Exercise16.this, R.raw.wronganswer);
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
        repeatQuestionTextView.setText(Html.fromHtml("<font color=#87271C>R</font><font color=#148E42>e</font>" +
                "<font color=#6E6295>p</font><font color=#D11773>e</font>" +
                "<font color=#1690CE>a</font><font color="+"#221E15>t</font>"));
        repeatQuestionTextView.setOnClickListener(v ->
        {
            repeatQuestionTextView.startAnimation(shake);
            repeatQuestionMethod();
        });
    }
    public void repeatQuestionMethod()
    {
        if (mainIntent != null) return;
        // Before a correct answer, a tap during playback cuts off the current clip and starts the
        // question from the beginning.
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
        // Stop is called only while the player is playing, then the player is released and set to
        // null so other handlers see that no player exists.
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
        // Also runs when this screen hands over to MainActivity, so the shared player is freed and
        // nulled before the next screen creates its own.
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
