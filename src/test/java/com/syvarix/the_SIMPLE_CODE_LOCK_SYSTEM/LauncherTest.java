/*
 * Checks that the splash hands over to the grid, and provides the waiting helpers that other tests
 * import. waitFor alternates a sleep with idling the main looper until a condition holds, and
 * started builds on it to fetch the intent of the next started activity.
 */
package com.syvarix.the_SIMPLE_CODE_LOCK_SYSTEM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /** Runs the main looper until done holds, for background work that posts back to it. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            // Fails after 300 checks, about 15 seconds at 50 ms each.
            assertTrue("timed out", i < 300);
            // The sleep lets the background thread progress; the idle then runs what that thread
            // posted, such as onPostExecute.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits until the activity starts another one, and returns that one's intent. */
    static Intent started(Activity activity) throws InterruptedException {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // peek leaves the intent queued and get removes it, so a second call waits for a newer
        // start.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensTheGridWhenLoadingHasFinished() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), started(splash).getComponent().getClassName());
        // onTaskFinished calls finish(), which marks the splash as finishing.
        assertTrue(splash.isFinishing());
    }
}
