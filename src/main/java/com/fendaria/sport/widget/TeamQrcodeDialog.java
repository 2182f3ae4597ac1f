/*
 * A plain dialog whose content is the invite-team-member layout, inflated with no parent and set
 * in the constructor; it adds no behavior beyond that.
 */
package com.fendaria.sport.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.fendaria.sport.R;

//组队-使用二维码形式
public class TeamQrcodeDialog extends Dialog {
    private Context context;
    public TeamQrcodeDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_invite_team_member,null));
    }
}
