/*
 * Lets the user change their nickname. initData fills the input from the "nickname" intent extra.
 * A submit click trims the text and, if it is not empty, asks the presenter to change it. The
 * presenter reports back through onShow (toast) or onSucess, which stores the new value under
 * "USER_NICKNAME" in preferences and closes the screen. The newNickname field links the click to
 * the success callback, so it must be set before the request is sent.
 */
package com.fendaria.sport.ui.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.MineInfoEditActivityPresenter;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMineInfoEditActivityView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class MineSettingInfoEditActivity extends BaseActivity<MineInfoEditActivityPresenter> implements IMineInfoEditActivityView {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.mine_info_nick)
    EditText mineInfoNick;
    /**
     * Stays null when the intent brings no nickname or an empty one, because it is only assigned
     * inside the non-empty branch of initData.
     */
    private String nickname;
    /**
     * Holds the trimmed text from the most recent submit click, so onSucess stores the value that
     * was actually sent.
     */
    private String newNickname;

    @Override
    protected MineInfoEditActivityPresenter createPresenter() {
        return new MineInfoEditActivityPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_mine_infoedit_layout;
    }

    @Override
    public void initView() {
        super.initView();
        titleBack.setVisibility(View.VISIBLE);
        title.setText("昵称修改");

    }

    @Override
    public void initData() {
        super.initData();
        // This local shadows the field; the field is copied from it only after the emptiness
        // check.
        String nickname = getIntent().getStringExtra("nickname");
        if (!TextUtils.isEmpty(nickname)) {
            this.nickname = nickname;
            mineInfoNick.setText(nickname);
            // Caps the cursor at position 20: a 25-character nickname puts it after the 20th
            // character, while an 8-character one puts it at the end (8).
            if(this.nickname.length()>20){
                mineInfoNick.setSelection(20);
            }else{
                mineInfoNick.setSelection(nickname.length());
            }
        }
    }

    @Override
    public void onBeforeLoading() {
        setLoadding();
    }

    @Override
    public void onAfterLoading() {
        setLoadding();
    }

    @Override
    public void onShow(String message) {
        UIUtils.showToast(message);
    }

    @Override
    public void onSucess() {
        // Uses the value captured at click time, not the current input text, which the user could
        // have edited while the request was running.
        PreUtils.putString("USER_NICKNAME",newNickname);
        finish();
    }

    @OnClick({R.id.title_back, R.id.mine_info_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.mine_info_submit:
                 // Trimming means "  Tom " is sent as "Tom", and input made only of spaces becomes
                 // empty.
                 newNickname = mineInfoNick.getText().toString().trim();
                // Empty input sends no request and shows no message.
                if (!TextUtils.isEmpty(newNickname)) {
                    //网络请求修改昵称
                    mPresenter.getNick(newNickname);
                }
                break;
        }
    }
}
