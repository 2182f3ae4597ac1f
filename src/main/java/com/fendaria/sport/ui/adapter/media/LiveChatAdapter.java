/*
 * Fills each chat row from one LiveChatBean with the sender's avatar loaded as a circle, the
 * sender's name and the message text. The image loader is given a bundled placeholder drawable for
 * the avatar.
 */
package com.fendaria.sport.ui.adapter.media;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.media.LiveChatBean;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.List;

public class LiveChatAdapter extends BaseQuickAdapter<LiveChatBean, BaseViewHolder> {

    public LiveChatAdapter(List<LiveChatBean> data) {
        super(R.layout.item_live_chat, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveChatBean item) {
        GlideUtils.loadImageViewCircle(mContext, item.getUserHeadUrl(), (ImageView) helper.getView(R.id.iv_head_icon),
                R.drawable.img_touxiang_liaotian);
        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(R.id.tv_chat_content, item.getContent());
    }
}
