/*
 * Runs one listening question: onCreate draws an index from 0 to 8, plays the audio tied to that
 * index and wires nine views, exactly one of which counts as correct. A wrong tap plays a feedback
 * sound, marks the indicator and takes 3 from a score that starts at 10, while 3 or more remain.
 * The correct tap copies the score into the static totalMarks1 and returns to MainActivity when
 * the success sound ends. All sounds share the player in Launcher.mp, which each handler releases
 * before creating the next, and which onPause and onBackPressed release and clear. Once mainIntent
 * is set, wrong taps and the repeat button do nothing.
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
 * One instance serves one question. The drawn index, the score and the answered flag live in
 * instance fields, so a new instance starts again with a fresh draw, marks at 10 and mainIntent
 * null. Only totalMarks1 is static and keeps its value from one instance to the next.
 */
public class Exercise1 extends AppCompatActivity {

    /**
     * One Random per instance, drawn from once in onCreate. The result is kept only in
     * repeatQuestion, so a new instance of this activity gets its own independent question.
     */
    Random random = new Random();
    /**
     * Null until the correct view is tapped. After that, its non-null value is the test that the
     * wrong-answer handlers and repeatQuestionMethod use to ignore further input. The success
     * sound's completion listener reads it again when it starts MainActivity.
     */
    private Intent mainIntent;
    /**
     * Holds the drawn index, from 0 to 8, so repeatQuestionMethod can replay the same audio. Its
     * branches must map each index to the same raw resource that the matching block in onCreate
     * plays, or the repeat would play a different question.
     */
    public int repeatQuestion;
    /**
     * Assigned near the end of onCreate. Its listener shakes it and then calls
     * repeatQuestionMethod.
     */
    TextView repeatQuestionTextView;
    /**
     * Loaded once in onCreate and reused for every tapped answer view and for the repeat text.
     * Each tap restarts the same shake on the view that was touched.
     */
    Animation shake;
    /**
     * Score for this question. Each wrong tap removes 3 while at least 3 remain, so the value goes
     * 10, 7, 4, 1 and then stays at 1. A repeated tap on the same wrong view counts again, because
     * no record is kept of which views were tapped.
     */
    private int marks = 10;
    /**
     * Written only by the correct-answer handlers, with whatever marks holds at that moment. Being
     * static, it keeps its last value across instances, and it holds the Java default of 0 until
     * some correct tap sets it.
     */
    public static int totalMarks1;
    // initially the answer variable is set to false.
    public boolean answer = false;

    /**
     * Builds the whole question in one pass. It styles the window, loads the layout and the shared
     * animation, draws the index, starts the question audio, and registers listeners on the nine
     * answer views and the repeat text. Everything the listeners need later is captured here,
     * either as a field or as a final local.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // AppCompatActivity expects super.onCreate to run before the window is styled and before
        // setContentView inflates the layout.
        super.onCreate(savedInstanceState);
        // Same Window object that getWindow returns again a few lines below, when the
        // keep-screen-on flag is added.
        Window window = getWindow();
        // These lines change the status bar and navigation bar color
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // These colors take effect because the flag added just above lets the window draw the
        // system bar backgrounds itself.
        window.setStatusBarColor(Color.parseColor("#80d473"));
        window.setNavigationBarColor(Color.parseColor("#80d473"));
        // by the help of the below line, screen will not be turned off
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // below line loads the layout of this exercise
        setContentView(R.layout.activity_exercise1);
        // Loaded through the application context. The single Animation instance is started on
        // whichever view is tapped, so two quick taps on different views both use it.
        shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        // Declared final so every anonymous listener below can capture it. All of them switch this
        // one view between the pending, wrong and correct drawables.
        final TextView indication;
        // Must come after setContentView, because the lookup searches the layout that call
        // inflated.
        indication = findViewById(R.id.Indication);
        // This is the default design for text view before the user clicks on wrong or correct answer
        indication.setBackground(getDrawable(R.drawable.pendinganswer));
        // the below line generates a random whole number between 0 and 8
        int questionNumber1 = random.nextInt(9);
        // Kept for the repeat button. The local questionNumber1 is what the if chain below
        // branches on.
        repeatQuestion = questionNumber1;
        // The nine ifs are not chained with else, but questionNumber1 holds a single value, so
        // exactly one block runs. In this block the z7 audio plays, Page_7 is the correct view,
        // and the other eight views take marks away.
        if (questionNumber1 == 0) {
            // The question audio goes straight into Launcher.mp. The first tap handler, the repeat
            // method or onPause releases it from there.
            Launcher.mp = MediaPlayer.create(this, R.raw.z7);
            // Rewinds to the start before playing. The same seekTo-then-start pair is used for
            // every sound in this activity.
            Launcher.mp.seekTo(0);
            // plays the question audio
            Launcher.mp.start();
            // Final so its own listener can start the shake animation on it.
            final View Page_7;
            Page_7 = findViewById(R.id.Page_7);
                // Correct view for index 0. Unlike the wrong views it has no mainIntent check, so
                // a second tap runs the whole handler again. The playing success sound is released
                // together with its listener, a new one starts, totalMarks1 is rewritten with the
                // unchanged marks, and the return waits for the newest sound to end.
                Page_7.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // Set to true on every tap, correct or wrong, in every block.
                        answer = true;
                        Page_7.startAnimation(shake);
                        // Releases whatever Launcher.mp still holds, usually the question audio or
                        // a wrong-answer sound. A released wrong sound never fires its listener,
                        // so the indicator goes straight from wrong to correct without passing
                        // through pending.
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        // Created only after the release above, so this activity keeps one live
                        // player at a time.
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.correctanswer);
                        // Replaces whichever drawable the indicator showed, pending or wrong.
                        indication.setBackground(getDrawable(R.drawable.correct));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        // Score copied at the moment of the correct tap. For example, two wrong
                        // taps before this leave marks at 4, so totalMarks1 becomes 4. With no
                        // wrong taps it is 10.
                        totalMarks1 = marks;
                        // From this line on mainIntent is non-null, so every wrong-answer handler
                        // and repeatQuestionMethod return at once. The intent is built now because
                        // the completion listener only reads it.
                        mainIntent = new Intent(Exercise1.this, MainActivity.class);
                        // With CLEAR_TOP, an existing MainActivity in the task is brought back and
                        // the activities above it are removed, rather than a new copy being
                        // stacked on top.
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // once the correct answer audio completes, the main screen is opened again
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // This listener only runs if this player plays to the end. Wrong
                                // taps and the repeat button are ignored now, but onPause or back
                                // releases it first, and then the return to the main screen does
                                // not happen.
                                startActivity(mainIntent);
                                // finish ends this activity even if MainActivity was not below it
                                // in the task, so the answered question does not stay on the back
                                // stack.
                                finish();
                            }
                        });
                    }
                });
            // Wrong view for index 0. The other seven wrong handlers in this block follow the same
            // steps, each on its own view.
            final View Page_8;
            Page_8 = findViewById(R.id.Page_8);
                Page_8.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // Ignores taps after the correct answer. This keeps the success sound and
                        // its pending return from being cut off, and keeps marks from dropping
                        // after the score has been saved.
                        if (mainIntent != null) return;
                        // The shake comes after the check, so a view tapped after the correct
                        // answer does not move.
                        Page_8.startAnimation(shake);
                        answer = true;
                        // If the question audio is still playing, it is cut off here. It can be
                        // heard again through the repeat text.
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        // All wrong views share the one wronganswer sound. Only the correct view
                        // has a distinct sound.
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        // The indicator stays on the wrong drawable until this sound plays through
                        // to its end.
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        // once the wrong answer audio completes, the indication goes back to pending
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // Returns the indicator to pending only when the wrong sound
                                // finishes. If another tap or onPause releases the player first,
                                // this never runs.
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        // The check keeps marks at 1 or above. From 1, a wrong tap leaves it at 1
                        // because 1 is below 3. The deduction runs after the sound has started, so
                        // it has no effect on playback.
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            // Page_9 is another wrong view for index 0, with the same sound, indicator and
            // deduction as Page_8.
            final View Page_9;
            Page_9 = findViewById(R.id.Page_9);
                Page_9.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_9.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            // Page_16 is wrong for index 0. A first wrong tap here after two others takes marks
            // from 4 to 1.
            final View Page_16;
            Page_16 = findViewById(R.id.Page_16);
                Page_16.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_16.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            // Page_17 handler. Tapping it while Page_16's wrong sound is still playing releases
            // that sound, so the pending reset comes only from this new sound's listener.
            final View Page_17;
            Page_17 = findViewById(R.id.Page_17);
                Page_17.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_17.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            // Page_18 is wrong here. Once marks has reached 1, a tap on it still plays the sound
            // and shows the wrong drawable, but the score does not change.
            final View Page_18;
            Page_18 = findViewById(R.id.Page_18);
                Page_18.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_18.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            // Page_25 is wrong for index 0. Its listener captures the same indication view as all
            // the others.
            final View Page_25;
            Page_25 = findViewById(R.id.Page_25);
                Page_25.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_25.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            // Page_26 is wrong for index 0. Like every wrong handler, it does nothing once
            // mainIntent has been set by Page_7.
            final View Page_26;
            Page_26 = findViewById(R.id.Page_26);
                Page_26.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_26.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            // Page_27 is the last wrong view wired for index 0. After this block, control skips
            // the other eight ifs and reaches the repeat text setup.
            final View Page_27;
            Page_27 = findViewById(R.id.Page_27);
                Page_27.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_27.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
        }
        // question number 1 plays a different audio and Page_8 is the correct answer
        if (questionNumber1 == 1) {
            // Index 1 starts z8 immediately. Until the first tap, the repeat button or onPause,
            // Launcher.mp holds this player.
            Launcher.mp = MediaPlayer.create(this, R.raw.z8);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            final View Page_7;
            Page_7 = findViewById(R.id.Page_7);
            // Page_7 is a wrong view here even though it is the correct one for index 0. The
            // listener set in this block is the only one it gets, since only one block runs.
            Page_7.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Before Page_8 is tapped, mainIntent is still null, so this check lets the
                    // wrong tap through.
                    if (mainIntent != null) return;
                    Page_7.startAnimation(shake);
                    answer = true;
                    if (Launcher.mp != null) {
                        Launcher.mp.release();
                    }
                    Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                    indication.setBackground(getDrawable(R.drawable.wrong));
                    Launcher.mp.seekTo(0);
                    // A wrong tap made while z8 is still speaking has already released z8 in the
                    // step above. The learner hears only the wrong sound.
                    Launcher.mp.start();
                    Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            indication.setBackground(getDrawable(R.drawable.pendinganswer));
                        }
                    });
                    if (marks >= 3) {
                        // Two wrong taps here give 10, then 7, then 4.
                        marks = marks - 3;
                    }
                }
            });
            final View Page_8;
            Page_8 = findViewById(R.id.Page_8);
                // Correct handler for index 1. Like the index 0 correct handler it has no
                // mainIntent check, so repeated taps restart the success sound.
                Page_8.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        Page_8.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        // The previous player, whether z8 or a wrong sound, was released just
                        // above, so only the success sound plays.
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.correctanswer);
                        indication.setBackground(getDrawable(R.drawable.correct));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        // For example, three wrong taps first give 10, 7, 4, 1, so totalMarks1
                        // becomes 1. No wrong taps leave it at 10.
                        totalMarks1 = marks;
                        // Non-null from here, which silences the wrong handlers registered in this
                        // block.
                        mainIntent = new Intent(Exercise1.this, MainActivity.class);
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // Runs only if the success sound is not cut off by onPause or back
                                // first.
                                startActivity(mainIntent);
                                // Runs right after startActivity, so this screen closes as
                                // MainActivity comes forward.
                                finish();
                            }
                        });
                    }
                });
            // Page_9 is wrong for index 1, with the same check, sound and deduction as Page_7
            // above.
            final View Page_9;
            Page_9 = findViewById(R.id.Page_9);
                Page_9.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_9.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            // Page_16 is wrong for index 1. Its deduction uses the shared marks field, so taps
            // spread over any wrong views add up.
            final View Page_16;
            Page_16 = findViewById(R.id.Page_16);
                Page_16.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_16.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_17;
            Page_17 = findViewById(R.id.Page_17);
                Page_17.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_17.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            // Page_18 is wrong for index 1. It follows the same release, create and start order as
            // the other wrong views.
            final View Page_18;
            Page_18 = findViewById(R.id.Page_18);
                Page_18.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_18.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_25;
            Page_25 = findViewById(R.id.Page_25);
                Page_25.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_25.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            // Page_26 is wrong for index 1.
            final View Page_26;
            Page_26 = findViewById(R.id.Page_26);
                Page_26.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_26.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            // Page_27 is the last wrong view for index 1.
            final View Page_27;
            Page_27 = findViewById(R.id.Page_27);
                Page_27.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_27.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
        }
        // question number 2 plays a different audio and Page_9 is the correct answer
        if (questionNumber1 == 2) {
            // Index 2 starts z9. Page_9 is the correct view and Page_7 and Page_8 take marks away,
            // the reverse of their roles in the first two blocks.
            Launcher.mp = MediaPlayer.create(this, R.raw.z9);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            final View Page_7;
            Page_7 = findViewById(R.id.Page_7);
                // Wrong handler on Page_7 for index 2.
                Page_7.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_7.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        // The check runs after the wrong sound has started, so the sound plays
                        // even when the score is already at its floor of 1.
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_8;
            Page_8 = findViewById(R.id.Page_8);
                // Page_8 is wrong for index 2 and uses the same steps as Page_7.
                Page_8.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_8.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_9;
            Page_9 = findViewById(R.id.Page_9);
                // Correct handler for index 2. It also runs again on a later tap, because it does
                // not check mainIntent.
                Page_9.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        Page_9.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        // Replaces the player released just above with the success sound. Its
                        // completion listener is the only path to MainActivity.
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.correctanswer);
                        indication.setBackground(getDrawable(R.drawable.correct));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        // One wrong tap earlier leaves marks at 7, so 7 is stored.
                        totalMarks1 = marks;
                        // Set before the listener is registered. The guards in the other eight
                        // handlers see it at once, even while the success sound is still playing.
                        mainIntent = new Intent(Exercise1.this, MainActivity.class);
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                startActivity(mainIntent);
                                // finish follows startActivity, so this activity ends once
                                // MainActivity is launched.
                                finish();
                            }
                        });
                    }
                });
            final View Page_16;
            Page_16 = findViewById(R.id.Page_16);
                // Page_16 is wrong for index 2.
                Page_16.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_16.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_17;
            Page_17 = findViewById(R.id.Page_17);
                Page_17.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_17.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_18;
            Page_18 = findViewById(R.id.Page_18);
                // Page_18 is wrong for index 2.
                Page_18.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_18.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_25;
            Page_25 = findViewById(R.id.Page_25);
                Page_25.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_25.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_26;
            Page_26 = findViewById(R.id.Page_26);
                Page_26.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_26.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_27;
            Page_27 = findViewById(R.id.Page_27);
                // Page_27 is wrong for index 2 and is the last view wired in this block.
                Page_27.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_27.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
        }
        // question number 3 plays a different audio and Page_16 is the correct answer
        if (questionNumber1 == 3) {
            // Index 3 starts z16 and makes Page_16 the correct view. Every other view in this
            // block deducts 3 per tap, down to a floor of 1.
            Launcher.mp = MediaPlayer.create(this, R.raw.z16);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            final View Page_7;
            Page_7 = findViewById(R.id.Page_7);
                // Page_7 is wrong for index 3.
                Page_7.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_7.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_8;
            Page_8 = findViewById(R.id.Page_8);
                // Page_8 is wrong for index 3.
                Page_8.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_8.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_9;
            Page_9 = findViewById(R.id.Page_9);
                // Page_9 is wrong for index 3.
                Page_9.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_9.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_16;
            Page_16 = findViewById(R.id.Page_16);
                // Correct handler for index 3. Tapping it during its own success sound restarts
                // that sound from the start.
                Page_16.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        Page_16.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        // Created only after the release above, so the success sound never
                        // overlaps z16 or a wrong sound.
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.correctanswer);
                        indication.setBackground(getDrawable(R.drawable.correct));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        // Stores the current marks. A later pause releases this player, and
                        // that also drops the pending return to the main screen.
                        totalMarks1 = marks;
                        // Setting mainIntent here blocks the seven wrong handlers in this block
                        // and the repeat button.
                        mainIntent = new Intent(Exercise1.this, MainActivity.class);
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // Starts MainActivity only after the success sound has played to
                                // its end.
                                startActivity(mainIntent);
                                finish();
                            }
                        });
                    }
                });
            final View Page_17;
            Page_17 = findViewById(R.id.Page_17);
                // Page_17 is wrong for index 3.
                Page_17.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_17.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_18;
            Page_18 = findViewById(R.id.Page_18);
                // Page_18 is wrong for index 3.
                Page_18.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_18.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_25;
            Page_25 = findViewById(R.id.Page_25);
                // Page_25 is wrong for index 3.
                Page_25.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_25.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_26;
            Page_26 = findViewById(R.id.Page_26);
                Page_26.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_26.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_27;
            Page_27 = findViewById(R.id.Page_27);
                // Page_27 is wrong for index 3.
                Page_27.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_27.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
        }
        // question number 4 plays a different audio and Page_17 is the correct answer
        if (questionNumber1 == 4) {
            // Index 4 starts z17, with Page_17 as the correct view.
            Launcher.mp = MediaPlayer.create(this, R.raw.z17);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            final View Page_7;
            Page_7 = findViewById(R.id.Page_7);
                // Page_7 is wrong for index 4.
                Page_7.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_7.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_8;
            Page_8 = findViewById(R.id.Page_8);
                // Page_8 is wrong for index 4.
                Page_8.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_8.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_9;
            Page_9 = findViewById(R.id.Page_9);
                Page_9.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_9.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_16;
            Page_16 = findViewById(R.id.Page_16);
                // Page_16 is wrong for index 4. A tap here while z17 still plays cuts z17 off.
                Page_16.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_16.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_17;
            Page_17 = findViewById(R.id.Page_17);
                // Correct handler for index 4. It has no guard of its own.
                Page_17.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        Page_17.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.correctanswer);
                        indication.setBackground(getDrawable(R.drawable.correct));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        // Four wrong taps before this give 10, 7, 4, 1, 1, so totalMarks1 is 1.
                        totalMarks1 = marks;
                        // Once this is non-null, later taps on wrong views and the repeat button
                        // return at once.
                        mainIntent = new Intent(Exercise1.this, MainActivity.class);
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // Reads mainIntent at completion time. A second correct tap
                                // replaces it with an equivalent intent before that happens.
                                startActivity(mainIntent);
                                finish();
                            }
                        });
                    }
                });
            final View Page_18;
            Page_18 = findViewById(R.id.Page_18);
                // Page_18 is wrong for index 4.
                Page_18.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_18.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_25;
            Page_25 = findViewById(R.id.Page_25);
                Page_25.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_25.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_26;
            Page_26 = findViewById(R.id.Page_26);
                // Page_26 is wrong for index 4.
                Page_26.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_26.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_27;
            Page_27 = findViewById(R.id.Page_27);
                Page_27.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_27.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
        }
        // question number 5 plays a different audio and Page_18 is the correct answer
        if (questionNumber1 == 5) {
            // Index 5 starts z18, with Page_18 as the correct view.
            Launcher.mp = MediaPlayer.create(this, R.raw.z18);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            final View Page_7;
            Page_7 = findViewById(R.id.Page_7);
                // Page_7 is wrong for index 5.
                Page_7.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_7.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_8;
            Page_8 = findViewById(R.id.Page_8);
                Page_8.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_8.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_9;
            Page_9 = findViewById(R.id.Page_9);
                // Page_9 is wrong for index 5.
                Page_9.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_9.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_16;
            Page_16 = findViewById(R.id.Page_16);
            // Page_16 is wrong for index 5. It behaves exactly like the other wrong handlers in
            // this block.
            Page_16.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (mainIntent != null) return;
                    Page_16.startAnimation(shake);
                    answer = true;
                    if (Launcher.mp != null) {
                        Launcher.mp.release();
                    }
                    Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                    indication.setBackground(getDrawable(R.drawable.wrong));
                    Launcher.mp.seekTo(0);
                    Launcher.mp.start();
                    Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            indication.setBackground(getDrawable(R.drawable.pendinganswer));
                        }
                    });
                    if (marks >= 3) {
                        marks = marks - 3;
                    }
                }
            });
            final View Page_17;
            Page_17 = findViewById(R.id.Page_17);
            // Page_17 is wrong for index 5.
            Page_17.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (mainIntent != null) return;
                    Page_17.startAnimation(shake);
                    answer = true;
                    if (Launcher.mp != null) {
                        Launcher.mp.release();
                    }
                    Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                    indication.setBackground(getDrawable(R.drawable.wrong));
                    Launcher.mp.seekTo(0);
                    Launcher.mp.start();
                    Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            indication.setBackground(getDrawable(R.drawable.pendinganswer));
                        }
                    });
                    if (marks >= 3) {
                        marks = marks - 3;
                    }
                }
            });
            final View Page_18;
            Page_18 = findViewById(R.id.Page_18);
                // Correct handler for index 5. It runs again on each further tap.
                Page_18.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        Page_18.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.correctanswer);
                        indication.setBackground(getDrawable(R.drawable.correct));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        // For example, marks stays 10 if Page_18 is tapped first, so 10 is stored.
                        totalMarks1 = marks;
                        // From here the wrong handlers in this block and repeatQuestionMethod do
                        // nothing.
                        mainIntent = new Intent(Exercise1.this, MainActivity.class);
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // Only a sound that plays to completion gets here. A player
                                // released earlier by onPause or back never calls this.
                                startActivity(mainIntent);
                                finish();
                            }
                        });
                    }
                });
            final View Page_25;
            Page_25 = findViewById(R.id.Page_25);
            // Page_25 is wrong for index 5.
            Page_25.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (mainIntent != null) return;
                    Page_25.startAnimation(shake);
                    answer = true;
                    if (Launcher.mp != null) {
                        Launcher.mp.release();
                    }
                    Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                    indication.setBackground(getDrawable(R.drawable.wrong));
                    Launcher.mp.seekTo(0);
                    Launcher.mp.start();
                    Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            indication.setBackground(getDrawable(R.drawable.pendinganswer));
                        }
                    });
                    if (marks >= 3) {
                        marks = marks - 3;
                    }
                }
            });
            final View Page_26;
            Page_26 = findViewById(R.id.Page_26);
                Page_26.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_26.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_27;
            Page_27 = findViewById(R.id.Page_27);
                // Page_27 is wrong for index 5.
                Page_27.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_27.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
        }
        // question number 6 plays a different audio and Page_25 is the correct answer
        if (questionNumber1 == 6) {
            // Index 6 starts z25, with Page_25 as the correct view.
            Launcher.mp = MediaPlayer.create(this, R.raw.z25);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            final View Page_7;
            Page_7 = findViewById(R.id.Page_7);
                // Page_7 is wrong for index 6.
                Page_7.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_7.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_8;
            Page_8 = findViewById(R.id.Page_8);
                Page_8.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_8.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_9;
            Page_9 = findViewById(R.id.Page_9);
                // Page_9 is wrong for index 6.
                Page_9.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_9.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_16;
            Page_16 = findViewById(R.id.Page_16);
                Page_16.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_16.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_17;
            Page_17 = findViewById(R.id.Page_17);
                // Page_17 is wrong for index 6.
                Page_17.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_17.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_18;
            Page_18 = findViewById(R.id.Page_18);
                // Page_18 is wrong for index 6.
                Page_18.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_18.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_25;
            Page_25 = findViewById(R.id.Page_25);
                // Correct handler for index 6. It has no mainIntent check, like the other correct
                // handlers.
                Page_25.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        Page_25.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        // The success sound replaces the released player. Its listener is set a
                        // few lines below, after the score and intent are stored.
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.correctanswer);
                        indication.setBackground(getDrawable(R.drawable.correct));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        // Two wrong taps and then this one store 4.
                        totalMarks1 = marks;
                        // Non-null from here on, which stops the wrong handlers and the repeat
                        // button.
                        mainIntent = new Intent(Exercise1.this, MainActivity.class);
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                startActivity(mainIntent);
                                // Closes the question screen after MainActivity has been started.
                                finish();
                            }
                        });
                    }
                });
            final View Page_26;
            Page_26 = findViewById(R.id.Page_26);
                // Page_26 is wrong for index 6.
                Page_26.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_26.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_27;
            Page_27 = findViewById(R.id.Page_27);
                Page_27.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_27.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
        }
        // question number 7 plays a different audio and Page_26 is the correct answer
        if (questionNumber1 == 7) {
            // Index 7 starts z26, with Page_26 as the correct view.
            Launcher.mp = MediaPlayer.create(this, R.raw.z26);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            final View Page_7;
            Page_7 = findViewById(R.id.Page_7);
                // Page_7 is wrong for index 7.
                Page_7.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_7.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_8;
            Page_8 = findViewById(R.id.Page_8);
                Page_8.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_8.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_9;
            Page_9 = findViewById(R.id.Page_9);
                // Page_9 is wrong for index 7.
                Page_9.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_9.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_16;
            Page_16 = findViewById(R.id.Page_16);
                Page_16.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_16.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_17;
            Page_17 = findViewById(R.id.Page_17);
                // Page_17 is wrong for index 7.
                Page_17.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_17.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_18;
            Page_18 = findViewById(R.id.Page_18);
                Page_18.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_18.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_25;
            Page_25 = findViewById(R.id.Page_25);
                // Page_25 is wrong for index 7.
                Page_25.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_25.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_26;
            Page_26 = findViewById(R.id.Page_26);
                // Correct handler for index 7. A repeat tap on it restarts the success sound.
                Page_26.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        Page_26.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.correctanswer);
                        indication.setBackground(getDrawable(R.drawable.correct));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        // Stores the score as it stands. With marks already at 1 after three or
                        // more wrong taps, 1 is stored.
                        totalMarks1 = marks;
                        // The wrong handlers in this block return early from here on.
                        mainIntent = new Intent(Exercise1.this, MainActivity.class);
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                startActivity(mainIntent);
                                finish();
                            }
                        });
                    }
                });
            final View Page_27;
            Page_27 = findViewById(R.id.Page_27);
                // Page_27 is wrong for index 7.
                Page_27.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_27.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
        }
        // question number 8 plays a different audio and Page_27 is the correct answer
        if (questionNumber1 == 8) {
            // Index 8 starts z27, with Page_27 as the correct view.
            Launcher.mp = MediaPlayer.create(this, R.raw.z27);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            final View Page_7;
            Page_7 = findViewById(R.id.Page_7);
                // Page_7 is wrong for index 8.
                Page_7.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_7.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_8;
            Page_8 = findViewById(R.id.Page_8);
                Page_8.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_8.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_9;
            Page_9 = findViewById(R.id.Page_9);
                // Page_9 is wrong for index 8.
                Page_9.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_9.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_16;
            Page_16 = findViewById(R.id.Page_16);
                Page_16.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_16.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_17;
            Page_17 = findViewById(R.id.Page_17);
                // Page_17 is wrong for index 8.
                Page_17.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_17.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_18;
            Page_18 = findViewById(R.id.Page_18);
                Page_18.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_18.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_25;
            Page_25 = findViewById(R.id.Page_25);
                // Page_25 is wrong for index 8.
                Page_25.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_25.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_26;
            Page_26 = findViewById(R.id.Page_26);
                // Page_26 is wrong for index 8. It is the last wrong view wired before the correct
                // one.
                Page_26.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mainIntent != null) return;
                        Page_26.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.wronganswer);
                        indication.setBackground(getDrawable(R.drawable.wrong));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                indication.setBackground(getDrawable(R.drawable.pendinganswer));
                            }
                        });
                        if (marks >= 3) {
                            marks = marks - 3;
                        }
                    }
                });
            final View Page_27;
            Page_27 = findViewById(R.id.Page_27);
                // Correct handler for index 8. It runs again on each tap.
                Page_27.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        Page_27.startAnimation(shake);
                        answer = true;
                        if (Launcher.mp != null) {
                            Launcher.mp.release();
                        }
                        Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.correctanswer);
                        indication.setBackground(getDrawable(R.drawable.correct));
                        Launcher.mp.seekTo(0);
                        Launcher.mp.start();
                        // Stores the score as it stands at this tap. One wrong tap beforehand
                        // gives 7.
                        totalMarks1 = marks;
                        // After this, the eight wrong handlers in this block do nothing.
                        mainIntent = new Intent(Exercise1.this, MainActivity.class);
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Launcher.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // Starts MainActivity with CLEAR_TOP once the success sound has
                                // ended.
                                startActivity(mainIntent);
                                // Ends this activity right after MainActivity is launched.
                                finish();
                            }
                        });
                    }
                });
        }
        // Looked up after the question blocks. The repeat listener is the same for every index,
        // because repeatQuestionMethod branches on repeatQuestion.
        repeatQuestionTextView = findViewById(R.id.repeatQuestionTextView);
        // Each letter of Repeat is wrapped in its own font tag, so Html.fromHtml gives every
        // letter a separate color. The text does not change after this.
        repeatQuestionTextView.setText(Html.fromHtml("<font color=#87271C>R</font><font color=#148E42>e</font><font color=#6E6295>p</font><font color=#D11773>e</font><font color=#1690CE>a</font><font color=#221E15>t</font>"));
        // Registered once per onCreate. It works whichever question block ran above.
        repeatQuestionTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shakes on every tap, even after a correct answer, when repeatQuestionMethod
                // returns without playing anything.
                repeatQuestionTextView.startAnimation(shake);
                repeatQuestionMethod();
            }
        });
    }
    /**
     * Replays the question audio for the stored index. It uses the same shared player as the tap
     * handlers and reads only mainIntent and repeatQuestion.
     */
    public void repeatQuestionMethod(){
        if (mainIntent != null) return;
        // After a correct tap this does nothing, so the success sound still leads back. Otherwise
        // releasing here also cuts off a wrong-answer sound that is still playing, along with its
        // completion listener, and the indicator is not reset to pending.
        if (Launcher.mp != null) {
            // Releases the current player, which may be the question audio itself, so a replay
            // starts from the beginning and never plays on top of the old copy.
            Launcher.mp.release();
        }
        // With repeatQuestion from 0 to 8, exactly one of these ifs creates a new player. The
        // mapping runs from index 0 to z7 through index 8 to z27, matching onCreate.
        if (repeatQuestion == 0) {
            Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.z7);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
        }
        // Index 1 replays z8. No completion listener is set, so the end of the replay changes
        // nothing on screen.
        if (repeatQuestion == 1) {
            Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.z8);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
        }
        if (repeatQuestion == 2) {
            Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.z9);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
        }
        // Index 3 replays z16, the resource that index 3 plays in onCreate.
        if (repeatQuestion == 3) {
            Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.z16);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
        }
        if (repeatQuestion == 4) {
            Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.z17);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
        }
        if (repeatQuestion == 5) {
            Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.z18);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
        }
        // Index 6 replays z25, stored in Launcher.mp like every other sound here.
        if (repeatQuestion == 6) {
            Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.z25);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
        }
        if (repeatQuestion == 7) {
            Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.z26);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
        }
        // Index 8 replays z27. It is the last index that random.nextInt(9) can produce.
        if (repeatQuestion == 8) {
            Launcher.mp = MediaPlayer.create(Exercise1.this, R.raw.z27);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
        }
    }
    /**
     * Frees the player before the default back handling finishes the activity, so no sound keeps
     * playing after this screen closes. A success sound cut off here never starts MainActivity.
     */
    @Override
    public void onBackPressed() {
        // if the back button is pressed, then the audio that is running will be stopped.
        // It makes sure at any point of time, there are no multiple audios running in the background
        if (Launcher.mp != null) {
            // stop is called only while the player is playing. A player that has already finished
            // goes straight to release.
            if (Launcher.mp.isPlaying()) {
                Launcher.mp.stop();
            }
            Launcher.mp.release();
            // Cleared so that onPause, which runs as the activity finishes, finds null and skips
            // its own release.
            Launcher.mp = null;
        }
        // Called after the cleanup, so the default back handling runs with no sound left playing.
        super.onBackPressed();
    }
    /**
     * Also runs after the success listener starts MainActivity. By then that player has finished,
     * so it is only released.
     */
    @Override
    protected void onPause() {
        // if the activity is paused, then the audio that is running will be stopped.
        // It makes sure at any point of time, there are no multiple audios running in the background
        if (Launcher.mp != null) {
            // Checked first because stop is only needed on a player that is still sounding.
            if (Launcher.mp.isPlaying()) {
                Launcher.mp.stop();
            }
            Launcher.mp.release();
            // On return nothing is restarted automatically. The next tap or the repeat button (after
            // a correct answer, only the correct view) creates a new player, because the null check
            // skips the release.
            Launcher.mp = null;
        }
        // Called last, once the player has been released and cleared.
        super.onPause();
    }
}
