/*
 * Holds three text values of one pending matter (name, person and progress), each read and written
 * through a plain getter and setter.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.bean;

public class TestPendingBean {

    /**
     * Fields start as empty strings, not null, but the setters store any value unchecked, null
     * included.
     */
    String matterName="";
    String matterPerson="";
    String matterProgress="";

    public String getMatterName() {
        return matterName;
    }

    public void setMatterName(String matterName) {
        this.matterName = matterName;
    }

    public String getMatterPerson() {
        return matterPerson;
    }

    public void setMatterPerson(String matterPerson) {
        this.matterPerson = matterPerson;
    }

    public String getMatterProgress() {
        return matterProgress;
    }

    public void setMatterProgress(String matterProgress) {
        this.matterProgress = matterProgress;
    }
}
