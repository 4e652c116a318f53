/*
 * Shows fragment_requirements through TextScreen, which inflates it and clears the options menu.
 */
package com.renvetec.kendys.renvetec;

public class Requirements extends TextScreen {
    public Requirements() {
        super(R.layout.fragment_requirements);
    }
}
