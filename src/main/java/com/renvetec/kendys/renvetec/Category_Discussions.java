/*
 * Fills a list with the fixed questions through Bookmark_Listview, and answers a tap with a dialog
 * picked by the tapped position. The dialog's Bookmark button reads both stored strings and turns
 * them back into lists with stored(). It then appends the pair and writes both strings in one
 * edit, so the two lists grow in step. Back swaps a Lesson into content_lesson, and the options
 * menu is emptied while the list shows.
 */
package com.renvetec.kendys.renvetec;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the discussion questions. Tapping one shows its answer, and Bookmark appends both to the
 * "Bookmark1" lists that BookMarks and BookDiscussion read.
 */
public class Category_Discussions extends Fragment {
    ListView lst;
    Bookmark_Listview bookmark_listview;

    /**
     * question and answer are parallel arrays: answer[i] answers question[i]. No entry holds a
     * comma, because the stored lists are split on ", ".
     */
    String [] question = {
            "What does a red traffic light mean?",
            "What does a flashing yellow light mean?",
            "Who has the right of way at an intersection without signs?",
            "When may you overtake on the right?",
            "What must you carry when you drive?",
            "How far should you park from a fire hydrant?",
            "What should you do when an ambulance comes behind you?",
            "When must you use your headlights?"
    };

    /**
     * Same length and order as question; a row's position indexes both arrays.
     */
    String [] answer = {
            "Stop and wait behind the stop line until the light turns green.",
            "Slow down and proceed with caution.",
            "The vehicle that arrived first or the vehicle on the right.",
            "Only when the vehicle ahead is turning left and the road is clear.",
            "Your license and the registration of the vehicle.",
            "At least four meters away.",
            "Keep to the right side of the road and stop until it has passed.",
            "From dusk to dawn and whenever it is hard to see the road."
    };

    /**
     * Inflates the list layout, wires the tap dialog and the back key, and returns the root view.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category__discussions, container, false);
        // Without this the framework never calls onCreateOptionsMenu, and the activity's items
        // would stay visible.
        setHasOptionsMenu(true);
        lst = view.findViewById(R.id.listview);
        // The adapter's rows follow the array order, so the position a click reports is an index
        // into question and answer.
        bookmark_listview = new Bookmark_Listview(getActivity(), question);
        lst.setAdapter(bookmark_listview);

        lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyDialogTheme);
                builder.setTitle(question[i])
                        .setMessage(answer[i])
                        .setPositiveButton("Bookmark", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                SharedPreferences sharedpreferences = getActivity().getSharedPreferences("Bookmark1", Context.MODE_PRIVATE);
                                // A first bookmark finds no key, and the "" default gives an empty
                                // list.
                                List<String> questions = stored(sharedpreferences.getString("myQuestion", ""));
                                List<String> answers = stored(sharedpreferences.getString("myAnswer", ""));
                                // Both lists are appended together so index k of myQuestion still
                                // answers to index k of myAnswer. The same question bookmarked
                                // twice is appended twice.
                                questions.add(question[i]);
                                answers.add(answer[i]);
                                // Stored as List text such as "[Q1, Q2]", as BookMarks reads it.
                                sharedpreferences.edit()
                                        .putString("myQuestion", String.valueOf(questions))
                                        .putString("myAnswer", String.valueOf(answers))
                                        .commit();
                                Toast.makeText(getActivity(), "Bookmarked", Toast.LENGTH_SHORT).show();
                            }
                        })
                        .setNegativeButton("Close", null);
                builder.create().show();
            }
        });

        // As in Category_RoadSign, the back key puts a Lesson into content_lesson.
        view.setFocusableInTouchMode(true);
        // The root only receives key events through its OnKeyListener while it holds focus, which
        // needs focusable-in-touch-mode first.
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    getFragmentManager().beginTransaction().replace(R.id.content_lesson, new Lesson()).commit();
                    // Returning true consumes Back so the activity does not also handle it, and
                    // the app does not leave.
                    return true;
                } else {
                    // Other keys go on to normal handling.
                    return false;
                }
            }
        });
        return view;
    }

    /**
     * "[Q1, Q2]" becomes a list of "Q1" and "Q2"; "" and "[]" become an empty list.
     */
    private List<String> stored(String text) {
        // A fresh ArrayList is used because the list from Arrays.asList is fixed-size and the
        // callers' add would throw UnsupportedOperationException.
        List<String> list = new ArrayList<String>();
        // Any text of two characters or fewer yields the empty list, so "" and "[]" never reach
        // substring.
        if (text.length() > 2) {
            // substring drops the brackets that List.toString put around the items; for example,
            // "[A, B]" becomes "A, B" and then splits into "A" and "B".
            list.addAll(Arrays.asList(text.substring(1, text.length() - 1).split(", ")));
        }
        return list;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // An empty menu hides the activity's options items while this fragment is shown.
        menu.clear();
    }
}
