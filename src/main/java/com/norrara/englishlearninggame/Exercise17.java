/*
 * Runs one listening exercise: it plays a prompt sound on opening and offers nine tappable
 * options, of which only the view with id Page_17 counts as correct. A wrong tap shakes the
 * option, plays the wrong-answer sound, shows the wrong indicator until that sound ends and takes
 * 3 from the score. The correct tap plays the correct-answer sound, copies the score into
 * totalMarks17 and returns to MainActivity once that sound completes. Every sound goes through the
 * one static player Launcher.mp, so each new sound releases the previous player first, and pausing
 * or Back releases it and sets it to null.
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

public class Exercise17 extends AppCompatActivity {

    /**
     * Holds the score from the moment the correct option is tapped; being static, it keeps that
     * value after this screen closes, for as long as the process lives.
     */
    public static int totalMarks17;
    /**
     * Loaded once in onCreate and reused for every tap, on the options and on Repeat.
     */
    Animation shake;
    Random random=new Random();
    TextView repeatQuestionTextView;
    // score for this exercise, reduced by 3 for each wrong answer
    private int marks = 10;
    /**
     * Stays null until the correct option is tapped; the wrong options and repeatQuestionMethod
     * test it for non-null to ignore taps from then on.
     */
    private Intent mainIntent;

    //set once an option has been chosen
    public boolean answer = false;

    /**
     * Set to 1 in onCreate; repeatQuestionMethod replays the prompt only while it equals 1.
     */
    public int repeatQuestion;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status and navigation bar colors set below only take effect while
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is on, so the flag is added first.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#80d473"));
        window.setNavigationBarColor(Color.parseColor("#80d473"));

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Every findViewById call below depends on this layout, so it must be set before them.
        setContentView(R.layout.activity_exercise17);

        //adView
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        shake= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.shake);


        final TextView indication=findViewById(R.id.Indication);
        // Starts in the pending state; wrong taps switch to the wrong drawable, and their
        // completion listener switches back to this one.
        indication.setBackground(getDrawable(R.drawable.pendinganswer));
        repeatQuestion=1;

        // The prompt goes into the shared Launcher.mp so that the first tap or Repeat can release
        // it before starting another sound.
        Launcher.mp = MediaPlayer.create(Exercise17.this, R.raw.apple);
        Launcher.mp.seekTo(0);
        Launcher.mp.start();

        final View Option1n = findViewById(R.id.Page_7);

        Option1n.setOnClickListener(view -> {
            // After the correct answer, a wrong tap would otherwise lower the score and release
            // the player whose completion opens the menu, so it returns at once.
            if (mainIntent != null) return;
            Option1n.startAnimation(shake);
            answer = true;
            //option1
            if(Launcher.mp !=null){Launcher.mp.release();}
            Launcher.mp = MediaPlayer.create(Exercise17.this, R.raw.wronganswer);
            indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            // If a later tap releases this player before the sound ends, this reset never runs and
            // the later tap's own sound sets the indicator instead.
            Launcher.mp.setOnCompletionListener(mp -> indication.setBackground(getDrawable(R.drawable.pendinganswer)));
            // The guard keeps the score from going negative: from 10, wrong taps give 7, 4 and
            // then 1, and any further wrong tap leaves it at 1.
            if (marks >= 3) {
                marks = marks - 3;
            }

        });
        final View Option2n = findViewById(R.id.Page_8);
        Option2n.setOnClickListener(view -> {
            if (mainIntent != null) return;
            Option2n.startAnimation(shake);
            answer = true;
            if(Launcher.mp !=null){Launcher.mp.release();}
            Launcher.mp = MediaPlayer.create(Exercise17.this, R.raw.wronganswer);
            indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mp -> indication.setBackground(getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }
        });
        final View Option3n = findViewById(R.id.Page_9);
        Option3n.setOnClickListener(view -> {
            if (mainIntent != null) return;
            Option3n.startAnimation(shake);
            answer = true;
            if(Launcher.mp !=null){Launcher.mp.release();}
            Launcher.mp = MediaPlayer.create(Exercise17.this, R.raw.wronganswer);
            indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mp -> indication.setBackground(getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }
        });
        final View Option4n = findViewById(R.id.Page_16);
        Option4n.setOnClickListener(view -> {
            if (mainIntent != null) return;
            Option4n.startAnimation(shake);
            answer = true;
            if(Launcher.mp !=null){Launcher.mp.release();}
            Launcher.mp = MediaPlayer.create(Exercise17.this, R.raw.wronganswer);
            indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mp -> indication.setBackground(getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }
        });
        final View Option5n = findViewById(R.id.Page_17);
        // This is the only handler that records the score and leads back to the menu.
        Option5n.setOnClickListener(view -> {
            Option5n.startAnimation(shake);
            answer = true;
            if(Launcher.mp !=null){Launcher.mp.release();}
            Launcher.mp = MediaPlayer.create(Exercise17.this, R.raw.correctanswer);
            indication.setBackground(getDrawable(R.drawable.correct));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();

            // main menu
            totalMarks17 = marks;
            // Setting mainIntent here is what makes later taps on the wrong options and on Repeat
            // do nothing; after two wrong taps, totalMarks17 has just been set to 4.
            mainIntent = new Intent(Exercise17.this, MainActivity.class);
            // With CLEAR_TOP, a MainActivity already in the task is brought forward and the
            // activities above it are removed, rather than a second copy being stacked.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The menu opens only after the correct-answer sound finishes. If the player is
            // released first, by a pause or Back, this callback never fires and the screen stays
            // open.
            Launcher.mp.setOnCompletionListener(MediaPlayer -> {
                startActivity(mainIntent);
                // Finishing here closes this screen even when no MainActivity was below it to
                // clear it away.
                finish();
            });
        });
        final View Option6n = findViewById(R.id.Page_18);
        Option6n.setOnClickListener(view -> {
            if (mainIntent != null) return;
            Option6n.startAnimation(shake);
            answer = true;
            if(Launcher.mp !=null){Launcher.mp.release();}
            Launcher.mp = MediaPlayer.create(Exercise17.this, R.raw.wronganswer);
            indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mp -> indication.setBackground(getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }
        });
        final View Option7n = findViewById(R.id.Page_25);
        Option7n.setOnClickListener(view -> {
            if (mainIntent != null) return;
            Option7n.startAnimation(shake);
            answer = true;
            if(Launcher.mp !=null){Launcher.mp.release();}
            Launcher.mp = MediaPlayer.create(Exercise17.this, R.raw.wronganswer);
            indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mp -> indication.setBackground(getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }
        });
        final View Option8n = findViewById(R.id.Page_26);
        Option8n.setOnClickListener(view -> {
            if (mainIntent != null) return;
            Option8n.startAnimation(shake);
            answer = true;
            if(Launcher.mp !=null){Launcher.mp.release();}
            Launcher.mp = MediaPlayer.create(Exercise17.this, R.raw.wronganswer);
            indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mp -> indication.setBackground(getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }
        });
        final View Option9n = findViewById(R.id.Page_27);
        Option9n.setOnClickListener(view -> {
            if (mainIntent != null) return;
            Option9n.startAnimation(shake);
            answer = true;
            if(Launcher.mp !=null){Launcher.mp.release();}
            Launcher.mp = MediaPlayer.create(Exercise17.this, R.raw.wronganswer);
            indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mp -> indication.setBackground(getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }
        });

        // repeat question
        repeatQuestionTextView=findViewById(R.id.repeatQuestionTextView);
        // Each letter of the word Repeat gets its own font color through the HTML font tags.
        repeatQuestionTextView.setText(Html.fromHtml("<font color=#87271C>R</font><font color=#148E42>e</font><font color=#6E6295>p</font><font color=#D11773>e</font><font color=#1690CE>a</font><font color=#221E15>t</font>"));
        repeatQuestionTextView.setOnClickListener(view -> {
            repeatQuestionTextView.startAnimation(shake);
            repeatQuestionMethod();
        });
    }

    /**
     * Until a correct answer, always releases the current sound first, even when no replay
     * follows, so tapping Repeat also cuts off a wrong-answer sound in progress.
     */
    public void repeatQuestionMethod(){
        if (mainIntent != null) return;
        if(Launcher.mp !=null){Launcher.mp.release();}
        if(repeatQuestion==1){
            Launcher.mp = MediaPlayer.create(Exercise17.this, R.raw.apple);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();}
    }

    @Override
    public void onBackPressed() {
        // Setting the field to null after release lets the null checks here and in onPause skip a
        // player that is already released.
        if(Launcher.mp !=null){
            if(Launcher.mp.isPlaying())Launcher.mp.stop();
            Launcher.mp.release();
            Launcher.mp=null;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // This also runs after Back, when Launcher.mp is already null, so the null check stops a
        // second release; on a plain pause it stops the sound while the screen is hidden.
        if(Launcher.mp !=null){
            if(Launcher.mp.isPlaying())Launcher.mp.stop();
            Launcher.mp.release();
            Launcher.mp=null;
        }
        super.onPause();
    }

}
