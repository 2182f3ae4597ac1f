/*
 * Fetches one page of the users who liked a post and turns the raw JSON reply into a list of
 * support beans for the view. Parsing is done by hand with org.json. Each reply that arrives
 * yields one list for the view, and that list is empty when the body is empty.
 */
package com.fendaria.sport.ui.presenter;

import android.text.TextUtils;

import com.fendaria.sport.api.ApiRetrofitSecond;
import com.fendaria.sport.api.ApiServiceSecond;
import com.fendaria.sport.model.response.CircleDetailSupportBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.ICircleDetailSupportView;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CircleDetailSupportPresenter extends BasePresenter<ICircleDetailSupportView> {
    private static final String TAG = "CircleDetailPresenter";

    protected ApiServiceSecond mApiServiceSecond = ApiRetrofitSecond.getInstance().getApiService();

    public CircleDetailSupportPresenter(ICircleDetailSupportView mView) {
        super(mView);
    }


    /**
     * page and pagesize are forwarded unchanged to the praise-user endpoint together with post_id.
     */
    public void getPraiseLists(int post_id, int page, int pagesize) {
        if (TextUtils.isEmpty(post_id + "")) return;
        addSubscription(mApiService.getPraiseUserList(post_id, page, pagesize), new DisposableObserver<String>() {
            @Override
            public void onNext(String responseObj) {
                if (TextUtils.isEmpty(responseObj)) {
                    mView.onGetCircleDetailDatas(new ArrayList<CircleDetailSupportBean>());
                } else {
                    List<CircleDetailSupportBean> mSupportList = new ArrayList<CircleDetailSupportBean>();
                    try {
                        JSONObject jsonObject = new JSONObject(responseObj);
                        // Entries come from the "responseObj" array. Each one needs nickname,
                        // head_pic, post_id, user_id and praise_time, and a missing or mistyped
                        // field throws JSONException.
                        JSONArray mArray = jsonObject.getJSONArray("responseObj");
                        for (int i = 0; i < mArray.length(); i++) {
                            JSONObject obj = (JSONObject) mArray.get(i);
                            CircleDetailSupportBean supportItem = new CircleDetailSupportBean();
                            supportItem.setNickname(obj.getString("nickname"));
                            supportItem.setHead_pic(obj.getString("head_pic"));
                            supportItem.setPost_id(obj.getInt("post_id"));
                            supportItem.setUser_id(obj.getInt("user_id"));
                            supportItem.setPraise_time(obj.getString("praise_time"));
                            mSupportList.add(supportItem);
                        }
                    } catch (JSONException e) {
                        // The exception ends the loop, but the list is still delivered below with
                        // the entries parsed so far. For example, if the third object lacks
                        // head_pic, the view gets the first two. A reply with no "responseObj" key
                        // yields an empty list.
                        e.printStackTrace();
                    }

                    mView.onGetCircleDetailDatas(mSupportList);
                }

            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
