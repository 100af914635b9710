/*
 * Common base for presenters, holding a view and a host (activity, fragment activity or fragment)
 * through weak references that the getters return as null once detached. The constructor attaches
 * both, then registers the presenter as the host's lifecycle listener, so the host's destroy
 * callback reaches onDestroy, which clears both references. Subclasses share one
 * PreferencesService and one Gson instance.
 */
package com.evvono.nd.xyfirecontrolapp.base;

import android.os.Bundle;

import com.google.gson.Gson;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Presenter的基类。
 * Presenter的作用：对于经常使用的对象进行引用。
 * 通过构造方法拿到对应的对象，
 *
 * 生命周期：
 * Presenter的生命周期和Activity一样。
 */

public class BasePresenter<V, T> implements LifeCycleListener{
    protected Reference<V> mViewRef;
    protected Reference<T> mActivityRef;
    /**
     * Direct references taken once at attach time; onDestroy clears only the weak references and
     * not these, so getView and getActivity show detachment.
     */
    protected T mActivity;
    protected V mView;

    public PreferencesService preferences=new PreferencesService();

    public Gson gson;

    public BasePresenter(V view,T activity) {
        // The host must be attached before setListener runs, because setListener reads it back
        // through getActivity.
        attachView(view);
        attachActivity(activity);
        setListener(activity);
        gson=new Gson();
    }

    private void setListener(T activity ) {
        // Registration happens only for the three base host types; any other host gets no
        // lifecycle calls, so onDestroy never runs and the references stay set.
        if(getActivity()!=null)
        {
            if(activity instanceof BaseActivity){
                ((BaseActivity)getActivity()).setOnLifeCycleListener(this);
            }else if(activity instanceof  BaseFragmentActivity){
                ((BaseFragmentActivity)getActivity()).setOnLifeCycleListener(this);
            }else if(activity instanceof BaseFragment){
                ((BaseFragment)getActivity()).setOnLifeCycleListener(this);
            }
        }
    }


    /**
     * View与Presenter关联
     */
    private void attachView(V view) {
        mViewRef = new WeakReference<>(view);
        mView=mViewRef.get();
    }

    /**
     * Activity与Presenter关联
     */
    private void attachActivity(T activity ) {
        mActivityRef = new WeakReference<>(activity);
        mActivity=mActivityRef.get();
    }

    /**
     * View与Presenter解除
     */
    private void detachView() {
        // If the view was already collected, the reference is left in place, but get returns null,
        // so getView and isViewAttached still report it as gone.
        if (isViewAttached()) {
            //移除mViewRef和对它的引用
            mViewRef.clear();
            mViewRef = null;
        }
    }

    /**
     * Activity与Presenter解除
     */
    private void detachActivity() {
        if (isActivityAttached()) {
            //移除mActivityRef和对它的引用
            mActivityRef.clear();
            mActivityRef = null;
        }
    }


    public V getView() {
        if (mViewRef == null) {
            return null;
        }
        return mViewRef.get();
    }

    public T getActivity() {
        if (mActivityRef == null) {
            return null;
        }
        return mActivityRef.get();
    }

    /**
     * Same lookup as getActivity, for presenters whose host is a fragment.
     */
    public T getFragment() {
        if (mActivityRef == null) {
            return null;
        }
        return mActivityRef.get();
    }

    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    public boolean isActivityAttached() {
        return mActivityRef != null && mActivityRef.get() != null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroy() {
        detachView();
        detachActivity();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {
    }
}
