/*
 * Presents a listening question: the prompt clip plays when the screen opens, and the player
 * answers by tapping one of nine views, where Page_27 alone is correct. Launcher.mp holds the one
 * MediaPlayer in use; each handler releases it before creating its own clip, so a new sound
 * replaces the old one. A wrong choice shakes the view, plays the error clip, shows the wrong
 * indicator until the clip ends, and subtracts 3 marks while at least 3 remain. Tapping Page_27
 * saves the score to totalMarks20 and sets mainIntent. From then on the other answers and the
 * repeat link are ignored, and once the success clip ends MainActivity is opened and this screen
 * is finished.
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

import java.util.Objects;
import java.util.Random;

public class Exercise20 extends AppCompatActivity{

    Animation shake;
    Random random = new Random();
    /**
     * Score for this question, 10 at start; three wrong taps take it through 7 and 4 to 1, and the
     * guard keeps it at 1 after that.
     */
    private int marks = 10;
    /**
     * Being static, it stays readable after this activity is gone; it is assigned only by the
     * Page_27 handler.
     */
    public static int totalMarks20;
    public boolean answer = false;
    TextView repeatQuestionTextView;

    /**
     * Null while the question is open; once set, it doubles as the signal that the answer has been
     * found.
     */
    private Intent mainIntent;
    /**
     * Only the value 1 maps to a clip in repeatQuestionMethod.
     */
    public int repeatQuestion;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Window w = getWindow();
        // Needed for the status and navigation bar colours set next to be drawn.
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(Color.parseColor("#80d473"));
        w.setNavigationBarColor (Color.parseColor ("#80d473"));
        // requireNonNull throws if there is no window; the flag stops the display from sleeping
        // during the exercise.
        Objects.requireNonNull (getWindow()).addFlags (WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Inflates the views that the lookups below rely on.
        setContentView(R.layout.activity_exercise20);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // One animation instance is reused for every tap's feedback.
        shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        final TextView Indication = findViewById (R.id.Indication);
        Indication.setBackground (this.getDrawable(R.drawable.pendinganswer));
        repeatQuestion = 1;

        // Starts the prompt immediately; repeatQuestionMethod plays the same clip again on
        // request.
        Launcher.mp = MediaPlayer.create(this, R.raw.apple);
        Launcher.mp.seekTo(0);
        Launcher.mp.start();

        final View Page_7 = findViewById(R.id.Page_7);
        // Incorrect choice; the handlers for Page_8 through Page_26 follow the same steps with
        // their own view.
        Page_7.setOnClickListener(v -> {
            // Once the answer is found, further wrong taps must not release the success clip, or
            // its completion listener, which does the navigation, would never run.
            if (mainIntent != null) return;
            Page_7.startAnimation(shake);
            answer = true;
            // Launcher.mp can be null after onPause or onBackPressed released it, hence the check
            // before release.
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
            Indication.setBackground (this.getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            // The wrong indicator lasts only as long as the error clip, then the pending look
            // returns.
            Launcher.mp.setOnCompletionListener(mp -> Indication.setBackground (this.getDrawable(R.drawable.pendinganswer)));
            // Below 3 the subtraction is skipped, so the score never turns negative.
            if (marks >= 3) {
                marks = marks - 3;
            }
        });

        final View Page_8 = findViewById(R.id.Page_8);
        Page_8.setOnClickListener(v -> {
            if (mainIntent != null) return;
            Page_8.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
            Indication.setBackground (this.getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mp -> Indication.setBackground (this.getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }
        });

        final View Page_9 = findViewById(R.id.Page_9);
        Page_9.setOnClickListener(v -> {
            if (mainIntent != null) return;
            Page_9.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
            Indication.setBackground (this.getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mp -> Indication.setBackground (this.getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }
        });

        final View Page_16 = findViewById(R.id.Page_16);
        Page_16.setOnClickListener(v -> {
            if (mainIntent != null) return;
            Page_16.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
            Indication.setBackground (this.getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mp -> Indication.setBackground (this.getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }
        });

        final View Page_17 = findViewById(R.id.Page_17);
        Page_17.setOnClickListener(v -> {
            if (mainIntent != null) return;
            Page_17.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
            Indication.setBackground (this.getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mp -> Indication.setBackground (this.getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }
        });

        final View Page_18 = findViewById(R.id.Page_18);
        Page_18.setOnClickListener(v -> {
            if (mainIntent != null) return;
            Page_18.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
            Indication.setBackground (this.getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mp -> Indication.setBackground (this.getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }
        });

        final View Page_25 = findViewById(R.id.Page_25);
        Page_25.setOnClickListener(v -> {
            if (mainIntent != null) return;
            Page_25.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
            Indication.setBackground (this.getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mp -> Indication.setBackground (this.getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }
        });

        final View Page_26 = findViewById(R.id.Page_26);
        Page_26.setOnClickListener(v -> {
            if (mainIntent != null) return;
            Page_26.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
            Indication.setBackground (this.getDrawable(R.drawable.wrong));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            Launcher.mp.setOnCompletionListener(mp -> Indication.setBackground (this.getDrawable(R.drawable.pendinganswer)));
            if (marks >= 3) {
                marks = marks - 3;
            }
        });

        final View Page_27 = findViewById(R.id.Page_27);
        // Correct choice, the only handler that plays the success clip and leaves the screen.
        Page_27.setOnClickListener(v -> {
            Page_27.startAnimation(shake);
            answer = true;
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(this, R.raw.correctanswer);
            Indication.setBackground (this.getDrawable(R.drawable.correct));
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            // Copies the score left after wrong taps; for example, one earlier mistake leaves 7.
            totalMarks20 = marks;
            mainIntent = new Intent (Exercise20.this, MainActivity.class);
            // Brings back an existing MainActivity and clears the screens stacked over it, rather
            // than adding another copy.
            mainIntent.addFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Leaving is deferred until the success clip completes, and finish() drops this
            // exercise so Back does not return to it.
            Launcher.mp.setOnCompletionListener(mp -> {
                startActivity(mainIntent);
                finish();
            });
        });

        repeatQuestionTextView = findViewById (R.id.repeatQuestionTextView);
        // The six letters of "Repeat" are wrapped one by one in font tags of different colours;
        // for example, 'e' at index 1 gets #148E42.
        String s = "Repeat";
        int length = s.length();
        StringBuilder morphed = new StringBuilder();
        for (int i = 0; i< length; i++) {
            char letter = s.charAt(i);
            // The switch covers indices 0 to 5 only, exactly the length of "Repeat".
            switch (i) {
                case 0:
                    morphed.append ("<font color=#87271C>").append(letter).append("</font>");
                    break;
                case 1:
                    morphed.append ("<font color=#148E42>").append(letter).append("</font>");
                    break;
                case 2:
                    morphed.append ("<font color=#6E6295>").append(letter).append("</font>");
                    break;
                case 3:
                    morphed.append ("<font color=#D11773>").append(letter).append("</font>");
                    break;
                case 4:
                    morphed.append ("<font color=#1690CE>").append(letter).append("</font>");
                    break;
                case 5:
                    morphed.append ("<font color=#221E15>").append(letter).append("</font>");
                    break;
            }
        }
        // fromHtml converts the font tags into coloured text.
        repeatQuestionTextView.setText(Html.fromHtml (morphed.toString ()));
        // Shakes the link for feedback and replays the prompt.
        repeatQuestionTextView.setOnClickListener (v -> {
            repeatQuestionTextView.startAnimation (shake);
            repeatQuestionMethod ();
        });

    }

    /**
     * Replays the prompt clip from the start, replacing any sound already playing.
     * After a correct answer it does nothing.
     */
    public void repeatQuestionMethod() {
        // Keeps the repeat link from cutting off the success clip after a correct answer.
        if (mainIntent != null) return;
        if (Launcher.mp != null) {
            Launcher.mp.release();
        }
        // The current clip was already released above, so for any other value the tap just stops
        // playback.
        if (repeatQuestion == 1) {
            Launcher.mp = MediaPlayer.create(this, R.raw.apple);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
        }
    }

    @Override
    public void onBackPressed() {
        // Stopping, releasing and nulling the field here lets the later null checks skip the freed
        // player.
        if (Launcher.mp != null) {
            if (Launcher.mp.isPlaying ()) {
                Launcher.mp.stop ();
            }
            Launcher.mp.release();
            Launcher.mp = null;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Releases audio whenever the screen is paused; nothing restarts it on return, so the user
        // taps the repeat link to hear the prompt again.
        if (Launcher.mp != null) {
            if (Launcher.mp.isPlaying ()) {
                Launcher.mp.stop ();
            }
            Launcher.mp.release();
            Launcher.mp = null;
        }
        super.onPause();
    }

}
