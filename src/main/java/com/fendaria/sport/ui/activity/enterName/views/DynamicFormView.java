/*
 * Shows one field of a sign-up form that the server describes, either as a picker row or as a text
 * input, and reads back what the user entered. One setFormTab overload configures the view from a
 * SignFormBean.ResponseObjBean and may prefill it from login, contact or match-member data. The
 * column_type then decides which click handlers run in onClick: an options picker, a date picker,
 * a four-level area popup, or a three-level province/city/area picker whose data is parsed from an
 * assets JSON file on a background thread. getFormValue and canSubmit read formBean, selectKey and
 * the widgets, so a setFormTab overload must run before them.
 */
package com.fendaria.sport.ui.activity.enterName.views;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.entity.JsonBean;
import com.fendaria.sport.model.response.CommonContactBean;
import com.fendaria.sport.model.response.LoginResponseBean;
import com.fendaria.sport.model.response.MatchConfirmBean;
import com.fendaria.sport.model.response.SignFormBean;
import com.fendaria.sport.pickerview.builder.OptionsPickerBuilder;
import com.fendaria.sport.pickerview.listener.OnOptionsSelectListener;
import com.fendaria.sport.pickerview.view.OptionsPickerView;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.view.AreaView;
import com.fendaria.sport.utils.DateUtils;
import com.fendaria.sport.utils.GetJsonDataUtil;
import com.fendaria.sport.utils.UIUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

/**
 * Acts as the click listener for its own input, select row and clear icon, and as the AreaView
 * callback, so every user action on the field goes through onClick or onAreaChoosed.
 */
public class DynamicFormView extends LinearLayout implements View.OnClickListener, AreaView.AreaChoosed {
    @BindView(R.id.fs_tabName)
    TextView tabName;
    @BindView(R.id.fs_selectViewPart)
    RelativeLayout selectViewPart;

    @BindView(R.id.ll_input)
    LinearLayout ll_input;

    @BindView(R.id.iv_clear)
    ImageView iv_clear;

    @BindView(R.id.fs_inputView)
    EditText inputView;
    @BindView(R.id.fs_requiteTab)
    TextView requiteTab;
    @BindView(R.id.sf_selectTextView)
    TextView selectTextView;
    @BindView(R.id.tv_required)
    TextView tv_required;
    /**
     * Context passed in at construction; it is used to inflate the layout, build the pickers and
     * convert dp values.
     */
    private Context context;
    private SignFormBean.ResponseObjBean formBean;//当前保存view状态的data bean
    /**
     * Options for a picker-type field, taken from data.getValueList() in setFormTab; the picker
     * callback reads the key at the chosen index from this list.
     */
    private List<SignFormBean.ResponseObjBean.ValueBean> valueList = new ArrayList<>();
    /**
     * Options picker for radio and documentType fields. It is built on the first click and reused
     * after that, so it keeps the items that valueStringList held at that time.
     */
    private OptionsPickerView sportPickerView;
    /**
     * Provinces parsed from the assets JSON; this is level one of the area picker.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    /**
     * For each province index, the city names in JSON order; this is level two of the area picker.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * For each province and then city index, the area names; this is level three, so
     * options3Items.get(p).get(c) is the list for city c of province p.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private View v_four_area;      //四级地址选择
    private EasyPopup ep_four_area;//四级地址接选择框

    /**
     * Display strings for the options picker, appended in valueList order so that picker index i
     * maps back to valueList.get(i).
     */
    private List<String> valueStringList = new ArrayList<>();
    /**
     * Raw value of the current choice. getFormValue returns it for documentType fields; it stays
     * "" until the user picks an option or the member overload prefills it.
     */
    private String selectKey = "";
    private DocumentNumInputed onDocumentNumInputed;
    private OnDialogSelected onDialogSelected;

    public List<SignFormBean.ResponseObjBean.ValueBean> getValueList() {
        return valueList;
    }

    public void setValueList(List<SignFormBean.ResponseObjBean.ValueBean> valueList) {
        this.valueList = valueList;
    }

    /**
     * Exposes the text input so callers can read it or attach their own listeners.
     */
    public EditText  getInputView() {
        return inputView;
    }



    public DocumentNumInputed getOnDocumentNumInputed() {
        return onDocumentNumInputed;
    }

    public void setOnDocumentNumInputed(DocumentNumInputed onDocumentNumInputed) {
        this.onDocumentNumInputed = onDocumentNumInputed;
    }

    public OnDialogSelected getOnDialogSelected() {
        return onDialogSelected;
    }

    public void setOnDialogSelected(OnDialogSelected onDialogSelected) {
        this.onDialogSelected = onDialogSelected;
    }

    public String getSelectKey() {
        return selectKey;
    }

    public void setSelectKey(String selectKey) {
        this.selectKey = selectKey;
    }

    public DynamicFormView(Context context) {
        this(context, null);
    }

    public DynamicFormView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * The other two constructors end up here, so initView inflates and binds the children once for
     * every construction path.
     */
    public DynamicFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();


    }


    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.form_single_layout, this);

        ButterKnife.bind(this);
        // birthDate is already non-null here: field initializers run right after super() returns,
        // before the rest of the constructor calls initView. Month 0 is January, so the date
        // picker opens on 1980-01-01.
        birthDate.set(1980, 0, 1);

    }

    /**
     * Configures the row from the form column and, for IDCard columns, prefills the ID number from
     * the logged-in user. formBean is assigned first because getDynamicType, which the later
     * branches call, reads it.
     */
    public void setFormTab(SignFormBean.ResponseObjBean data, LoginResponseBean.ResponseObjBean bean) {

        formBean = data;
        // Only the literal "0" marks the field as optional in the label. isRequied treats only "1"
        // as required, so any other value is optional for validation but keeps the default label.
        if ("0".equals(data.getIs_required())) {
            tv_required.setText("（选填）");
        }

        tabName.setText(data.getColumn_title());//title
        inputView.setHint(data.getColumn_tips());//提示信息
        inputView.setOnClickListener(this);

        // These four types show the select row instead of the text input. Their values come from
        // the picker, the date picker or the area popup, not from typing.
        if ("radio".equals(data.getColumn_type()) || "documentType".equals(data.getColumn_type()) || "birthday".equals(data.getColumn_type()) || "countryArea".equals(data.getColumn_type())) {//下拉框

            selectViewPart.setVisibility(View.VISIBLE);
            ll_input.setVisibility(View.GONE);

            selectTextView.setHint("请选择");
            // The loop appends to valueStringList rather than replacing it, which keeps index i
            // aligned with valueList.get(i) as long as the list starts empty.
            valueList = data.getValueList();
            if (!valueList.isEmpty()) {
                for (int i = 0; i < valueList.size(); i++) {
                    valueStringList.add(valueList.get(i).getValue());//要选的条目
                }
            }
            selectViewPart.setOnClickListener(this);
        } else if ("textarea".equals(data.getColumn_type())) {
            selectViewPart.setVisibility(View.GONE);
            ll_input.setVisibility(View.VISIBLE);

            // A textarea gets an 80dp tall input with text anchored at the top-left. The
            // single-line setup used by the else branch is not applied here, so it stays
            // multi-line.
            inputView.setHeight(QMUIDisplayHelper.dp2px(context, 80));
            inputView.setGravity(Gravity.TOP | Gravity.LEFT);
            if (!TextUtils.isEmpty(data.getWord_limit())) {
                // word_limit is a number held as a string. For example, "50" installs a
                // 50-character LengthFilter. An empty or null limit leaves the input unfiltered,
                // and a non-numeric one makes Integer.parseInt throw.
                inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(data.getWord_limit()))});
            }
        } else {//输入框
            // The clear icon is wired for every plain text input, but only the ID branch below
            // changes its visibility as text is typed.
            iv_clear.setOnClickListener(this::onClick);
            if ("documentNum".equals(getDynamicType()) || "IDCard".equals(getDynamicType())) {//证件号码
                inputView.setMaxEms(18);
                // Limits typing to ASCII digits and letters, so spaces, punctuation and other
                // scripts are rejected at the keyboard.
                inputView.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));

                // Shows the clear icon while the ID input holds text and hides it when the text is
                // empty. Clearing through iv_clear sets the text to "", which fires this watcher
                // and hides the icon again.
                inputView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (!TextUtils.isEmpty(s.toString())) {
                            DynamicFormView.this.iv_clear.setVisibility(View.VISIBLE);
                        } else {
                            DynamicFormView.this.iv_clear.setVisibility(View.GONE);

                        }

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }
            // ID inputs are capped at 18 characters whatever number word_limit holds. The cap is
            // only installed when word_limit is non-empty at all.
            if ("documentNum".equals(getDynamicType()) || "IDCard".equals(getDynamicType())) {//证件号码,

                if (!TextUtils.isEmpty(data.getWord_limit())) {
                    inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                }

            } else {
                if (!TextUtils.isEmpty(data.getWord_limit())) {
                    inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(data.getWord_limit()))});
                }
            }
            selectViewPart.setVisibility(View.GONE);
            ll_input.setVisibility(View.VISIBLE);
            // setSingleLine runs after the filters; it is kept to one line for text inputs.
            inputView.setSingleLine();

            // The value from the user bean only prefills columns typed "IDCard"; a null bean skips
            // it.
            if (bean != null && "IDCard".equals(data.getColumn_type())) {
                inputView.setText(bean.getiDCard());
            }
        }

        if ("0".equals(data.getIs_required())) {
            requiteTab.setText("（选填）");
        }
        // "area" columns use the text input as a tap target for the three-level picker. The area
        // data is loaded now so that it is likely ready before the first tap.
        if (("area").equals(getDynamicType())) {
            inputView.setClickable(true);
            // With touch-mode focus turned off, a tap triggers onClick instead of focusing the
            // field and raising the keyboard.
            inputView.setFocusableInTouchMode(false); //避免点击  自动弹出键盘
            // initJsonData runs on the io scheduler because subscribeOn applies to the source. The
            // parsed lists land in the options fields as a side effect, so the main-thread
            // consumer has nothing left to do.
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    initJsonData();//解析数据 Begin
                    emitter.onNext("success");

                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {

                }
            });
        }

    }




    /**
     * Same setup as the login overload, but the IDCard prefill is taken from a common-contact
     * record.
     */
    public void setFormTab(SignFormBean.ResponseObjBean data, CommonContactBean.ResponseObjBean bean) {

        formBean = data;
        if ("0".equals(data.getIs_required())) {
            tv_required.setText("（选填）");
        }

        inputView.setHint(data.getColumn_tips());
        inputView.setOnClickListener(this);
        tabName.setText(data.getColumn_title());

        if ("radio".equals(data.getColumn_type()) || "documentType".equals(data.getColumn_type()) || "birthday".equals(data.getColumn_type()) || "countryArea".equals(data.getColumn_type())) {//下拉框

            selectViewPart.setVisibility(View.VISIBLE);
            ll_input.setVisibility(View.GONE);

            selectTextView.setHint("请选择");
            valueList = data.getValueList();
            if (!valueList.isEmpty()) {
                for (int i = 0; i < valueList.size(); i++) {
                    valueStringList.add(valueList.get(i).getValue());//要选的条目
                }
            }
            selectViewPart.setOnClickListener(this);
        } else if ("textarea".equals(data.getColumn_type())) {
            selectViewPart.setVisibility(View.GONE);
            ll_input.setVisibility(View.VISIBLE);
            inputView.setHeight(QMUIDisplayHelper.dp2px(context, 80));
            inputView.setGravity(Gravity.TOP | Gravity.LEFT);
            if (!TextUtils.isEmpty(data.getWord_limit())) {
                inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(data.getWord_limit()))});
            }
        } else {

            iv_clear.setOnClickListener(this::onClick);
            if ("documentNum".equals(getDynamicType()) || "IDCard".equals(getDynamicType())) {//证件号码
                inputView.setMaxEms(18);
                inputView.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));

                inputView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (!TextUtils.isEmpty(s.toString())) {
                            DynamicFormView.this.iv_clear.setVisibility(View.VISIBLE);
                        } else {
                            DynamicFormView.this.iv_clear.setVisibility(View.GONE);

                        }

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }


            if ("documentNum".equals(getDynamicType()) || "IDCard".equals(getDynamicType())) {//证件号码,

                if (!TextUtils.isEmpty(data.getWord_limit())) {
                    inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                }

            } else {
                if (!TextUtils.isEmpty(data.getWord_limit())) {
                    inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(data.getWord_limit()))});
                }
            }


            selectViewPart.setVisibility(View.GONE);
            ll_input.setVisibility(View.VISIBLE);

            inputView.setSingleLine();

            if (bean != null && "IDCard".equals(data.getColumn_type())) {
                inputView.setText(bean.getiDCard());
            }

        }

        if ("0".equals(data.getIs_required())) {
            requiteTab.setText("（选填）");
        }
        if (("area").equals(getDynamicType())) {
            inputView.setClickable(true);
            inputView.setFocusableInTouchMode(false); //避免点击  自动弹出键盘
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    initJsonData();//解析数据 Begin
                    emitter.onNext("success");

                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {

                }
            });
        }

    }
    /**
     * Same setup as the other overloads, but the value is prefilled from the member's saved
     * answers for every field kind, not only IDCard.
     */
    public void setFormTab(SignFormBean.ResponseObjBean data, MatchConfirmBean.ResponseObjBean.MemberListBean bean) {

        formBean = data;
        if ("0".equals(data.getIs_required())) {
            tv_required.setText("（选填）");
        }

        inputView.setHint(data.getColumn_tips());
        inputView.setOnClickListener(this);
        tabName.setText(data.getColumn_title());

        if ("radio".equals(data.getColumn_type()) || "documentType".equals(data.getColumn_type()) || "birthday".equals(data.getColumn_type()) || "countryArea".equals(data.getColumn_type())) {//下拉框

            selectViewPart.setVisibility(View.VISIBLE);
            ll_input.setVisibility(View.GONE);

            selectTextView.setHint("请选择");

            // Prefills from the member's saved answers whose column_type matches; if several
            // match, the last one wins. For documentType the shown text is looked up in
            // Constants.CARD_TYPE by the stored code; the other types show the stored value.
            // selectKey keeps the raw value.
            for(int i = 0; i<bean.getMatch_person_auto_info().size();i++){
                if(data.getColumn_type().equals(bean.getMatch_person_auto_info().get(i).getColumn_type())){
                    selectTextView.setText("documentType".equals(data.getColumn_type()) ? Constants.CARD_TYPE.get(bean.getMatch_person_auto_info().get(i).getColumn_value()) : bean.getMatch_person_auto_info().get(i).getColumn_value());
                  selectKey = bean.getMatch_person_auto_info().get(i).getColumn_value();
                }
            }


            // Options are collected after the prefill, so a prefilled selectKey is independent of
            // valueStringList until the user opens the picker.
            valueList = data.getValueList();
            if (!valueList.isEmpty()) {
                for (int i = 0; i < valueList.size(); i++) {
                    valueStringList.add(valueList.get(i).getValue());//要选的条目
                }
            }
            selectViewPart.setOnClickListener(this);
        } else if ("textarea".equals(data.getColumn_type())) {
            selectViewPart.setVisibility(View.GONE);
            ll_input.setVisibility(View.VISIBLE);
            inputView.setHeight(QMUIDisplayHelper.dp2px(context, 80));
            inputView.setGravity(Gravity.TOP | Gravity.LEFT);
            if (!TextUtils.isEmpty(data.getWord_limit())) {
                inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(data.getWord_limit()))});
            }
            // Textareas take the value of the last saved answer whose column_type equals this
            // column's type.
            for(int i = 0; i<bean.getMatch_person_auto_info().size();i++){
                if(data.getColumn_type().equals(bean.getMatch_person_auto_info().get(i).getColumn_type())){
                    inputView.setText(bean.getMatch_person_auto_info().get(i).getColumn_value());
                }
            }


        } else {

            iv_clear.setOnClickListener(this::onClick);
            // Unlike the other overloads, this branch sets no maxEms; only the key listener and
            // the clear-icon watcher are added.
            if ("documentNum".equals(getDynamicType()) || "IDCard".equals(getDynamicType())) {//证件号码
                inputView.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));

                inputView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (!TextUtils.isEmpty(s.toString())) {
                            DynamicFormView.this.iv_clear.setVisibility(View.VISIBLE);
                        } else {
                            DynamicFormView.this.iv_clear.setVisibility(View.GONE);

                        }

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }


            if ("documentNum".equals(getDynamicType()) || "IDCard".equals(getDynamicType())) {//证件号码,

                if (!TextUtils.isEmpty(data.getWord_limit())) {
                    inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                }

            } else {
                if (!TextUtils.isEmpty(data.getWord_limit())) {
                    inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(data.getWord_limit()))});
                }
            }


            selectViewPart.setVisibility(View.GONE);
            ll_input.setVisibility(View.VISIBLE);

            inputView.setSingleLine();
            // The prefill runs after setSingleLine and the filters, so a saved value goes through
            // the LengthFilter that was just installed.
            for(int i = 0; i<bean.getMatch_person_auto_info().size();i++){
                if(data.getColumn_type().equals(bean.getMatch_person_auto_info().get(i).getColumn_type())){
                    inputView.setText(bean.getMatch_person_auto_info().get(i).getColumn_value());
                }
            }


        }

        if ("0".equals(data.getIs_required())) {
            requiteTab.setText("（选填）");
        }
        if (("area").equals(getDynamicType())) {
            inputView.setClickable(true);
            inputView.setFocusableInTouchMode(false); //避免点击  自动弹出键盘
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    initJsonData();//解析数据 Begin
                    emitter.onNext("success");

                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {

                }
            });
        }

    }

    /**
     * 从assets 文件夹中读取省市区的json文件，然后转化为json 对象，
     */
    private void initJsonData() {//解析数据

        // Reads ThreeLevelAreaAndroid.json from assets as one string, which parseData expects to
        // be a JSON array of provinces.
        String JsonData = new GetJsonDataUtil().getJson(context, "ThreeLevelAreaAndroid.json");//获取assets目录下的json文件数据

        // If parsing fails, this list is empty, and the loop below adds nothing to options2Items
        // or options3Items.
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // Builds level two and level three in step with level one. For example, a province at
        // index 0 with two cities, where the second city has three areas, gives
        // options2Items.get(0) a size of 2 and options3Items.get(0).get(1) a size of 3.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(CityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                    city_AreaList.add(jsonBean.get(i).getCityList().get(c).getArea().get(d));
                }


                // Each city adds one area list, so province_AreaList has the same length as
                // cityList, which the picker needs to match levels two and three.
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }


    }

    /**
     * Parses a JSON array of provinces into JsonBean objects, one Gson call per element.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // Each element is turned back into a JSON string so Gson can map it to a JsonBean
                // on its own.
                JsonBean entity = gson.fromJson(data.get(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            // Any error, whether malformed JSON or a null input, is printed. The list is returned
            // with the entries parsed before the error, possibly none.
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Returns the value to submit, chosen by column type. documentType returns the option key, the
     * other picker types return the text shown in the select row, and text inputs return the live
     * Editable. formBean must already be set.
     */
    public CharSequence getFormValue() {

        if("documentType".equals(formBean.getColumn_type())){
            // For a documentType, the shown name differs from what is submitted. Picking index 1
            // displays valueStringList.get(1) but submits valueList.get(1).getKey().
            return selectKey;
        } else if("birthday".equals(formBean.getColumn_type()) || "countryArea".equals(formBean.getColumn_type()) ||  "radio".equals(formBean.getColumn_type())){
            return selectTextView.getText().toString();
        } else{
            return inputView.getText();
        }

    }

    /**
     * The column code that identifies this field in the submitted data; it needs setFormTab to
     * have run.
     */
    public String getDynamicKey() {
        return formBean.getColumn_code();
    }


    public String getDynamicType() {
        return formBean.getColumn_type();
    }

    /**
     * Null-safe: a view whose formBean was never set counts as not required.
     */
    public boolean isRequied() {
        if (this.formBean != null) {
            return "1".equals(this.formBean.getIs_required());
        }
        return false;
    }

    /**
     * Blocks submission when a required field has an empty value and shows a toast. An empty
     * selectKey for documentType, or empty select text, counts as missing.
     */
    public boolean canSubmit() {
        if (isRequied() && TextUtils.isEmpty(getFormValue())) {
            UIUtils.showToast("请完善信息后提交");
            return false;
        }
        return true;
    }

    /**
     * Initial date for the birthday picker, set to 1980-01-01 in initView.
     */
    private Calendar birthDate = Calendar.getInstance();

    /**
     * Opens the single-level options picker for radio and documentType fields. It builds the
     * picker only when it does not exist yet and reuses it after that.
     */
    private void showSelectDialog(String type) {

        if (sportPickerView == null) {
            // With no options the picker is never built, and a toast is shown; the next click
            // tries again.
            if (valueStringList.isEmpty()) {
                UIUtils.showToast("暂无其他运动类型");
                return;
            }
            sportPickerView = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
                // The guard skips a selection whose index is beyond the display list, which leaves
                // the text and selectKey unchanged.
                if (options1 < valueStringList.size()) {
                    selectTextView.setText(valueStringList.get(options1));
                    // The key comes from valueList at the same index as the display string, which
                    // relies on both lists sharing an order.
                    selectKey = valueList.get(options1).getKey();
                }


            }).setCancelColor(Color.parseColor("#FF0768"))
                    .setSubmitColor(Color.parseColor("#FF0768"))
                    .isShowTab(false).build();


            sportPickerView.setPicker(valueStringList);//一级选择器
            // Highlights the first option whenever the picker opens, whatever was chosen before.
            sportPickerView.setSelectOptions(0);


        }

        sportPickerView.show();

    }

    /**
     * Routes clicks by view id. The input handles only area columns, the select row branches on
     * column type, and the clear icon empties the input.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fs_inputView://地址

                if (("area").equals(getDynamicType())) {

                    // Builds a new picker on each tap from whatever options1Items, options2Items
                    // and options3Items hold, so a tap before the background parse finishes shows
                    // partial or empty data.
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            String tx = options1Items.size() > 0 ?
                                    options1Items.get(options1).getPickerViewText() : "";//省

                            // An empty list at a level gives an empty string for that level
                            // instead of an index lookup.
                            String tx2 = options2Items.size() > 0 && options2Items.get(options1).size() > 0 ?
                                    options2Items.get(options1).get(option2) : "";//市

                            String tx3 = options2Items.size() > 0
                                    && options3Items.get(options1).size() > 0
                                    && options3Items.get(options1).get(option2).size() > 0 ?

                                    options3Items.get(options1).get(option2).get(options3) : "";//地区县


                            // The three names are joined with no separator. For example, province
                            // "A", city "B" and area "C" give "ABC".
                            inputView.setText(tx + tx2 + tx3);

                        }
                    })
                            .setTitleText("城市选择")
                            .setDividerColor(Color.BLACK)
                            .setTextColorCenter(Color.BLACK) // 已选项(即“北京市 北京市 东城”的“东城区”)的颜色
                            .setContentTextSize(20)
                            .isShowTab(false)

                            .setCancelColor(Color.parseColor("#FF0768"))
                            .setSubmitColor(Color.parseColor("#FF0768"))
                            .build();
                    pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
                    pvOptions.show();
                }
                break;

            case R.id.fs_selectViewPart://选择框

                // The birthday picker allows dates from 1919-01-01 up to the current moment, and
                // it opens on birthDate.
                if (("birthday").equals(getDynamicType())) {//出生日期
                    Calendar startDate = Calendar.getInstance();
                    startDate.set(1919, 0, 1);
                    Calendar endDate = Calendar.getInstance();

                    TimePickerView timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {

                        @Override
                        public void onTimeSelect(Date date, View v) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            // The selection is shown as yyyy-MM-dd, and getFormValue returns that
                            // text. birthDate is not updated, so the picker opens on 1980-01-01
                            // each time.
                            selectTextView.setText(DateUtils.getStringDate("yyyy-MM-dd", date));

                        }
                    })
                            .isDialog(false)
                            .setCancelColor(Color.parseColor("#FF0768"))//取消按钮文字颜色
                            .setSubmitColor(Color.parseColor("#FF0768"))//确定按钮文字颜色
                            .setDate(birthDate)
                            .setRangDate(startDate, endDate)
                            .build();

                    // A new TimePickerView is built on each click; nothing from it is cached.
                    timePickerView.show();

                } else if ("countryArea".equals(getDynamicType())) {//国家地区

                    // The AreaView content is inflated once and reused. Its close icon dismisses
                    // the popup, and its selection calls back into onAreaChoosed on this view.
                    if (v_four_area == null) {//new 一个
                        v_four_area = LayoutInflater.from(getContext()).inflate(R.layout.dialog_four_area, null);
                        ((AreaView) (v_four_area)).getIv_close().setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ep_four_area != null && ep_four_area.isShowing()) {
                                    ep_four_area.dismiss();
                                }
                            }
                        });
                        ((AreaView) (v_four_area)).setListener(this); //地址选择后的回调


                    }
                    // The popup wraps the cached AreaView: full width, 513dp tall, with a dimmed
                    // background and closing on an outside touch. It is also created only once.
                    if (ep_four_area == null) {
                        ep_four_area = EasyPopup.create().setContentView(v_four_area, WindowManager.LayoutParams.MATCH_PARENT, UIUtils.dip2Px(513))
                                .setAnimationStyle(android.R.style.Animation_InputMethod)
                                .setFocusAndOutsideEnable(true)
                                .setDimValue(0.3f)
                                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                                .setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED)
                                .setBackgroundDimEnable(true).apply();
                    }
                    // Anchors the popup at the bottom of the window, using the root view as the
                    // parent token.
                    ep_four_area.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);


                } else {
                    // radio and documentType fields fall through to the options picker.
                    showSelectDialog(getDynamicType());
                }
                break;
            case R.id.iv_clear://清空
                // Setting "" also triggers the ID watcher, which hides this icon.
                inputView.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Callback from AreaView: closes the popup if it is still showing, then shows the chosen name.
     * getFormValue later returns that text for countryArea.
     */
    @Override
    public void onAreaChoosed(String areaName) {
        if (ep_four_area != null && ep_four_area.isShowing()) {
            ep_four_area.dismiss();
        }
        selectTextView.setText(areaName);
    }

    /**
     * Listener type for document-number input, held through the getter and setter above.
     */
    public interface DocumentNumInputed {
        void onDocumentNumInputed(String documentNum);
    }

    /**
     * Listener type for a dialog selection, held through the getter and setter above.
     */
    public interface OnDialogSelected {
        void onSelected();
    }

}
