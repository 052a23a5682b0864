/*
 * Launches the app the way the phone's launcher would and prints what the grid shows. It asserts
 * nothing itself, and fails only if a start times out or a class cannot be loaded. The launcher
 * class comes from the manifest's launch intent rather than being named here, and the grid is
 * built from the exact intent that the launcher started.
 */
package com.syvarix.the_SIMPLE_CODE_LOCK_SYSTEM;

import static com.syvarix.the_SIMPLE_CODE_LOCK_SYSTEM.LauncherTest.started;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the phone's launcher does, under Robolectric, and prints what the screen shows
 * once the launcher has handed over: the title and the labels of the grid. Run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the manifest names a class that is not an
        // Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity first = Robolectric.buildActivity(launcher, launch).setup().get();
        // started waits up to about 15 seconds for the launcher to hand over.
        MainActivity grid = Robolectric.buildActivity(MainActivity.class, started(first)).setup().get();
        System.out.println(grid.getTitle());
        // Reads the adapter's list directly, so this prints every entry, including those not laid
        // out on screen.
        for (DataModel entry : grid.adapter.mValues) {
            System.out.println("  " + entry.getText());
        }
    }
}
