/*
 * Walks Help's twelve entries forward and back and checks the Previous and Next buttons hide at
 * the ends. It then collects every slide picture from the ViewPager and compares it with the
 * adapter's image set. It also checks which picture each About button shows, and that Back from
 * either lesson screen returns to Lessons.
 */
package com.renvetec.kendys.renvetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

/** Help, About and Lessons. */
public class ScreensTest extends AppHost {

    String title() {
        return ((TextView) onScreen(R.id.tv_title)).getText().toString();
    }

    @Test
    public void helpWalksItsEntriesBetweenBothEndsBesideItsSlides() {
        open(R.id.nav_help);
        Help help = (Help) shown();
        assertEquals("Lessons", title());
        assertEquals(View.INVISIBLE, onScreen(R.id.btn_previous).getVisibility());
        // Entry 0 is already shown, so eleven Next clicks reach entry 11, the last one.
        for (int entry = 1; entry < 12; entry++) {
            click(onScreen(R.id.btn_next));
            assertEquals(help.title[entry], title());
            assertEquals(help.description[entry], ((TextView) onScreen(R.id.tv_description)).getText().toString());
            // The cast makes both arguments primitive ints, so assertEquals compares the numbers.
            assertEquals((int) help.imgid[entry], pictureOf(((ImageView) onScreen(R.id.icons)).getDrawable()));
        }
        assertEquals("About", title());
        assertEquals(View.INVISIBLE, onScreen(R.id.btn_next).getVisibility());
        // Ten Previous clicks walk from entry 10 back to entry 0.
        for (int entry = 10; entry >= 0; entry--) {
            click(onScreen(R.id.btn_previous));
            assertEquals(help.title[entry], title());
        }
        assertEquals(View.INVISIBLE, onScreen(R.id.btn_previous).getVisibility());
        assertEquals(View.VISIBLE, onScreen(R.id.btn_next).getVisibility());

        ViewPager slides = onScreen(R.id.slideViewPager);
        Set<Integer> pictures = new HashSet<>();
        // A ViewPager keeps only the pages near the current one as children, so each slide is made
        // current in turn and every child present is read.
        for (int slide = 0; slide < slides.getAdapter().getCount(); slide++) {
            slides.setCurrentItem(slide, false);
            idle();
            for (int page = 0; page < slides.getChildCount(); page++) {
                ImageView picture = slides.getChildAt(page).findViewById(R.id.slide_image);
                pictures.add(pictureOf(picture.getDrawable()));
            }
        }
        Set<Integer> slideImages = new HashSet<>();
        for (int picture : new SliderAdapter(activity).slide_images) {
            slideImages.add(picture);
        }
        assertEquals(8, slideImages.size());
        // Sets are compared, so pages met more than once and the order of pages do not matter;
        // there must be exactly eight distinct pictures.
        assertEquals(slideImages, pictures);
    }

    @Test
    public void aboutButtonsShowTheirPictures() {
        open(R.id.nav_about);
        View picture = onScreen(R.id.about_btn);
        click(onScreen(R.id.btn_LTO));
        assertEquals(R.drawable.about_new_two, pictureOf(picture.getBackground()));
        click(onScreen(R.id.btn_cite));
        assertEquals(R.drawable.about_taba, pictureOf(picture.getBackground()));
        // LTO is clicked first so that the taba picture after upang is shown to come from upang,
        // not left over from cite.
        click(onScreen(R.id.btn_LTO));
        click(onScreen(R.id.btn_upang));
        assertEquals(R.drawable.about_taba, pictureOf(picture.getBackground()));
    }

    @Test
    public void lessonsOpenRoadSignsAndDiscussionsAndBackReturns() {
        open(R.id.nav_lessons);
        assertTrue(shown() instanceof Lesson);
        assertEquals("Lessons", activity.getSupportActionBar().getTitle().toString());
        click(onScreen(R.id.btn_roadsign));
        assertTrue(shown() instanceof Category_RoadSign);
        // Back from road signs must come back to Lessons through the key listener.
        pressBack();
        assertTrue(shown() instanceof Lesson);
        click(onScreen(R.id.btn_discus));
        assertTrue(shown() instanceof Category_Discussions);
        pressBack();
        assertTrue(shown() instanceof Lesson);
    }
}
