/*
 * Shows a menu of five tip buttons and, when one is tapped, puts the matching tip screen into the
 * content_safetytips container and hides the whole menu. onCreateView inflates the layout, looks
 * up the buttons and gives each a listener. Each listener builds a new tip fragment, replaces the
 * container's contents through the activity's fragment manager, then hides and disables all five
 * buttons. onCreate and onCreateOptionsMenu work together so that, while this fragment is shown,
 * the options menu is emptied.
 */
package com.renvetec.kendys.renvetec;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class Safetytips extends Fragment {

    /**
     * Kept as fields rather than locals so that every click listener can reach and hide all five
     * buttons, not only the one that was clicked.
     */
    Button btn_Road, btn_SafeDriving, btn_CarCare, btn_Defensivedrive, btn_Blowbagets;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the framework attaches the returned view to container
        // itself; attaching it here as well would add it twice.
        View rootView= inflater.inflate(R.layout.fragment_safetytips, container, false);

        // Each id must exist in fragment_safetytips. If a lookup returns null, the matching
        // setOnClickListener call below throws a NullPointerException.
        btn_Road = rootView.findViewById(R.id.btn_roadsafety_tips);
        btn_SafeDriving = rootView.findViewById(R.id.btn_safedriving_tips);
        btn_CarCare = rootView.findViewById(R.id.btn_car_care_tips);
        btn_Defensivedrive = rootView.findViewById(R.id.btn_defensive_driving_tips);
        btn_Blowbagets = rootView.findViewById(R.id.btn_blowbagets);

        // All five listeners follow the same steps and differ only in which tip fragment they
        // create. A change to the hiding logic must be made in all five.
        btn_Road.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Road_Safety_Tips roadSafety = new Road_Safety_Tips();
                // For android.app.Fragment, getFragmentManager returns the host activity's
                // manager, so the replace acts on a container found through the activity.
                android.app.FragmentManager fragmentManager = getFragmentManager();
                android.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // The new fragment has not been added yet, so getTag() returns null and the
                // fragment gets no tag. commit() only schedules the replace, so the buttons below
                // are hidden before the tip screen appears.
                fragmentTransaction.replace(R.id.content_safetytips, roadSafety, roadSafety.getTag()).commit();

                // INVISIBLE keeps each button's layout space, unlike GONE. Disabling it as well
                // means it no longer takes clicks.
                btn_Road.setVisibility(View.INVISIBLE);
                btn_Road.setEnabled(false);
                btn_SafeDriving.setVisibility(View.INVISIBLE);
                btn_SafeDriving.setEnabled(false);
                btn_CarCare.setVisibility(View.INVISIBLE);
                btn_CarCare.setEnabled(false);
                btn_Defensivedrive.setVisibility(View.INVISIBLE);
                btn_Defensivedrive.setEnabled(false);
                btn_Blowbagets.setVisibility(View.INVISIBLE);
                btn_Blowbagets.setEnabled(false);


            }
        });

        // Same steps as the road listener, but shows Safe_Driving_Tips.
        btn_SafeDriving.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Safe_Driving_Tips safeDriving = new Safe_Driving_Tips();
                android.app.FragmentManager fragmentManager = getFragmentManager();
                android.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.content_safetytips, safeDriving, safeDriving.getTag()).commit();

                btn_Road.setVisibility(View.INVISIBLE);
                btn_Road.setEnabled(false);
                btn_SafeDriving.setVisibility(View.INVISIBLE);
                btn_SafeDriving.setEnabled(false);
                btn_CarCare.setVisibility(View.INVISIBLE);
                btn_CarCare.setEnabled(false);
                btn_Defensivedrive.setVisibility(View.INVISIBLE);
                btn_Defensivedrive.setEnabled(false);
                btn_Blowbagets.setVisibility(View.INVISIBLE);
                btn_Blowbagets.setEnabled(false);

            }
        });

        // Same steps as the road listener, but shows Car_Care_Tips.
        btn_CarCare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Car_Care_Tips carCare = new Car_Care_Tips();
                android.app.FragmentManager fragmentManager = getFragmentManager();
                android.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.content_safetytips, carCare, carCare.getTag()).commit();

                btn_Road.setVisibility(View.INVISIBLE);
                btn_Road.setEnabled(false);
                btn_SafeDriving.setVisibility(View.INVISIBLE);
                btn_SafeDriving.setEnabled(false);
                btn_CarCare.setVisibility(View.INVISIBLE);
                btn_CarCare.setEnabled(false);
                btn_Defensivedrive.setVisibility(View.INVISIBLE);
                btn_Defensivedrive.setEnabled(false);
                btn_Blowbagets.setVisibility(View.INVISIBLE);
                btn_Blowbagets.setEnabled(false);

            }
        });

        // Same steps as the road listener, but shows Defensive_Driving_Tips.
        btn_Defensivedrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Defensive_Driving_Tips defDrive = new Defensive_Driving_Tips();
                android.app.FragmentManager fragmentManager = getFragmentManager();
                android.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.content_safetytips, defDrive, defDrive.getTag()).commit();

                btn_Road.setVisibility(View.INVISIBLE);
                btn_Road.setEnabled(false);
                btn_SafeDriving.setVisibility(View.INVISIBLE);
                btn_SafeDriving.setEnabled(false);
                btn_CarCare.setVisibility(View.INVISIBLE);
                btn_CarCare.setEnabled(false);
                btn_Defensivedrive.setVisibility(View.INVISIBLE);
                btn_Defensivedrive.setEnabled(false);
                btn_Blowbagets.setVisibility(View.INVISIBLE);
                btn_Blowbagets.setEnabled(false);

            }
        });

        // Same steps as the road listener, but shows Blowbagets.
        btn_Blowbagets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Blowbagets blow = new Blowbagets();
                android.app.FragmentManager fragmentManager = getFragmentManager();
                android.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.content_safetytips, blow, blow.getTag()).commit();

                btn_Road.setVisibility(View.INVISIBLE);
                btn_Road.setEnabled(false);
                btn_SafeDriving.setVisibility(View.INVISIBLE);
                btn_SafeDriving.setEnabled(false);
                btn_CarCare.setVisibility(View.INVISIBLE);
                btn_CarCare.setEnabled(false);
                btn_Defensivedrive.setVisibility(View.INVISIBLE);
                btn_Defensivedrive.setEnabled(false);
                btn_Blowbagets.setVisibility(View.INVISIBLE);
                btn_Blowbagets.setEnabled(false);

            }
        });

        // Gives back the inflated layout with all listeners attached, and the framework puts it
        // into container.
        return rootView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Without this call the framework never calls onCreateOptionsMenu below, and the menu
        // would not be cleared.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
        super.onCreateOptionsMenu(menu, inflater);
        // This runs after super, so it removes every item already added, including those from the
        // activity or from earlier fragments. As a result the options menu is empty while this
        // fragment is shown.
        menu.clear();
    }


}
