/*
 * Presents a listening exercise in which the apple sound plays on entry and the player picks one
 * of nine tappable views, with Page_18 the only right answer. All sounds share the MediaPlayer in
 * Launcher.mp, so every handler releases the current player before replacing it, and leaving the
 * screen frees it. Wrong picks shake, flag the wrong indicator until their sound finishes and cost
 * 3 marks. The right pick saves marks to totalMarks24 and sets mainIntent, which silences wrong
 * picks and Repeat until the correct sound completes and MainActivity is shown.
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

import static com.norrara.englishlearninggame.Launcher.mp;

public class Exercise24 extends AppCompatActivity {



    /**
     * Written only when Page_18 is tapped; as a static field it keeps the score after this screen
     * closes.
     */
    public static int totalMarks24;

    TextView repeatQuestionTextView;
    Animation shake;

    Random random = new Random();
    /**
     * Because marks is reduced only while it is 3 or more, it goes 10, 7, 4, 1 and then stops, so
     * the lowest score that can be saved is 1.
     */
    private int marks = 10; // score, reduced by 3 per wrong answer
    /**
     * Null while the question is open; its being set marks the exercise as answered, and the
     * wrong-answer and Repeat handlers then return at once.
     */
    private Intent mainIntent;

    public boolean answer = false;
    /**
     * onCreate sets this to 1, and repeatQuestionMethod plays a sound only for that value.
     */
    public int repeatQuestion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Change Status And Navigation Bar

        Window window = getWindow();
        // This flag lets the window paint the bar backgrounds, which the status and navigation
        // colour calls below need in order to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#80d473"));
        window.setNavigationBarColor(Color.parseColor("#80d473"));

        // Keep Screen On

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_exercise24);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner request completes in the background and does not hold up the rest of
        // onCreate.
        mAdView.loadAd(adRequest);

        // Loaded once and reused by every tappable view and by the Repeat text.
        shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        // TextView

        TextView indication = findViewById(R.id.Indication);
        // Pending is the resting state of the indicator: wrong answers change it only until their
        // sound completes.
        indication.setBackground(getDrawable(R.drawable.pendinganswer));


        //audio


        repeatQuestion = 1;

// Listen To Sound

        mp = MediaPlayer.create(this, R.raw.apple);
        // The opening question sound is placed in the shared field, so the first tap or Repeat
        // releases it before playing its own sound.
        mp.seekTo(0);
        mp.start();


        // IMAGE PAGE-7

        View page7 = findViewById(R.id.Page_7);
        page7.setOnClickListener(view -> {
            // After the right answer has been chosen, this check stops a wrong tap from releasing
            // the correct-answer player and its navigation listener.
            if (mainIntent != null) return;

            page7.startAnimation(shake);

            answer = true;

            // Any player still held, such as the question sound, is released first, so sounds
            // never overlap.
            if (mp != null) mp.release();
            mp = MediaPlayer.create(this, R.raw.wronganswer);
            indication.setBackground(getDrawable(R.drawable.wrong));
            mp.seekTo(0);
            mp.start();
            // Returns the indicator to pending only when this sound finishes; if a later tap
            // releases the player first, that tap updates the indicator instead.
            mp.setOnCompletionListener(mediaPlayer -> indication.setBackground(getDrawable(R.drawable.pendinganswer)));



            // Once marks has reached 1, the condition fails and no further points are removed.
            if (marks >= 3) marks = marks - 3;


        });

        // IMAGE PAGE-8

        View page8 = findViewById(R.id.Page_8);
        page8.setOnClickListener(view -> {
            if (mainIntent != null) return;

            page8.startAnimation(shake);


            answer = true;

            if (mp != null) mp.release();
            mp = MediaPlayer.create(this, R.raw.wronganswer);
            indication.setBackground(getDrawable(R.drawable.wrong));
            mp.seekTo(0);
            mp.start();
            mp.setOnCompletionListener(mediaPlayer -> indication.setBackground(getDrawable(R.drawable.pendinganswer)));



            // Repeated wrong taps each count, so two taps on this view take marks from 10 to 4.
            if (marks >= 3) marks = marks - 3;


        });

        // IMAGE PAGE-9

        View page9 = findViewById(R.id.Page_9);
        page9.setOnClickListener(view -> {
            if (mainIntent != null) return;

            page9.startAnimation(shake);

            answer = true;



            if (mp != null) mp.release();
            mp = MediaPlayer.create(this, R.raw.wronganswer);
            indication.setBackground(getDrawable(R.drawable.wrong));
            mp.seekTo(0);
            mp.start();
            mp.setOnCompletionListener(mediaPlayer -> indication.setBackground(getDrawable(R.drawable.pendinganswer)));



            if (marks >= 3) marks = marks - 3;


        });

        //IMAGE PAGE-16

        View page16 = findViewById(R.id.Page_16);
        page16.setOnClickListener(view -> {
            if (mainIntent != null) return;

            page16.startAnimation(shake);

            answer = true;

            if (mp != null) mp.release();
            mp = MediaPlayer.create(this, R.raw.wronganswer);
            indication.setBackground(getDrawable(R.drawable.wrong));
            mp.seekTo(0);
            mp.start();
            mp.setOnCompletionListener(mediaPlayer -> indication.setBackground(getDrawable(R.drawable.pendinganswer)));



            if (marks >= 3) marks = marks - 3;


        });

        // IMAGE PAGE-17

        View page17 = findViewById(R.id.Page_17);
        page17.setOnClickListener(view -> {
            if (mainIntent != null) return;

            page17.startAnimation(shake);

            answer = true;

            if (mp != null) mp.release();
            mp = MediaPlayer.create(this, R.raw.wronganswer);
            indication.setBackground(getDrawable(R.drawable.wrong));
            mp.seekTo(0);
            mp.start();
            mp.setOnCompletionListener(mediaPlayer -> indication.setBackground(getDrawable(R.drawable.pendinganswer)));



            if (marks >= 3) marks = marks - 3;


        });

        // IMAGE PAGE-18

        View page18 = findViewById(R.id.Page_18);
        // Page_18 is the correct choice on this screen, and this handler has no mainIntent check
        // at its start.
        page18.setOnClickListener(view -> {

            page18.startAnimation(shake);

            answer = true;

            if (mp != null) mp.release();
            mp = MediaPlayer.create(this, R.raw.correctanswer);
            indication.setBackground(getDrawable(R.drawable.correct));
            mp.seekTo(0);
            mp.start();

            // Saves the score reached so far; with one earlier wrong tap, this stores 7.
            totalMarks24 = marks;

            mainIntent = new Intent(this, MainActivity.class);
            // CLEAR_TOP returns to an existing MainActivity in the back stack by closing the
            // activities above it.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);



            // Navigation waits for the correct-answer sound to end; wrong taps and Repeat in the
            // meantime are ignored, so they cannot drop this listener.
            mp.setOnCompletionListener(mediaPlayer -> {
                startActivity(mainIntent);
                // finish closes this exercise once MainActivity has been started, keeping it off
                // the back stack.
                finish();
            });

        });

        //IMAGE PAGE-25
        View page25 = findViewById(R.id.Page_25);
        page25.setOnClickListener(view -> {
            if (mainIntent != null) return;

            page25.startAnimation(shake);

            answer = true;

            if (mp != null) mp.release();
            mp = MediaPlayer.create(this, R.raw.wronganswer);
            indication.setBackground(getDrawable(R.drawable.wrong));
            mp.seekTo(0);
            mp.start();
            mp.setOnCompletionListener(mediaPlayer -> indication.setBackground(getDrawable(R.drawable.pendinganswer)));



            if (marks >= 3) marks = marks - 3;


        });

        // IMAGE PAGE-26

        View page26 = findViewById(R.id.Page_26);
        page26.setOnClickListener(view -> {
            if (mainIntent != null) return;

            page26.startAnimation(shake);


            answer = true;





            if (mp != null) mp.release();
            mp = MediaPlayer.create(this, R.raw.wronganswer);
            indication.setBackground(getDrawable(R.drawable.wrong));
            mp.seekTo(0);
            mp.start();
            mp.setOnCompletionListener(mediaPlayer -> indication.setBackground(getDrawable(R.drawable.pendinganswer)));



            // The deduction here follows the same rule, so a fourth wrong tap in a row leaves
            // marks at 1.
            if (marks >= 3) marks = marks - 3;


        });

        // IMAGE PAGE-27

        View page27 = findViewById(R.id.Page_27);
        page27.setOnClickListener(view -> {
            if (mainIntent != null) return;

            page27.startAnimation(shake);


            answer = true;




            if (mp != null) mp.release();
            mp = MediaPlayer.create(this, R.raw.wronganswer);
            indication.setBackground(getDrawable(R.drawable.wrong));
            mp.seekTo(0);
            mp.start();
            mp.setOnCompletionListener(mediaPlayer -> indication.setBackground(getDrawable(R.drawable.pendinganswer)));



            if (marks >= 3) marks = marks - 3;


        });

        // REPEAT QUESTION

        repeatQuestionTextView = findViewById(R.id.repeatQuestionTextView);

        // Six font spans give each letter of the label its own colour.
        repeatQuestionTextView.setText(Html.fromHtml("<font color=#87271C>R</font><font color=#148E42>e</font><font color=#6E6295>p</font><font color=#D11773>e</font><font color=#1690CE>a</font><font color=#221E15>t</font>"));




        repeatQuestionTextView.setOnClickListener(view -> {

            repeatQuestionTextView.startAnimation(shake);

            repeatQuestionMethod();

        });


    }

    // REPEAT QUESTION METHODS

    public void repeatQuestionMethod() {
// After the correct answer, Repeat is ignored, so it cannot cut off the sound whose completion
// opens MainActivity.
if (mainIntent != null) return;

// APPLE

        if (mp != null) mp.release();

        if (repeatQuestion == 1) {


            mp = MediaPlayer.create(this, R.raw.apple );
            mp.seekTo(0);
            mp.start();

        }



    }

    // Back Button Listener

    @Override
    public void onBackPressed()
    {

        if (mp != null) {

            // The player is stopped only if it is playing, then released, and the field is set to
            // null so that later null checks treat the player as gone.
            if (mp.isPlaying()) {mp.stop();}
            mp.release();
            mp = null;
        }

        super.onBackPressed();
    }

    // OnPause

    @Override
    protected void onPause() {

        // Pausing the screen for any reason stops and frees the shared player, so no sound from
        // this exercise continues in the background.
        if (mp != null) {

            if (mp.isPlaying()) {mp.stop();}
            mp.release();
            mp = null;
        }

        super.onPause();
    }




}
