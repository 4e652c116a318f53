/*
 * Checks MainActivity's entry behavior. It checks the launcher resolves to it with the action bar
 * and both lesson buttons showing, and that a drawer item shows its screen, sets the title and
 * closes the drawer. It also checks the Back order: first close the drawer, then ask before
 * exiting.
 */
package com.renvetec.kendys.renvetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainActivityTest extends AppHost {

    @Test
    public void launchShowsTheLessonButtonsUnderTheActionBar() {
        // The package's launch intent must name MainActivity, which depends on the manifest's
        // launcher entry.
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(activity.getSupportActionBar().isShowing());
        Button roadSigns = activity.findViewById(R.id.btn_roadsign);
        Button discussions = activity.findViewById(R.id.btn_discus);
        assertTrue(roadSigns.isShown() && roadSigns.isEnabled());
        assertEquals("Road Signs", roadSigns.getText().toString());
        assertTrue(discussions.isShown() && discussions.isEnabled());
        assertEquals("Discussions", discussions.getText().toString());
    }

    @Test
    public void drawerItemOpensItsScreenWithItsTitle() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer1);
        // false skips the slide animation, so the drawer is open before the item is picked.
        drawer.openDrawer(GravityCompat.START, false);
        open(R.id.nav_safetytips);
        assertTrue(shown() instanceof Safetytips);
        assertEquals("Safety Tips", activity.getSupportActionBar().getTitle().toString());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The lesson button underneath stays in the layout but is disabled once another screen
        // covers it.
        assertFalse(activity.findViewById(R.id.btn_roadsign).isEnabled());
    }

    @Test
    public void backClosesTheDrawerThenAsksBeforeExiting() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer1);
        drawer.openDrawer(GravityCompat.START, false);
        pressBack();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The first Back only closes the drawer; no exit dialog may appear yet.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

        pressBack();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(exit).getMessage().toString());
        click(exit.getButton(DialogInterface.BUTTON_NEGATIVE));
        // Choosing No must both dismiss the dialog and leave the activity running.
        assertFalse(exit.isShowing() || activity.isFinishing());

        pressBack();
        // Choosing Yes finishes the activity.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
    }
}
