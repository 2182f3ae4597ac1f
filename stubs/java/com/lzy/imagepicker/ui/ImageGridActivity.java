// Stands in for ImagePicker 0.6 (com.lzy.imagepicker, not served here): the picking screen. It lists the device's pictures (MediaStore) in a grid,
// with a camera cell; multi mode picks up to the limit and returns on 完成, single mode returns on a
// tap, cropped to the frame (centred) when crop is on. With EXTRAS_TAKE_PICKERS it opens the camera at
// once. Result: RESULT_CODE_ITEMS with EXTRA_RESULT_ITEMS.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's picking screen, a tap in multi mode toggles the selection rather than
 * opening a preview. A single pick with crop on is cut around the picture's centre automatically,
 * not on a crop screen where the user places the picture under the frame. There is also no folder
 * list, and every picture from MediaStore sits in one grid.
 */
public class ImageGridActivity extends Activity {

    /** boolean: open the camera straight away. */
    public static final String EXTRAS_TAKE_PICKERS = "TAKE";

    private static final int REQUEST_CODE_TAKE = 1001;

    private final ImagePicker picker = ImagePicker.getInstance();
    private final List<ImageItem> images = new ArrayList<>();
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private boolean takeOnly;
    private TextView complete;
    private BaseAdapter adapter;
    private int cellSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        takeOnly = getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false);
        cellSize = getResources().getDisplayMetrics().widthPixels / 3;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFF303135);
        TextView back = label("返回");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = label("图片");
        title.setGravity(Gravity.CENTER);
        complete = label("");
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selected.isEmpty()) {
                    returnItems(selected);
                }
            }
        });
        bar.addView(back);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(complete);
        root.addView(bar);

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new Cells();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onCell(position);
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        loadImages();
        updateComplete();
        if (takeOnly) {
            takePicture();
        }
    }

    private TextView label(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(0xFFFFFFFF);
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private void loadImages() {
        images.clear();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.MIME_TYPE};
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                ImageItem item = new ImageItem();
                item.path = cursor.getString(0);
                item.name = cursor.getString(1);
                item.size = cursor.getLong(2);
                item.mimeType = cursor.getString(3);
                if (item.path != null && new File(item.path).isFile()) {
                    images.add(item);
                }
            }
        } catch (SecurityException e) {
            Toast.makeText(this, "没有读取图片的权限", Toast.LENGTH_SHORT).show();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        adapter.notifyDataSetChanged();
    }

    private int offset() {
        return picker.isShowCamera() ? 1 : 0;
    }

    private void onCell(int position) {
        if (position < offset()) {
            takePicture();
            return;
        }
        ImageItem item = images.get(position - offset());
        if (!picker.isMultiMode()) {
            pickOne(item);
            return;
        }
        if (selected.contains(item)) {
            selected.remove(item);
        } else if (selected.size() >= picker.getSelectLimit()) {
            Toast.makeText(this, "最多选择" + picker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(item);
        }
        updateComplete();
        adapter.notifyDataSetChanged();
    }

    private void updateComplete() {
        if (picker.isMultiMode()) {
            complete.setText("完成(" + selected.size() + "/" + picker.getSelectLimit() + ")");
            complete.setEnabled(!selected.isEmpty());
        } else {
            complete.setVisibility(View.GONE);
        }
    }

    private void pickOne(ImageItem item) {
        ArrayList<ImageItem> one = new ArrayList<>();
        if (picker.isCrop()) {
            ImageItem cropped = crop(item);
            if (cropped == null) {
                Toast.makeText(this, "图片裁剪失败", Toast.LENGTH_SHORT).show();
                return;
            }
            one.add(cropped);
        } else {
            one.add(item);
        }
        returnItems(one);
    }

    private void returnItems(ArrayList<ImageItem> items) {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(items));
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    private void takePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            if (takeOnly) {
                finish();
            }
            return;
        }
        startActivityForResult(intent, REQUEST_CODE_TAKE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_TAKE) {
            return;
        }
        Bitmap photo = null;
        if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            // The capture intent carries no EXTRA_OUTPUT, so the camera returns only a small
            // thumbnail Bitmap in the "data" extra and the saved photo is low-resolution. The
            // library has the camera write a full-size file instead.
            Object extra = data.getExtras().get("data");
            if (extra instanceof Bitmap) {
                photo = (Bitmap) extra;
            }
        }
        if (photo == null) {
            if (takeOnly) {
                finish();
            }
            return;
        }
        ImageItem taken = save(photo, Bitmap.CompressFormat.JPEG, "IMG_");
        if (taken == null) {
            Toast.makeText(this, "照片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // In multi mode, the photo is added to the top of the grid and to the selection (if the
        // limit allows), and the screen stays open. The library's screen instead clears the
        // selection and returns the photo, after its crop screen when crop is on.
        if (picker.isMultiMode() && !takeOnly) {
            images.add(0, taken);
            if (selected.size() < picker.getSelectLimit()) {
                selected.add(taken);
            }
            updateComplete();
            adapter.notifyDataSetChanged();
        } else {
            pickOne(taken);
        }
    }

    /** The picture cut to the frame's proportions around its centre, at the output size. */
    private ImageItem crop(ImageItem item) {
        Bitmap source = BitmapFactory.decodeFile(item.path);
        if (source == null) {
            return null;
        }
        int frameW = Math.max(1, picker.getFocusWidth());
        int frameH = Math.max(1, picker.getFocusHeight());
        boolean circle = picker.getStyle() == CropImageView.Style.CIRCLE;
        if (circle) {
            frameW = frameH = Math.min(frameW, frameH);
        }
        int outW = picker.getOutPutX() > 0 ? picker.getOutPutX() : frameW;
        int outH = picker.getOutPutY() > 0 ? picker.getOutPutY() : frameH;
        if (circle) {
            outW = outH = Math.min(outW, outH);
        }
        float aspect = (float) frameW / frameH;
        int cutW = source.getWidth();
        int cutH = Math.round(cutW / aspect);
        if (cutH > source.getHeight()) {
            cutH = source.getHeight();
            cutW = Math.round(cutH * aspect);
        }
        int left = (source.getWidth() - cutW) / 2;
        int top = (source.getHeight() - cutH) / 2;
        Bitmap out = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        Rect dest = new Rect(0, 0, outW, outH);
        boolean roundOnly = circle && !picker.isSaveRectangle();
        if (roundOnly) {
            canvas.drawOval(0, 0, outW, outH, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }
        canvas.drawBitmap(source, new Rect(left, top, left + cutW, top + cutH), dest, paint);
        return save(out, roundOnly ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, "CROP_");
    }

    private ImageItem save(Bitmap bitmap, Bitmap.CompressFormat format, String prefix) {
        File dir = new File(getCacheDir(), "imagepicker");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        boolean png = format == Bitmap.CompressFormat.PNG;
        File file = new File(dir, prefix + System.currentTimeMillis() + (png ? ".png" : ".jpg"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 90, out);
        } catch (IOException e) {
            return null;
        }
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        item.name = file.getName();
        item.size = file.length();
        item.mimeType = png ? "image/png" : "image/jpeg";
        return item;
    }

    private class Cells extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size() + offset();
        }

        @Override
        public Object getItem(int position) {
            return position < offset() ? null : images.get(position - offset());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = new FrameLayout(ImageGridActivity.this);
            cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
            if (position < offset()) {
                TextView camera = label("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(0xFF555555);
                cell.addView(camera, new FrameLayout.LayoutParams(cellSize, cellSize));
                return cell;
            }
            ImageItem item = images.get(position - offset());
            cell.setContentDescription(item.name);
            ImageView image = new ImageView(ImageGridActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(cellSize, cellSize));
            if (picker.getImageLoader() != null) {
                picker.getImageLoader().displayImage(ImageGridActivity.this, item.path, image, cellSize, cellSize);
            }
            if (selected.contains(item)) {
                TextView check = label("✓");
                check.setBackgroundColor(0x8000A0FF);
                cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            return cell;
        }
    }
}
