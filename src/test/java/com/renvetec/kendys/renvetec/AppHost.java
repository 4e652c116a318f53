package com.renvetec.kendys.renvetec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatDelegate;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts MainActivity with nothing saved, and works it as a person does: drawer items, clicks and
 * the Back key.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppHost {
    ActivityController<MainActivity> controller;
    MainActivity activity;
    Bitmap screen = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);

    @Before
    public void startApp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // Saved settings and night mode live as long as the process, which the tests share.
        Settings.Fontsize = 0;
        Settings.Alignment = null;
        Settings.linespacing = null;
        Settings.changeLanguage = false;
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        activity = controller.get();
    }

    void open(int drawerItem) {
        NavigationView drawer = activity.findViewById(R.id.nv1);
        drawer.getMenu().performIdentifierAction(drawerItem, 0);
        idle();
    }

    void click(View view) {
        view.performClick();
        idle();
    }

    /** The screen in content_lesson. */
    Fragment shown() {
        return activity.getFragmentManager().findFragmentById(R.id.content_lesson);
    }

    /** A view of the screen in content_lesson. */
    <T extends View> T onScreen(int id) {
        return shown().getView().findViewById(id);
    }

    void pressBack() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static Dialog popup() {
        return ShadowDialog.getLatestDialog();
    }

    static int pictureOf(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /** Lets half a second pass in frames, as a screen does, so that the drawer slides. */
    void idle() {
        for (int frame = 0; frame < 10; frame++) {
            activity.getWindow().getDecorView().draw(new Canvas(screen));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Waits for work that the framework hands to another thread, such as a list's filter. */
    void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(5);
            idle();
        }
    }
}
