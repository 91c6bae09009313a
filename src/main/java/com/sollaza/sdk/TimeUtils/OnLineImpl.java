package com.sollaza.sdk.TimeUtils;

/**
 * Told by OnLineStatics when the game is alive, and of the online seconds since the last report.
 */
public interface OnLineImpl {

    void onReportAlive();

    /**
     * times is the whole number of seconds since the previous report, as decimal text.
     */
    void onReportDuration(String times);

    void onReportExit(String times);
}
