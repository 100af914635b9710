/*
 * Base for the app's ordinary screens: onCreate inflates the subclass layout, binds views, makes
 * the status bar translucent and registers with EventBus when the class has a public @Subscribe
 * method. Every lifecycle callback pushes an ActivityEvent into a BehaviorSubject that backs the
 * RxLifecycle binding methods, and also forwards to an optional LifeCycleListener. onDestroy
 * undoes the setup by closing the loading dialog and unregistering from EventBus before the
 * framework tears the screen down.
 */
package com.evvono.nd.xyfirecontrolapp.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.evvono.nd.xyfirecontrolapp.util.Utils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import butterknife.ButterKnife;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Activity基类：布局、ButterKnife、状态栏、生命周期转发给Presenter、RxLifecycle、EventBus注册
 */
public abstract class BaseActivity extends AppCompatActivity implements LifecycleProvider<ActivityEvent> {
    /**
     * BehaviorSubject replays the latest event to each new subscriber, so a stream bound
     * mid-lifecycle still learns the current state.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    private LifeCycleListener mListener;

    public PreferencesService preferences;
    public ProgressDialog loadingDialog;

    protected abstract int getContentViewId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        preferences = new PreferencesService();
        // Shared loading dialog; subclasses show and dismiss it, and onDestroy dismisses it if it
        // is still showing.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("加载中...");
        loadingDialog.setCanceledOnTouchOutside(false);
        // The layout must be set before ButterKnife.bind, which looks up views in it.
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        setStatusBar();
        // EventBus.register throws for a class with no @Subscribe methods, so registration is
        // skipped for screens that have none.
        if (hasSubscriber(this)) {
            EventBus.getDefault().register(this);
        }
        // Fires only for a listener set before this point; one set after super.onCreate returns in
        // a subclass misses onCreate.
        if (mListener != null) {
            mListener.onCreate(savedInstanceState);
        }
    }

    /**
     * 默认透明状态栏，界面顶部的status_bar_view占位
     */
    protected void setStatusBar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public void setStatusBarHight(View view) {
        setStatusBarHeight(view);
    }

    static void setStatusBarHeight(View view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Sets the placeholder height to the status bar height, clamped to at least 0.
        params.height = Math.max(Utils.getStatusHeight(view.getContext()), 0);
        view.setLayoutParams(params);
    }

    /**
     * EventBus只接受带有公开@Subscribe方法的对象
     */
    static boolean hasSubscriber(Object subscriber) {
        // Walks from the runtime class up through every superclass, so a subscriber method
        // inherited from a base class also counts; the loop ends when getSuperclass returns null.
        for (Class<?> c = subscriber.getClass(); c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class) && Modifier.isPublic(method.getModifiers())
                        && method.getParameterTypes().length == 1) {
                    return true;
                }
            }
        }
        return false;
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
        // PAUSE is emitted before super.onPause, so streams bound until PAUSE are disposed before
        // the screen pauses; STOP and DESTROY follow the same order.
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
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Checked because registration in onCreate is conditional.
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
        // hide() exposes only the Observable side, so callers cannot push events.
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
        // Completes each stream at the event that closes the one current when it was bound; for
        // example, a stream bound after RESUME ends at PAUSE.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }
}
