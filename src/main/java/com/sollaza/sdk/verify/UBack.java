/*
 * Plain holder for three strings (order, channel ID and extension), set by the constructor and
 * replaceable through setters.
 */
package com.sollaza.sdk.verify;

/**
 * Des: 支付回调
 */

public class UBack {

    private String order;
    private String channelID;
    private String extension;

    /**
     * Stores the values as given, with no check for null or empty.
     */
    public UBack(String order, String channelID, String extension) {
        this.order = order;
        this.channelID = channelID;
        this.extension = extension;
    }

    public String getChannelID() {
        return channelID;
    }

    public String getExtension() {
        return extension;
    }

    public String getOrder() {
        return order;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
