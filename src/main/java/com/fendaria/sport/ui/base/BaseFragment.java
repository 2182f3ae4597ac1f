/*
 * Base for presenter-backed fragments. onCreate builds the presenter via createPresenter.
 * onCreateView inflates provideContentViewId once, binds ButterKnife fields and wraps the root in
 * a StateView, then runs initView, initData, initListener and OnFragmentCreate in that order. The
 * first time the fragment becomes visible, loadData runs. The inflated root is cached across view
 * recreations until onDestroy, which also unbinds views and detaches the presenter.
 */
package com.fendaria.sport.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fendaria.sport.PatchManipulateImp;
import com.fendaria.sport.RobustCallBackSample;
import com.fendaria.sport.login.ui.LoginActivity;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.cyvirel.uikit.CustomProgressDialog;
import com.cyvirel.uikit.stateview.StateView;
import com.meituan.robust.PatchExecutor;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<T extends BasePresenter>
        extends LazyLoadFragment {
    protected T mPresenter;
    private CustomProgressDialog dialog;
    private View rootView;
    private Unbinder unbinder;
    protected Activity mActivity;
    private  Boolean isShowLoading = true;//是否需要loadding
    protected StateView mStateView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated only once per fragment instance. Binding must come before the hooks
        // because initView, initData and initListener may use @BindView fields.
        if (rootView == null) {
            rootView = inflater.inflate(provideContentViewId(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            mStateView = StateView.inject(getStateViewRoot());
            initView(rootView);
            initData();
            initListener();
            OnFragmentCreate();
        } else {
            // When the cached root is reused, detach it from its previous container first, because
            // a view that still has a parent cannot be added to another one and the framework
            // would throw.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * Subclasses may override this so that StateView wraps a view other than the whole root.
     */
    public View getStateViewRoot() {
        return rootView;
    }
    public View getRootView() {
       return rootView;
    }

    //创建Fragment的时候调用更新数据

    public void initData() {
    }
    public void initListener(){}
    protected abstract T createPresenter();
    protected abstract int provideContentViewId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fragment must be attached to an Activity context; any other Context throws
        // ClassCastException here.
        mActivity = (Activity) context;
    }
    public void onShowLoading(){
        setLoadding();
    };
    public void OnFragmentCreate() {
    }
    public void OnFragmentDestroy() {
    }
    public boolean isItemFragment() {
        return false;
    }
    public void onHideLoading(){
        hideLoadding();
    };
    public void onBeforeLoading(){
        onShowLoading();
    }
    public void onAfterLoading(){
        hideLoadding();
    }
    @Override
    protected void onFragmentFirstVisible() {

        // Starts the PatchExecutor with the app's patch manipulator and callback before the
        // subclass loads its data.
        new PatchExecutor(mActivity, new PatchManipulateImp(), new RobustCallBackSample()).start();
        loadData();//Fragment第一次用户可见准备加载数据
    }

    public void initView(View view) {


    }

    protected abstract void loadData();

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onDestroy() {
        // Views are unbound first. The presenter is then detached and nulled, so subclasses that
        // test mPresenter != null stop issuing requests. Clearing rootView makes a later
        // onCreateView inflate afresh.
        unbinder.unbind();
        super.onDestroy();
        OnFragmentDestroy();
        if (mPresenter!=null){
            mPresenter.detachView();
            mPresenter=null;
        }
        rootView=null;
    }
    public boolean isEventBusRegisted(Object subscribe){
        return EventBus.getDefault().isRegistered(subscribe);
    }

    public void registerEventBus(Object subscribe){
        // EventBus rejects a second registration of the same subscriber, so this check makes
        // repeated calls harmless; unregister is guarded the same way.
        if (!isEventBusRegisted(subscribe)){
            EventBus.getDefault().register(subscribe);
        }
    }
    public void unregisterEventBus(Object subscribe){
       if (isEventBusRegisted(subscribe)){
           EventBus.getDefault().unregister(subscribe);
       }
    }

     protected void setLoadding(){
      }
    /******
     * 取消进度框
     */
    protected void hideLoadding(){
        // Dismisses only when a dialog exists and is showing; otherwise it does nothing.
        if (dialog!=null){
            if (dialog.isShowing()){
                dialog.dismiss();
            }
        }
    }

    /*
   跳转登录页面
    */
    protected Boolean toLoginActivity() {
        String token = PreUtils.getString("TOKEN", "");
        String userId = PreUtils.getString("USER_ID", "");
        Boolean staus=PreUtils.getBoolean("LOGIN_STATUS",false);
        // Any missing piece sends the user to login. For example, a stored token with an empty
        // USER_ID, or LOGIN_STATUS false, starts LoginActivity and returns true. A false result
        // means the stored session looks complete.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(userId)||!staus) {
            startActivity(new Intent(getContext(), LoginActivity.class));
           return true;
        }
        return false;
    }

    public void onError(String msg){
        UIUtils.showToast(msg);

    }
}
