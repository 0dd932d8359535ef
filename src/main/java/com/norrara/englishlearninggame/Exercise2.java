/*
 * Runs one listening question per instance. onCreate draws a number from 0 to 8, plays the prompt
 * sound that goes with it, and attaches click listeners to nine choice views so that exactly one
 * view counts as correct for that draw. A wrong tap plays a wrong-answer sound, shows the wrong
 * indicator until that sound ends, and costs 3 of a starting 10 marks while at least 3 remain. The
 * first correct tap copies the remaining marks into the static totalMarks2 and, once its sound
 * ends, opens MainActivity and finishes. All sounds share the single slot Launcher.mp: each
 * handler releases what is there before filling it, and onPause and onBackPressed stop it, release
 * it and clear it. A non-null mainIntent doubles as the answered flag, so wrong taps and Repeat
 * stop reacting after a correct tap.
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

import java.util.Random;

/**
 * One instance handles one drawn question for its whole life. The draw happens once in onCreate,
 * and the listeners attached there are never replaced, so a different question needs a new
 * instance of the activity.
 */
public class Exercise2 extends AppCompatActivity {
    /**
     * Used only for the single draw in onCreate. Each new instance draws again independently, so
     * the same question can come up twice in a row.
     */
    Random random = new Random();
    /**
     * Static, so the value is shared by all instances and outlives this one after it finishes. It
     * is written only when the correct choice is tapped. Until then it keeps whatever an earlier
     * instance left in it, or 0 in a fresh process.
     */
    public static int totalMarks2;
    /**
     * Score for this question. It starts at 10 and drops by 3 for each wrong tap while at least 3
     * remain, so the only values it can take are 10, 7, 4 and 1. A fourth or later wrong tap
     * leaves it at 1.
     */
    private int marks = 10;
    /**
     * Result of the draw, from 0 to 8. It picks which prompt plays and which of the nine views is
     * correct. repeatQuestionMethod reads it again later, so changing it after onCreate would make
     * Repeat play a prompt that the attached listeners do not score.
     */
    public int repeatQuestion;
    /**
     * Stays null until the correct choice is tapped. Besides holding the target of the later
     * navigation, its being non-null is what the wrong-choice handlers and repeatQuestionMethod
     * check before they return early.
     */
    private Intent mainIntent;
    /**
     * Switched to true by the first tap on any choice, right or wrong, so it records only that
     * some choice was tapped. Nothing in this class sets it back to false.
     */
    public boolean answer = false;
    /**
     * Loaded once in onCreate and shared by every choice view and the Repeat label. It is null
     * before onCreate, so no handler can run before it is set.
     */
    Animation shake;

    /**
     * Holds the Repeat label. It is assigned near the end of onCreate, after every answer listener
     * is attached, and its own click listener uses it to start the shake.
     */
    TextView repeatQuestionTextView;

    /**
     * Builds the whole question in one pass: window styling, then the layout, one random draw, the
     * prompt sound, nine click listeners and finally the Repeat label. savedInstanceState is used
     * only by the super call. A recreated instance therefore draws a fresh question and starts
     * marks at 10 again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // Needed for the status and navigation bar colours set on the next two lines to take
        // effect. Without it the window does not draw the system bar backgrounds itself, and the
        // colour calls have no visible result.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#80d473"));
        window.setNavigationBarColor (Color.parseColor("#80d473"));
        // Keeps the display awake while this window is visible, so the screen does not dim while
        // the learner listens and chooses. The flag belongs to this window and goes away with it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must come before every findViewById below. Until the layout is set, those lookups return
        // null, and attaching the listeners would throw.
        setContentView(R.layout.activity_exercise2);

        // Loaded through the application context a single time. Every choice handler and the
        // Repeat label reuse this one Animation object rather than loading their own.
        shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);

        // The indicator view is captured by every handler lambda, so it is looked up once here
        // rather than on each tap.
        TextView indication = findViewById(R.id.Indication);
        // Starts in the pending state. A wrong tap switches it to wrong and back to pending when
        // that sound finishes. The correct tap leaves it on correct until the screen closes.
        indication.setBackground(getDrawable(R.drawable.pendinganswer));

        // nextInt(9) returns 0 to 8 inclusive, one value for each branch below. For draw n the
        // correct view is the (n+1)th in the order Page_7, Page_8, Page_9, Page_16, Page_17,
        // Page_18, Page_25, Page_26, Page_27. For example, a draw of 3 plays the hhh prompt and
        // makes Page_16 the correct view.
        repeatQuestion = random.nextInt(9);
        // Draw 0 plays the dd prompt, and Page_7 is correct. The branches are separate ifs, but
        // repeatQuestion holds only one value, so only one of them runs and each of the nine views
        // gets exactly one listener.
        if (repeatQuestion == 0) {
            // The prompt goes into Launcher.mp rather than a local so that a tap, Repeat, onPause
            // or onBackPressed can later release it. A release cuts the prompt off mid-play.
            Launcher.mp = MediaPlayer.create(this, R.raw.dd);
            Launcher.mp.seekTo(0);
            // The prompt starts as soon as the screen is built, and taps are accepted at once. A
            // learner who answers before the prompt ends cuts it short, because the tap releases
            // this player.
            Launcher.mp.start();


            // The correct choice for draw 0.
            View a1 = findViewById(R.id.Page_7);
            // Unlike the wrong-choice handlers, this one has no early return on mainIntent. It
            // releases whatever is playing, plays the correct-answer sound, shows the correct
            // indicator and records the score, and only then prepares the navigation.
            a1.setOnClickListener(view -> {
                // The shake runs on the tapped view itself, so the learner sees which choice
                // registered.
                a1.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    // Releasing the current player stops it at once. This keeps the prompt, or an
                    // earlier wrong-answer sound, from overlapping the correct-answer sound, and
                    // any completion listener set on that player is dropped with it.
                    Launcher.mp.release();
                }
                // A new player holds the correct-answer sound. Its completion listener, set below,
                // is the one that drives the navigation.
                Launcher.mp = MediaPlayer.create(this, R.raw.correctanswer);
                indication.setBackground(getDrawable(R.drawable.correct));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                // The score is copied at the moment of the correct tap. Example: wrong taps on
                // Page_8 and then Page_9 take marks from 10 to 7 to 4, so totalMarks2 becomes 4. A
                // correct first tap gives the full 10.
                totalMarks2 = marks;
                // Assigned right away rather than when the sound ends. From this tap on, every
                // wrong-choice handler and repeatQuestionMethod return early while the
                // correct-answer sound plays.
                mainIntent = new Intent (Exercise2.this, MainActivity.class);
                // If a MainActivity is already in the task, the activities above it, this one
                // included, are cleared and that MainActivity is brought forward instead of a
                // second copy being stacked on top.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The move to MainActivity waits for the correct-answer sound to finish, so the
                // sound is not cut off. It depends on this exact player reaching completion.
                // Anything that releases Launcher.mp before then also cancels the move: onPause
                // and onBackPressed. Taps on other choices and on Repeat are ignored from now on.
                Launcher.mp.setOnCompletionListener(mp -> {
                    // startActivity is followed by finish, so this screen leaves the back stack,
                    // and pressing back from MainActivity does not return to a question already
                    // answered.
                    startActivity(mainIntent);
                    finish();
                });
            });

            // Wrong for draw 0. Page_8 is correct only when the draw is 1.
            View a2 = findViewById(R.id.Page_8);
            // This is the pattern every wrong-choice handler in all nine branches follows. It
            // ignores the tap once the question is answered, shakes the view, replaces the current
            // sound with the wrong-answer sound, shows the wrong indicator until that sound ends,
            // and takes 3 marks if at least 3 remain.
            a2.setOnClickListener(view -> {
                // Once the correct tap has set mainIntent, wrong taps no longer play, flash or
                // cost marks, so marks stays equal to the value already copied into totalMarks2.
                if (mainIntent != null) return;
                a2.startAnimation(shake);

                // Also set on wrong taps, so it means a choice was tapped, not that the right one
                // was.
                answer = true;
                // The null check matters. onPause and onBackPressed leave Launcher.mp null, and a
                // tap can arrive after the activity comes back to the foreground.
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                // A new player is made for each wrong tap. The previous one was released just
                // above, and a released player cannot be started again.
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                // Returns the indicator to pending only if this sound plays to the end. If another
                // tap or Repeat releases this player first, the listener goes with it. After
                // Repeat the indicator therefore keeps showing wrong until the next tap.
                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                // Each wrong tap costs 3, even a repeat tap on the same view: 10, then 7, 4 and 1.
                // At 1 the check fails and marks stays at 1, so it never goes below zero.
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            // Wrong for draw 0. Page_9 is correct only when the draw is 2.
            View a3 = findViewById(R.id.Page_9);
            a3.setOnClickListener(view -> {
                if (mainIntent != null) return;
                a3.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            // Wrong for draw 0. Page_16 is correct only when the draw is 3.
            View a4 = findViewById(R.id.Page_16);
            a4.setOnClickListener(view -> {
                if (mainIntent != null) return;
                a4.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            // Wrong for draw 0. Page_17 is correct only when the draw is 4.
            View a5 = findViewById(R.id.Page_17);
            a5.setOnClickListener(view -> {
                if (mainIntent != null) return;
                a5.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            // Wrong for draw 0. Page_18 is correct only when the draw is 5.
            View a6 = findViewById(R.id.Page_18);
            a6.setOnClickListener(view -> {
                if (mainIntent != null) return;
                a6.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            // Wrong for draw 0. Page_25 is correct only when the draw is 6.
            View a7 = findViewById(R.id.Page_25);
            a7.setOnClickListener(view -> {
                if (mainIntent != null) return;
                a7.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            // Wrong for draw 0. Page_26 is correct only when the draw is 7.
            View a8 = findViewById(R.id.Page_26);
            a8.setOnClickListener(view -> {
                if (mainIntent != null) return;
                a8.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            // Wrong for draw 0. Page_27 is correct only when the draw is 8, the last position in
            // the view order.
            View a9 = findViewById(R.id.Page_27);
            a9.setOnClickListener(view -> {
                if (mainIntent != null) return;
                a9.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });
        }



        // Draw 1 plays the ddd prompt, and Page_8 is correct. Page_7, which is correct for draw 0,
        // is a wrong choice here.
        if (repeatQuestion == 1) {
            // The prompt player again goes into the shared slot, so the first tap on any of the
            // nine views or on Repeat releases it.
            Launcher.mp = MediaPlayer.create(this, R.raw.ddd);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();


            // Wrong for draw 1. It differs from the draw 0 Page_7 listener only in which sound it
            // plays and what it does to the score.
            View b1 = findViewById(R.id.Page_7);
            b1.setOnClickListener(view -> {
                if (mainIntent != null) return;
                b1.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });

            // Correct for draw 1. It runs the same steps as the draw 0 correct handler and differs
            // only in the view it is attached to.
            View b2 = findViewById(R.id.Page_8);
            b2.setOnClickListener(view -> {
                b2.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.correctanswer);
                indication.setBackground(getDrawable(R.drawable.correct));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                // Whatever marks remain at this tap become totalMarks2. With no wrong taps that is
                // the full 10, and with one wrong tap it is 7.
                totalMarks2 = marks;
                mainIntent = new Intent (Exercise2.this, MainActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Launcher.mp.setOnCompletionListener(mp -> {
                    startActivity(mainIntent);
                    finish();
                });
            });


            // Wrong for draw 1. Page_9 is the next view in the order, correct only for draw 2.
            View b3 = findViewById(R.id.Page_9);
            b3.setOnClickListener(view -> {
                if (mainIntent != null) return;
                b3.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            // Wrong for draw 1. Like every wrong view it can cost marks again on each tap until
            // the correct choice is found.
            View b4 = findViewById(R.id.Page_16);
            b4.setOnClickListener(view -> {
                if (mainIntent != null) return;
                b4.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            View b5 = findViewById(R.id.Page_17);
            b5.setOnClickListener(view -> {
                if (mainIntent != null) return;
                b5.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            View b6 = findViewById(R.id.Page_18);
            b6.setOnClickListener(view -> {
                if (mainIntent != null) return;
                b6.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            View b7 = findViewById(R.id.Page_25);
            b7.setOnClickListener(view -> {
                if (mainIntent != null) return;
                b7.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            View b8 = findViewById(R.id.Page_26);
            b8.setOnClickListener(view -> {
                if (mainIntent != null) return;
                b8.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            // Wrong for draw 1, the last of its eight wrong listeners. The correct Page_8 listener
            // above is the only one in this branch without the early return.
            View b9 = findViewById(R.id.Page_27);
            b9.setOnClickListener(view -> {
                if (mainIntent != null) return;
                b9.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });
        }




        // Draw 2 plays the ee prompt, and Page_9 is correct. The eight other views get
        // wrong-choice listeners.
        if (repeatQuestion == 2) {
            Launcher.mp = MediaPlayer.create(this, R.raw.ee);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();


            // Wrong for draw 2. Page_7 is correct only for draw 0.
            View c1 = findViewById(R.id.Page_7);
            c1.setOnClickListener(view -> {
                if (mainIntent != null) return;
                c1.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });

            // Wrong for draw 2. Page_8 is correct only for draw 1.
            View c2 = findViewById(R.id.Page_8);
            c2.setOnClickListener(view -> {
                if (mainIntent != null) return;
                c2.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            // Correct for draw 2, the third view in the order.
            View c3 = findViewById(R.id.Page_9);
            c3.setOnClickListener(view -> {
                c3.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.correctanswer);
                indication.setBackground(getDrawable(R.drawable.correct));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                // Example: one wrong tap on Page_7 and then this view gives 10 - 3 = 7 as
                // totalMarks2.
                totalMarks2 = marks;
                // Once set, this field blocks the other eight listeners of this branch and the
                // Repeat replay.
                mainIntent = new Intent (Exercise2.this, MainActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Launcher.mp.setOnCompletionListener(mp -> {
                    startActivity(mainIntent);
                    finish();
                });
            });


            // Wrong for draw 2. Page_16 is correct only for draw 3.
            View c4 = findViewById(R.id.Page_16);
            c4.setOnClickListener(view -> {
                if (mainIntent != null) return;
                c4.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            View c5 = findViewById(R.id.Page_17);
            c5.setOnClickListener(view -> {
                if (mainIntent != null) return;
                c5.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            View c6 = findViewById(R.id.Page_18);
            c6.setOnClickListener(view -> {
                if (mainIntent != null) return;
                c6.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            View c7 = findViewById(R.id.Page_25);
            c7.setOnClickListener(view -> {
                if (mainIntent != null) return;
                c7.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            View c8 = findViewById(R.id.Page_26);
            c8.setOnClickListener(view -> {
                if (mainIntent != null) return;
                c8.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            // Wrong for draw 2. Page_27 is correct only for draw 8.
            View c9 = findViewById(R.id.Page_27);
            c9.setOnClickListener(view -> {
                if (mainIntent != null) return;
                c9.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });
        }
        // Draw 3 plays the hhh prompt, and Page_16 is correct.
        if (repeatQuestion == 3) {
            Launcher.mp = MediaPlayer.create(this, R.raw.hhh);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();


            // Wrong for draw 3. As in every wrong handler, the player it creates replaces the
            // prompt in Launcher.mp, so the prompt can then be heard again only through Repeat.
            View d1 = findViewById(R.id.Page_7);
            d1.setOnClickListener(view -> {
                if (mainIntent != null) return;
                d1.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });

            View d2 = findViewById(R.id.Page_8);
            d2.setOnClickListener(view -> {
                if (mainIntent != null) return;
                d2.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            View d3 = findViewById(R.id.Page_9);
            d3.setOnClickListener(view -> {
                if (mainIntent != null) return;
                d3.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            // Correct for draw 3, the fourth view in the order.
            View d4 = findViewById(R.id.Page_16);
            d4.setOnClickListener(view -> {
                d4.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.correctanswer);
                indication.setBackground(getDrawable(R.drawable.correct));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                // Example: three wrong taps before this one take marks through 10, 7 and 4 to 1,
                // so totalMarks2 becomes 1, the lowest score this screen can record.
                totalMarks2 = marks;
                mainIntent = new Intent (Exercise2.this, MainActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Launcher.mp.setOnCompletionListener(mp -> {
                    startActivity(mainIntent);
                    finish();
                });
            });


            // Wrong for draw 3. Page_17 is correct only for draw 4.
            View d5 = findViewById(R.id.Page_17);
            d5.setOnClickListener(view -> {
                if (mainIntent != null) return;
                d5.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            // Wrong for draw 3. Page_18 is correct only for draw 5.
            View d6 = findViewById(R.id.Page_18);
            d6.setOnClickListener(view -> {
                if (mainIntent != null) return;
                d6.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            View d7 = findViewById(R.id.Page_25);
            d7.setOnClickListener(view -> {
                if (mainIntent != null) return;
                d7.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            View d8 = findViewById(R.id.Page_26);
            d8.setOnClickListener(view -> {
                if (mainIntent != null) return;
                d8.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            View d9 = findViewById(R.id.Page_27);
            d9.setOnClickListener(view -> {
                if (mainIntent != null) return;
                d9.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });
        }
        // Draw 4 plays the ii prompt, and Page_17 is correct.
        if (repeatQuestion == 4) {
            Launcher.mp = MediaPlayer.create(this, R.raw.ii);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();


            // Wrong for draw 4. The indicator it sets to wrong is the same view every branch
            // shares, looked up once before the draw.
            View e1 = findViewById(R.id.Page_7);
            e1.setOnClickListener(view -> {
                if (mainIntent != null) return;
                e1.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });

            View e2 = findViewById(R.id.Page_8);
            e2.setOnClickListener(view -> {
                if (mainIntent != null) return;
                e2.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            View e3 = findViewById(R.id.Page_9);
            e3.setOnClickListener(view -> {
                if (mainIntent != null) return;
                e3.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            View e4 = findViewById(R.id.Page_16);
            e4.setOnClickListener(view -> {
                if (mainIntent != null) return;
                e4.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            // Correct for draw 4, the fifth view in the order.
            View e5 = findViewById(R.id.Page_17);
            e5.setOnClickListener(view -> {
                e5.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.correctanswer);
                indication.setBackground(getDrawable(R.drawable.correct));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                // Example: four wrong taps before this one still leave 1, because the fourth finds
                // marks at 1 and skips the deduction. totalMarks2 becomes 1.
                totalMarks2 = marks;
                mainIntent = new Intent (Exercise2.this, MainActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Launcher.mp.setOnCompletionListener(mp -> {
                    startActivity(mainIntent);
                    finish();
                });
            });


            // Wrong for draw 4. Page_18 is correct only for draw 5.
            View e6 = findViewById(R.id.Page_18);
            e6.setOnClickListener(view -> {
                if (mainIntent != null) return;
                e6.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            View e7 = findViewById(R.id.Page_25);
            e7.setOnClickListener(view -> {
                if (mainIntent != null) return;
                e7.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            View e8 = findViewById(R.id.Page_26);
            e8.setOnClickListener(view -> {
                if (mainIntent != null) return;
                e8.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            View e9 = findViewById(R.id.Page_27);
            e9.setOnClickListener(view -> {
                if (mainIntent != null) return;
                e9.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });
        }
        // Draw 5 plays the iii prompt, and Page_18 is correct.
        if (repeatQuestion == 5) {
            Launcher.mp = MediaPlayer.create(this, R.raw.iii);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();


            // Wrong for draw 5. A tap here while the prompt is still playing cuts the prompt off
            // and starts the wrong-answer sound in its place.
            View f1 = findViewById(R.id.Page_7);
            f1.setOnClickListener(view -> {
                if (mainIntent != null) return;
                f1.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });

            View f2 = findViewById(R.id.Page_8);
            f2.setOnClickListener(view -> {
                if (mainIntent != null) return;
                f2.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            View f3 = findViewById(R.id.Page_9);
            f3.setOnClickListener(view -> {
                if (mainIntent != null) return;
                f3.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            View f4 = findViewById(R.id.Page_16);
            f4.setOnClickListener(view -> {
                if (mainIntent != null) return;
                f4.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            View f5 = findViewById(R.id.Page_17);
            f5.setOnClickListener(view -> {
                if (mainIntent != null) return;
                f5.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            // Correct for draw 5, the sixth view in the order.
            View f6 = findViewById(R.id.Page_18);
            f6.setOnClickListener(view -> {
                f6.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.correctanswer);
                indication.setBackground(getDrawable(R.drawable.correct));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                // Example: two wrong taps first give 10, then 7, then 4, so totalMarks2 becomes 4.
                totalMarks2 = marks;
                mainIntent = new Intent (Exercise2.this, MainActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Launcher.mp.setOnCompletionListener(mp -> {
                    startActivity(mainIntent);
                    finish();
                });
            });


            // Wrong for draw 5. Page_25 is correct only for draw 6.
            View f7 = findViewById(R.id.Page_25);
            f7.setOnClickListener(view -> {
                if (mainIntent != null) return;
                f7.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            View f8 = findViewById(R.id.Page_26);
            f8.setOnClickListener(view -> {
                if (mainIntent != null) return;
                f8.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            View f9 = findViewById(R.id.Page_27);
            f9.setOnClickListener(view -> {
                if (mainIntent != null) return;
                f9.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });
        }
        // Draw 6 plays the mm prompt, and Page_25 is correct.
        if (repeatQuestion == 6) {
            Launcher.mp = MediaPlayer.create(this, R.raw.mm);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();


            // Wrong for draw 6. Page_7 is correct only for draw 0.
            View g1 = findViewById(R.id.Page_7);
            g1.setOnClickListener(view -> {
                if (mainIntent != null) return;
                g1.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });

            View g2 = findViewById(R.id.Page_8);
            g2.setOnClickListener(view -> {
                if (mainIntent != null) return;
                g2.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            View g3 = findViewById(R.id.Page_9);
            g3.setOnClickListener(view -> {
                if (mainIntent != null) return;
                g3.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            View g4 = findViewById(R.id.Page_16);
            g4.setOnClickListener(view -> {
                if (mainIntent != null) return;
                g4.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            View g5 = findViewById(R.id.Page_17);
            g5.setOnClickListener(view -> {
                if (mainIntent != null) return;
                g5.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            View g6 = findViewById(R.id.Page_18);
            g6.setOnClickListener(view -> {
                if (mainIntent != null) return;
                g6.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            // Correct for draw 6, the seventh view in the order.
            View g7 = findViewById(R.id.Page_25);
            g7.setOnClickListener(view -> {
                g7.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.correctanswer);
                indication.setBackground(getDrawable(R.drawable.correct));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                // The copy happens on every run of this handler, because it has no mainIntent
                // guard, and marks cannot change after the first run since the wrong handlers are
                // blocked by then.
                totalMarks2 = marks;
                mainIntent = new Intent (Exercise2.this, MainActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Launcher.mp.setOnCompletionListener(mp -> {
                    startActivity(mainIntent);
                    finish();
                });
            });


            // Wrong for draw 6. Page_26 is correct only for draw 7.
            View g8 = findViewById(R.id.Page_26);
            g8.setOnClickListener(view -> {
                if (mainIntent != null) return;
                g8.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            View g9 = findViewById(R.id.Page_27);
            g9.setOnClickListener(view -> {
                if (mainIntent != null) return;
                g9.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });
        }
        // Draw 7 plays the mmm prompt, and Page_26 is correct.
        if (repeatQuestion == 7) {
            Launcher.mp = MediaPlayer.create(this, R.raw.mmm);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();


            // Wrong for draw 7. Page_7 is correct only for draw 0.
            View h1 = findViewById(R.id.Page_7);
            h1.setOnClickListener(view -> {
                if (mainIntent != null) return;
                h1.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });

            View h2 = findViewById(R.id.Page_8);
            h2.setOnClickListener(view -> {
                if (mainIntent != null) return;
                h2.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            View h3 = findViewById(R.id.Page_9);
            h3.setOnClickListener(view -> {
                if (mainIntent != null) return;
                h3.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            View h4 = findViewById(R.id.Page_16);
            h4.setOnClickListener(view -> {
                if (mainIntent != null) return;
                h4.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            View h5 = findViewById(R.id.Page_17);
            h5.setOnClickListener(view -> {
                if (mainIntent != null) return;
                h5.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            View h6 = findViewById(R.id.Page_18);
            h6.setOnClickListener(view -> {
                if (mainIntent != null) return;
                h6.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            View h7 = findViewById(R.id.Page_25);
            h7.setOnClickListener(view -> {
                if (mainIntent != null) return;
                h7.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            // Correct for draw 7, the eighth view in the order.
            View h8 = findViewById(R.id.Page_26);
            h8.setOnClickListener(view -> {
                h8.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.correctanswer);
                indication.setBackground(getDrawable(R.drawable.correct));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                // Example: a single wrong tap on Page_27 first leaves 7, so totalMarks2 becomes 7.
                totalMarks2 = marks;
                mainIntent = new Intent (Exercise2.this, MainActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Launcher.mp.setOnCompletionListener(mp -> {
                    startActivity(mainIntent);
                    finish();
                });
            });


            // Wrong for draw 7. Page_27 is correct only for draw 8.
            View h9 = findViewById(R.id.Page_27);
            h9.setOnClickListener(view -> {
                if (mainIntent != null) return;
                h9.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });
        }
        // Draw 8 plays the nn prompt, and Page_27 is correct. This is the highest value nextInt(9)
        // can return, so no draw goes past this branch.
        if (repeatQuestion == 8) {
            Launcher.mp = MediaPlayer.create(this, R.raw.nn);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();


            // Wrong for draw 8. Page_7 is correct only for draw 0.
            View i1 = findViewById(R.id.Page_7);
            i1.setOnClickListener(view -> {
                if (mainIntent != null) return;
                i1.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });

            View i2 = findViewById(R.id.Page_8);
            i2.setOnClickListener(view -> {
                if (mainIntent != null) return;
                i2.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            View i3 = findViewById(R.id.Page_9);
            i3.setOnClickListener(view -> {
                if (mainIntent != null) return;
                i3.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            View i4 = findViewById(R.id.Page_16);
            i4.setOnClickListener(view -> {
                if (mainIntent != null) return;
                i4.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            View i5 = findViewById(R.id.Page_17);
            i5.setOnClickListener(view -> {
                if (mainIntent != null) return;
                i5.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            View i6 = findViewById(R.id.Page_18);
            i6.setOnClickListener(view -> {
                if (mainIntent != null) return;
                i6.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            View i7 = findViewById(R.id.Page_25);
            i7.setOnClickListener(view -> {
                if (mainIntent != null) return;
                i7.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            View i8 = findViewById(R.id.Page_26);
            i8.setOnClickListener(view -> {
                if (mainIntent != null) return;
                i8.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.wronganswer);
                indication.setBackground(getDrawable(R.drawable.wrong));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                Launcher.mp.setOnCompletionListener(mp -> {
                    indication.setBackground(getDrawable(R.drawable.pendinganswer));
                });
                if (marks >= 3) {
                    marks = marks-3;
                }
            });


            // Correct for draw 8. Page_27 is the last view in the order.
            View i9 = findViewById(R.id.Page_27);
            i9.setOnClickListener(view -> {
                i9.startAnimation(shake);

                answer = true;
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(this, R.raw.correctanswer);
                indication.setBackground(getDrawable(R.drawable.correct));
                Launcher.mp.seekTo(0);
                Launcher.mp.start();

                // Example: wrong taps on Page_7, Page_8 and Page_9 first give 10, 7, 4 and then 1,
                // so totalMarks2 becomes 1.
                totalMarks2 = marks;
                mainIntent = new Intent (Exercise2.this, MainActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Launcher.mp.setOnCompletionListener(mp -> {
                    startActivity(mainIntent);
                    finish();
                });
            });
        }

        // Looked up only after every answer listener is attached. Its handler calls
        // repeatQuestionMethod, which reads the repeatQuestion drawn at the start of onCreate.
        repeatQuestionTextView = findViewById(R.id.repeatQuestionTextView);
        // Each of the six letters of Repeat sits in its own font tag, so Html.fromHtml returns
        // styled text that shows every letter in its own colour.
        repeatQuestionTextView.setText(Html.fromHtml(
                "<font color=#87271C>R</font>" +
                        "<font color=#148E42>e</font>" +
                        "<font color=#6E6295>p</font>" +
                        "<font color=#D11773>e</font>" +
                        "<font color=#1690CE>a</font>" +
                        "<font color=#221E15>t</font>"
        ));
        // Tapping Repeat shakes the label and replays the current prompt. This also stops a
        // wrong-answer sound still playing, along with its pending completion action.
        repeatQuestionTextView.setOnClickListener(view -> {
            repeatQuestionTextView.startAnimation(shake);
            // The shake starts before the sound handling, so the label still reacts when
            // repeatQuestionMethod returns early after a correct answer.
            repeatQuestionMethod();
        });
    }

    /**
     * Replays the prompt for the current repeatQuestion. Each value must map to the same raw
     * resource as the matching branch in onCreate (0 dd, 1 ddd, 2 ee, 3 hhh, 4 ii, 5 iii, 6 mm, 7
     * mmm, 8 nn), or Repeat would ask a different question from the one being scored. After a
     * correct answer it does nothing, so the pending move to MainActivity still happens. Otherwise
     * whatever Launcher.mp holds is released first, even a wrong-answer sound that is still
     * playing, and its pending indicator reset is dropped with it.
     */
    public void repeatQuestionMethod() {
        if (mainIntent != null) return;
        if (Launcher.mp != null) {
            Launcher.mp.release();
        }
        // Separate ifs in the same order as onCreate. Exactly one matches, because the draw is
        // always from 0 to 8.
        if (repeatQuestion == 0) {
            // A new player is made each time, since the old one was released above and cannot be
            // started again. The replayed prompt gets no completion listener, so it leaves the
            // indicator as it is.
            Launcher.mp = MediaPlayer.create(this, R.raw.dd);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
        }

        if (repeatQuestion == 1) {
            Launcher.mp = MediaPlayer.create(this, R.raw.ddd);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
        }

        if (repeatQuestion == 2) {
            Launcher.mp = MediaPlayer.create(this, R.raw.ee);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
        }
        if (repeatQuestion == 3) {
            Launcher.mp = MediaPlayer.create(this, R.raw.hhh);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
        }
        if (repeatQuestion == 4) {
            Launcher.mp = MediaPlayer.create(this, R.raw.ii);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
        }
        if (repeatQuestion == 5) {
            Launcher.mp = MediaPlayer.create(this, R.raw.iii);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
        }
        if (repeatQuestion == 6) {
            Launcher.mp = MediaPlayer.create(this, R.raw.mm);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
        }
        if (repeatQuestion == 7) {
            Launcher.mp = MediaPlayer.create(this, R.raw.mmm);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
        }
        if (repeatQuestion == 8) {
            Launcher.mp = MediaPlayer.create(this, R.raw.nn);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
        }
    }

    /**
     * Frees the current sound before the default back handling finishes the activity, so no prompt
     * or answer sound keeps playing over the previous screen. totalMarks2 keeps any value a
     * correct tap already copied.
     */
    @Override
    public void onBackPressed() {
        if ( Launcher.mp != null) {
            // stop is called only while the player is playing, and release is called either way,
            // so a prompt that has already ended is still freed.
            if (Launcher.mp.isPlaying()) Launcher.mp.stop();
            Launcher.mp.release();
            // Clearing the field matters because onPause runs next as the activity finishes.
            // Without it, onPause would query and release a player that was already released here.
            Launcher.mp = null;
        }
        super.onBackPressed();
    }

    /**
     * Runs whenever the activity leaves the foreground, including just after the completion
     * listener calls finish. That makes it the place where the finished correct-answer player is
     * freed.
     */
    @Override
    protected void onPause() {
        if ( Launcher.mp != null) {
            // Same stop, release and clear steps as onBackPressed. Whichever of the two runs first
            // leaves null behind, so the second one skips the block.
            if (Launcher.mp.isPlaying()) Launcher.mp.stop();
            Launcher.mp.release();
            // After a pause nothing replays on return. The question, marks and listeners stay as
            // they were, and the prompt is heard again only through Repeat, whose null check copes
            // with the cleared slot.
            Launcher.mp = null;
        }
        super.onPause();
    }
}
