/*
 * Runs a 50-question multiple-choice road-sign exam inside an Android fragment. It builds a
 * shuffled list of sign items in the chosen language and shows one sign per turn. One answer
 * button gets the sign's name and the other three get names drawn at random from the rest of the
 * list. Each click compares the clicked button's text with the current item, updates score and
 * turn, plays a sound and shows a result popup in a single reused dialog. After the 50th answer, a
 * completion popup offers a return to the lesson screen or a fresh exam.
 */
package com.renvetec.kendys.renvetec;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * All quiz state lives in instance fields, so a new instance of this fragment always starts at
 * turn 1 with score 0.
 */
public class Mockups_Exam extends Fragment {


    TextView tv_question, tv_score, rightAnswer;

    ImageView iv_roadsign;
    Button b_answer1, b_answer2, b_answer3, b_answer4;
    Button btnAccept;
    Button btnRetry;
    /**
     * Name of the current turn's correct item, stored by each click handler before the turn
     * advances so the negative popup can still show it.
     */
    String temp_answer;
    Button btnexit, btnagain;
    TextView titleTv;
    TextView messageTv;
    TextView tv_message, tv_title;
    /**
     * One dialog serves the correct, wrong and completion popups; each show method swaps its
     * content layout.
     */
    Dialog customDialog;
    /**
     * Picks which button holds the correct answer and which items become distractors.
     */
    Random r;
    MediaPlayer correctMp, wrongMp, finishMp;
    /**
     * Shuffled items for the session; turn N uses index N - 1, so it must hold at least 50 items
     * for every turn to have one.
     */
    List<RoadSignItem> list;
    int score = 0;
    /**
     * One-based question number, from 1 to 50; every click handler increments it only while it is
     * below 50.
     */
    int turn = 1;
    // Set when the completion popup opens; answers after that are ignored.
    boolean finished;
    Button negativePopupBtn, positivePopupBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mockups__exam, container, false);
        // Inflated on its own, outside the dialog, so tv_message below belongs to a view that is
        // never shown.
        View negativePopupView = inflater.inflate(R.layout.custom_popup_negative, container, false);


        // Made once per view so every popup shares the same window.
        customDialog = new Dialog(getActivity());

        r = new Random();

        //TextViews
        tv_message = negativePopupView.findViewById(R.id.messageTv);
        tv_question = rootView.findViewById(R.id.tv_question);
        tv_score = rootView.findViewById(R.id.tv_score);

        //Image View
        iv_roadsign = rootView.findViewById(R.id.iv_roadsign);

        //Buttons
        b_answer1 = rootView.findViewById(R.id.btn_answer1);
        b_answer2 = rootView.findViewById(R.id.btn_answer2);
        b_answer3 = rootView.findViewById(R.id.btn_answer3);
        b_answer4 = rootView.findViewById(R.id.btn_answer4);

        //MediaPlayer
        correctMp = MediaPlayer.create(getActivity(), R.raw.correct);
        wrongMp = MediaPlayer.create(getActivity(), R.raw.wrong);
        finishMp = MediaPlayer.create(getActivity(), R.raw.finish);

        // Sets the opening labels to "Score: 0" and "Question: 1/50" before the first question is
        // drawn.
        tv_score.setText("Score: " + score);
        tv_question.setText("Question: " + turn + "/" + 50);



        list = new ArrayList<>();
        final Activity activity = getActivity();
        // Settings.changeLanguage chooses the Tagalog arrays; in both branches, answer i is paired
        // with image i, so each name array and its image array must stay in the same order.
        if (Settings.changeLanguage) {
            // The loop runs over the answer array's length, so the sign array must be at least as
            // long.
            for (int i = 0; i < new QuestionLibrary().tagalog_answers.length; i++) {
                list.add(new RoadSignItem(new QuestionLibrary().tagalog_answers[i], new QuestionLibrary().tagalog_roadsign[i]));
            }
        } else {
            for (int i = 0; i < new QuestionLibrary().answers.length; i++) {
                list.add(new RoadSignItem(new QuestionLibrary().answers[i], new QuestionLibrary().roadsign[i]));
            }
        }


        // Shuffling gives each session a different question order; it must come before
        // newQuestion, which reads list by turn index.
        Collections.shuffle(list);

        // Fills the image and all four buttons for turn 1 before any click can arrive.
        newQuestion(turn);

        //Answer the Question
        b_answer1.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View view) {
                // Once the final popup has opened, further clicks never touch the list, score or
                // turn again.
                if (finished) {
                    return;
                }


                // Captured before turn changes, because newQuestion and the turn++ below move
                // list.get(turn - 1) on to the next item.
                temp_answer = list.get(turn - 1).getName();
                // The correct name was written to exactly one button by newQuestion; the match
                // ignores case, so the button text and the stored name need not match in case.
                if (b_answer1.getText().toString().equalsIgnoreCase(list.get(turn - 1).getName())) {
                    // The popup opens before score changes, but it shows only fixed text, so the
                    // order does not affect what it displays.
                    ShowPositivePopup();
                    score++;
                    tv_score.setText("Score: " + score);
                    correctMp.start();

                    //loop management

                    if (turn < 50) {
                        turn++;
                        // The next question loads right away behind the popup, so when the popup
                        // is closed the new sign is already showing.
                        newQuestion(turn);
                        tv_question.setText("Question: " + turn + "/" + 50);
                    } else {
                        // The 50th answer opens the completion popup. It replaces the answer popup
                        // shown just above, because both use customDialog.
                        ShowCompletedPopup();
                        finishMp.start();
                        Toast.makeText(activity, "You Finished the quiz!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Relies on temp_answer having been set above, and it shows that name as the
                    // right answer.
                    ShowNegativePopup();
                    tv_message.setText("fed bobo");

                    wrongMp.start();

                    //loop management
                    if (turn < 50) {
                        turn++;
                        newQuestion(turn);
                        tv_question.setText("Question: " + turn + "/" + 50);
                    } else {
                        ShowCompletedPopup();
                        finishMp.start();
                        Toast.makeText(activity, "You Finished the quiz!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        // Same flow as the first button's handler, with b_answer2's text as the candidate answer.
        b_answer2.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View view) {
                if (finished) {
                    return;
                }

                temp_answer = list.get(turn - 1).getName();
                // Example: at turn 3, list.get(2) is compared, and it is the same item
                // newQuestion(3) placed on one of the buttons.
                if (b_answer2.getText().toString().equalsIgnoreCase(list.get(turn - 1).getName())) {

                    ShowPositivePopup();
                    score++;
                    tv_score.setText("Score: " + score);
                    correctMp.start();

                    // turn stops at 50, so list.get(turn - 1) stays in range.
                    if (turn < 50) {
                        turn++;
                        newQuestion(turn);
                        tv_question.setText("Question: " + turn + "/" + 50);
                    } else {
                        ShowCompletedPopup();
                        finishMp.start();
                        Toast.makeText(activity, "You Finished the quiz!", Toast.LENGTH_SHORT).show();
                    }
                } else {

                    ShowNegativePopup();
                    wrongMp.start();

                    //loop management
                    if (turn < 50) {
                        turn++;
                        newQuestion(turn);
                        tv_question.setText("Question: " + turn + "/" + 50);
                    } else {
                        ShowCompletedPopup();
                        finishMp.start();
                        Toast.makeText(activity, "You Finished the quiz!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        // Same flow as the first handler, using b_answer3.
        b_answer3.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View view) {
                if (finished) {
                    return;
                }

                temp_answer = list.get(turn - 1).getName();
                if (b_answer3.getText().toString().equalsIgnoreCase(list.get(turn - 1).getName())) {
                    ShowPositivePopup();
                    score++;
                    tv_score.setText("Score: " + score);

                    correctMp.start();

                    //loop management
                    if (turn < 50) {
                        turn++;
                        newQuestion(turn);
                        tv_question.setText("Question: " + turn + "/" + 50);
                    } else {
                        ShowCompletedPopup();
                        finishMp.start();
                        Toast.makeText(activity, "You Finished the quiz!", Toast.LENGTH_SHORT).show();
                    }
                } else {


                    ShowNegativePopup();
                    wrongMp.start();

                    //loop management
                    if (turn < 50) {
                        turn++;
                        newQuestion(turn);
                        tv_question.setText("Question: " + turn + "/" + 50);
                    } else {
                        ShowCompletedPopup();
                        finishMp.start();
                        Toast.makeText(activity, "You Finished the quiz!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        // Same flow as the first handler, using b_answer4; the four handlers differ only in which
        // button's text they check.
        b_answer4.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View view) {
                if (finished) {
                    return;
                }

                temp_answer = list.get(turn - 1).getName();
                if (b_answer4.getText().toString().equalsIgnoreCase(list.get(turn - 1).getName())) {
                    ShowPositivePopup();
                    score++;
                    tv_score.setText("Score: " + score);
                    correctMp.start();

                    //loop management
                    if (turn < 50) {
                        turn++;
                        newQuestion(turn);
                        tv_question.setText("Question: " + turn + "/" + 50);
                    } else {
                        ShowCompletedPopup();
                        finishMp.start();
                        Toast.makeText(activity, "You Finished the quiz!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ShowNegativePopup();

                    wrongMp.start();

                    //loop management
                    if (turn < 50) {
                        turn++;
                        newQuestion(turn);
                        tv_question.setText("Question: " + turn + "/" + 50);
                    } else {
                        ShowCompletedPopup();
                        finishMp.start();
                        Toast.makeText(activity, "You Finished the quiz!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        return rootView;
    }


    /**
     * Shows the sign for list index turn - 1 and spreads four names across the buttons. The
     * correct name goes on a button chosen at random, and three distinct other indexes fill the
     * rest. The parameter hides the turn field but always carries the same value from its callers.
     * Each rejection loop retries until it draws an unused index, so the list needs at least four
     * items for the loops to end.
     */
    private void newQuestion(int turn) {
        // random
        int temp;

        //set the image
        iv_roadsign.setImageResource(list.get(turn - 1).getImage());

        // nextInt(4) yields 0 to 3, so rand is 1 to 4 and each button has an equal chance to hold
        // the correct answer.
        int rand = r.nextInt(4) + 1;
        switch (rand) {
            case 1: //Button 1 is the correct answer
                //set the correct answer in Button 1
                b_answer1.setText(list.get(turn - 1).getName());

                //Generate 3 random number as answers
                do {
                    // Retries until the index differs from the correct item's; e.g., at turn 3,
                    // index 2 is rejected and any other index in the list is kept.
                    temp = r.nextInt(list.size());
                }
                while (temp == turn - 1);
                int temp2;
                do {
                    temp2 = r.nextInt(list.size());
                } while (temp2 == turn - 1 || temp2 == temp);
                int temp3;
                do {
                    temp3 = r.nextInt(list.size());
                } while ((temp3 == turn - 1 || temp3 == temp || temp3 == temp2));

                //answers set on the button 2,3,4
                b_answer2.setText(list.get(temp).getName());
                b_answer3.setText(list.get(temp2).getName());
                b_answer4.setText(list.get(temp3).getName());


                break;

            case 2: //Button 2 is the correct answer
                //set the correct answer in Button 2
                b_answer2.setText(list.get(turn - 1).getName());

                //Generate 3 random number as answers
                do {
                    // Same draw as in case 1; only the buttons that receive the names differ.
                    temp = r.nextInt(list.size());
                }
                while (temp == turn - 1);
                do {
                    temp2 = r.nextInt(list.size());
                } while (temp2 == turn - 1 || temp2 == temp);
                do {
                    temp3 = r.nextInt(list.size());
                } while ((temp3 == turn - 1 || temp3 == temp || temp3 == temp2));

                //answers set on the button 1,3,4
                b_answer1.setText(list.get(temp).getName());
                b_answer3.setText(list.get(temp2).getName());
                b_answer4.setText(list.get(temp3).getName());

                break;

            case 3: //Button 3 is the correct answer
                //set the correct answer in Button 3
                b_answer3.setText(list.get(turn - 1).getName());

                //Generate 3 random number as answers
                do {
                    temp = r.nextInt(list.size());
                }
                while (temp == turn - 1);
                do {
                    temp2 = r.nextInt(list.size());
                } while (temp2 == turn - 1 || temp2 == temp);
                do {
                    temp3 = r.nextInt(list.size());
                } while ((temp3 == turn - 1 || temp3 == temp || temp3 == temp2));

                //answers set on the button 2,1,4
                b_answer2.setText(list.get(temp).getName());
                b_answer1.setText(list.get(temp2).getName());
                b_answer4.setText(list.get(temp3).getName());

                break;

            case 4: //Button 4 is the correct answer
                //set the correct answer in Button 4
                b_answer4.setText(list.get(turn - 1).getName());

                //Generate 3 random number as answers
                do {
                    temp = r.nextInt(list.size());
                }
                while (temp == turn - 1);
                do {
                    temp2 = r.nextInt(list.size());
                } while (temp2 == turn - 1 || temp2 == temp);
                do {
                    temp3 = r.nextInt(list.size());
                } while ((temp3 == turn - 1 || temp3 == temp || temp3 == temp2));

                //answers set on the button 2,3,1
                b_answer2.setText(list.get(temp).getName());
                b_answer3.setText(list.get(temp2).getName());
                // The third distractor goes on button 1 because button 4 already holds the correct
                // answer.
                b_answer1.setText(list.get(temp3).getName());

                break;
        }
    }


    //Positive Popup
    public void ShowPositivePopup() {

        // setContentView replaces the dialog's whole view tree, so the view fields below must be
        // looked up again on every call; references from a previous popup point at views that were
        // removed.
        customDialog.setContentView(R.layout.custom_popup_positive);

        btnAccept = customDialog.findViewById(R.id.btnAccept);
        titleTv = customDialog.findViewById(R.id.titleTv);
        messageTv = customDialog.findViewById(R.id.messageTv);


        // Not cancelable, so back or an outside tap cannot close it; only the button dismisses it.
        customDialog.setCancelable(false);

        if (Settings.changeLanguage) {
            titleTv.setText("Tama ang iyong sagot!");
            messageTv.setText("Tama ang iyong piniling sagot! Mahusay!!");

        } else {
            titleTv.setText("Correct!");
            messageTv.setText("You picked the right answer! Keep it up!!");


        }

        // A listener is attached on each call because the button is a new view each time the
        // layout is set.
        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
            }
        });

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customDialog.show();
    }

    //Negative Popup
    public void ShowNegativePopup() {

        customDialog.setContentView(R.layout.custom_popup_negative);

        // The negative layout's button has its own id but is kept in the same btnAccept field,
        // since only one popup is live at a time.
        btnAccept = customDialog.findViewById(R.id.btnRetry);
        titleTv = customDialog.findViewById(R.id.titleTv);
        messageTv = customDialog.findViewById(R.id.messageTv);
        rightAnswer = customDialog.findViewById(R.id.rightAnswer);

        customDialog.setCancelable(false);

        if (Settings.changeLanguage) {
            titleTv.setText("Mali ang iyong sagot");
            messageTv.setText("Ang tamang sagot ay:");
            // Both languages show temp_answer; it was taken from the item at the turn that was
            // just answered.
            rightAnswer.setText(temp_answer);

        } else {
            titleTv.setText("Wrong!!");
            messageTv.setText("You picked the wrong answer! Keep trying!!");
            rightAnswer.setText(temp_answer);

        }

        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
            }
        });

        customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customDialog.show();
    }

    // CompletedPopup
    public void ShowCompletedPopup() {

        // Replaces whatever answer popup is showing, so the final result is the only popup left
        // open.
        customDialog.setContentView(R.layout.custom_popup_complete);
        // Set before the buttons are wired, so any later answer click returns at once in every
        // handler.
        finished = true;

        btnexit = customDialog.findViewById(R.id.btn_exit);
        btnagain = customDialog.findViewById(R.id.btn_again);

        // The completion layout's message view goes into titleTv, so that field refers to this
        // view from now on.
        titleTv = customDialog.findViewById(R.id.messageTv);


        customDialog.setCancelable(false);


        // score counts correct clicks only, so it ranges from 0 to 50; for example, 37 right gives
        // "Your score is: 37 /50".
        titleTv.setText("Your score is: " + score + " /50");


        btnexit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //go back to lesson
                Lesson lesson = new Lesson();
                // Swaps the lesson screen into R.id.content_lesson and adds the change to the back
                // stack, so back returns to the exam state kept there.
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.content_lesson, lesson);
                transaction.addToBackStack(null);
                transaction.commit();

                customDialog.dismiss();
            }
        });

        btnagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //restart the exam
                Mockups_Exam exam = new Mockups_Exam();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.content_lesson, exam);
                transaction.addToBackStack(null);
                transaction.commit();

                // Dismissed after the commit is queued; the dialog belongs to this fragment's
                // activity, not its view, so it must be closed here.
                customDialog.dismiss();

            }
        });

        customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The players are made with each view, so they are let go with it.
        correctMp.release();
        wrongMp.release();
        finishMp.release();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu below to be called for this fragment at all.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing the menu removes every item added before this fragment's turn, so no options
        // menu shows during the exam.
        menu.clear();
    }

}
