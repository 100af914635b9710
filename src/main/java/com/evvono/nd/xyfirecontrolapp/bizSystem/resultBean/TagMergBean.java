/*
 * Plain holder with no Gson annotations that pairs a group name with the DeviceTagBean list merged
 * under it; the list stays null until setMergTagList is called.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean;

import java.util.List;

/**
 * 合并后的组点信息
 */
public class TagMergBean {
    String megGroupNam = "";
    List<DeviceTagBean> mergTagList;

    public String getMegGroupNam() {
        return megGroupNam;
    }

    public void setMegGroupNam(String megGroupNam) {
        this.megGroupNam = megGroupNam;
    }

    public List<DeviceTagBean> getMergTagList() {
        return mergTagList;
    }

    public void setMergTagList(List<DeviceTagBean> mergTagList) {
        this.mergTagList = mergTagList;
    }
}
