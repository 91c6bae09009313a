/*
 * Counts online time in whole seconds and reports it on the main thread. Setting a listener
 * reports the game alive, resets the clock and schedules a tick each minute. Each tick reports the
 * seconds since the previous report and then schedules the next one. isExitSaveTime reports what
 * is left as exit time. Every report moves lastReport to now, so reported spans never overlap.
 */
package com.sollaza.sdk.TimeUtils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 在线时长统计：每个周期在主线程上报距上次上报的在线秒数
 */
public class OnLineStatics {

    private static final long PERIOD = 60 * 1000;
    private static OnLineStatics instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnLineImpl listener;
    private long lastReport;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            listener.onReportDuration(takeSeconds());
            handler.postDelayed(this, PERIOD);
        }
    };

    private OnLineStatics() {

    }

    public static OnLineStatics getInstance() {
        if (instance == null) {
            instance = new OnLineStatics();
        }
        return instance;
    }

    private String takeSeconds() {
        long now = SystemClock.elapsedRealtime();
        // Integer division drops the fraction, and lastReport moves to now, so that fraction is
        // not carried over. For example, 61.9 s is reported as "61".
        long seconds = (now - lastReport) / 1000;
        lastReport = now;
        return String.valueOf(seconds);
    }

    public void setOnLineListener(OnLineImpl listener) {
        this.listener = listener;
        lastReport = SystemClock.elapsedRealtime();
        listener.onReportAlive();
        // The pending tick is removed first, so that setting the listener again leaves a single
        // chain of ticks.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, PERIOD);
    }

    /**
     * Reports the seconds since the last report as the exit time.
     */
    public void isExitSaveTime() {
        if (listener != null) {
            listener.onReportExit(takeSeconds());
        }
    }
}
