/*
 * Shows two buttons that open the lesson categories. Each click builds a new category fragment and
 * swaps it into the R.id.content_lesson container with a fragment transaction. Options-menu
 * participation is turned on, and the menu is then emptied while this fragment is active.
 */
package com.renvetec.kendys.renvetec;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class Lesson extends Fragment{
    MenuItem menutemp;
    Button button_roadsign;
    Button button_discus;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lesson, container, false);
        setHasOptionsMenu(true);
        button_roadsign = view.findViewById(R.id.btn_roadsign);
        button_discus = view.findViewById(R.id.btn_discus);
        button_roadsign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Category_RoadSign sign = new Category_RoadSign();
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // getTag() on a fragment that has not been added yet returns null, so the category
                // fragment is added without a tag; replace removes whatever currently fills
                // content_lesson.
                ft.replace(R.id.content_lesson, sign, sign.getTag());
                ft.commit();
            }
        });
        button_discus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Category_Discussions discussions = new Category_Discussions();
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.content_lesson, discussions, discussions.getTag());
                ft.commit();

            }
        });
        setHasOptionsMenu(true);
        return view;

    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Empties the host's options menu while this fragment is showing.
        menu.clear();

    }
}
