/*
 * Holds one video channel as parsed by Gson, with each JSON key mapped by @SerializedName. Absent
 * keys keep the empty or zero defaults. A JSON null can still set a string field to null, and
 * getVideoUrl checks for that.
 */
package com.evvono.nd.xyfirecontrolapp.bizVideo.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoInfoBean implements Serializable {

    @SerializedName("id")
    String id = "";

    @SerializedName("name")
    String name = "";

    @SerializedName("sn")
    String sn = "";

    @SerializedName("channelNo")
    int channelNo = 0;

    @SerializedName("onlineFlag")
    boolean onlineFlag = false;

    @SerializedName("hlsUrl")
    String hlsUrl = "";

    @SerializedName("flvUrl")
    String flvUrl = "";

    @SerializedName("imageUrl")
    String imageUrl = "";

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSn() {
        return sn;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public boolean isOnlineFlag() {
        return onlineFlag;
    }

    public String getHlsUrl() {
        return hlsUrl;
    }

    public String getFlvUrl() {
        return flvUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Prefers the HLS stream and falls back to FLV, returning "" when both are null or empty. For
     * example, hlsUrl "" with flvUrl set returns flvUrl.
     */
    public String getVideoUrl(){
        if(hlsUrl!=null&&!hlsUrl.equals(""))return hlsUrl;
        if(flvUrl!=null&&!flvUrl.equals(""))return flvUrl;
        else return "";
    }
}
