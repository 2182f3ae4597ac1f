/*
 * Shows a screen with only a title and a back arrow. onCreate sets a translucent status bar with
 * light mode and inflates the layout. It then binds views with ButterKnife and runs initView,
 * which makes the back arrow visible and sets it to close the screen. bind must follow
 * setContentView, and initTitle must follow bind, or the view fields would still be null.
 */
package com.fendaria.sport.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendaria.sport.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class MineSettingVersionUpdateActivity extends AppCompatActivity {


    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;

    private static final String TAG = "MineSettingAboutUsActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        setContentView(R.layout.activity_mine_settingintro_layout);
        // Binding looks up ids in the content set just above, so this order is required.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initTitle();
    }

    private void initTitle() {
        // The back arrow is shown here, so the layout presumably keeps it hidden by default.
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setText("功能介绍");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
