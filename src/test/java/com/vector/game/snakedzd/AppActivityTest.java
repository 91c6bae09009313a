/*
 * Checks AppActivity under Robolectric. Start-up reads the manifest into Constants, shows the Lua
 * GL view in landscape and signs in. Each message type sent through handleMessage then has a
 * visible effect: a dial intent, finishing, a product lookup, tip toasts or the video dialog.
 * Calls to the Lua side are checked through messages logged under the tag Cocos2dxLuaJavaBridge.
 */
package com.vector.game.snakedzd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private AppActivity game;

    @Before
    public void start() {
        game = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private void send(AppActivity.MsgType type, String param) {
        AppActivity.handleMessage(type, param);
        // Idling runs whatever the message posted to the main looper before the test checks its
        // effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean gameWasTold(String call) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxLuaJavaBridge")) {
            // A prefix match is enough when the end of the call varies, as with the guest name in
            // "onSDKResult(4|guest_".
            if (item.msg.startsWith(call)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startReadsManifestShowsGlViewAndSignsIn() {
        // These values come from the manifest of the test build.
        assertEquals("1.0", Constants.VERNAME);
        assertEquals(10, Constants.VERCODE);
        assertEquals("test", Constants.CHANNEL);
        ViewGroup content = game.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof LuaGLSurfaceView);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, game.getRequestedOrientation());
        // The sign-in during start reports code 4 with a guest name to the game.
        assertTrue(gameWasTold("onSDKResult(4|guest_"));
    }

    @Test
    public void phonecallDials() {
        // The parameter becomes a tel: URI in an ACTION_DIAL intent, which opens the dialer
        // without placing the call.
        send(AppActivity.MsgType.phonecall, "10086");
        Intent dial = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getData().toString());
    }

    @Test
    public void exitGameFinishes() {
        send(AppActivity.MsgType.exitGame, "");
        assertTrue(game.isFinishing());
    }

    @Test
    public void paygiftLooksUpProduct() {
        // Golds002 looks up pay code 015, price 600 and its description.
        send(AppActivity.MsgType.paygift, "Golds002");
        assertEquals("015", VectorPay.third_payCode);
        assertEquals("600", VectorPay.third_payPrice);
        assertEquals("金币x610", VectorPay.third_desc);
        // An unknown product clears all three fields to null, so no value is left over from the
        // previous lookup.
        send(AppActivity.MsgType.paygift, "nothing");
        assertNull(VectorPay.third_payCode);
        assertNull(VectorPay.third_payPrice);
        assertNull(VectorPay.third_desc);
    }

    @Test
    public void thirdPayTellsGame() {
        // thirdPay reports 1000 to the game through payForProductResult.
        VectorPay.thirdPay("skin");
        assertTrue(gameWasTold("payForProductResult(1000)"));
    }

    @Test
    public void bannerTipsShow() {
        // Each banner message shows one tip toast, so the pair gives two.
        send(AppActivity.MsgType.playBannerAD, "");
        send(AppActivity.MsgType.closeBannerAD, "");
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("调用[横幅]"));
    }

    @Test
    public void interstitialNotReadyIsNotShown() {
        // When the interstitial is not ready, only the tip toast appears.
        send(AppActivity.MsgType.playSPAD, "");
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("调用[插屏]"));
    }

    @Test
    public void videoDialogResultsReachGame() {
        send(AppActivity.MsgType.playVideoAD, "");
        // The positive button reports video result "36|1" and the neutral button "36|0". Each
        // click needs its own idle before the check.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(gameWasTold("onSDKResult(36|1)"));
        send(AppActivity.MsgType.playVideoAD, "");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(gameWasTold("onSDKResult(36|0)"));
    }
}
