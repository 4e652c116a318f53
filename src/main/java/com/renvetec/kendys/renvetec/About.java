/*
 * Shows the about screen, where three buttons swap the background picture of a single frame:
 * btn_cite and btn_upang both set about_taba, and btn_LTO sets about_new_two.
 */
package com.renvetec.kendys.renvetec;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

public class About extends Fragment {

    FrameLayout background;
    Button btn_cite, btn_LTO, btn_upang;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        btn_upang = view.findViewById(R.id.btn_upang);
        btn_cite = view.findViewById(R.id.btn_cite);
        btn_LTO = view.findViewById(R.id.btn_LTO);
        // All three listeners change the background of this one frame, so each tap replaces the
        // drawable set by the previous tap.
        background = view.findViewById(R.id.about_btn);

        btn_cite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                background.setBackgroundResource(R.drawable.about_taba);
            }
        });
        btn_LTO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                background.setBackgroundResource(R.drawable.about_new_two);
            }
        });
        btn_upang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                background.setBackgroundResource(R.drawable.about_taba);
            }
        });
        return(view);
    }



}
