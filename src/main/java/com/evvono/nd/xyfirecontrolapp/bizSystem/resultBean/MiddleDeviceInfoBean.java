/*
 * Turns a column-and-row device reply into DeviceTagBean objects: each row in dats is paired with
 * the header names in hed to form a map. The maps then go through a Gson JSON round trip, so the
 * header names bind to DeviceTagBean's serialized fields. An unsuccessful reply gives an empty
 * list.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 中间层返回的设备信息。
 */
public class MiddleDeviceInfoBean {
    @SerializedName("hed")
    String[] hed;
    @SerializedName("dat")
    List<String[]> dats;
    @SerializedName("suc")
    boolean suc;

    public List<DeviceTagBean> getTagList() {
        List<DeviceTagBean> tagList = new ArrayList<>();
        if (suc) {
            List<HashMap<String, String>> maps = new ArrayList<>();
            for (String[] da : dats) {
                HashMap<String, String> map = new HashMap<>();
                // Cells pair with headers by index, so a row shorter than hed throws
                // ArrayIndexOutOfBoundsException.
                for (int i = 0; i < hed.length; i++) {
                    map.put(hed[i], da[i]);
                }
                maps.add(map);
            }
            Gson gson = new Gson();
            tagList = gson.fromJson(gson.toJson(maps), new TypeToken<List<DeviceTagBean>>() {
            }.getType());
        }
        return tagList;
    }
}
