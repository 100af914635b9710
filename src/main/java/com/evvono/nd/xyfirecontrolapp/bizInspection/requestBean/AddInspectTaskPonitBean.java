/*
 * Groups the inspection points of one device with its system and device names, so they can be
 * carried as one Serializable object.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.requestBean;

import java.io.Serializable;
import java.util.List;

/*
 *描述: 当前设备的所有点位树集合
 */
public class AddInspectTaskPonitBean implements Serializable {
    String sysName = "";                     //系统类别名称
    String equipName = "";                   //当前设备名称

    /**
     * Stays null until it is set. Java serialization of this bean also needs the list object
     * itself to be serializable; its elements already are.
     */
    List<CreatInspectTaskItemBean> inspectTaskItemBeans;

    public String getSysName() {
        return sysName;
    }

    public void setSysName(String sysName) {
        this.sysName = sysName;
    }

    public String getEquipName() {
        return equipName;
    }

    public void setEquipName(String equipName) {
        this.equipName = equipName;
    }

    public List<CreatInspectTaskItemBean> getInspectTaskItemBeans() {
        return inspectTaskItemBeans;
    }

    public void setInspectTaskItemBeans(List<CreatInspectTaskItemBean> inspectTaskItemBeans) {
        this.inspectTaskItemBeans = inspectTaskItemBeans;
    }
}
