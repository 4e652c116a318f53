/*
 * Shows one saved bookmark's question and answer and lets the user delete it or go back. The entry
 * is picked by the static BookMarks.num index, which is set when a row is tapped in the bookmark
 * list. Questions and answers are read from the "Bookmark1" preferences as two list strings that
 * stay parallel by index. Deleting removes that index from both lists and writes both back as
 * text. It then replaces the R.id.bookmark container with a fresh BookMarks fragment.
 */
package com.renvetec.kendys.renvetec;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BookDiscussion extends AppCompatActivity {
    TextView tv_question, tv_answer;
    Button btndelete, btnback;
    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_discussion);

        SharedPreferences sharedpreferences = getSharedPreferences("Bookmark1", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedpreferences.edit();

        String storedQuestions = sharedpreferences.getString("myQuestion", "");
        String storedAnswers = sharedpreferences.getString("myAnswer", "");

        // Values are stored as List text such as "[Q1, Q2]", and the substring drops the brackets.
        // Splitting on ", ", as BookMarks does, gives "Q1" and "Q2".
        final  String[] questions = storedQuestions.substring(1, storedQuestions.length() - 1).split(", ");
        final String[] answers = storedAnswers.substring(1, storedAnswers.length() - 1).split(", ");

        tv_question = findViewById(R.id.question);
        tv_answer = findViewById(R.id.answer);
        btndelete = findViewById(R.id.delete);
        btnback = findViewById(R.id.back);

        // The same index reads both arrays, so the two stored lists must keep the same length and
        // order for an answer to match its question.
        tv_answer.setText(answers[BookMarks.num]);
        tv_question.setText(questions[BookMarks.num]);

        btndelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because setCancelable(false) is set below, the shown dialog closes only through
                // its Yes or No button.
                AlertDialog.Builder builder = new AlertDialog.Builder(BookDiscussion.this, R.style.MyDialogTheme);
                final AlertDialog alert = builder.create();
                builder.setTitle("Delete");
                builder.setMessage("Are you sure you want to delete this bookmark");
                builder.setCancelable(false);

                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList
                        // before remove. remove(int) drops by position: with [Q1, Q2, Q3] and num
                        // 1 the result is [Q1, Q3], saved as the text "[Q1, Q3]".
                        List<String> question = new ArrayList<String>(Arrays.asList(questions));
                        List<String> answer = new ArrayList<String>(Arrays.asList(answers));
                        question.remove(BookMarks.num);
                        answer.remove(BookMarks.num);
                        editor.putString("myQuestion",  String.valueOf(question));
                        editor.putString("myAnswer", String.valueOf(answer));
                        // commit writes synchronously, so the BookMarks fragment created next
                        // reads the updated strings.
                        editor.commit();
                        getFragmentManager().beginTransaction().replace(R.id.bookmark, new BookMarks()).commit();
                    }

                });

                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        alert.dismiss();
                    }
                });

                builder.create();
                builder.show();
            }
        });

        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFragmentManager().beginTransaction().replace(R.id.bookmark, new BookMarks()).commit();
            }
        });
    }
}
