/*
 * Base for fragments: onCreateView inflates the layout, binds views, calls initAllMembersView,
 * registers with EventBus when the class has a public @Subscribe method, and forwards onCreate to
 * the optional LifeCycleListener. Each lifecycle callback also pushes a FragmentEvent into a
 * BehaviorSubject behind the RxLifecycle methods. View-scoped setup is undone in onDestroyView, so
 * it can run again if the view is recreated for the same instance.
 */
package com.evvono.nd.xyfirecontrolapp.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Fragment基类：加载getContentViewId()为mRootView并绑定ButterKnife后调用initAllMembersView
 */
public abstract class BaseFragment extends Fragment implements LifecycleProvider<FragmentEvent> {
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    private LifeCycleListener mListener;
    /**
     * Held only while a view is bound, and nulled after unbind.
     */
    private Unbinder unbinder;

    /**
     * Stays null when getContentViewId returns 0, and onCreateView then returns null.
     */
    protected View mRootView;
    public PreferencesService preferences;

    protected abstract int getContentViewId();

    protected abstract void initAllMembersView(Bundle savedInstanceState);

    public void setStatusBarHight(View view) {
        // Uses the same status bar height logic as BaseActivity.
        BaseActivity.setStatusBarHeight(view);
    }

    /**
     * This class never calls the listener's onRestart.
     */
    public void setOnLifeCycleListener(LifeCycleListener listener) {
        mListener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
        preferences = new PreferencesService();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        if (getContentViewId() != 0) {
            mRootView = inflater.inflate(getContentViewId(), container, false);
            unbinder = ButterKnife.bind(this, mRootView);
        }
        // Runs after binding so bound fields are set; it is called even when no layout was
        // inflated.
        initAllMembersView(savedInstanceState);
        // The isRegistered check prevents a second register, which EventBus rejects.
        if (BaseActivity.hasSubscriber(this) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (mListener != null) {
            // Sent from onCreateView, so it repeats each time the view is recreated.
            mListener.onCreate(savedInstanceState);
        }
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
        if (mListener != null) {
            mListener.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
        if (mListener != null) {
            mListener.onResume();
        }
    }

    @Override
    public void onPause() {
        // PAUSE and STOP are emitted before the super call, so bound streams end first.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
        if (mListener != null) {
            mListener.onPause();
        }
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
        if (mListener != null) {
            mListener.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        // Unregisters here, pairing with the registration in onCreateView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so a later call doesn't unbind again, which ButterKnife rejects.
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
        if (mListener != null) {
            mListener.onDestroy();
        }
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @NonNull
    @Override
    public Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // Completes each stream at the event that closes the one current when it was bound; for
        // example, a stream bound after CREATE_VIEW ends at DESTROY_VIEW.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }
}
