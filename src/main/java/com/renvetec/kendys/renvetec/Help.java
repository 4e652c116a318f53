/*
 * Shows a help screen that steps through twelve app sections, one at a time, using three parallel
 * arrays. The shared field count picks the title, description and icon to show. The Previous and
 * Next listeners move count within 0 to 11. Each listener also hides and disables its own button
 * at the end of the range and shows the opposite button again. A separate ViewPager is filled by
 * SliderAdapter, and the fragment clears the options menu while it is showing.
 */
package com.renvetec.kendys.renvetec;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class Help extends Fragment{
    TextView tvTitle, tvDescription;
    Button Previous, Next;
    /**
     * Index into imgid, title and description, shared by both button listeners; it starts at 0 so
     * the first entry ("Lessons") is shown on creation.
     */
    int count = 0;
    ImageView icon;
    /**
     * Parallel to title and description: index i in all three arrays describes the same entry, so
     * all three must keep 12 entries in the same order; entries 2 to 6 reuse one icon.
     */
    Integer[] imgid={
            R.drawable.icon_lesson,
            R.drawable.icon_exam,
            R.drawable.icon_safetytips,
            R.drawable.icon_safetytips,
            R.drawable.icon_safetytips,
            R.drawable.icon_safetytips,
            R.drawable.icon_safetytips,
            R.drawable.icon_requirement,
            R.drawable.bookmarkicon,
            R.drawable.icon_settings,
            R.drawable.questionmark,
            R.drawable.about_ic
    };

    String [] title = {
            "Lessons",
            "Mock Exam",
            "Safety Tips",
            "Safety Tips: Road Safety Tips",
            "Safety Tips: Safe Driving Tips",
            "Safety Tips: Car Care Tips",
            "Safety Tips: Defensive Driving",
            "Requirements",
            "Bookmark",
            "Settings",
            "Help",
            "About"
    };
    String [] description = {
                "There are two parts of lessons, Road sign and discussion. In Road sign you can view various road signs around Philippines, while in discussion you can review some information about the license exam",
                "In Mock exam you can test your newly gained knowledge about the license exam",
                "There are four parts of Safety tips: Road Safety Tips, Safe Driving Tips, Car Care Tips and Defensive Driving Tips",
                "In Road Safety Tips you can review basic road safety precautions.",
                "In Safe Driving Tips you can review the do's and dont's while driving",
                "Car Care Tips is where you can review the ways to take care of your car",
                "Defensive Driving Tips is where you can review the tips to drive safely",
                "This module is where you can check all the requirements for taking a driver's license exam",
                "This is where you can view all your saved lessons",
                "Settings is where you can adjust the settings to your preference",
                "Help is where see all the information you need to know about the app",
                "About is the page where you can view the developer of the app, and all information about Land Transportation Office (LTO)"
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help, container, false);
        tvTitle = view.findViewById(R.id.tv_title);
        tvDescription = view.findViewById(R.id.tv_description);
        Previous = view.findViewById(R.id.btn_previous);
        Next = view.findViewById(R.id.btn_next);
        icon = view.findViewById(R.id.icons);
        // Initial state for count 0: the first entry is shown and Previous is hidden and disabled,
        // since no earlier entry exists.
        tvTitle.setText(title[count]);
        tvDescription.setText(description[count]);
        Previous.setVisibility(View.INVISIBLE);
        Previous.setEnabled(false);
        icon.setImageResource(imgid[count]);
        // The help slides page beside the entries.
        ViewPager slides = view.findViewById(R.id.slideViewPager);
        slides.setAdapter(new SliderAdapter(getActivity()));

        Previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stepping back always leaves at least one later entry, so Next is made visible
                // and clickable again first.
                Next.setVisibility(View.VISIBLE);
                Next.setEnabled(true);
                // Keeps count from going below 0; at index 0 a toast is shown instead of changing
                // the entry.
                if (count>0) {
                    count--;
                    tvTitle.setText(title[count]);
                    tvDescription.setText(description[count]);
                    icon.setImageResource(imgid[count]);
                    // For example, going from count 1 to 0 shows "Lessons" and hides Previous.
                    if (count == 0) {
                        Previous.setVisibility(View.INVISIBLE);
                        Previous.setEnabled(false);

                    }
                }
                else {
                    Toast.makeText(getActivity(),"This is the first page", Toast.LENGTH_SHORT).show();
                }
            }
        });

        Next.setOnClickListener(new View.OnClickListener() { @Override
            public void onClick(View view) {
                // Moving forward always leaves an earlier entry, so Previous is restored before
                // the bounds check.
                Previous.setEnabled(true);
                Previous.setVisibility(View.VISIBLE);
                // 11 is the last index of the 12-entry arrays; it is hardcoded here and below, so
                // both must change if entries are added or removed.
                if (count<11) {
                    count++;
                    tvTitle.setText(title[count]);
                    tvDescription.setText(description[count]);
                    icon.setImageResource(imgid[count]);
                    // For example, going from count 10 to 11 shows "About" and then hides and
                    // disables Next.
                    if (count == 11) {
                        Next.setVisibility(View.INVISIBLE);
                        Next.setEnabled(false);
                    }
                }
                else{
                    Toast.makeText(getActivity(),"This is the last page", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called for this fragment at all.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes every item the host put in the options menu, so no menu actions show while help
        // is visible.
        menu.clear();

    }
    }
