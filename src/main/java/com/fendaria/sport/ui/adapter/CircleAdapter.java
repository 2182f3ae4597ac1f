/*
 * Renders feed posts. Each row gets an author header, a relative time, the body text, comment and
 * like counts, and a nested image grid. Every tap goes to the one OnItemClick listener set through
 * setOnRecycleItemLisener. A like is toggled on screen first: the icon, colour and count change at
 * once. The listener is then told the post id and whether the like was removed (1) or added (0),
 * so any further handling of a like is up to the listener. Long bodies switch to a collapsible
 * view once the plain TextView has laid out and its line count is known.
 */
package com.fendaria.sport.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.CircleBean;
import com.fendaria.sport.utils.CustomGridLayoutManager;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.TimeUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.widget.CollapsibleTextView;

import java.util.List;

public class CircleAdapter extends BaseQuickAdapter<CircleBean.ResponseObjBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Holds the most recently created image adapter only. Each row's grid keeps its own instance
     * through setAdapter.
     */
    private CircleImageAdapter circleImageAdapter;
    /**
     * The one receiver for header, comment, image, like and not-logged-in events. While it is
     * null, taps only toggle the like display.
     */
    private OnItemClick onItemClick;

    public CircleAdapter(Context context, int layoutResId, List<CircleBean.ResponseObjBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CircleBean.ResponseObjBean item) {
        // The position at bind time is stored as the image grid's tag, so image taps can report
        // which post row they belong to.
        final int postion = helper.getAdapterPosition();

        // One-element arrays let the anonymous click listener below change the like state and
        // count. These values are not written back to item, so rebinding the row starts again from
        // what item holds.
        final String[] is_praise = {item.getIs_praise()};

        LinearLayout circle_top_ly = helper.getView(R.id.circle_top_ly);
        ImageView item_circle_logo = helper.getView(R.id.item_circle_logo);
        TextView item_circle_title = helper.getView(R.id.item_circle_title);
        TextView item_circle_time = helper.getView(R.id.item_circle_time);

        final CollapsibleTextView item_circle_content = helper.getView(R.id.item_circle_content);
        final TextView item_circle_content_more = helper.getView(R.id.item_circle_content_more);

        RecyclerView item_circle_recycleview = helper.getView(R.id.item_circle_recycleview);

        ImageView item_circle_pinglun = helper.getView(R.id.item_circle_pinglun);
        TextView item_circle_pinglun_count = helper.getView(R.id.item_circle_pinglun_count);
        final ImageView item_circle_dianzan = helper.getView(R.id.item_circle_dianzan);
        final TextView item_circle_dianzan_count = helper.getView(R.id.item_circle_dianzan_count);


        item_circle_recycleview.setTag(postion);

        GlideUtils.loadImageViewCircle(mContext, item.getHead_url(), item_circle_logo, R.drawable.mine_logo);
        item_circle_title.setText(item.getNickname());

        item_circle_time.setText(TimeUtils.showTime(item.getLast_edit_time()));

        item_circle_content_more.setText(item.getPost_content());


        // The plain TextView is filled first and its line count is read 50 ms later, after layout.
        // With more than five lines, the CollapsibleTextView takes the same text; otherwise the
        // plain view stays. Both branches set both visibilities, so a recycled row does not keep
        // the previous post's layout.
        item_circle_content_more.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (item_circle_content_more.getLineCount() > 5) {
                    item_circle_content_more.setVisibility(android.view.View.GONE);
                    item_circle_content.setVisibility(android.view.View.VISIBLE);
                    item_circle_content.setDesc(item.getPost_content(), TextView.BufferType.NORMAL);

                } else {
                    item_circle_content_more.setVisibility(android.view.View.VISIBLE);
                    item_circle_content.setVisibility(android.view.View.GONE);
                }
            }
        }, 50);

        final int[] dianzan = {item.getPraise_count()};
        // Both counts go through getCount, so 9999 shows as 9999 and 25000 shows as 2.5万. After a
        // tap, the like count is written raw from dianzan[0].
        item_circle_pinglun_count.setText(getCount(item.getReply_count() + ""));
        item_circle_dianzan_count.setText(getCount(dianzan[0] + ""));

        // Starts from the server's is_praise value: "1" draws the liked icon and the selected
        // colour, and anything else draws the unliked look.
        if (is_praise[0].equals("1")) {
            item_circle_dianzan.setImageResource(R.drawable.circle_youdianzan);
            item_circle_dianzan_count.setTextColor(mContext.getResources().getColor(R.color.circledetail_text_select));
        } else {
            item_circle_dianzan.setImageResource(R.drawable.circle_wudianzan);
            item_circle_dianzan_count.setTextColor(mContext.getResources().getColor(R.color.circledetail_text_noselect));
        }


        item_circle_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A like is handled only when preferences hold a non-empty "TOKEN" string.
                // Otherwise only inNotLogin is called and nothing changes on screen.
                if (!TextUtils.isEmpty(PreUtils.getString("TOKEN", ""))) {
                    // Removing a like flips the state, icon, colour and count, then passes state
                    // 1. Adding a like passes state 0. helper.getAdapterPosition() is read at tap
                    // time, so the row index reflects any moves since binding.
                    if (is_praise[0].equals("1")) {
                        is_praise[0] = "0";
                        item_circle_dianzan.setImageResource(R.drawable.circle_wudianzan);
                        item_circle_dianzan_count.setTextColor(mContext.getResources().getColor(R.color.circledetail_text_noselect));
                        dianzan[0]--;
                        item_circle_dianzan_count.setText(dianzan[0] + "");
                        item_circle_dianzan_count.setTextColor(UIUtils.getResource().getColor(R.color.circledetail_text_noselect));
                        if (onItemClick != null) {
                            onItemClick.OnDianzan(v, item.getPost_id(), 1, helper.getAdapterPosition());
                        }
                    } else {
                        is_praise[0] = "1";
                        item_circle_dianzan.setImageResource(R.drawable.circle_youdianzan);
                        item_circle_dianzan_count.setTextColor(mContext.getResources().getColor(R.color.circledetail_text_select));
                        dianzan[0]++;
                        item_circle_dianzan_count.setText(dianzan[0] + "");
                        item_circle_dianzan_count.setTextColor(UIUtils.getResource().getColor(R.color.circledetail_text_select));
                        if (onItemClick != null) {
                            onItemClick.OnDianzan(v, item.getPost_id(), 0, helper.getAdapterPosition());
                        }
                    }
                } else {
                    if (onItemClick != null) {
                        onItemClick.inNotLogin();
                    }
                }
            }
        });

        int length;
        // A single image uses a one-column grid; zero or two or more images use three columns. For
        // example, four images lay out as 3 + 1.
        if (item.getImgList().size() == 1) {
            length = 1;
        } else {
            length = 3;
        }
        CustomGridLayoutManager manager = new CustomGridLayoutManager(mContext, length);
        manager.setOrientation(RecyclerView.VERTICAL);
        item_circle_recycleview.setLayoutManager(manager);
        circleImageAdapter = new CircleImageAdapter(mContext, R.layout.item_circle_image, item.getImgList());
        item_circle_recycleview.setAdapter(circleImageAdapter);
        // The grid adapter reports only the image index. The post's row is added here before
        // forwarding.
        circleImageAdapter.setOnRecycleItemLisener(new CircleImageAdapter.OnItemClick() {
            @Override
            public void OnItem(View view, int postion1) {
                // The row comes from the tag set on this grid during binding, and postion1 is the
                // index of the tapped image within the post.
                int postion = (int) item_circle_recycleview.getTag();
                if (onItemClick != null) {
                    onItemClick.OnItem(view, postion, postion1);
                }
            }
        });
        //跳转到详情 评论
        item_circle_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.OnIntent(v, item);
                }
            }
        });

        // Tapping the header takes the same OnIntent path as the comment icon, passing the whole
        // post.
        circle_top_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.OnIntent(v, item);
                }
            }
        });
    }


    /**
     * OnItem receives (post row, image index). OnDianzan receives the post id, a state of 1 for
     * removed or 0 for added, and the row.
     */
    public interface OnItemClick {
        void OnIntent(View view, CircleBean.ResponseObjBean item);

        void OnItem(View view, int postion, int postion1);

        void OnDianzan(View view, int postId, int state, int postion);


        void inNotLogin();

    }

    /**
     * Keeps a single listener; calling this again replaces the previous one.
     */
    public void setOnRecycleItemLisener(OnItemClick lisener) {
        this.onItemClick = lisener;
    }

    /**
     * Formats a count string. Null or empty gives "". Values below 10000 are returned unchanged.
     * Larger values are divided by 10000.0 and given the 万 suffix: "12345" becomes "1.2345万" and
     * "20000" becomes "2.0万". The input must parse as an int.
     */
    private String getCount(String num) {
        if (TextUtils.isEmpty(num)) {
            return "";
        }
        if (Integer.parseInt(num) < 10000) {
            return num;
        } else {
            return (Integer.parseInt(num) / 10000.0) + "万";
        }
    }


}
