/*
 * Callbacks that mirror the host lifecycle; onRestart comes only from the activity bases, as
 * BaseFragment never calls it.
 */
package com.evvono.nd.xyfirecontrolapp.base;

import android.os.Bundle;

/**
 * 界面生命周期回调，由BaseActivity/BaseFragmentActivity/BaseFragment转发给Presenter
 */
public interface LifeCycleListener {
    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
