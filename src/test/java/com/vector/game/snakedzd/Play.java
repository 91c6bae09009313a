/*
 * Runs the game by hand under Robolectric and prints what a player would see. Without -DAppId, it
 * starts AppActivity and sends each -Dmessages entry through handleMessage, printing new toasts
 * and dialogs after each one. It then moves the looper on a minute. With -DAppId, only the splash
 * screen runs, until it finishes or ten seconds of looper time pass. StatsServer runs throughout
 * so that stats uploads reach a server.
 */
package com.vector.game.snakedzd;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.sollaza.sdk.UcSplashActivity;
import com.sollaza.sdk.stub.StatsServer;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: runs the game under Robolectric, its host, as Android would. Messages come from -Dmessages
 * ("name" or "name:param", as the Lua side sends them); -DAppId and -DSplashId start the splash-ad screen instead.
 * mvn -q test -Dtest=Play -Dmessages="paygift:Golds002 playBannerAD playVideoAD"
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

    /**
     * Counts of toasts and dialogs already printed, so show prints only what is new since its last
     * call.
     */
    private int toasts;
    private int dialogs;

    @Test
    public void run() throws Exception {
        // Robolectric's log goes to stdout, so SDK and bridge log lines interleave with the host's
        // own lines.
        ShadowLog.stream = System.out;
        StatsServer.start(RuntimeEnvironment.getApplication());
        String appId = System.getProperty("AppId");
        if (appId != null) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), UcSplashActivity.class)
                    .putExtra("AppId", appId).putExtra("SplashId", System.getProperty("SplashId", ""));
            UcSplashActivity splash = Robolectric.buildActivity(UcSplashActivity.class, intent).setup().get();
            // One second of looper time per step, for at most ten steps, stopping early once the
            // splash finishes.
            for (int s = 0; s < 10 && !splash.isFinishing(); s++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            System.out.println("[host] splash finished: " + splash.isFinishing());
        } else {
            AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
            show("start");
            // The text is trimmed and split on whitespace. An empty property yields a single "",
            // which is skipped below.
            for (String message : System.getProperty("messages", "").trim().split("\\s+")) {
                if (message.isEmpty()) {
                    continue;
                }
                // A limit of 2 keeps any further colons inside the parameter, so "a:b:c" sends
                // parameter "b:c". valueOf throws IllegalArgumentException on an unknown name,
                // which ends the run.
                String[] parts = message.split(":", 2);
                AppActivity.handleMessage(AppActivity.MsgType.valueOf(parts[0]), parts.length > 1 ? parts[1] : "");
                show(message);
            }
            // A minute of play: the online-time report and the stats upload.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            // This real-time pause gives work running off the main looper, such as the upload's
            // HTTP request, time to complete before printing.
            Thread.sleep(1000);
            show("a minute later");
            System.out.println("[host] game finishing: " + game.isFinishing()
                    + ", started: " + shadowOf(game).peekNextStartedActivity());
        }
        StatsServer.stop();
    }

    private void show(String after) {
        // Idling first lets posted work produce its toasts and dialogs before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("[host] after " + after + ":");
        // Only the latest toast's text is printed, so when several appeared since the last call,
        // only the last one shows.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("[host]   toast: " + ShadowToast.getTextOfLatestToast());
        }
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // dialogs moves up to the shown count, printing each new dialog's title. The cast expects
        // every dialog to be an AlertDialog.
        for (; dialogs < shown.size(); dialogs++) {
            System.out.println("[host]   dialog: " + shadowOf((AlertDialog) shown.get(dialogs)).getTitle());
        }
    }
}
