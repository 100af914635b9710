/*
 * Request body binding a scanned QR code to a list of waiting ids. qrCodeTypes has no setter, so
 * it always goes out as 10, and waitBindIds stays null until setWaitBindIds is called.
 */
package com.evvono.nd.xyfirecontrolapp.qrcode.requestBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegisterProjectBean {

    @SerializedName("qrCode")
    String qrCode = "";


    @SerializedName("qrCodeTypes")
    int qrCodeTypes = 10;

    @SerializedName("waitBindIds")
    java.util.List<String> waitBindIds;


    public void setQrCode(final String qrCode) {
        this.qrCode = qrCode;
    }

    public void setWaitBindIds(final List<String> waitBindIds) {
        this.waitBindIds = waitBindIds;
    }
}
