/*
 * Waits on the face-collection result for one order and offers a refresh button that asks the
 * presenter for that result. Once the check flag is decided, the screen opens the result screen
 * and finishes. The back button asks MyApp to close the named liveness activity before finishing.
 */
package com.fendaria.sport.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.app.MyApp;
import com.fendaria.sport.model.response.FaceCollectResult;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.FaceCollectResultPresenter;
import com.fendaria.sport.view.IFaceCollectTimeoutView;
import com.fendaria.sport.view.LoadingView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class FaceCollectTimeoutActivity extends BaseActivity<FaceCollectResultPresenter> implements IFaceCollectTimeoutView {

    @BindView(R.id.title_back)
    ImageView  title_back;

    @BindView(R.id.title_line)
    View  title_line;

    @BindView(R.id.loading)
    LoadingView loading;

    private String orderNo;

    @Override
    protected FaceCollectResultPresenter createPresenter() {
        return new FaceCollectResultPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_face_collect_timeout;
    }

    @Override
    public void initView() {
        super.initView();
        title_back.setVisibility(View.VISIBLE);
        title_line.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        super.initData();
        // Read under the key "orderNo", unlike the "order_no" key used by the list screen.
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @OnClick({R.id.title_back,R.id.tv_refresh})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.title_back:
                // Asks MyApp to destroy the activity stored under this name before finishing, so
                // going back does not land on it.
                MyApp.destroyActivity("FaceLivenessExpActivity");
                finish();
                break;
            case R.id.tv_refresh:
                loading.showLoadingDialog("加载中...",R.color.transparent);
                mPresenter.getFaceCollectResult(orderNo);
                break;
        }
    }

    @Override
    public void onGetFaceCollectResultSuccess(FaceCollectResult result) {
        loading.showSuccess();

        // Only "0" and "1" leave the screen, and both pass the error message under resultMessage;
        // any other flag, including null, just hides the loader so the user can refresh again.
        if ("0".equals(result.getIsChecked())){
            Intent intent = new Intent(FaceCollectTimeoutActivity.this, CollectionSuccessExpActivity.class);
            intent.putExtra("result","face_upload_failed");
            intent.putExtra("resultMessage",result.getErrorMsg());
            startActivity(intent);
            finish();
        }else if ("1".equals(result.getIsChecked())){
            Intent intent = new Intent(FaceCollectTimeoutActivity.this, CollectionSuccessExpActivity.class);
            intent.putExtra("result","face_upload_success");
            intent.putExtra("resultMessage",result.getErrorMsg());
            startActivity(intent);
            finish();
        }

    }

    @Override
    public void onError() {
        // A failed request only hides the loader; no message is shown and the screen stays open
        // for another try.
        loading.showSuccess();
    }

}
