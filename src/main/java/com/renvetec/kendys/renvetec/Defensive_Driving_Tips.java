/*
 * Shows fragment_defensive_driving_tips as a TextScreen, which also hides the activity's options
 * items.
 */
package com.renvetec.kendys.renvetec;

public class Defensive_Driving_Tips extends TextScreen {
    public Defensive_Driving_Tips() {
        super(R.layout.fragment_defensive_driving_tips);
    }
}
