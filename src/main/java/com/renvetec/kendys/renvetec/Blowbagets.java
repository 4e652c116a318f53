/*
 * Hands fragment_blowbagets to TextScreen, which inflates it and empties the menu.
 */
package com.renvetec.kendys.renvetec;

public class Blowbagets extends TextScreen {
    public Blowbagets() {
        super(R.layout.fragment_blowbagets);
    }
}
