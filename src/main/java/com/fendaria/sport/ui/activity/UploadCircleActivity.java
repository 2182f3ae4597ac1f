/*
 * Lets the user write a post, pick up to nine images from the camera or gallery, and publish both
 * through UploadCirclePhotoPresenter. Picked images collect in selImageList, which feeds the
 * three-column ImagePickerAdapter; picker and preview results come back through onActivityResult,
 * which appends to the selection or replaces it. On the upload button, each image is compressed
 * and stored in imagesData as a base64 JPEG data URI, and the images are then serialized as a JSON
 * array and sent with the trimmed text while a loading popup animates. onUploadDatas, onTimeout
 * and onError each dismiss that popup; success and timeout also post CircleDetailEvent and close
 * the screen.
 */
package com.fendaria.sport.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.model.event.CircleDetailEvent;
import com.fendaria.sport.model.response.UploadMessageBean;
import com.fendaria.sport.pickerphotos.BitmapUtils;
import com.fendaria.sport.pickerphotos.GlideImageLoader;
import com.fendaria.sport.pickerphotos.ImagePickerAdapter;
import com.fendaria.sport.pickerphotos.SelectDialog;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.UploadCirclePhotoPresenter;
import com.fendaria.sport.utils.CommentDecoration;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IUploadCircleVIew;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class UploadCircleActivity extends BaseActivity<UploadCirclePhotoPresenter> implements

        ImagePickerAdapter.OnRecyclerViewItemClickListener, ImagePickerAdapter.OnRecyclerViewItemDelClickListener
        , IUploadCircleVIew {
    /**
     * onItemClick treats position -1 as the add tile and any other position as an existing image
     * to preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request codes that onActivityResult checks together with the picker's result codes.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    @BindView(R.id.title_back)
    ImageView mImageView;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.btn_uploadPhoto)
    Button uploadPhoto;
    @BindView(R.id.tv_top_right)
    TextView releaseButton;
    @BindView(R.id.input_text)
    EditText inputValue;
    @BindView(R.id.tv_last_num)
    TextView tv_last_num;
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private int maxImgCount = 9;               //允许选择图片最大数
    private ImagePickerAdapter adapter;

    String token;
    String post_content;
    String post_title;
    String base64Data;

    /**
     * One slot per allowed image, nine in total like maxImgCount; only the first
     * selImageList.size() slots are filled and sent.
     */
    private String[] imagesData = new String[9];
    private View v_loading;
    private EasyPopup ep_loading;
    private AnimationDrawable ad_loading;


    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_upload_circle;
    }

    @Override
    public void initView() {
        initTitle();
        initImagePicker();
        initWidget();
        initLoading();
    }

    /**
     * The null checks build the view and popup once, so repeated calls reuse them and only rebind
     * the text, animation and dismiss listener.
     */
    private void initLoading() {
        if (v_loading == null) {
            v_loading = LayoutInflater.from(this).inflate(R.layout.dialog_map_loading,null);
        }
        ImageView iv_loading = v_loading.findViewById(R.id.iv_loading);
        TextView tv_loading_hint = v_loading.findViewById(R.id.tv_loading_hint);
        tv_loading_hint.setText("提交中...");
        // The cast needs iv_loading's drawable to be an AnimationDrawable; any other drawable type
        // throws ClassCastException here.
        ad_loading = (AnimationDrawable) iv_loading.getDrawable();

        if (ep_loading == null) {
            ep_loading = EasyPopup.create()
                    .setContentView(v_loading, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(android.R.style.Animation_InputMethod)
                    .setFocusAndOutsideEnable(false)
                    .setBackgroundDimEnable(false)
                    .apply();
        }
        // Stopping the frame animation on dismiss pairs with ad_loading.start() in onClick.
        ep_loading.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ad_loading.stop();
            }
        });
    }

    private void initTitle() {
        mTitle.setText("发布动态");
        mImageView.setVisibility(View.VISIBLE);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        inputValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                // Shows the current character count, for example 12 after twelve characters are
                // typed.
                tv_last_num.setText("" + content.length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Configures the shared ImagePicker singleton that ImageGridActivity reads; the select limit
     * set here is overwritten before each pick in onItemClick.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setMultiMode(true);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
    }

    private void initWidget() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemDelClickListener(this);
        // Three images per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new CommentDecoration());//为使用 RecyclerView 实现的 GridView 添加分隔线

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);

    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        // Skips show() while the activity is finishing, but still returns the dialog.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    protected UploadCirclePhotoPresenter createPresenter() {
        return new UploadCirclePhotoPresenter(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    @Override
    public void onItemClick(View view, int position) {
        switch (position) {
            case IMAGE_ITEM_ADD:
                final List<String> listData = new ArrayList<>();
                listData.add("拍照");
                listData.add("相册");
                showDialog(new SelectDialog.SelectDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            // Both choices cap this pick to the free slots, so 4 images already
                            // selected gives a limit of 9 - 4 = 5; the camera choice also passes
                            // TAKE=true to the grid activity.
                            case 0: // 直接调起相机
                                //打开选择,本次允许选择的数量
                                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                                Intent intent = new Intent(UploadCircleActivity.this, ImageGridActivity.class);
                                intent.putExtra("TAKE", true);
                                startActivityForResult(intent, REQUEST_CODE_SELECT);

                                break;
                            case 1:
                                //打开选择,本次允许选择的数量
                                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                                Intent intent1 = new Intent(UploadCircleActivity.this, ImageGridActivity.class);
                                startActivityForResult(intent1, REQUEST_CODE_SELECT);
                                break;
                        }
                    }
                }, listData);


                break;
            default:
                //打开预览
                Intent intentPreview = new Intent(UploadCircleActivity.this, ImagePreviewDelActivity.class);
                // Preview works on the adapter's list. Its result, RESULT_CODE_BACK, replaces the whole
                // selection.
                intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
                intentPreview.putExtra("selected_image_position", position);
                intentPreview.putExtra("extra_from_items", true);
                startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                break;
        }
    }


    @Override
    public void onItemDelClick(View view, int position) {
        // Uses the reported position as an index into selImageList, then rebinds the adapter with
        // the shortened list.
        selImageList.remove(position);
        adapter.setImages(selImageList);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch also needs the matching request code and non-null data; any other result
        // code leaves the selection unchanged.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }

        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }

    @Override
    public void onError() {
        // Only dismisses the popup, so the screen stays open with the text and images as entered.
        if (ep_loading!=null && ep_loading.isShowing()) {
            ep_loading.dismiss();
        }
    }

    @Override
    public void onTimeout() {
        if (ep_loading!=null && ep_loading.isShowing()) {
            ep_loading.dismiss();
        }
        // A timeout is handled like a finished post: CircleDetailEvent is posted and the screen
        // closes.
        EventBus.getDefault().post(new CircleDetailEvent());
        finish();
    }

    @OnClick(R.id.btn_uploadPhoto)
    public void onClick(View view) {
        // Ignores a tap that CommonUtils.isFastClick reports as too soon after the last one.
        if (CommonUtils.isFastClick()) {
            return;
        }
        Map<String, Bitmap> imgData = new HashMap<>();
        // Resets all nine slots before refilling them from the current selection.
        Arrays.fill(imagesData, null);

        for (int i=0; i<selImageList.size(); i++){
            String photoPath = selImageList.get(i).path;

            // The path returned by compressImageUpload is read back, re-encoded as JPEG and base64
            // encoded; a missing or undecodable file leaves only the data URI prefix in that slot.
            String bitmap = BitmapUtils.compressImageUpload(photoPath);
            imagesData[i] = "data:image/jpeg;base64," + getDiskBitmap2Base64(bitmap);
        }

        try {
            post_content = inputValue.getText().toString().trim();
            // Only the slots of the selected images are serialized.
            JSONArray photoArray = new JSONArray(Arrays.copyOf(imagesData, selImageList.size()));
            base64Data = photoArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Text shorter than 2 characters after trimming, for example "a", stops here with a toast
        // and no request.
        if (post_content.length() < 2) {
            UIUtils.showToast("输入内容太短，请检查后重试！");
            return;
        }

        // The popup is anchored to ll_root and its animation started before the request;
        // onUploadDatas, onTimeout or onError dismiss it.
        ep_loading.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);
        ad_loading.start();
        mPresenter.upLoadCirclePhoto(PreUtils.getString("TOKEN", ""), "", post_content, base64Data);
    }

    /**
     * Returns the file's JPEG bytes as base64, or "" when the file is missing or cannot be
     * decoded.
     */
    public static String getDiskBitmap2Base64(String pathname) {
        Bitmap diskBitmap = null;
        try {
            //decodeFile函数可以将一个图片文件转化为一张位图
            File file = new File(pathname);
            if (file.exists()) {
                diskBitmap = BitmapFactory.decodeFile(pathname);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (diskBitmap == null) {
            return "";
        }
        //初始化一个输出流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //这里面的100是代表当前的压缩率，表示不压缩
        //将我们的图片转化为指定格式然后写在我们初始化输出流当中成为一个文件
        diskBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // The loop repeats quality 100 once, then steps down by 10 while the size in whole KB,
        // found by integer division, is above 100; a 250 KB result is retried at 100, 90, 80 and
        // so on, and 102,500 bytes counts as 100 KB, so it stops.
        int options = 100;
        Log.i("compressImage", baos.toByteArray().length + "");
        while (baos.toByteArray().length / 1024 > 100) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
            // 重置baos即清空baos
            baos.reset();
            // 这里压缩options%（就是你的byteArrayInputStream容量大小），把压缩后的数据存放到baos中。
            diskBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }

        //通过压缩后的输出流获取字节数组，然后进行base64转码！
        String base64Bitmap = Base64.encodeToString(baos.toByteArray(),
                Base64.DEFAULT);
        return base64Bitmap;

    }

    @Override
    public void onUploadDatas(UploadMessageBean mUploadMessageBean) {
        // Success notifies listeners with CircleDetailEvent and closes the screen; failure shows
        // the server message and keeps the input for another try, and the popup is dismissed in
        // both cases.
        if (mUploadMessageBean.isSuccess()) {
            UIUtils.showToast("发布成功！");
            EventBus.getDefault().post(new CircleDetailEvent());
            finish();
        }else {
            UIUtils.showToast(mUploadMessageBean.getMessage());
        }
        if (ep_loading!=null && ep_loading.isShowing()) {
            ep_loading.dismiss();
        }
    }
}
