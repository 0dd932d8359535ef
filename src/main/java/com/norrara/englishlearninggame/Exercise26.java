/*
 * Runs one listening exercise: it plays the question clip on launch, then waits for a tap on one
 * of nine page views, where Page_16 is the only right answer. Each tap releases the clip held in
 * Launcher.mp, plays a new one and sets the indicator to correct, wrong or pending. Wrong taps
 * cost marks. The right tap copies the remaining marks into totalMarks26 and returns to
 * MainActivity when its sound ends. Assigning mainIntent marks the exercise as solved, which
 * blocks every wrong-answer handler and the replay. Back and onPause stop and release the player.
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

public class Exercise26 extends AppCompatActivity {

    Random random = new Random();
    TextView repeatQuestionTextView;

    /**
     * Starts at 10 and loses 3 for each wrong tap while it is at least 3, so it goes 10, 7, 4, 1
     * and then stays at 1.
     */
    private int marks = 10;
    /**
     * Static, so it persists beyond this activity instance; here only the Page_16 handler writes
     * it, and it holds its earlier value until that tap.
     */
    public static int totalMarks26;

    /**
     * Chooses the clip that repeatQuestionMethod replays; onCreate sets it to 1, the only value
     * with a clip.
     */
    public int repeatQuestion;

    /**
     * Stays null until Page_16 is tapped; the wrong-answer handlers and repeatQuestionMethod test
     * it so that they do nothing once the exercise is solved.
     */
    private Intent mainIntent;
    Animation shake;

    public boolean answer = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // The bar colours below take effect only with this flag set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#80d473"));
        window.setNavigationBarColor(Color.parseColor("#80d473"));
        //to keep the phone's screen turned on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must come before the findViewById calls that follow, which look up views in this layout.
        setContentView(R.layout.activity_exercise26);

        //adding the advertising
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Requests a banner ad with default settings for the layout's AdView.
        mAdView.loadAd(adRequest);

        // The same shake animation is reused for every page view and for the Repeat label.
        shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        TextView indication = findViewById(R.id.Indication);
        // The indicator starts as pending and returns to pending after each wrong-answer clip.
        indication.setBackground(getDrawable(R.drawable.pendinganswer));
        repeatQuestion = 1;

        //playing the question audio
        Launcher.mp = MediaPlayer.create(this, R.raw.apple);
        // The question clip is stored in Launcher.mp so that the first tap or replay can release
        // it.
        Launcher.mp.seekTo(0);
        Launcher.mp.start();

        View page7 = findViewById(R.id.Page_7);
        // Page_7 is a wrong answer here; Page_8, Page_9, Page_17, Page_18, Page_25, Page_26 and
        // Page_27 use the same handler.
        page7.setOnClickListener(view -> {
            // Taps after the exercise is solved are ignored, so the score and the success clip are
            // left alone.
            if (mainIntent != null) return;
            page7.startAnimation(shake);
            answer = true;
            // The previous clip is released before a new one is created, so sounds never overlap
            // and the old player's resources are freed.
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise26.this, R.raw.wronganswer);
            indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            // The indicator goes back to pending only when the wrong-answer clip finishes playing.
            Launcher.mp.setOnCompletionListener(mediaPlayer -> {
                indication.setBackground(getDrawable(R.drawable.pendinganswer));
            });
                // The penalty applies only while at least 3 marks remain, so marks never goes
                // below 0; for example, at 1 it stays 1.
                if (marks >= 3) {
                marks -= 3;
            }
        });

        View page8 = findViewById(R.id.Page_8);
        page8.setOnClickListener(view -> {
            if (mainIntent != null) return;
            page8.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise26.this, R.raw.wronganswer);
            indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mediaPlayer -> {
                indication.setBackground(getDrawable(R.drawable.pendinganswer));
            });
            if (marks >= 3) {
                marks -= 3;
            }
        });

        View page9 = findViewById(R.id.Page_9);
        page9.setOnClickListener(view -> {
            if (mainIntent != null) return;
            page9.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise26.this, R.raw.wronganswer);
            indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mediaPlayer -> {
                indication.setBackground(getDrawable(R.drawable.pendinganswer));
            });
            if (marks >= 3) {
                marks -= 3;
            }
        });

        View page16 = findViewById(R.id.Page_16);
        // Page_16 is the correct answer: it plays the success clip, saves the score and schedules
        // the return to MainActivity.
        page16.setOnClickListener(view -> {
            page16.startAnimation(shake);
            answer = true;
            // The clip from an earlier tap or from the question is released before the success
            // clip starts.
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise26.this, R.raw.correctanswer);
            indication.setBackground(getDrawable(R.drawable.correct));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            // Saves marks at this moment; for example, it is 7 after one wrong tap.
            totalMarks26 = marks;
            // Assigning the intent also sets the solved flag that every wrong-answer handler and
            // repeatQuestionMethod check.
            mainIntent = new Intent(Exercise26.this, MainActivity.class);
            // CLEAR_TOP closes any activities above an existing MainActivity rather than adding a
            // new copy of it.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The activity switch waits until the success clip ends; finish() then takes this
            // exercise off the back stack.
            Launcher.mp.setOnCompletionListener(mediaPlayer -> {
                startActivity(mainIntent);
                finish();
            });
        });

        View page17 = findViewById(R.id.Page_17);
        page17.setOnClickListener(view -> {
            if (mainIntent != null) return;
            page17.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise26.this, R.raw.wronganswer);
            indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mediaPlayer -> {
                indication.setBackground(getDrawable(R.drawable.pendinganswer));
            });
            if (marks >= 3) {
                marks -= 3;
            }
        });

        View page18 = findViewById(R.id.Page_18);
        page18.setOnClickListener(view -> {
            if (mainIntent != null) return;
            page18.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise26.this, R.raw.wronganswer);
            indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mediaPlayer -> {
                indication.setBackground(getDrawable(R.drawable.pendinganswer));
            });
            if (marks >= 3) {
                marks -= 3;
            }
        });

        View page25 = findViewById(R.id.Page_25);
        page25.setOnClickListener(view -> {
            if (mainIntent != null) return;
            page25.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise26.this, R.raw.wronganswer);
            indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mediaPlayer -> {
                indication.setBackground(getDrawable(R.drawable.pendinganswer));
            });
            // Every wrong page costs the same 3 marks, so two taps on the same wrong page cost 6.
            if (marks >= 3) {
                marks -= 3;
            }
        });

        View page26 = findViewById(R.id.Page_26);
        page26.setOnClickListener(view -> {
            if (mainIntent != null) return;
            page26.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise26.this, R.raw.wronganswer);
            indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mediaPlayer -> {
                indication.setBackground(getDrawable(R.drawable.pendinganswer));
            });
            if (marks >= 3) {
                marks -= 3;
            }
        });

        View page27 = findViewById(R.id.Page_27);
        page27.setOnClickListener(view -> {
            if (mainIntent != null) return;
            page27.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Exercise26.this, R.raw.wronganswer);
            indication.setBackground(getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mediaPlayer -> {
                indication.setBackground(getDrawable(R.drawable.pendinganswer));
            });
            if (marks >= 3) {
                marks -= 3;
            }
        });


        //multicoloured "Repeat" label
        repeatQuestionTextView = findViewById(R.id.repeatQuestionTextView);
        // Each letter of the label has its own font-colour tag, which Html.fromHtml renders as
        // coloured text.
        String myString = "<font color=#87271C>R</font><font color=#148E42>e</font><font color=#6E6295>p</font><font color=#D11773>e</font><font color=#1690CE>a</font><font color=#221E15>t</font>";
        repeatQuestionTextView.setText(Html.fromHtml(myString));
        // The label shakes and replays the question clip when tapped, unless the exercise is
        // solved.
        repeatQuestionTextView.setOnClickListener(view -> {
            repeatQuestionTextView.startAnimation(shake);
            repeatQuestionMethod();
        });
    }


    public void repeatQuestionMethod() {
        // Once the exercise is solved the replay is skipped, so it cannot release the success clip
        // whose completion listener performs the navigation.
        if (mainIntent != null) return;
        // The current clip is released first so that the replay does not play over it.
        if (Launcher.mp != null) {
            Launcher.mp.release();
        }

        // Only the value 1 maps to a clip; for any other value the player is released and nothing
        // plays.
        if (repeatQuestion == 1) {
            Launcher.mp = MediaPlayer.create(this, R.raw.apple);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
        }

    }


    @Override
    public void onBackPressed() {
        //to release the media player
        //it stops playing the musical sound when you quit the activity without waiting for it been over
        if (Launcher.mp != null) {
            // stop() is called only while the player is playing; release() always follows to free
            // the player.
            if (Launcher.mp.isPlaying()) {
                Launcher.mp.stop();
            }
            Launcher.mp.release();
            // Setting the field to null makes later null checks skip the released player.
            Launcher.mp = null;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause(){
        //to release the media player
        //it stops playing the musical sound when you quit by clicking the home button without waiting for it been over
        if (Launcher.mp != null) {
            // onPause runs on the Home button and whenever another activity opens, so any clip
            // that is still playing stops here.
            if (Launcher.mp.isPlaying()) {
                Launcher.mp.stop();
            }
            Launcher.mp.release();
            // After the user returns, the next tap builds a new player, because each handler
            // checks for null before releasing.
            Launcher.mp = null;
        }
        super.onPause();
    }

}
