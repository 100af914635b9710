/*
 * Serializable key/value pair; in the fire safety form the key is stored as the selected id and
 * the value is shown as the label.
 */
package com.evvono.nd.xyfirecontrolapp.base;

import java.io.Serializable;

/**
 * 键值对（下拉选项、字典项等）
 */
public class BaseMapBean implements Serializable {
    private String key;
    private String value;

    public BaseMapBean() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
