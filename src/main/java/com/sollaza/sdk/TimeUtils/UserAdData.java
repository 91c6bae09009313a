/*
 * Holds one record of per-device ad and game statistics as plain mutable fields. Paired setters
 * and getters store and return the values unchanged, with no validation. toString renders every
 * field into one brace-wrapped key/value line, so callers can log or send the record as text.
 * Instances share no state, and no call order is required.
 */
package com.sollaza.sdk.TimeUtils;

//添加getter,setter方法
public class UserAdData {

    /**
     * Identity fields of the record; deviceID is the only string among them and stays null until
     * setDeviceID runs, since nothing here gives it a default.
     */
    private String deviceID;
    private int appID;
    private int channelID;
    /**
     * The only long field; its getter and setter also take long, so values beyond the int range
     * are kept whole.
     */
    private long onlineTime;
    /**
     * The game counters, like every numeric field, read 0 until a setter runs.
     */
    private int gameLevels;
    private int gameProps;
    private int gameCoinNum;

    /**
     * Banner, inters and video each get the same three ints, in request, show, click order;
     * nothing checks that shows stay at or below requests, or clicks at or below shows.
     */
    private int bannerTotalRequest;
    private int bannerShowNum;
    private int bannerClickNum;

    private int intersTotalRequest;
    private int intersShowNum;
    private int intersClickNum;

    private int videoTotalRequest;
    private int videoShowNum;
    private int videoClickNum;

    /**
     * Kept as free text and never parsed here, so whatever format the caller sets is exactly what
     * toString emits.
     */
    private String uploadTime;

    public int getAppID() {
        return appID;
    }

    public int getBannerClickNum() {
        return bannerClickNum;
    }

    public int getBannerShowNum() {
        return bannerShowNum;
    }

    public int getBannerTotalRequest() {
        return bannerTotalRequest;
    }

    public int getChannelID() {
        return channelID;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public int getGameCoinNum() {
        return gameCoinNum;
    }

    public int getGameLevels() {
        return gameLevels;
    }

    public int getGameProps() {
        return gameProps;
    }

    public int getIntersClickNum() {
        return intersClickNum;
    }

    public int getIntersShowNum() {
        return intersShowNum;
    }

    public int getIntersTotalRequest() {
        return intersTotalRequest;
    }

    public long getOnlineTime() {
        return onlineTime;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public int getVideoClickNum() {
        return videoClickNum;
    }

    public int getVideoShowNum() {
        return videoShowNum;
    }

    public int getVideoTotalRequest() {
        return videoTotalRequest;
    }

    /**
     * Every setter overwrites its field directly, so negative values are stored as given.
     */
    public void setAppID(int appID) {
        this.appID = appID;
    }

    public void setBannerClickNum(int bannerClickNum) {
        this.bannerClickNum = bannerClickNum;
    }

    public void setBannerShowNum(int bannerShowNum) {
        this.bannerShowNum = bannerShowNum;
    }

    public void setBannerTotalRequest(int bannerTotalRequest) {
        this.bannerTotalRequest = bannerTotalRequest;
    }

    public void setChannelID(int channelID) {
        this.channelID = channelID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setGameCoinNum(int gameCoinNum) {
        this.gameCoinNum = gameCoinNum;
    }

    public void setGameLevels(int gameLevels) {
        this.gameLevels = gameLevels;
    }

    public void setGameProps(int gameProps) {
        this.gameProps = gameProps;
    }

    public void setIntersClickNum(int intersClickNum) {
        this.intersClickNum = intersClickNum;
    }

    public void setIntersShowNum(int intersShowNum) {
        this.intersShowNum = intersShowNum;
    }

    public void setIntersTotalRequest(int intersTotalRequest) {
        this.intersTotalRequest = intersTotalRequest;
    }

    public void setOnlineTime(long onlineTime) {
        this.onlineTime = onlineTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public void setVideoClickNum(int videoClickNum) {
        this.videoClickNum = videoClickNum;
    }

    public void setVideoShowNum(int videoShowNum) {
        this.videoShowNum = videoShowNum;
    }

    public void setVideoTotalRequest(int videoTotalRequest) {
        this.videoTotalRequest = videoTotalRequest;
    }

    /**
     * Concatenates all seventeen fields in declaration order, each behind a quoted key; string
     * concatenation writes a null deviceID or uploadTime as null and ints as decimals, e.g. appID
     * 7 yields "appID":7.
     */
    @Override
    public String toString() {
        return "{" +
                "\"deviceID\":" + deviceID +
                ",\"appID\":" + appID +
                ",\"channelID\":" + channelID +
                ",  \"onlineTime\":" + onlineTime +
                ", \"gameLevels\":" + gameLevels +
                ", \"gameProps\":" + gameProps +
                ", \"gameCoinNum\":" + gameCoinNum +
                ", \"bannerTotalRequest\":" + bannerTotalRequest +
                ", \"bannerShowNum\":" + bannerShowNum +
                ", \"bannerClickNum\":" + bannerClickNum +
                ", \"intersTotalRequest\":" + intersTotalRequest +
                ", \"intersShowNum\":" + intersShowNum +
                ", \"intersClickNum\":" + intersClickNum +
                ", \"videoTotalRequest\":" + videoTotalRequest +
                ", \"videoShowNum\":" + videoShowNum +
                ", \"videoClickNum\":" + videoClickNum +
                ", \"uploadTime\":" + uploadTime +
                '}';
    }
}
