/*
 * Wraps the camera details of a video system reply. Gson fills dat, and VideoCameraInfo exposes
 * the stream addresses and flags, with getVideoUrl choosing one address to play.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoSystemInfoBean {

    @SerializedName("dat")
    VideoCameraInfo dat;

    public VideoCameraInfo getDat() {
        return dat;
    }

    public class VideoCameraInfo implements Serializable {
        /**
         * Read as given; getVideoUrl does not check it, so an address can come back even when
         * canUse is false.
         */
        @SerializedName("canUse")
        boolean canUse = false;

        @SerializedName("eqId")
        String eqId = "";

        @SerializedName("flvUrl")
        String flvUrl = "";

        @SerializedName("hlsUrl")
        String hlsUrl = "";

        @SerializedName("htime")
        int htime = 0;

        @SerializedName("igId")
        String igId = "";

        @SerializedName("nedHt")
        boolean nedHt = false;

        @SerializedName("recom")
        String recom = "";

        @SerializedName("rtmpUrl")
        String rtmpUrl = "";

        @SerializedName("secChKey")
        String secChKey = "";

        public boolean isCanUse() {
            return canUse;
        }

        public String getEqId() {
            return eqId;
        }

        public String getFlvUrl() {
            return flvUrl;
        }

        public String getHlsUrl() {
            return hlsUrl;
        }

        public int getHtime() {
            return htime;
        }

        public String getIgId() {
            return igId;
        }

        public boolean isNedHt() {
            return nedHt;
        }

        public String getRecom() {
            return recom;
        }

        public String getRtmpUrl() {
            return rtmpUrl;
        }

        public String getSecChKey() {
            return secChKey;
        }

        /**
         * Prefers HLS, then FLV, then RTMP, skipping null or empty entries; for example, an empty
         * hlsUrl with both others set returns flvUrl. When all three are null or empty it returns
         * an empty string, so an empty result means no address was given.
         */
        public String getVideoUrl() {
            String url = "";
            if (hlsUrl != null && !hlsUrl.equals(""))
                url = hlsUrl;
            else if (flvUrl != null && !flvUrl.equals(""))
                url = flvUrl;
            else if (rtmpUrl != null && !rtmpUrl.equals(""))
                url = rtmpUrl;
            return url;
        }
    }
}
