/*
 * Centered grid dialog for choosing a coupon city from the list cached under CITY_LIST_KEY.
 * initView loads the list, removes the first entry with area id 370000, and shows the rest three
 * to a row. Tapping a city marks it, saves it and its index, reports it through the callback and
 * closes the dialog. If there is no cached list, the callback gets null at once. The close button
 * posts Event(0) on EventBus instead of calling back.
 */
package com.fendaria.sport.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.fendaria.sport.R;
import com.fendaria.sport.listener.OnCallBackListener;
import com.fendaria.sport.model.entity.CityEntity;
import com.fendaria.sport.model.event.Event;
import com.fendaria.sport.ui.adapter.CouponCitySelectAdapter;
import com.fendaria.sport.utils.PreUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 优惠券选择城市弹框
 */
public class CouponCitySelectDialog extends Dialog {

    private Context context;
    /**
     * Called without a null check on the empty-cache path, so it must be non-null whenever the
     * cache may be empty; the tap path does check it.
     */
    private OnCallBackListener<CityEntity> onCallBackListener;
    private RecyclerView rvCity;
    private CouponCitySelectAdapter couponCitySelectAdapter;
    private ImageView areaDialogClose;
    private ArrayList<CityEntity> cityList;
    /**
     * Assigned the same list object as cityList, not a copy, so the removal below shows up here
     * too.
     */
    private ArrayList<CityEntity> cityListIndex; //排列顺序

    public CouponCitySelectDialog(Context context, OnCallBackListener<CityEntity> cityCallBackListener) {
        super(context, R.style.Dialog_Common_Contact);
        this.context = context;
        this.onCallBackListener = cityCallBackListener;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    private void initDialog() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_coupon_city_select, null);
        rvCity = view.findViewById(R.id.rv_city);
        areaDialogClose = view.findViewById(R.id.dialog_close_button);

        rvCity.setLayoutManager(new GridLayoutManager(context, 3));

        cityList = (ArrayList<CityEntity>) PreUtils.getEntity("CITY_LIST_KEY", new TypeToken<List<CityEntity>>() {
        }.getType());
        // With a missing or empty cache, the callback receives null and dismiss runs before any
        // content view is set; the method returns early.
        if (cityList == null || cityList.size() <= 0) {
            onCallBackListener.onDataBack(null);
            dismiss();
            return;
        }
        cityListIndex = cityList;

        // 去掉行政编码为370000的项
        for(CityEntity city :cityListIndex) {
            if (city.getAreaId() == 370000){
                cityList.remove(city);
                break;
            }
        }

        couponCitySelectAdapter = new CouponCitySelectAdapter(cityList);
        rvCity.setAdapter(couponCitySelectAdapter);


        couponCitySelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CityEntity item = couponCitySelectAdapter.getItem(position);
                // setCheckItem followed by a full refresh redraws the grid so the new selection is
                // visible.
                couponCitySelectAdapter.setCheckItem(position);
                couponCitySelectAdapter.notifyDataSetChanged();

                // Finds the tapped city's index by area id. With duplicate ids, every match
                // rewrites both keys, so the last one wins; matches at 2 and 5 store index 5.
                for (int i = 0; i < cityListIndex.size(); i++) {
                    int areaId = cityListIndex.get(i).getAreaId();
                    if (areaId == item.getAreaId()) {
                        PreUtils.putEntity("CITY_Key", item);
                        PreUtils.putInt("CITY_ID_POSITION_KEY", i);
                    }
                }
                // Without a listener, the choice is still saved but the dialog stays open.
                if (onCallBackListener != null) {
                    onCallBackListener.onDataBack(item);
                    dismiss();
                }
            }
        });

        areaDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing without a choice posts Event(0) for EventBus subscribers; the city
                // callback is not called.
                EventBus.getDefault().post(new Event<>(0));
                dismiss();
            }
        });

        setContentView(view);
        // Outside touches are ignored, so only a pick or the close button ends the dialog.
        setCanceledOnTouchOutside(false);
    }
}
