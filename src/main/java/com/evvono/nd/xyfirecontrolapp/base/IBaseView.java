/*
 * Shared view contract that both alarm list view interfaces extend.
 */
package com.evvono.nd.xyfirecontrolapp.base;

/**
 * Presenter之中包含了对View的一部分抽象，以便于调用View的方法
 *
 * 1、显示toast
 * 2、显示加载框
 */

public interface IBaseView {
    void showToast(String msg);
    void showLoading();
}
