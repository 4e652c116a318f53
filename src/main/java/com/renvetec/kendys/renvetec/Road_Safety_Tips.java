/*
 * Shows fragment_road_safety_tips as a TextScreen, with the activity's options items hidden.
 */
package com.renvetec.kendys.renvetec;

public class Road_Safety_Tips extends TextScreen {
    public Road_Safety_Tips() {
        super(R.layout.fragment_road_safety_tips);
    }
}
