/*
 * Checks that the native-ad, video and elect modules pass calls to the plugins the test manifest
 * names. It does this by reading what those plugins log under the tag StubPlugin, one message per
 * call such as "showNativeAd p1". Each test starts AppActivity first so the SDK and its plugins
 * exist.
 */
package com.sollaza.sdk.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.vector.game.snakedzd.AppActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PluginsTest {

    @Before
    public void start() {
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    private static List<String> stubCalls() {
        // Messages come back in call order. The log keeps growing through a test, so callers
        // compare its size before and after a call.
        List<String> calls = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StubPlugin")) {
            calls.add(item.msg);
        }
        return calls;
    }

    @Test
    public void nativeAndVideoReachTheirPlugins() {
        ASCAdNative adn = ASCAdNative.getInstance();
        // A slot is flagged only after its own load, so p1 becomes true while p2, never loaded,
        // stays false.
        assertFalse(adn.getNativeFlag("p1"));
        adn.loadNativeAd("p1");
        assertTrue(adn.getNativeFlag("p1"));
        assertFalse(adn.getNativeFlag("p2"));
        adn.setNativePos("p1", 10f, 20f);
        adn.showNativeAd("p1");
        adn.hideNativeAd("p1");
        assertTrue(adn.getNativeBannerEnable());
        adn.showNativeBanner();
        adn.hideNativeBanner();
        assertTrue(ASCAdVideo.getInstance().getVideoFlag());
        ASCAdVideo.getInstance().showVideo();
        // The first stand-in call is the sign-in at start.
        assertEquals(List.of("loadNativeAd p1", "setNativePos p1 10.0,20.0", "showNativeAd p1", "hideNativeAd p1",
                "showNativeBanner", "hideNativeBanner", "showVideo"), stubCalls().subList(1, 8));
    }

    @Test
    public void electFollowsSwitchesAndCounts() throws Exception {
        ASCElect elect = ASCElect.getInstance();
        // "begin" follows the home-page switch and "end" follows the clearance switch. Only "on"
        // turns a switch on; "off" and "" both leave it off.
        elect.setHomePageSwitch("on");
        elect.setClearanceSwitch("off");
        assertTrue(elect.getElectFlag("begin"));
        assertFalse(elect.getElectFlag("end"));
        elect.setHomePageSwitch("");
        elect.setClearanceSwitch("on");
        assertFalse(elect.getElectFlag("begin"));
        assertTrue(elect.getElectFlag("end"));

        // With start 3 and interval 2, showing with the count on gives "..x..x..x". The third call
        // shows, then each show follows two skipped calls.
        elect.setStartNum(3);
        elect.setIntervalNum(2);
        StringBuilder shown = new StringBuilder();
        for (int count = 1; count <= 9; count++) {
            int before = stubCalls().size();
            elect.showElect(true, "begin");
            shown.append(stubCalls().size() > before ? "x" : ".");
        }
        assertEquals("..x..x..x", shown.toString());
        int before = stubCalls().size();
        // Passing false shows at once without regard to the count, so exactly one more plugin call
        // is logged.
        elect.showElect(false, "begin");
        assertEquals(before + 1, stubCalls().size());

        // Without an elect plugin nothing can show, whatever the switches say.
        Field plugin = ASCElect.class.getDeclaredField("electPlugin");
        plugin.setAccessible(true);
        // Nulling electPlugin through reflection removes the plugin from the live module.
        plugin.set(elect, null);
        elect.setHomePageSwitch("on");
        assertFalse(elect.getElectFlag("begin"));
    }
}
