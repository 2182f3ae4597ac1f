/*
 * Lets the user write a review for the order passed in the "order_no" extra, attach up to
 * maxImgCount images and publish it. initData reads the order number, and initView wires the
 * three-column image grid and the live character count. Image picking, previewing and deleting all
 * edit the one selImageList that the adapter displays. Publishing encodes that list into a JSON
 * array of base64 data URIs in the background, then hands the text and images to the presenter. On
 * success it posts sticky refresh events and moves on to the review record screen.
 */
package com.fendaria.sport.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.model.event.EnterTicketOrderEvent;
import com.fendaria.sport.model.event.OrderEvent;
import com.fendaria.sport.model.response.CommentBean;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.VenuesCommentItemBean;
import com.fendaria.sport.pickerphotos.BitmapUtils;
import com.fendaria.sport.pickerphotos.GlideImageLoader;
import com.fendaria.sport.pickerphotos.ImagePickerAdapter;
import com.fendaria.sport.pickerphotos.SelectDialog;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.CommentPresenter;
import com.fendaria.sport.utils.CommentDecoration;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.ICommentView;
import com.fendaria.sport.view.LoadingView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class SendCommentActivity extends BaseActivity<CommentPresenter>
        implements ICommentView, ImagePickerAdapter.OnRecyclerViewItemClickListener, ImagePickerAdapter.OnRecyclerViewItemDelClickListener {
    @BindView(R.id.rv_comment_imgs)
    RecyclerView rv_comment_imgs;//图片选择的RecyclerView
    /**
     * Position the adapter reports for the add tile; onItemClick compares against it to choose
     * between the camera/album dialog and the large-image preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request codes that onActivityResult checks along with the result code: selection results
     * append to the list, preview results replace it.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    @BindView(R.id.title_back)
    ImageView title_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.tv_top_right)
    TextView tv_top_right;
    @BindView(R.id.tv_last_num)
    TextView tv_last_num;//剩余字数
    @BindView(R.id.loading)
    LoadingView loading;

    private ImagePickerAdapter adapter;
    /**
     * The single list shared with the adapter, the picker results and the publish encoder; its
     * order sets the order of images in the uploaded JSON array.
     */
    private ArrayList<ImageItem> selImageList;
    /**
     * Caps the total images, not just one pick: each picker launch is limited to the remaining
     * slots, e.g. 4 already chosen leaves a limit of 5.
     */
    private int maxImgCount = 9;//允许选择图片最大数
    private String order_no;
    /******************图片选择器*************************/
    private String[] imagesData = new String[9];
    /**
     * Holds the JSON array string from the most recent publish; it is reset to empty at the start
     * of each encoding pass.
     */
    String base64Data = "";

    /**
     * @Description 创建presenter
     */
    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenter(this);
    }

    /**
     * @Description 绑定Layout
     */
    @Override
    protected int provideContentViewId() {
        //设置透明状态栏
        QMUIStatusBarHelper.translucent(this);
        //设置状态栏字体颜色模式
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_send_comment;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        super.initData();
        // Null when the extra is absent; the value is passed unchanged to sendComment and to the
        // CommentActivity opened on success.
        order_no = getIntent().getStringExtra("order_no");
    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        title_back.setVisibility(View.VISIBLE);
        title.setText("发表评价");
        tv_top_right.setText("发布");
        tv_top_right.setVisibility(View.VISIBLE);
        //评论图片选择
        initImagePicker();
        selImageList = new ArrayList<>();
        // The adapter receives the same list reference, so changes to selImageList show once
        // setImages is called.
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setType(1);//类型 1、发表评论
        adapter.setOnItemClickListener(this);
        adapter.setOnItemDelClickListener(this);
        rv_comment_imgs.setLayoutManager(new GridLayoutManager(this, 3));
        rv_comment_imgs.addItemDecoration(new CommentDecoration());
        rv_comment_imgs.setHasFixedSize(true);
        rv_comment_imgs.setAdapter(adapter);
        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows how many characters have been typed, recomputed on every change; e.g.
                // typing "好的" sets the counter to "2".
                tv_last_num.setText("" + charSequence.toString().length());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 根据标识绑定点击事件
     */
    @OnClick({R.id.title_back, R.id.tv_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;

            case R.id.tv_top_right:
                // The dialog is shown first, and the images are compressed and encoded on an io
                // thread, so the dialog can draw while that work runs.
                loading.showLoadingDialog("发布中...");
                Map<String, String> map = new HashMap<>();
                // Connectivity is read at the tap. When offline, showNoNet replaces the loading
                // dialog once encoding ends, and nothing is sent.
                boolean connected = CommonUtils.netIsConnected(SendCommentActivity.this);
                addSubscription(Observable.fromCallable(() -> {
                    // Publishes share imagesData and base64Data, so they encode one at a time.
                    synchronized (imagesData) {
                        // Clearing drops strings left by an earlier publish; only the first
                        // selImageList.size() slots are copied into the JSON array below.
                        Arrays.fill(imagesData, null);
                        for (int i = 0; i < selImageList.size(); i++) {
                            // Each image is compressed to a new file first; if that file cannot be
                            // decoded, getDiskBitmap2Base64 returns "" and the entry is just the
                            // data URI prefix.
                            String path = BitmapUtils.compressImageUpload(selImageList.get(i).path);
                            imagesData[i] = "data:image/jpeg;base64," + SendCommentActivity.getDiskBitmap2Base64(path);
                        }
                        base64Data = "";
                        try {
                            // The JSON array holds one entry per selected image and is built
                            // only when images exist. With no images, an empty string is sent.
                            if (selImageList != null && selImageList.size() > 0) {
                                // copyOf trims the fixed nine-slot array to the selected count;
                                // e.g. 3 images give a JSON array of 3 strings.
                                JSONArray jsonArray = new JSONArray(Arrays.copyOf(imagesData, selImageList.size()));
                                base64Data = jsonArray.toString();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return base64Data;
                    }
                }), new DisposableObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        // Uses the connectivity value captured at the tap, not the state when
                        // encoding finishes.
                        if (connected) {
                            mPresenter.sendComment(order_no, et_comment.getText().toString(), data);
                        } else {
                            loading.showNoNet();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Routes encoding failures through the activity's onError, which toasts
                        // the message and hides the loading dialog if it is showing.
                        SendCommentActivity.this.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
                break;
        }
    }

    /**
     * 初始化图片选择器
     */
    private void initImagePicker() {
        // ImagePicker is a shared instance, so these settings persist; the select limit set here
        // is overwritten with the remaining count each time the picker opens.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setMultiMode(true);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);//裁剪框的形状
    }

    /**
     * 图片item点击事件
     *
     * @param view 点击view
     */
    @Override
    public void onItemClick(View view, int position) {
        //打开选择,本次允许选择的数量
        if (position == IMAGE_ITEM_ADD) {
            List<String> names = new ArrayList<>();
            names.add("拍照");
            names.add("相册");
            showDialog(new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> view, View v, int which, long p) {
                    switch (which) {
                        case 0:
                            // The "TAKE" extra below tells ImageGridActivity to open the camera
                            // directly; the album branch uses the same remaining-slot limit
                            // without it.
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            Intent intent = new Intent(SendCommentActivity.this, ImageGridActivity.class);
                            intent.putExtra("TAKE", true); // 是否是直接打开相机
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                            break;
                        case 1:
                            // 打开选择,本次允许选择的数量
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            Intent intent1 = new Intent(SendCommentActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent1, REQUEST_CODE_SELECT);
                            break;
                    }
                }
            }, names);
        } else {//查看大图
            // Opens a preview that can delete images; it returns RESULT_CODE_BACK with the edited
            // list, which onActivityResult uses to replace selImageList.
            Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
            intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
            intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
            intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
            startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
        }
    }

    /**
     * 删除图片click
     *
     * @param view
     * @param position
     */
    @Override
    public void onItemDelClick(View view, int position) {
        // The position indexes selImageList directly; passing the list back to the adapter makes
        // the grid redraw.
        selImageList.remove(position);
        adapter.setImages(selImageList);
    }

    /**
     * 显示选择弹出框
     *
     * @param listener
     * @param list
     * @return
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> list) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, list);
        // The dialog is shown only while the activity is not finishing, but it is returned either
        // way.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is checked first, then the request code: picks are appended to existing
        // images, while a preview result replaces the whole list.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }

    /**
     * 根据图片路径获取bitmap 转 base64
     *
     * @return
     */
    public static String getDiskBitmap2Base64(String pathString) {
        Bitmap bitmap = null;
        try {
            File file = new File(pathString);
            // A missing file or a failed decode leaves bitmap null, so the method returns an empty
            // string instead of throwing.
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(pathString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Re-encodes as JPEG at quality 50; Base64.DEFAULT inserts line breaks into the encoded
        // text.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        byte[] byteArray = baos.toByteArray();
        String encode = Base64.encodeToString(byteArray, Base64.DEFAULT);
        return encode;
    }

    @Override
    public void onFail() {
    }

    @Override
    public void onSendCommentSuccess(CommonBean bean) {
        // showSuccess is the call that hides the loading dialog.
        loading.showSuccess();//loading隐藏
        UIUtils.showToast(bean.getMessage());
        /********* 1. 刷新未评价数量,所有入场未评价ticket订单列表**********/
        OrderEvent event = new OrderEvent();
        EventBus.getDefault().postSticky(event);
        EnterTicketOrderEvent enterTicketOrderEvent = new EnterTicketOrderEvent();
        EventBus.getDefault().postSticky(enterTicketOrderEvent);
        /********* 2. 发表评价成功,跳转到评价记录页面 *************/
        Intent intent = new Intent().setClass(this, CommentActivity.class);
        intent.putExtra("order_no", order_no);
        intent.putExtra("from_flag", "1");
        startActivity(intent);
        finish();
    }

    @Override
    public void onError(String message) {
        UIUtils.showToast(message);
        // The dialog is hidden only if it is showing, since this method is also reached from
        // encoding errors.
        if (loading.isLoading()) {
            loading.showSuccess();//loading隐藏
        }
    }

    @Override
    public void onGetVenuesCommentDetailSuccess(VenuesCommentItemBean bean) {

    }

    @Override
    public void onDelCommentSuccess(CommonBean bean) {

    }

    @Override
    public void onGetCommentSuccess(CommentBean bean) {
        // Only shows the server message; the other presenter callbacks here do nothing.
        UIUtils.showToast(bean.getMessage());
    }
}
