/*
 * Checks how ASCUserInfo counts ad events and game state into a per-day JSON record saved in
 * SharedPreferences. It also checks how that record merges with text an earlier run stored and how
 * it is uploaded. Each test saves text as a previous run would, clears the static caches, then
 * starts AppActivity so the SDK reads that text. AsyncTask work runs inline, so an upload is done
 * when its call returns. Looper time is advanced to fire the one-minute online report. StatsServer
 * is stopped or started to make uploads fail or succeed.
 */
package com.sollaza.sdk.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sollaza.sdk.TimeUtils.UserAdData;
import com.sollaza.sdk.stub.StatsServer;
import com.sollaza.sdk.utils.GUtils;
import com.vector.game.snakedzd.AppActivity;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ASCUserInfoTest {

    /**
     * Uses the same pattern as GUtils.getDataForNow, so this key matches the day keys in the saved
     * record.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    private final Application app = RuntimeEnvironment.getApplication();
    private final ASCUserInfo info = ASCUserInfo.getInstance();

    @Before
    public void uploadInline() {
        // AsyncTask bodies run on the calling thread, so an upload started by a call has finished
        // when that call returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Stores records as an earlier run would have, and starts the game as a new process. */
    private void startWithStored(String stored) throws Exception {
        GUtils.saveUserData(app, stored);
        // Static fields last for the whole JVM. Without nulling these two, the values cached by an
        // earlier test would be used instead of the stored text.
        for (String field : new String[] {"userData_save", "userJson"}) {
            Field held = ASCUserInfo.class.getDeclaredField(field);
            held.setAccessible(true);
            held.set(null, null);
        }
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    private JSONObject saved() throws Exception {
        return new JSONObject(GUtils.getUserData(app));
    }

    @Test
    public void countsLandInTodaysRecordOnReports() throws Exception {
        startWithStored("{}");
        // Ad types 1 to 3 and positions 1 to 3 map, in key order, onto the nine counters below.
        // Each pair is called 3*(ad-1)+pos times, so counter i gets i+1. For example, ad 2 at pos
        // 3 is called 6 times and lands in intersClickNum.
        for (int ad = 1; ad <= 3; ad++) {
            for (int pos = 1; pos <= 3; pos++) {
                for (int n = 0; n < 3 * (ad - 1) + pos; n++) {
                    info.setAdInfoMsg(ad, pos);
                }
            }
        }
        info.setUserInfo("12", "3", "450");
        // One minute of looper time fires the periodic online report, which saves the record with
        // onlineTime of at least 60.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        JSONObject day = saved().getJSONObject(today);
        String[] keys = {"bannerTotalRequest", "bannerShowNum", "bannerClickNum", "intersTotalRequest",
                "intersShowNum", "intersClickNum", "videoTotalRequest", "videoShowNum", "videoClickNum"};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i], i + 1, day.getInt(keys[i]));
        }
        assertEquals(12, day.getInt("gameLevels"));
        assertEquals(3, day.getInt("gameProps"));
        assertEquals(450, day.getInt("gameCoinNum"));
        assertTrue(day.getLong("onlineTime") >= 60);

        // An empty props string is saved as 0. Saving again at exit leaves the counters as they
        // were, so bannerTotalRequest is still 1 and videoClickNum still 9.
        info.setUserInfo("12", "", "450");
        info.setTimeToExit();
        day = saved().getJSONObject(today);
        assertEquals(0, day.getInt("gameProps"));
        assertEquals(1, day.getInt("bannerTotalRequest"));
        assertEquals(9, day.getInt("videoClickNum"));
    }

    @Test
    public void storedRecordOfTodayIsAddedOnce() throws Exception {
        // Today's stored record starts with 30 banner requests.
        startWithStored("{\"" + today + "\":{\"bannerTotalRequest\":30}}");
        info.setAdInfoMsg(1, 1);
        info.setAdInfoMsg(1, 1);
        info.setTimeToExit();
        // 30 stored plus 2 new gives 32.
        assertEquals(32, saved().getJSONObject(today).getInt("bannerTotalRequest"));
        info.setAdInfoMsg(1, 1);
        info.setTimeToExit();
        // Only the one new request is added (32 + 1), so the stored 30 is counted once, not on
        // every save.
        assertEquals(33, saved().getJSONObject(today).getInt("bannerTotalRequest"));

        // The SDK started again in the same process merges what the first start stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // Online time as saved after the minute, before the second start.
        long online = saved().getJSONObject(today).getLong("onlineTime");
        // Static caches are not cleared here, unlike in startWithStored.
        Robolectric.buildActivity(AppActivity.class).setup();
        info.setAdInfoMsg(1, 1);
        info.setTimeToExit();
        // 33 plus the single new request gives 34.
        assertEquals(34, saved().getJSONObject(today).getInt("bannerTotalRequest"));
        // No looper time passes after the restart, so onlineTime must match what was saved before
        // it.
        assertEquals(online, saved().getJSONObject(today).getLong("onlineTime"));
    }

    @Test
    public void corruptStoredTextGivesWayToTodaysRecord() throws Exception {
        // The stored text breaks off inside a key, so it is not valid JSON. The record then starts
        // from zero, and one request gives 1.
        startWithStored("{\"" + today);
        info.setAdInfoMsg(1, 1);
        info.setTimeToExit();
        assertEquals(1, saved().getJSONObject(today).getInt("bannerTotalRequest"));
    }

    @Test
    public void recordBegunYesterdayStaysYesterdaysAfterMidnight() throws Exception {
        startWithStored("{}");
        // Reflection reaches the live record so its day can be set back, as if the record was
        // begun before midnight.
        Field live = ASCUserInfo.class.getDeclaredField("userData");
        live.setAccessible(true);
        ((UserAdData) live.get(null)).setUploadTime("2026-01-01");
        info.setAdInfoMsg(1, 1);
        info.setTimeToExit();
        // The request is counted under the record's own day.
        assertEquals(1, saved().getJSONObject("2026-01-01").getInt("bannerTotalRequest"));
        JSONObject day = saved().getJSONObject(today);
        // Today gets a fresh record with zero counts whose uploadTime is today.
        assertEquals(0, day.getInt("bannerTotalRequest"));
        assertEquals(today, day.getString("uploadTime"));
    }

    @Test
    public void uploadDropsOldDaysOnlyOnSuccess() throws Exception {
        // Only a record of an old day is stored.
        startWithStored("{\"2020-01-01\":{\"bannerTotalRequest\":5}}");
        StatsServer.stop();
        // With the server stopped, saveDataForActive's upload fails. idle then runs anything that
        // failure posted to the main looper.
        info.setTimeToExit();
        info.saveDataForActive();
        shadowOf(Looper.getMainLooper()).idle();
        info.setTimeToExit();
        // A failed upload keeps the old day's record.
        assertTrue(saved().has("2020-01-01"));

        StatsServer.start(app);
        info.saveDataForPayComplete();
        shadowOf(Looper.getMainLooper()).idle();
        // The last body the server received holds both the old day and today.
        String upload = StatsServer.received.get(StatsServer.received.size() - 1);
        assertTrue(new JSONObject(upload).has("2020-01-01"));
        assertTrue(new JSONObject(upload).has(today));
        info.setTimeToExit();
        // After a successful upload the old day is dropped, while today's record stays.
        assertFalse(saved().has("2020-01-01"));
        assertTrue(saved().has(today));
        StatsServer.stop();
    }
}
