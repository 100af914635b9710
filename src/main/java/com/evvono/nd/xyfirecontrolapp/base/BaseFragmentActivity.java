/*
 * Runs on a FragmentActivity with no preferences and no loading dialog. The translucent status bar
 * is set inline rather than through an overridable method.
 */
package com.evvono.nd.xyfirecontrolapp.base;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * 承载Fragment的Activity基类（首页、消息中心），与BaseActivity相同的布局、生命周期和EventBus处理
 */
public abstract class BaseFragmentActivity extends FragmentActivity implements LifecycleProvider<ActivityEvent> {
    /**
     * Replays the latest ActivityEvent to new subscribers for the binding methods below.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    private LifeCycleListener mListener;

    protected abstract int getContentViewId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        // The layout is set before ButterKnife.bind so views can be found.
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        // Subclasses cannot change this flag by overriding a method.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Uses BaseActivity's check, since EventBus.register throws for classes without @Subscribe
        // methods.
        if (BaseActivity.hasSubscriber(this)) {
            EventBus.getDefault().register(this);
        }
        // Fires only for a listener set before this point.
        if (mListener != null) {
            mListener.onCreate(savedInstanceState);
        }
    }

    public void setStatusBarHight(View view) {
        BaseActivity.setStatusBarHeight(view);
    }

    public void setOnLifeCycleListener(LifeCycleListener listener) {
        mListener = listener;
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
        if (mListener != null) {
            mListener.onStart();
        }
    }

    @Override
    protected void onRestart() {
        // No event is emitted for restart; only the listener hears it.
        super.onRestart();
        if (mListener != null) {
            mListener.onRestart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
        if (mListener != null) {
            mListener.onResume();
        }
    }

    @Override
    protected void onPause() {
        // Emitted before super.onPause, so streams bound until PAUSE end first.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
        if (mListener != null) {
            mListener.onPause();
        }
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
        if (mListener != null) {
            mListener.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        // Guarded because registration in onCreate is conditional.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (mListener != null) {
            mListener.onDestroy();
        }
    }

    @NonNull
    @Override
    public Observable<ActivityEvent> lifecycle() {
        // hide() keeps callers from pushing events.
        return lifecycleSubject.hide();
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // Uses the activity event pairs; for example, a stream bound after START ends at STOP.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }
}
