/*
 * Checks the splash-ad screen under Robolectric, moving time by idling the paused main looper
 * rather than waiting. With a splash id, the ad fills the container, the holder hides, Back and
 * Home are consumed, and the screen closes between 4 and 6 seconds. With an empty id, it closes by
 * its timer between 1 and 3 seconds.
 */
package com.sollaza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UcSplashActivityTest {

    private UcSplashActivity start(String splashId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UcSplashActivity.class)
                .putExtra("AppId", "1001").putExtra("SplashId", splashId);
        // setup() takes the activity through create, start and resume. The extras give the app id
        // and the splash slot.
        return Robolectric.buildActivity(UcSplashActivity.class, intent).setup().get();
    }

    private int id(String name) {
        // Resolves a view id by name in the game package's resources. It returns 0 when no such id
        // exists.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "com.vector.game.snakedzd");
    }

    private static void wait(int millis) {
        // Moves the paused looper's clock forward by millis and runs every task due by then. No
        // real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void adShowsSwallowsKeysAndFinishesWhenClosed() {
        UcSplashActivity splash = start("2002");
        wait(1000);
        assertEquals(View.INVISIBLE, splash.findViewById(id("splash_holder")).getVisibility());
        assertEquals(2, ((ViewGroup) splash.findViewById(id("splash_container"))).getChildCount());
        // onKeyDown returning true means the key is consumed, so neither Back nor Home leaves the
        // ad screen.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        wait(3000);
        // At 4 s in total the screen is still open. At 6 s it is finishing, so the close comes
        // between the two.
        assertFalse(splash.isFinishing());
        wait(2000);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void errorFinishesByTheTimer() {
        // An empty SplashId drives the error path.
        UcSplashActivity splash = start("");
        wait(1000);
        assertFalse(splash.isFinishing());
        wait(2000);
        // Not finishing at 1 s but finishing at 3 s, so the timer fires in between.
        assertTrue(splash.isFinishing());
    }
}
