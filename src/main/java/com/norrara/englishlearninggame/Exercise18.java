/*
 * Runs one listening exercise: it plays a prompt sound on opening and shows nine tappable options,
 * where only the view with id Page_7 is the right answer. Wrong taps play the wrong-answer sound,
 * show the wrong indicator until that sound ends and lower the score by 3, never below 0. The
 * right tap plays the correct-answer sound, stores the score in totalMarks18 and, when that sound
 * completes, returns to MainActivity. All audio shares the static Launcher.mp, so every new sound
 * releases the old player first, and onPause and Back release it and clear the field.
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

public class Exercise18 extends AppCompatActivity {

    /**
     * Receives the score only when the correct option is tapped; as a static field it outlives
     * this screen for the life of the process.
     */
    public static int totalMarks18;
    /**
     * One animation instance, loaded in onCreate, shakes whichever view was tapped.
     */
    Animation shake;
    Random random=new Random();
    TextView repeatQuestionTextView;
    // score for this exercise, reduced by 3 for each wrong answer
    private int marks = 10;
    /**
     * Null until the right answer is chosen; once set, the wrong options and repeatQuestionMethod
     * ignore taps.
     */
    private Intent mainIntent;

    //set once an option has been chosen
    public boolean answer = false;

    /**
     * onCreate sets this to 1, the only value for which repeatQuestionMethod replays the prompt.
     */
    public int repeatQuestion;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be on for the bar colors below to be applied.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#80d473"));
        window.setNavigationBarColor(Color.parseColor("#80d473"));

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The layout has to be in place before any of the findViewById lookups below.
        setContentView(R.layout.activity_exercise18);

        //adView
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        shake= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.shake);


        final TextView indication=findViewById(R.id.Indication);
        // Pending is the resting state: wrong taps show the wrong drawable and restore this one
        // when their sound ends.
        indication.setBackground(getDrawable(R.drawable.pendinganswer));
        repeatQuestion=1;

        // Storing the prompt in Launcher.mp lets the first tap or Repeat release it before playing
        // something else.
        Launcher.mp = MediaPlayer.create(Exercise18.this, R.raw.apple);
        Launcher.mp.seekTo(0);
        Launcher.mp.start();

        final View Option1n = findViewById(R.id.Page_7);

        // The handler on the Page_7 view is the one that ends the exercise.
        Option1n.setOnClickListener(view -> {
            Option1n.startAnimation(shake);
            answer = true;
            //option1
            if(Launcher.mp !=null){Launcher.mp.release();}
            Launcher.mp = MediaPlayer.create(Exercise18.this, R.raw.correctanswer);
            indication.setBackground(getDrawable(R.drawable.correct));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();

            // main menu
            totalMarks18 = marks;
            // Setting mainIntent here makes the wrong options and Repeat ignore taps from now on;
            // with one wrong tap before this, totalMarks18 has just been set to 7.
            mainIntent = new Intent(Exercise18.this, MainActivity.class);
            // CLEAR_TOP returns to a MainActivity already in the task by removing the activities
            // above it instead of starting another copy.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The menu opens only after this sound completes. Releasing the player first, by a
            // pause or Back, cancels the move.
            Launcher.mp.setOnCompletionListener(MediaPlayer -> {
                startActivity(mainIntent);
                // Finishing also removes this screen when there was no MainActivity below it to
                // clear it.
                finish();
            });});
        final View Option2n = findViewById(R.id.Page_8);
        //option2
        Option2n.setOnClickListener(view -> {
            // Once the right answer is chosen, this tap is ignored so it can neither lower the
            // stored score nor release the player whose completion opens the menu.
            if (mainIntent != null) return;
            Option2n.startAnimation(shake);
            answer = true;
            // The old player, prompt or previous answer sound, is released before the shared field
            // is overwritten, so only one player is held at a time.
            if(Launcher.mp !=null){Launcher.mp.release();}
            Launcher.mp = MediaPlayer.create(Exercise18.this, R.raw.wronganswer);
            indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            // This reset runs only if the sound plays to its end; a later tap that releases this
            // player first sets the indicator through its own sound.
            Launcher.mp.setOnCompletionListener(mp -> indication.setBackground(getDrawable(R.drawable.pendinganswer)));
            // Scores step 10, 7, 4, 1; at 1 the guard fails, so extra wrong taps leave the score
            // at 1 instead of going negative.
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
            Launcher.mp = MediaPlayer.create(Exercise18.this, R.raw.wronganswer);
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
            Launcher.mp = MediaPlayer.create(Exercise18.this, R.raw.wronganswer);
            indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mp -> indication.setBackground(getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }
        });
        final View Option5n = findViewById(R.id.Page_17);
        Option5n.setOnClickListener(view -> {
            if (mainIntent != null) return;
            Option5n.startAnimation(shake);
            answer = true;
            if(Launcher.mp !=null){Launcher.mp.release();}
            Launcher.mp = MediaPlayer.create(Exercise18.this, R.raw.wronganswer);
            indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mp -> indication.setBackground(getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }
        });
        final View Option6n = findViewById(R.id.Page_18);
        Option6n.setOnClickListener(view -> {
            if (mainIntent != null) return;
            Option6n.startAnimation(shake);
            answer = true;
            if(Launcher.mp !=null){Launcher.mp.release();}
            Launcher.mp = MediaPlayer.create(Exercise18.this, R.raw.wronganswer);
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
            Launcher.mp = MediaPlayer.create(Exercise18.this, R.raw.wronganswer);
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
            Launcher.mp = MediaPlayer.create(Exercise18.this, R.raw.wronganswer);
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
            Launcher.mp = MediaPlayer.create(Exercise18.this, R.raw.wronganswer);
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
        // Each letter of Repeat is colored separately through HTML font tags.
        repeatQuestionTextView.setText(Html.fromHtml("<font color=#87271C>R</font><font color=#148E42>e</font><font color=#6E6295>p</font><font color=#D11773>e</font><font color=#1690CE>a</font><font color=#221E15>t</font>"));
        repeatQuestionTextView.setOnClickListener(view -> {
            repeatQuestionTextView.startAnimation(shake);
            repeatQuestionMethod();
        });
    }

    /**
     * Releases the current sound even when no replay follows, so a tap on Repeat also silences a
     * playing answer sound.
     * After a correct answer it does nothing.
     */
    public void repeatQuestionMethod(){
        // This early return keeps Repeat from releasing the correct-answer sound, whose completion
        // opens the menu.
        if (mainIntent != null) return;
        if(Launcher.mp !=null){Launcher.mp.release();}
        if(repeatQuestion==1){
            Launcher.mp = MediaPlayer.create(Exercise18.this, R.raw.apple);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();}
    }

    @Override
    public void onBackPressed() {
        if(Launcher.mp !=null){
            // Stopping only while playing, then releasing and nulling the field, lets onPause see
            // null afterwards and skip a second release.
            if(Launcher.mp.isPlaying())Launcher.mp.stop();
            Launcher.mp.release();
            Launcher.mp=null;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // After Back this runs with Launcher.mp already null, so the check skips it; on a plain
        // pause it stops and frees the sound while the screen is hidden.
        if(Launcher.mp !=null){
            if(Launcher.mp.isPlaying())Launcher.mp.stop();
            Launcher.mp.release();
            Launcher.mp=null;
        }
        super.onPause();
    }

}
