/*
 * Thin wrapper over Android SharedPreferences for login and settings values. Every entry lives in
 * its own private preferences file whose name equals its key, so a value written with save or
 * saveInt is found only by a reader that passes the same name. Writes use commit, which blocks the
 * calling thread until the file is written. Reads fall back to a fixed default when nothing is
 * stored: an empty string, 0, false for privacy and true for the push flag.
 */
package com.evvono.nd.xyfirecontrolapp.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.evvono.nd.xyfirecontrolapp.application.NDApplication;

/**
 * 封装SharedPreferences，存储需要保存的变量，内部封装了保存方法，需要保存数据后，在此类中添加对应的变量名
 */


public class PreferencesService {
    /**
     * Key names, each doubling as a file name; changing one leaves values already stored under the
     * old name unreachable.
     */
    public static String TOKEN="token";


    public static String LOGINUSER="loginUser";
    public static String LOGINUSERID="loginUserId";
    public static String LOGINUSERINPROJECTROLE="loginUserInProjectRole";
    public static String LOGINUSERTYPE="loginUserType";
    public static String LOGINUSERTYPEID="loginUserTypeId";
    public static String LOGINUSERPUSHID="loginUserPushID";
    public static String LOGINACCOUNTINFO="loginAccountInfo";
    public static String LOGINPRIVACY="loginprivacy";
    public static String LOGINISGETPUSH="loginIsGetPush";

    /**
     * Application context captured when the instance is created; every method opens preferences
     * through it.
     */
    private Context mcontext= NDApplication.getContext();

    /*
     * 保存文件的方法:把参数转换成键值对的形式保存到Preferences文件中
     * 参数: name 键（同时作为文件名）  value 值
     */
    public void save(String name, String value) {
        // Mode 0 is Context.MODE_PRIVATE; for example, save(TOKEN, value) writes key "token" into
        // file "token", which getToken then reads back.
        SharedPreferences.Editor editor = mcontext.getSharedPreferences(name,0).edit();
        //调用Editor对象的putString方法将数据封装到Editor对象中
        editor.putString(name, value);
        //调用editor对象的commit方法将数据写入到xml文件
        editor.commit();
    }

    public void saveInt(String name, int id) {
        SharedPreferences.Editor editor = mcontext.getSharedPreferences(name,0).edit();
        //调用Editor对象的putInt方法将数据封装到Editor对象中
        editor.putInt(name, id);
        //调用editor对象的commit方法将数据写入到xml文件
        editor.commit();
    }

    public int getInt(String name) {
        //创建SharedPreferences对象
        SharedPreferences preferences = mcontext.getSharedPreferences(name,0);
        // Returns 0 when nothing is stored; if the name holds a string written by save, getInt
        // throws ClassCastException instead.
        return preferences.getInt(name, 0);
    }





    /**
     * Privacy consent is written only here and read by getUserPrivacy, which reports false until
     * this has stored a value.
     */
    public void saveUserPrivacy(boolean agree) {
        SharedPreferences.Editor editor = mcontext.getSharedPreferences(LOGINPRIVACY,0).edit();
        //调用Editor对象的putBoolean方法将数据封装到Editor对象中
        editor.putBoolean(LOGINPRIVACY, agree);
        //调用editor对象的commit方法将数据写入到xml文件
        editor.commit();
    }

    public boolean getUserPrivacy() {
        SharedPreferences preferences = mcontext.getSharedPreferences(LOGINPRIVACY,0);
        return preferences.getBoolean(LOGINPRIVACY, false);
    }




    /**
     * The string getters below have no paired setters; their values are stored through save with
     * the same constant, and each getter returns an empty string when nothing is stored.
     */
    public String getToken() {
        SharedPreferences preferences = mcontext.getSharedPreferences(TOKEN,0);
        return preferences.getString(TOKEN, "");
    }


    public String getLoginUser() {
        SharedPreferences preferences = mcontext.getSharedPreferences(LOGINUSER,0);
        return preferences.getString(LOGINUSER, "");
    }

    public String getLoginUserId() {
        SharedPreferences preferences = mcontext.getSharedPreferences(LOGINUSERID,0);
        return preferences.getString(LOGINUSERID, "");
    }

    public String getLoginUserType() {
        SharedPreferences preferences = mcontext.getSharedPreferences(LOGINUSERTYPE,0);
        return preferences.getString(LOGINUSERTYPE, "");
    }

    public String getLoginUserTypeId() {
        SharedPreferences preferences = mcontext.getSharedPreferences(LOGINUSERTYPEID,0);
        return preferences.getString(LOGINUSERTYPEID, "");
    }
    public String getLoginUserInProjectRole() {
        SharedPreferences preferences = mcontext.getSharedPreferences(LOGINUSERINPROJECTROLE,0);
        return preferences.getString(LOGINUSERINPROJECTROLE, "");
    }

    public String getLoginAccountInfo() {
        SharedPreferences preferences = mcontext.getSharedPreferences(LOGINACCOUNTINFO,0);
        return preferences.getString(LOGINACCOUNTINFO, "");
    }

    public String getLoginUserPushId() {
        SharedPreferences preferences = mcontext.getSharedPreferences(LOGINUSERPUSHID,0);
        return preferences.getString(LOGINUSERPUSHID, "");
    }

    public void saveLoginIsGetPush(boolean b) {
        SharedPreferences.Editor editor = mcontext.getSharedPreferences(LOGINISGETPUSH,0).edit();
        //调用Editor对象的putBoolean方法将数据封装到Editor对象中
        editor.putBoolean(LOGINISGETPUSH, b);
        //调用editor对象的commit方法将数据写入到xml文件
        editor.commit();
    }

    public boolean getLoginIsGetPush() {
        SharedPreferences preferences = mcontext.getSharedPreferences(LOGINISGETPUSH,0);
        // Defaults to true, so the push flag counts as on until saveLoginIsGetPush(false) is
        // stored.
        return preferences.getBoolean(LOGINISGETPUSH, true);
    }



}
