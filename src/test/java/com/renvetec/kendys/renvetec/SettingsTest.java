/*
 * Checks that Settings choices are saved, shown as selected when Settings reopens, and reset by
 * Default. It also checks how they shape the road-sign rows: text size, line spacing, centering
 * and Tagalog names. Search filters the rows and brings all 47 back when cleared, and the night
 * switch recreates the activity in dark mode on the Settings screen. Helpers open screens through
 * the drawer, build rows straight from an adapter and search the view tree for a widget by type.
 */
package com.renvetec.kendys.renvetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.SearchView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class SettingsTest extends AppHost {

    /** Opens Settings, picks the given choices in turn, and saves them. */
    void save(int... choices) {
        open(R.id.nav_settings);
        for (int choice : choices) {
            click(onScreen(choice));
        }
        click(onScreen(R.id.btn_save));
    }

    /**
     * Reaches the road-sign list through Lessons, the way a user does.
     */
    ListView roadSigns() {
        open(R.id.nav_lessons);
        click(onScreen(R.id.btn_roadsign));
        return onScreen(R.id.listview);
    }

    static View row(ListView list, int position) {
        // A null convertView makes the adapter build a new row that reflects the current settings.
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Depth-first, pre-order search that returns the first view of the type, or null if none is
     * found.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void savedChoicesStayAndAreMarkedWhenSettingsReopens() {
        save(R.id.change_tagalog);
        // A second, separate save keeps the language saved by the first.
        save(R.id.btn_Font4);
        open(R.id.nav_settings);
        assertEquals(R.drawable.ic_g32, pictureOf(onScreen(R.id.btn_Font4).getBackground()));
        // The chosen size shows the ic_g32 background while an unchosen one keeps ic_f16.
        assertEquals(R.drawable.ic_f16, pictureOf(onScreen(R.id.btn_Font1).getBackground()));
        assertEquals(activity.getColor(R.color.defaultcolor),
                ((ColorDrawable) onScreen(R.id.change_tagalog).getBackground()).getColor());
        assertTrue(Settings.changeLanguage);

        click(onScreen(R.id.btn_default));
        assertEquals("Reverted to default options", ShadowToast.getTextOfLatestToast());
        assertEquals(false, Settings.changeLanguage);
    }

    @Test
    public void roadSignRowsShowSavedChoicesAndFollowTheSearch() throws Exception {
        save(R.id.btn_Font4, R.id.btn_Acenter, R.id.btn_two);
        ListView list = roadSigns();
        // 47 road signs appear before any search.
        assertEquals(47, list.getAdapter().getCount());
        float density = activity.getResources().getDisplayMetrics().density;
        TextView name = row(list, 0).findViewById(R.id.tv_desc);
        // The expected sizes assume 18sp and 2dp scale by density, which holds at the default font
        // scale of 1.
        assertEquals(18 * density, name.getTextSize(), 0.01);
        assertEquals(2 * density, name.getLineSpacingExtra(), 0.01);
        // Masking with CENTER checks both the horizontal and vertical center bits.
        assertEquals(Gravity.CENTER, ((RelativeLayout) row(list, 0)).getGravity() & Gravity.CENTER);

        click(activity.findViewById(R.id.menu_search));
        // The SearchView sits in the action bar, outside the fragment, so it is found from the
        // window's decor view.
        SearchView search = find(activity.getWindow().getDecorView(), SearchView.class);
        // The same adapter is kept because filtering changes its count in place.
        ListAdapter rows = list.getAdapter();
        search.setQuery("turn", false);
        // The list's filter runs off the main thread, so the count is polled until it matches or
        // five seconds pass.
        await(() -> rows.getCount() == 2);
        assertEquals("No left turn sign", rows.getItem(0));
        assertEquals("No right turn sign", rows.getItem(1));
        // The pictures follow the filtered names, so images are filtered along with the text.
        assertEquals(R.drawable.noleftturn, pictureOf(((ImageView) row(list, 0).findViewById(R.id.img_id)).getDrawable()));
        assertEquals(R.drawable.norightturn, pictureOf(((ImageView) row(list, 1).findViewById(R.id.img_id)).getDrawable()));
        search.setQuery("zebra", false);
        await(() -> rows.getCount() == 0);
        assertEquals(0, rows.getCount());
        search.setQuery("", false);
        await(() -> rows.getCount() == 47);
        assertEquals(47, rows.getCount());
    }

    @Test
    public void withNothingSavedNamesShowAtTheDefaultSizeInEnglish() {
        ListView list = roadSigns();
        TextView name = row(list, 0).findViewById(R.id.tv_desc);
        // A row inflated with nothing applied gives the layout's own text size for comparison.
        TextView plain = (TextView) activity.getLayoutInflater().inflate(R.layout.listview_layout, null)
                .findViewById(R.id.tv_desc);
        assertEquals(plain.getTextSize(), name.getTextSize(), 0.01);
        assertEquals("Animal Crossing", name.getText().toString());
    }

    @Test
    public void savedTagalogNamesTheRoadSignsAndTheExam() {
        save(R.id.change_tagalog);
        TextView name = row(roadSigns(), 0).findViewById(R.id.tv_desc);
        assertEquals("Tawiran ng mga hayop", name.getText().toString());

        open(R.id.nav_mockups_exam);
        // Each answer button must hold a Tagalog name, whatever question comes up.
        List<String> tagalog = Arrays.asList(new QuestionLibrary().tagalog_answers);
        for (int answer : new int[] {R.id.btn_answer1, R.id.btn_answer2, R.id.btn_answer3, R.id.btn_answer4}) {
            assertTrue(tagalog.contains(((TextView) onScreen(answer)).getText().toString()));
        }
    }

    @Test
    public void nightModeSwitchRecreatesTheScreenDark() {
        open(R.id.nav_settings);
        click(onScreen(R.id.myswitch));
        // The switch recreates the activity, so the field is read again to reach the new instance.
        activity = controller.get();
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertTrue(shown() instanceof Settings);
        assertTrue(((Switch) onScreen(R.id.myswitch)).isChecked());
    }
}
