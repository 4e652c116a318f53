/*
 * Hosts the main screen: a navigation drawer, two lesson buttons, and the R.id.content_lesson
 * container that every shown fragment replaces. The lesson buttons swap in a category fragment.
 * Drawer selections go through setupDrawerContent to selectItemDrawer, which builds the chosen
 * fragment from its class by reflection. Both paths disable the two buttons, which live in the
 * activity layout and would otherwise stay clickable under the new content. Back closes an open
 * drawer first; otherwise it asks before finishing the activity.
 */
package com.renvetec.kendys.renvetec;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

public class MainActivity extends AppCompatActivity{
    private DrawerLayout mDrawerlayout;
    /**
     * Links the action bar home button to mDrawerlayout so that tapping it opens or closes the
     * drawer.
     */
    private ActionBarDrawerToggle mToggle;
    Button btnRoadsign, btnDiscussion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity uses the lesson layout, which holds the two buttons, the drawer drawer1,
        // the navigation view nv1 and the content_lesson container.
        setContentView(R.layout.fragment_lesson);
        btnRoadsign = findViewById(R.id.btn_roadsign);
        btnDiscussion = findViewById(R.id.btn_discus);
        mDrawerlayout = findViewById(R.id.drawer1);
        mToggle = new ActionBarDrawerToggle(this, mDrawerlayout, R.string.open, R.string.close);
        NavigationView navigationView = findViewById(R.id.nv1);
        // The toggle listens to drawer movement; syncState then matches its icon to the drawer's
        // current open or closed state.
        mDrawerlayout.addDrawerListener(mToggle);
        mToggle.syncState();
        // Shows the home button in the action bar; its clicks reach mToggle through
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setupDrawerContent(navigationView);

        btnRoadsign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Category_RoadSign sign = new Category_RoadSign();
                getFragmentManager().beginTransaction().replace(R.id.content_lesson, sign, sign.getTag()).commit();
                // Disables both buttons once a category replaces the content; nothing in this
                // class enables them again.
                btnRoadsign.setEnabled(false);
                btnDiscussion.setEnabled(false);
            }
            });
        btnDiscussion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Category_Discussions discussions = new Category_Discussions();
                getFragmentManager().beginTransaction().replace(R.id.content_lesson, discussions, discussions.getTag()).commit();
                btnRoadsign.setEnabled(false);
                btnDiscussion.setEnabled(false);
            }
            });

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // The toggle consumes home-button clicks to open or close the drawer; all other items fall
        // through to the default handling.
        if(mToggle.onOptionsItemSelected(item)){
            return  true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps the drawer item id to a fragment class and swaps it into content_lesson. Every named
     * case except lessons also disables the two buttons, while the lessons and default cases leave
     * them unchanged; unknown ids fall back to Lesson.
     */
    public void selectItemDrawer(MenuItem item){
        Class fragmentclass;
        switch(item.getItemId()){
            case R.id.nav_about:
                fragmentclass = About.class;
                btnRoadsign.setEnabled(false);
                btnDiscussion.setEnabled(false);
                break;
            case R.id.nav_bookmark:
                fragmentclass = BookMarks.class;
                btnRoadsign.setEnabled(false);
                btnDiscussion.setEnabled(false);
                break;
            case R.id.nav_help:
                fragmentclass = Help.class;
                btnRoadsign.setEnabled(false);
                btnDiscussion.setEnabled(false);
                break;
            case R.id.nav_lessons:
                fragmentclass = Lesson.class;
                break;
            case R.id.nav_mockups_exam:
                fragmentclass = Mockups_Exam.class;
                btnRoadsign.setEnabled(false);
                btnDiscussion.setEnabled(false);
                break;
            case R.id.nav_requirements:
                fragmentclass = Requirements.class;
                btnRoadsign.setEnabled(false);
                btnDiscussion.setEnabled(false);
                break;
            case R.id.nav_safetytips:
                fragmentclass = Safetytips.class;
                btnRoadsign.setEnabled(false);
                btnDiscussion.setEnabled(false);
                break;
            case R.id.nav_settings:
                fragmentclass = Settings.class;
                btnRoadsign.setEnabled(false);
                btnDiscussion.setEnabled(false);
                break;
            default:
                fragmentclass = Lesson.class;
        }
        Fragment fragment = null;
        try{
            // newInstance needs a public no-argument constructor; if it throws, the stack trace is
            // printed and fragment stays null.
            fragment = (Fragment) fragmentclass.newInstance();
        }catch(Exception e){
            e.printStackTrace();
        }
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.content_lesson, fragment).commit();
        item.setCheckable(true);
        // The action bar title follows the chosen drawer entry.
        setTitle(item.getTitle());
        // Closes the drawer after the swap, so the new content is visible.
        mDrawerlayout.closeDrawers();
    }

    private void setupDrawerContent(NavigationView navigationView){
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener(){
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem){
                        selectItemDrawer(menuItem);
                        // Returning true marks the item as handled and shows it as selected in the
                        // drawer.
                        return true;
                    }
                }
        );
    }
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer1);
        // An open drawer takes priority: back only closes it and does not ask about exiting.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
        else
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
            builder.setMessage("Are you sure you want to exit?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // Yes ends this activity; No only dismisses the dialog and leaves the
                            // current screen unchanged.
                            finish();
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(final DialogInterface dialog, int id){
                            dialog.cancel();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();

    }


}
}
