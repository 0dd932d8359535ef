/*
 * Runs one listen-and-tap question. On open it plays the question clip through the shared
 * Launcher.mp player, then waits for a tap on one of nine answer views. Eight of these are wrong
 * answers: each shakes, plays the wrong-answer clip, shows the wrong indicator and takes 3 from a
 * score that starts at 10. Page_8 is the right answer: it stores the score in totalMarks9, plays
 * the correct clip and, once that clip ends, opens MainActivity and finishes. Every handler
 * releases the current player before creating the next one, so only one clip plays at a time, and
 * pausing or going back releases it and clears the shared field.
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

public class Exercise9 extends AppCompatActivity {
    /**
     * Score saved when the correct answer is chosen, the value of marks at that moment; static so
     * other screens can read it after this activity finishes.
     */
    public static int totalMarks9;
    /**
     * Null until the correct answer is chosen. The wrong-answer handlers and repeatQuestionMethod
     * treat a non-null value as the sign that the question is over and return at once.
     */
    private Intent mainIntent;
    Random random = new Random();
    /**
     * Set to 1 in onCreate, which is the value repeatQuestionMethod needs before it will replay
     * the question clip.
     */
    public int repeatQuestion;
    /**
     * Score for this question: it starts at 10 and loses 3 per wrong tap while at least 3 remains,
     * giving 10, 7, 4, then 1, where it stays.
     */
    private int marks=10;
    /**
     * Loaded once in onCreate and reused for every tapped answer view and for the Repeat label.
     */
    Animation shake;
    TextView repeatQuestionTextView;
    public boolean answer = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window w = getWindow();
        // setStatusBarColor and setNavigationBarColor only take effect when the window draws the
        // system bar backgrounds, so this flag is added before the colours are set.
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(Color.parseColor("#80d473"));
        w.setNavigationBarColor(Color.parseColor("#80d473"));
        // Keeps the display awake while the learner listens and chooses.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_exercise9);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest;
        adRequest =new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        final TextView Indication =findViewById(R.id.Indication);
        // The indicator starts as pending. A wrong tap switches it to wrong until that clip ends,
        // and the correct tap leaves it on correct.
        Indication.setBackground(getDrawable(R.drawable.pendinganswer));
        this.repeatQuestion = 1;
        // Starts the question clip as soon as the screen opens by storing a new player in the
        // shared Launcher.mp field, where later handlers find and release it.
        Launcher.mp=MediaPlayer.create(this,R.raw.apple);
        Launcher.mp.seekTo(0);
        Launcher.mp.start();
        final View Page_7 = findViewById(R.id.Page_7);
        Page_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainIntent != null) return;
                Page_7.startAnimation(shake);
                answer = true;
                // Releasing the previous player stops its clip and drops its completion listener.
                // A wrong clip cut short by another tap therefore never resets the indicator
                // itself; the new clip's own listener does that.
                if(Launcher.mp!=null){
                    Launcher.mp.release();
                }
                Launcher.mp=MediaPlayer.create(Exercise9.this,R.raw.wronganswer);
                Indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();
                // The indicator returns to pending only when the wrong-answer clip finishes, so
                // the wrong mark stays visible for the length of the clip.
                Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        Indication.setBackground(getDrawable(R.drawable.pendinganswer));
                    }
                });
                // The guard keeps marks from going negative: with marks at 1 a further wrong tap
                // leaves it at 1.
                if(marks>=3){
                    marks = marks - 3;
                }
            }
        });
        final View Page_8 = findViewById(R.id.Page_8);
        Page_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler has no mainIntent guard. Tapping Page_8 again replays the correct
                // clip, builds a new mainIntent and stores the same score again, since wrong taps
                // can no longer change it.
                Page_8.startAnimation(shake);
                answer = true;
                if(Launcher.mp!=null){
                    Launcher.mp.release();
                }
                Launcher.mp=MediaPlayer.create(Exercise9.this,R.raw.correctanswer);
                Indication.setBackground(getDrawable(R.drawable.correct));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();
                // Records the score at the moment of the right answer. For example, two wrong taps
                // before it give 10 - 3 - 3 = 4, and four or more give 1.
                totalMarks9 =marks;
                mainIntent = new Intent(Exercise9.this, MainActivity.class);
                // With CLEAR_TOP, if MainActivity is already in the task, the activities above it
                // are closed rather than a new copy being stacked on top of them.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Navigation waits for the correct clip to finish, so the learner hears it and
                // sees the correct indicator before the screen changes.
                Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        startActivity(mainIntent);
                        // Removes this question from the back stack, so going back from
                        // MainActivity does not return here.
                        finish();
                    }
                });
            }
        });
        // Page_9, 16, 17, 18, 25, 26 and 27 repeat the Page_7 handler exactly. Changing the
        // penalty, sound or indicator means editing all eight wrong-answer handlers.
        final View Page_9 = findViewById(R.id.Page_9);
        Page_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainIntent != null) return;
                Page_9.startAnimation(shake);
                answer = true;
                if(Launcher.mp!=null){
                    Launcher.mp.release();
                }
                Launcher.mp=MediaPlayer.create(Exercise9.this,R.raw.wronganswer);
                Indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();
                Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        Indication.setBackground(getDrawable(R.drawable.pendinganswer));
                    }
                });
                // The penalty is per tap, not per option, so tapping the same wrong view twice
                // takes 10 down to 4.
                if(marks>=3){
                    marks = marks - 3;
                }
            }
        });
        final View Page_16 = findViewById(R.id.Page_16);
        Page_16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainIntent != null) return;
                Page_16.startAnimation(shake);
                answer = true;
                if(Launcher.mp!=null){
                    Launcher.mp.release();
                }
                Launcher.mp=MediaPlayer.create(Exercise9.this,R.raw.wronganswer);
                Indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();
                Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        Indication.setBackground(getDrawable(R.drawable.pendinganswer));
                    }
                });
                // Different wrong views add up the same way: Page_9 then Page_16 take the score
                // from 10 to 7 to 4.
                if(marks>=3){
                    marks = marks - 3;
                }
            }
        });
        final View Page_17 = findViewById(R.id.Page_17);
        Page_17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainIntent != null) return;
                Page_17.startAnimation(shake);
                answer = true;
                if(Launcher.mp!=null){
                    Launcher.mp.release();
                }
                Launcher.mp=MediaPlayer.create(Exercise9.this,R.raw.wronganswer);
                Indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();
                Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        Indication.setBackground(getDrawable(R.drawable.pendinganswer));
                    }
                });
                if(marks>=3){
                    marks = marks - 3;
                }
            }
        });
        final View Page_18 = findViewById(R.id.Page_18);
        Page_18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainIntent != null) return;
                Page_18.startAnimation(shake);
                answer = true;
                if(Launcher.mp!=null){
                    Launcher.mp.release();
                }
                Launcher.mp=MediaPlayer.create(Exercise9.this,R.raw.wronganswer);
                Indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();
                Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        Indication.setBackground(getDrawable(R.drawable.pendinganswer));
                    }
                });
                if(marks>=3){
                    marks = marks - 3;
                }
            }
        });
        final View Page_25 = findViewById(R.id.Page_25);
        Page_25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainIntent != null) return;
                Page_25.startAnimation(shake);
                answer = true;
                if(Launcher.mp!=null){
                    Launcher.mp.release();
                }
                Launcher.mp=MediaPlayer.create(Exercise9.this,R.raw.wronganswer);
                Indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();
                Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        Indication.setBackground(getDrawable(R.drawable.pendinganswer));
                    }
                });
                if(marks>=3){
                    marks = marks - 3;
                }
            }
        });
        final View Page_26 = findViewById(R.id.Page_26);
        Page_26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainIntent != null) return;
                Page_26.startAnimation(shake);
                answer = true;
                if(Launcher.mp!=null){
                    Launcher.mp.release();
                }
                Launcher.mp=MediaPlayer.create(Exercise9.this,R.raw.wronganswer);
                Indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();
                Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        Indication.setBackground(getDrawable(R.drawable.pendinganswer));
                    }
                });
                if(marks>=3){
                    marks = marks - 3;
                }
            }
        });
        final View Page_27 = findViewById(R.id.Page_27);
        Page_27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainIntent != null) return;
                Page_27.startAnimation(shake);
                answer = true;
                if(Launcher.mp!=null){
                    Launcher.mp.release();
                }
                Launcher.mp=MediaPlayer.create(Exercise9.this,R.raw.wronganswer);
                Indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();
                Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        Indication.setBackground(getDrawable(R.drawable.pendinganswer));
                    }
                });
                if(marks>=3){
                    marks = marks - 3;
                }
            }
        });
        repeatQuestionTextView = findViewById(R.id.repeatQuestionTextView);
        // Each letter of the label is wrapped in its own font tag, so Html.fromHtml gives every
        // letter a separate colour.
        repeatQuestionTextView.setText(Html.fromHtml(
                "<font color=#87271C>R</font>"+
                        "<font color=#148E42>e</font>"+
                        "<font color=#6E6295>p</font>"+
                        "<font color=#D11773>e</font>"+
                        "<font color=#1690CE>a</font>"+
                        "<font color=#221E15>t</font>"));
        // Replays the question audio on demand. A wrong-answer clip still playing is cut off;
        // after a correct answer it does nothing.
        repeatQuestionTextView.setOnClickListener(v -> {
            repeatQuestionTextView.startAnimation(shake);
            repeatQuestionMethod();
        });
    }
    /**
     * Releases the shared player and, while repeatQuestion is 1, starts the question clip again
     * from the beginning.
     * After a correct answer it does nothing.
     */
    public void repeatQuestionMethod(){
        if (mainIntent != null) return;
        // Releasing cuts off any clip still playing, including the opening question clip, so a
        // replay never overlaps another sound.
        if (Launcher.mp != null) {
            Launcher.mp.release();
        }
        if(this.repeatQuestion == 1){
            // The new player goes back into Launcher.mp so the answer handlers and the pause and
            // back handlers can release it later.
            Launcher.mp=MediaPlayer.create(Exercise9.this,R.raw.apple);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
        }
    }
    @Override
    public void onBackPressed() {
        // Stops and releases the shared player, then sets it to null. The next screen's null
        // checks then see no player, and no clip keeps playing after this screen is left.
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
        // Also runs after onBackPressed, which has already set mp to null, so this block is
        // skipped then. When the app goes to the background, the clip that was playing is stopped
        // and released here.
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
