/*
 * Search screen for venues on the map: the user types a term or taps a saved one, and the screen
 * opens MapActivity with that term under the "searchValue" extra. Past terms are stored as a list
 * under the "MapSearch" key through PreUtils. On each onResume, creatHistoryLayout reloads that
 * list into searchList and rebuilds the tags in the flow layout; searchContent adds to the list
 * and saves it back. Clearing, from the clear button or the confirm dialog, empties the list,
 * saves it and rebuilds the tags.
 */
package com.fendaria.sport.ui.activity.map;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.model.response.CommonOrderStateBean;
import com.fendaria.sport.model.response.VenuesBean;
import com.fendaria.sport.ui.activity.MapActivity;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.IndexSearchPresenter;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IIndexSearchView;
import com.fendaria.sport.widget.FlowLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MapVenueSearchActivity extends BaseActivity<IndexSearchPresenter> implements IIndexSearchView {

    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    @BindView(R.id.search_history)
    FlowLayout searchLayout;

    @BindView(R.id.ll_search_history_layout)
    LinearLayout searchHistoryLayout;

    @BindView(R.id.clear_history)
    ImageView clearHistory;

    @BindView(R.id.search_delete)
    ImageView searchDelete;


    private List<CommonOrderStateBean> states = new ArrayList<>();
    /**
     * In-memory copy of the saved history; creatHistoryLayout replaces it with the stored list, so
     * it is only current after that method has run.
     */
    private List<String> searchList = new ArrayList<>();//搜索历史
    private int Curposition = 0;
    private int page = 1;
    /**
     * Kept in a field so the dialog's button listeners, which are created before the dialog
     * itself, can dismiss it.
     */
    private Dialog cancelSignDialog;


    @Override
    protected IndexSearchPresenter createPresenter() {
        // Passes this activity as the view that the presenter reports results to.
        return new IndexSearchPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // Runs before the layout id is returned, making the status bar translucent and switching
        // it to light mode, which uses dark icons for a light background.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_map_venue_search;
    }


    @Override
    public void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // INVISIBLE rather than GONE keeps the delete icon's space, so the input does not
                // shift as text appears or disappears.
                if (s.length() == 0) {
                    searchDelete.setVisibility(View.INVISIBLE);
                } else {
                    searchDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled here; other actions return false so
                // the default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A blank or whitespace-only query is consumed without saving or navigating.
                    if (et_search.getText().toString().trim().isEmpty()) {
                        return true;
                    }
                    // The term is saved before MapActivity starts, so it already appears in the
                    // history when this screen resumes.
                    searchContent();
                    Intent intent = new Intent().setClass(MapVenueSearchActivity.this, MapActivity.class);
                    intent.putExtra("searchValue", et_search.getText().toString().trim());
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rebuilding on every resume picks up terms saved by the last search, and focus and the
        // keyboard return to the input.
        creatHistoryLayout();
        showSoftInputFromWindow(MapVenueSearchActivity.this, et_search);
    }

    /*FlowLayout填充历史记录文字*/
    void creatHistoryLayout() {
        // One params object is shared by all tags; the margins and padding below are in pixels,
        // while setTextSize(14) is in sp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 5, 10, 5);
        if (searchLayout != null) {
            // Clearing first stops repeated calls from stacking duplicate tags on top of earlier
            // ones.
            searchLayout.removeAllViews();
        }
        searchList = PreUtils.getDataList("MapSearch");
        for (int i = 0; i < searchList.size(); i++) {
            // Empty entries saved earlier are not shown but still count toward the 10-entry
            // limit.
            if (!"".equals(searchList.get(i))) {
                final TextView mTextView = new TextView(this);
                mTextView.setPadding(28, 10, 28, 10);
                mTextView.setText(searchList.get(i));
                mTextView.setTextColor(getResources().getColor(R.color.search_history_color));
                mTextView.setTextSize(14);
                mTextView.setMaxEms(10);
                mTextView.setSingleLine(true);
                mTextView.setBackgroundResource(R.drawable.shape_search_venue_history);
                mTextView.setLayoutParams(params);
                mTextView.setClickable(true);
                // The index is copied into a final variable for the listener, which reads
                // searchList at click time rather than when the tag is built.
                final int index = i;
                mTextView.setOnClickListener(v -> {
                    // Filling the input first matters because searchContent reads the term from
                    // it; the term is already in the list, so the history does not change.
                    et_search.setText(searchList.get(index));
                    Intent intent = new Intent().setClass(MapVenueSearchActivity.this, MapActivity.class);
                    intent.putExtra("searchValue", searchList.get(index));
                    startActivity(intent);
                    searchContent();
                });
                searchLayout.addView(mTextView, params);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
    }


    private void creatCancelDialog() {
        // Builds a confirm dialog for clearing history from a shared cancel layout and overrides
        // its texts. Confirm empties and saves the list, then rebuilds the tags, while cancel and
        // the close area only dismiss the dialog.
        View view = LayoutInflater.from(MapVenueSearchActivity.this).inflate(R.layout.dialog_cancel_sign_layout, null);
        //初始化控件
        LinearLayout cancel_close_ly = (LinearLayout) view.findViewById(R.id.cancel_close_ly);
        TextView dialog_cancel_message = (TextView) view.findViewById(R.id.cancel_message);
        TextView dialog_cancel_content = (TextView) view.findViewById(R.id.cancel_content);
        TextView dialog_cancel_sign_yes = (TextView) view.findViewById(R.id.cancel_sign_yes);
        dialog_cancel_sign_yes.setText("确定");
        TextView dialog_cancel_sign_no = (TextView) view.findViewById(R.id.cancel_sign_no);
        dialog_cancel_sign_no.setText("取消");
        dialog_cancel_message.setText("确定清除搜索记录吗？");
        dialog_cancel_sign_yes.setOnClickListener(v -> {
            searchList.clear();
            PreUtils.setDataList("MapSearch", searchList);
            creatHistoryLayout();
            if (cancelSignDialog != null) {
                cancelSignDialog.dismiss();
            }
        });
        dialog_cancel_sign_no.setOnClickListener(v -> {
            if (cancelSignDialog != null) {
                cancelSignDialog.dismiss();
            }
        });
        cancel_close_ly.setOnClickListener(v -> {
            if (cancelSignDialog != null) {
                cancelSignDialog.dismiss();
            }
        });
        cancelSignDialog = new Dialog(MapVenueSearchActivity.this, R.style.custom_dialog);

        cancelSignDialog.setContentView(view);
        //调整dialog背景大小
        Window dialogWindow = cancelSignDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window is fixed at 288 dp, converted to pixels by UIUtils.dip2Px, and its height
        // follows the content.
        lp.width = UIUtils.dip2Px(288);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        cancelSignDialog.show();
    }


    @Override
    public void onError(String message) {
        // Of the presenter callbacks, only this one reacts, by showing the message as a toast; the
        // others are empty.
        UIUtils.showToast(message);
    }

    @Override
    public void onError() {
    }

    @Override
    public void onGetDataFailed() {
    }

    @Override
    public void onGetVenuesSuccess(VenuesBean bean) {

    }


    @OnClick({R.id.tv_cancel, R.id.clear_history, R.id.search_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
            // Clears and saves at once, with no confirmation, then rebuilds so the tags disappear.
            case R.id.clear_history:
                searchList.clear();
                PreUtils.setDataList("MapSearch", searchList);
                creatHistoryLayout();
                break;
            case R.id.search_delete:
                // Emptying the text also triggers onTextChanged, which hides this delete icon.
                et_search.setText("");
                break;
        }

    }


    /**
     * Adds the trimmed text unless it is already present. Under 10 entries it appends; at 10 it
     * removes index 0, the oldest entry, then appends, so A..J plus K gives B..K. The history
     * layout is shown and the keyboard hidden either way.
     */
    void searchContent() {
        // A term that is already present keeps its old position rather than moving to the end, and
        // nothing is saved when the list is unchanged.
        if (searchList.size() < 10) {
            if (!searchList.contains(et_search.getText().toString().trim())) {
                searchList.add(et_search.getText().toString().trim());
                PreUtils.setDataList("MapSearch", searchList);
            }
        } else {
            if (!searchList.contains(et_search.getText().toString().trim())) {
                searchList.remove(0);
                searchList.add(et_search.getText().toString().trim());
                PreUtils.setDataList("MapSearch", searchList);
            }
        }
        searchHistoryLayout.setVisibility(View.VISIBLE);
        hideSoftKeyboard(this);
    }

    public static void hideSoftKeyboard(Activity activity) {
        // Hiding needs the window token of the focused view, so with no focused view the keyboard
        // is left as it is.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 输入框获取焦点并弹出软键盘
     */
    public static void showSoftInputFromWindow(Activity context, EditText et) {
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        // ALWAYS_VISIBLE asks for the keyboard to show when the window receives input focus, so it
        // appears with the input already focused.
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

    }
}
