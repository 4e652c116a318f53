/*
 * Settings screen fragment. onCreateView inflates the layout and highlights the buttons that match
 * the shared static settings. Its click listeners record each choice in per-instance pending
 * fields, and those reach the static fields only when Save is pressed, while Default writes fixed
 * values straight into them. The night-mode switch acts at once, changing the app-wide AppCompat
 * night mode and recreating the activity. Because the settings are public statics they outlive
 * each fragment instance and other classes can read them, and onCreate with onCreateOptionsMenu
 * leave the options menu empty while this screen is shown.
 */
package com.renvetec.kendys.renvetec;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.app.AppCompatDelegate;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.Toast;

public class Settings extends Fragment {

    /**
     * Selected text size: the four size buttons give 12, 14, 16 or 18 and Default gives 14. It
     * stays at the int default 0 until one of these is saved.
     */
    public static int Fontsize;
    /**
     * Set by Save or Default to one of "right", "left", "justify" or "center"; it is null before
     * either has run.
     */
    public static String Alignment;
    /**
     * True when Tagalog is the chosen language and false for English, which is what Default sets.
     */
    public static boolean changeLanguage;
    /**
     * Follows the switch's last checked state; it is written by the switch listener but not read
     * in this class.
     */
    public static boolean nightModeOn;
    /**
     * Static, so after each onCreateView it refers to the switch in the most recently inflated
     * view.
     */
    public static Switch myswitch;

    Button buttonRoadsign;
    Button buttonDiscussion;

    /**
     * Kept as text: one of "1", "1.5", "2" or "3", with Default setting "1".
     */
    public static String linespacing;

    // Pending choices, applied to the static settings only when saved. They start from the saved
    // ones, so saving one choice keeps the others.
    int temp_Fontsize = Fontsize;
    String temp_Alignment = Alignment;
    String temp_linespacing = linespacing;
    /**
     * Starts as the saved language, not null, so the language choice stays until the other one is
     * pressed.
     */
    Boolean tempChangeLanguage = changeLanguage;

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // The theme comes from the process-wide AppCompat night mode. It is set on the activity
        // before the layout is inflated so that the views created below can use it.
        int nightMode = AppCompatDelegate.getDefaultNightMode();
        if (nightMode == AppCompatDelegate.MODE_NIGHT_YES) {
            getActivity().setTheme(R.style.darktheme);
        } else {
            getActivity().setTheme(R.style.AppTheme);
        }

        // Inflated without attaching, because the returned view is handed back to the fragment
        // framework, which places it in container.
        final View view =  inflater.inflate(R.layout.fragment_settings, container, false);

        myswitch = view.findViewById(R.id.myswitch);

        final ImageButton btnF1 = view.findViewById(R.id.btn_Font1);
        final ImageButton btnF2 = view.findViewById(R.id.btn_Font2);
        final ImageButton btnF3 = view.findViewById(R.id.btn_Font3);
        final ImageButton btnF4 = view.findViewById(R.id.btn_Font4);
        final ImageButton btn_Aright = view.findViewById(R.id.btn_Aright);
        final ImageButton btn_Aleft = view.findViewById(R.id.btn_Aleft);
        final ImageButton btn_Ajustify = view.findViewById(R.id.btn_Ajustify);
        final ImageButton btn_Acenter = view.findViewById(R.id.btn_Acenter);
        final ImageButton one = view.findViewById(R.id.btn_One);
        final ImageButton one_five = view.findViewById(R.id.btn_one_five);
        final ImageButton two = view.findViewById(R.id.btn_two);
        final ImageButton btnThree = view.findViewById(R.id.btn_three);
        final Button btnTagalog = view.findViewById(R.id.change_tagalog);
        final Button btnEnglish = view.findViewById(R.id.change_english);

        final Button btnDefault = view.findViewById(R.id.btn_default);
        final Button btnSave = view.findViewById(R.id.btn_save);

        // Highlights the saved size: 12 marks the first button, 14 the second, 16 the third and 18
        // the fourth. For any other value, such as the initial 0, no branch runs and the layout's
        // own backgrounds stay.
        if(Fontsize == 12){
            btnF1.setBackgroundResource(R.drawable.ic_g16);
            btnF2.setBackgroundResource(R.drawable.ic_f22);
            btnF3.setBackgroundResource(R.drawable.ic_f26);
            btnF4.setBackgroundResource(R.drawable.ic_f32);
        }else if(Fontsize == 14){
            btnF1.setBackgroundResource(R.drawable.ic_f16);
            btnF2.setBackgroundResource(R.drawable.ic_g22);
            btnF3.setBackgroundResource(R.drawable.ic_f26);
            btnF4.setBackgroundResource(R.drawable.ic_f32);
        }else if(Fontsize == 16) {
            btnF1.setBackgroundResource(R.drawable.ic_f16);
            btnF2.setBackgroundResource(R.drawable.ic_f22);
            btnF3.setBackgroundResource(R.drawable.ic_g26);
            btnF4.setBackgroundResource(R.drawable.ic_f32);
        }else if(Fontsize == 18){
            btnF1.setBackgroundResource(R.drawable.ic_f16);
            btnF2.setBackgroundResource(R.drawable.ic_f22);
            btnF3.setBackgroundResource(R.drawable.ic_f26);
            btnF4.setBackgroundResource(R.drawable.ic_g32);
        }

        // Uses the same pattern for alignment, where the g_ drawable marks the saved choice and
        // the plain drawables mark the rest. If Alignment matches none of the four branches,
        // nothing is repainted.
        if(Alignment == "right"){
            btn_Aright.setBackgroundResource(R.drawable.g_right);
            btn_Aleft.setBackgroundResource(R.drawable.left);
            btn_Ajustify.setBackgroundResource(R.drawable.justify);
            btn_Acenter.setBackgroundResource(R.drawable.center);
        }else if(Alignment == "left"){
            btn_Aright.setBackgroundResource(R.drawable.right);
            btn_Aleft.setBackgroundResource(R.drawable.g_left);
            btn_Ajustify.setBackgroundResource(R.drawable.justify);
            btn_Acenter.setBackgroundResource(R.drawable.center);
        }else if(Alignment == "justify"){
            btn_Aright.setBackgroundResource(R.drawable.right);
            btn_Aleft.setBackgroundResource(R.drawable.left);
            btn_Ajustify.setBackgroundResource(R.drawable.g_justify);
            btn_Acenter.setBackgroundResource(R.drawable.center);
        }else if(Alignment == "center"){
            btn_Aright.setBackgroundResource(R.drawable.right);
            btn_Aleft.setBackgroundResource(R.drawable.left);
            btn_Ajustify.setBackgroundResource(R.drawable.justify);
            btn_Acenter.setBackgroundResource(R.drawable.g_center);
        }

        // Line spacing shows the _marked drawable for the saved value, so "1.5" marks the second
        // button and leaves the other three plain.
        if(linespacing == "1"){
            one.setBackgroundResource(R.drawable.line_spacing_one_marked);
            one_five.setBackgroundResource(R.drawable.line_spacing_one_five);
            two.setBackgroundResource(R.drawable.line_spacing_two);
            btnThree.setBackgroundResource(R.drawable.line_spacing_three);
        }else if(linespacing == "1.5"){
            one.setBackgroundResource(R.drawable.line_spacing_one);
            one_five.setBackgroundResource(R.drawable.line_spacing_one_five_marked);
            two.setBackgroundResource(R.drawable.line_spacing_two);
            btnThree.setBackgroundResource(R.drawable.line_spacing_three);
        }else if(linespacing == "2"){
            one.setBackgroundResource(R.drawable.line_spacing_one);
            one_five.setBackgroundResource(R.drawable.line_spacing_one_five);
            two.setBackgroundResource(R.drawable.line_spacing_two_marked);
            btnThree.setBackgroundResource(R.drawable.line_spacing_three);
        }else if(linespacing == "3"){
            one.setBackgroundResource(R.drawable.line_spacing_one);
            one_five.setBackgroundResource(R.drawable.line_spacing_one_five);
            two.setBackgroundResource(R.drawable.line_spacing_two);
            btnThree.setBackgroundResource(R.drawable.line_spacing_three_marked);
        }

        // The two branches cover both boolean values, so one language button always gets
        // defaultcolor as the selected one and the other gets buttoncolor.
        if (changeLanguage == true){
            btnTagalog.setBackgroundColor(getResources().getColor(R.color.defaultcolor));
            btnEnglish.setBackgroundColor(getResources().getColor(R.color.buttoncolor));
        }else  if (changeLanguage == false){
            btnEnglish.setBackgroundColor(getResources().getColor(R.color.defaultcolor));
            btnTagalog.setBackgroundColor(getResources().getColor(R.color.buttoncolor));
        }

        // Each size listener repaints all four buttons so that only the pressed one shows its ic_g
        // drawable. It then stores the size only in temp_Fontsize, and the static Fontsize changes
        // on Save.
        btnF1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btnF1.setBackgroundResource(R.drawable.ic_g16);
                btnF2.setBackgroundResource(R.drawable.ic_f22);
                btnF3.setBackgroundResource(R.drawable.ic_f26);
                btnF4.setBackgroundResource(R.drawable.ic_f32);
                temp_Fontsize = 12;
            }
        });

        btnF2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btnF1.setBackgroundResource(R.drawable.ic_f16);
                btnF2.setBackgroundResource(R.drawable.ic_g22);
                btnF3.setBackgroundResource(R.drawable.ic_f26);
                btnF4.setBackgroundResource(R.drawable.ic_f32);
                temp_Fontsize = 14;
            }
        });

        btnF3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btnF1.setBackgroundResource(R.drawable.ic_f16);
                btnF2.setBackgroundResource(R.drawable.ic_f22);
                btnF3.setBackgroundResource(R.drawable.ic_g26);
                btnF4.setBackgroundResource(R.drawable.ic_f32);
                temp_Fontsize = 16;
            }
        });

        btnF4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btnF1.setBackgroundResource(R.drawable.ic_f16);
                btnF2.setBackgroundResource(R.drawable.ic_f22);
                btnF3.setBackgroundResource(R.drawable.ic_f26);
                btnF4.setBackgroundResource(R.drawable.ic_g32);
                temp_Fontsize = 18;
            }
        });

        // Alignment listeners follow the same rule: they repaint all four buttons, then keep the
        // choice in temp_Alignment until Save.
        btn_Aright.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btn_Aright.setBackgroundResource(R.drawable.g_right);
                btn_Aleft.setBackgroundResource(R.drawable.left);
                btn_Ajustify.setBackgroundResource(R.drawable.justify);
                btn_Acenter.setBackgroundResource(R.drawable.center);
                temp_Alignment = "right";
            }
        });

        btn_Aleft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btn_Aright.setBackgroundResource(R.drawable.right);
                btn_Aleft.setBackgroundResource(R.drawable.g_left);
                btn_Ajustify.setBackgroundResource(R.drawable.justify);
                btn_Acenter.setBackgroundResource(R.drawable.center);
                temp_Alignment = "left";
            }
        });

        btn_Ajustify.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btn_Aright.setBackgroundResource(R.drawable.right);
                btn_Aleft.setBackgroundResource(R.drawable.left);
                btn_Ajustify.setBackgroundResource(R.drawable.g_justify);
                btn_Acenter.setBackgroundResource(R.drawable.center);

                temp_Alignment = "justify";
            }
        });

        btn_Acenter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btn_Aright.setBackgroundResource(R.drawable.right);
                btn_Aleft.setBackgroundResource(R.drawable.left);
                btn_Ajustify.setBackgroundResource(R.drawable.justify);
                btn_Acenter.setBackgroundResource(R.drawable.g_center);
                temp_Alignment = "center";
            }
        });

        // Spacing listeners mark the pressed button and store its value as text in
        // temp_linespacing, here "2". The choice stays pending like the others.
        two.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                one.setBackgroundResource(R.drawable.line_spacing_one);
                one_five.setBackgroundResource(R.drawable.line_spacing_one_five);
                two.setBackgroundResource(R.drawable.line_spacing_two_marked);
                btnThree.setBackgroundResource(R.drawable.line_spacing_three);
                temp_linespacing = "2";
            }
        });

        one_five.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                one.setBackgroundResource(R.drawable.line_spacing_one);
                one_five.setBackgroundResource(R.drawable.line_spacing_one_five_marked);
                two.setBackgroundResource(R.drawable.line_spacing_two);
                btnThree.setBackgroundResource(R.drawable.line_spacing_three);
                temp_linespacing = "1.5";
            }
        });

        one.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                one.setBackgroundResource(R.drawable.line_spacing_one_marked);
                one_five.setBackgroundResource(R.drawable.line_spacing_one_five);
                two.setBackgroundResource(R.drawable.line_spacing_two);
                btnThree.setBackgroundResource(R.drawable.line_spacing_three);
                temp_linespacing = "1";
            }
        });

        btnThree.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                one.setBackgroundResource(R.drawable.line_spacing_one);
                one_five.setBackgroundResource(R.drawable.line_spacing_one_five);
                two.setBackgroundResource(R.drawable.line_spacing_two);
                btnThree.setBackgroundResource(R.drawable.line_spacing_three_marked);
                temp_linespacing = "3";
            }
        });

        // Writes the static font, alignment, line spacing and language settings directly, so they
        // take effect without Save. The pending fields keep their values, so pressing Save
        // afterwards overwrites these defaults with them.
        btnDefault.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Default is size 14, left alignment, spacing "1" and English. Each value is
                // written beside its matching highlight so that the screen and the statics agree.
                btnF1.setBackgroundResource(R.drawable.ic_f16);
                Fontsize = 14;
                btnF2.setBackgroundResource(R.drawable.ic_g22);
                btnF3.setBackgroundResource(R.drawable.ic_f26);
                btnF4.setBackgroundResource(R.drawable.ic_f32);
                Alignment = "left";
                btn_Aleft.setBackgroundResource(R.drawable.g_left);
                btn_Aright.setBackgroundResource(R.drawable.right);
                btn_Ajustify.setBackgroundResource(R.drawable.justify);
                btn_Acenter.setBackgroundResource(R.drawable.center);
                linespacing = "1";
                one.setBackgroundResource(R.drawable.line_spacing_one_marked);
                one_five.setBackgroundResource(R.drawable.line_spacing_one_five);
                two.setBackgroundResource(R.drawable.line_spacing_two);
                btnThree.setBackgroundResource(R.drawable.line_spacing_three);
                // English becomes current at once through the static field, but tempChangeLanguage
                // keeps whatever was pending before.
                changeLanguage = false;
                btnEnglish.setBackgroundColor(getResources().getColor(R.color.defaultcolor));
                btnTagalog.setBackgroundColor(getResources().getColor(R.color.buttoncolor));


                Toast.makeText(getActivity(),"Reverted to default options",Toast.LENGTH_SHORT).show();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(temp_Fontsize == 0 && temp_Alignment == null && tempChangeLanguage == null){
                    Toast.makeText(getActivity(),"No changes made...",Toast.LENGTH_SHORT).show();
                }else{
                    // All four pending values are copied together, untouched ones included. Those
                    // untouched values still hold what the statics had when this fragment instance
                    // was constructed.
                    Fontsize = temp_Fontsize;
                    Alignment = temp_Alignment;
                    changeLanguage = tempChangeLanguage;
                    linespacing = temp_linespacing;
                    Toast.makeText(getActivity(),"Saved Successfully!",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The switch is set to the saved mode before the listener below is attached, so this
        // setChecked call does not fire the listener and its recreate.
        if(AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES)
            myswitch.setChecked(true);
        myswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Changing the default night mode affects the whole app. recreate then rebuilds
                // the activity, so onCreateView runs again and picks the matching theme at its
                // start.
                if(isChecked) {
                    AppCompatDelegate.setDefaultNightMode(
                            AppCompatDelegate.MODE_NIGHT_YES);
                    getActivity().recreate();
                    nightModeOn = true;
                }
                else if(!isChecked) {
                    // Unchecking selects MODE_NIGHT_NO explicitly rather than following the
                    // system, so the next onCreateView always chooses AppTheme.
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    getActivity().recreate();
                    nightModeOn = false;
                }
            }
        });

        btnTagalog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The language choice stays pending: the button colours swap at once, but
                // changeLanguage only changes on Save.
                tempChangeLanguage = true;
                btnTagalog.setBackgroundColor(getResources().getColor(R.color.defaultcolor));
                btnEnglish.setBackgroundColor(getResources().getColor(R.color.buttoncolor));
            }
        });

        btnEnglish.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                tempChangeLanguage = false;
                btnEnglish.setBackgroundColor(getResources().getColor(R.color.defaultcolor));
                btnTagalog.setBackgroundColor(getResources().getColor(R.color.buttoncolor));
            }
        });
        return  view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for the framework to call onCreateOptionsMenu on this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes every item the menu holds when this callback runs, so the settings screen shows
        // no options items.
        menu.clear();
    }
}
