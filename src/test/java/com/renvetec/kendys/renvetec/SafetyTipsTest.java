/*
 * Opens Safety Tips once for each of its five buttons and checks that each button loads its own
 * TextScreen subclass and text into the nested content_safetytips container, hiding the buttons.
 * It then checks that Requirements shows both of its steps.
 */
package com.renvetec.kendys.renvetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

public class SafetyTipsTest extends AppHost {

    /**
     * Assumes the screen's root is a ViewGroup whose first child is the TextView holding the text.
     */
    static String textOf(Fragment screen) {
        return ((TextView) ((ViewGroup) screen.getView()).getChildAt(0)).getText().toString();
    }

    @Test
    public void eachTipButtonOpensItsOwnTipsAndRequirementsListsBothSteps() {
        int[] buttons = {R.id.btn_roadsafety_tips, R.id.btn_safedriving_tips, R.id.btn_car_care_tips,
                R.id.btn_defensive_driving_tips, R.id.btn_blowbagets};
        Class<?>[] screens = {Road_Safety_Tips.class, Safe_Driving_Tips.class, Car_Care_Tips.class,
                Defensive_Driving_Tips.class, Blowbagets.class};
        int[] texts = {R.string.road_safety_tips, R.string.safe_driving_tips, R.string.car_care_tips,
                R.string.defensive_driving_tips, R.string.blowbagets};
        for (int i = 0; i < buttons.length; i++) {
            // Reopened each round because showing a tip hides the buttons.
            open(R.id.nav_safetytips);
            for (int button : buttons) {
                assertTrue(onScreen(button).isShown());
            }
            click(onScreen(buttons[i]));
            // The tip goes into the nested content_safetytips container, not into content_lesson.
            Fragment tips = activity.getFragmentManager().findFragmentById(R.id.content_safetytips);
            assertEquals(screens[i], tips.getClass());
            assertEquals(activity.getString(texts[i]), textOf(tips));
            assertTrue(tips.getView().isShown());
            // Once a tip shows, every button must be hidden, not just the one clicked.
            for (int button : buttons) {
                assertFalse(onScreen(button).isShown());
            }
        }

        open(R.id.nav_requirements);
        assertTrue(shown() instanceof Requirements);
        // Only two phrases are checked, so the rest of the requirements text can change freely.
        assertTrue(textOf(shown()).contains("Student Permit"));
        assertTrue(textOf(shown()).contains("License Exam"));
    }
}
