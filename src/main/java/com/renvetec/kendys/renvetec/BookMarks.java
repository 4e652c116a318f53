/*
 * Lists the saved bookmark questions from the "Bookmark1" preferences and opens BookDiscussion for
 * a tapped row. The stored question string is list text such as "[Q1, Q2]". It is stripped of its
 * brackets and split on ", " into the rows given to Bookmark_Listview. The tapped position goes
 * into the static num field, which BookDiscussion reads to show and delete that entry. The
 * fragment also clears the options menu while it is shown.
 */
package com.renvetec.kendys.renvetec;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class BookMarks extends Fragment {
    Bookmark_Listview bookmark_listview;
    ListView lst;
    Button btnB1, btnB2, btnB3, btnB4, btnB5;
    TextView tv_desc_question, tv_desc_answer;
    ArrayList<String> display = new ArrayList<String>();
    /**
     * Shared with BookDiscussion: the last tapped row position, which is also the index into both
     * stored lists.
     */
    public static int num;
    String[] discussion = {};
    public static boolean click;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_book_marks, container, false);

        SharedPreferences sharedpreferences = getActivity().getSharedPreferences("Bookmark1", Context.MODE_PRIVATE);
        sharedpreferences.edit();
        String storedQuestions = sharedpreferences.getString("myQuestion", "");


        lst = view.findViewById(R.id.listview);

        // With nothing stored yet, or "[]" after the last delete, the adapter gets the empty
        // discussion array and the list shows no rows.
        if(storedQuestions == "" || storedQuestions.equals("[]")){
            bookmark_listview = new Bookmark_Listview(getActivity(), discussion);
        }else{
            String[] resplit = storedQuestions.substring(1, storedQuestions.length() - 1).split(", ");
            for(int i = 0; i < resplit.length; i++){
                display.add(resplit[i]);
                System.out.println("BOOKMARK " + resplit[i]);
            }
            String[] view_name = display.toArray(new String[display.size()]);
            bookmark_listview = new Bookmark_Listview(getActivity(), view_name);

        }
        lst.setAdapter(bookmark_listview);

        lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Rows are added in stored order and are not filtered, so the row position equals
                // the stored list index.
                num = i;
                Intent intent = new Intent(getActivity(), BookDiscussion.class);
                startActivity(intent);
            }
        });
        return view;
    }




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing after the super call removes every item already in the menu, so this screen
        // shows no options.
        menu.clear();
    }
}
