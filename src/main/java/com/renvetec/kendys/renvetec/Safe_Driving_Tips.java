/*
 * Shows fragment_safe_driving_tips through TextScreen, which inflates it and empties the options
 * menu.
 */
package com.renvetec.kendys.renvetec;

public class Safe_Driving_Tips extends TextScreen {
    public Safe_Driving_Tips() {
        super(R.layout.fragment_safe_driving_tips);
    }
}
