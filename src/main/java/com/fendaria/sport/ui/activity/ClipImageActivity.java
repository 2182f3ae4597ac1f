/*
 * Shows the picture behind the intent's Uri and, on confirm, saves the centred square of it as a
 * JPEG in the cache and returns that file's Uri as RESULT_OK. initView decodes the picture once
 * into the bitmap field; clip later reads that same bitmap. If decoding fails, initView closes the
 * screen before any click can reach clip. Back and cancel end with RESULT_CANCELED. A failed save
 * keeps the screen open.
 */
package com.fendaria.sport.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Avatar crop. It shows the picture of the intent's Uri (camera or gallery) and, on confirm,
 * returns RESULT_OK with the Uri of a square crop of its middle, saved as a JPEG in the cache.
 */
public class ClipImageActivity extends BaseActivity {

    /** Longest side of the saved crop. */
    private static final int CLIP_SIZE = 600;

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_clip)
    ImageView ivClip;

    /**
     * Full-size decoded picture, set in initView. clip only runs on a non-null value, because
     * initView finishes the activity when decoding fails.
     */
    private Bitmap bitmap;

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        // The status bar is made translucent with dark icons while the layout id is provided.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_clip_image;
    }

    @Override
    public void initView() {
        titleBack.setVisibility(View.VISIBLE);
        title.setText("裁剪头像");
        // load yields null for a missing Uri, an unreadable stream or data that is not an image.
        // The return after finish keeps setImageBitmap from running on null.
        bitmap = load(getIntent().getData());
        if (bitmap == null) {
            UIUtils.showToast("图片加载失败");
            finish();
            return;
        }
        ivClip.setImageBitmap(bitmap);
    }

    /**
     * Opens the Uri through the ContentResolver, so both content and file Uris work.
     * Try-with-resources closes the stream. IOException and SecurityException (no read grant for
     * the Uri) both turn into null. The picture is decoded at full size, with no sampling.
     */
    private Bitmap load(Uri uri) {
        if (uri == null) {
            return null;
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    @OnClick({R.id.title_back, R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
            case R.id.tv_cancel:
                // No data Intent goes back with a cancel.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.tv_ok:
                // On failure the screen stays open, so the user can confirm again or cancel.
                File file = clip();
                if (file == null) {
                    UIUtils.showToast("裁剪失败");
                    return;
                }
                // A file Uri of the cache file, which the caller reads.
                setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
                finish();
                break;
        }
    }

    /** The middle square of the picture, at most CLIP_SIZE wide, written to the cache; null on failure. */
    private File clip() {
        // Example: a 1200x800 picture gives side 800, x offset (1200-800)/2 = 200 and y offset 0.
        // The 800x800 crop is then scaled to 600x600. A 500x400 picture gives an unscaled 400x400
        // crop.
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        if (side > CLIP_SIZE) {
            square = Bitmap.createScaledBitmap(square, CLIP_SIZE, CLIP_SIZE, true);
        }
        // The time-stamped name gives each confirm a new file; earlier crops are not removed here.
        File file = new File(getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
