/*
 * Hands fragment_car_care_tips to TextScreen, which inflates it and empties the menu.
 */
package com.renvetec.kendys.renvetec;

public class Car_Care_Tips extends TextScreen {
    public Car_Care_Tips() {
        super(R.layout.fragment_car_care_tips);
    }
}
