package com.fendaria.sport.pickerphotos;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fendaria.sport.R;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked photos with an add cell after them while fewer than maxImgCount are picked.
 * The add cell reports position -1 to onItemClick; a photo reports its index, and its delete
 * corner its index to onItemDelClick.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {

    public static final int IMAGE_ITEM_ADD = -1;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRecyclerViewItemDelClickListener {
        void onItemDelClick(View view, int position);
    }

    private final Context context;
    private final int maxImgCount;
    private List<ImageItem> images = new ArrayList<>();
    private boolean showAdd;
    private int type;
    private OnRecyclerViewItemClickListener itemClickListener;
    private OnRecyclerViewItemDelClickListener delClickListener;

    public ImagePickerAdapter(Context context, List<ImageItem> data, int maxImgCount) {
        this.context = context;
        this.maxImgCount = maxImgCount;
        setImages(data);
    }

    /** Shows data (a copy is kept), with the add cell when there is room for more. */
    public void setImages(List<ImageItem> data) {
        images = data == null ? new ArrayList<ImageItem>() : new ArrayList<>(data);
        showAdd = images.size() < maxImgCount;
        notifyDataSetChanged();
    }

    /** The picked photos, without the add cell. */
    public List<ImageItem> getImages() {
        return new ArrayList<>(images);
    }

    /** Kind of screen the grid is on (1: posting a comment); cells there are 80 dp squares. */
    public void setType(int type) {
        this.type = type;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemDelClickListener(OnRecyclerViewItemDelClickListener listener) {
        this.delClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return showAdd ? images.size() + 1 : images.size();
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout cell = new FrameLayout(context);
        int size = type == 1 ? Math.round(80 * density) : ViewGroup.LayoutParams.MATCH_PARENT;
        cell.setLayoutParams(new RecyclerView.LayoutParams(size, Math.round((type == 1 ? 80 : 100) * density)));
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView delete = new ImageView(context);
        delete.setImageResource(android.R.drawable.ic_delete);
        int corner = Math.round(20 * density);
        cell.addView(delete, new FrameLayout.LayoutParams(corner, corner, Gravity.TOP | Gravity.END));
        return new SelectedPicViewHolder(cell, image, delete);
    }

    @Override
    public void onBindViewHolder(final SelectedPicViewHolder holder, int position) {
        final boolean isAdd = showAdd && position == images.size();
        if (isAdd) {
            holder.image.setImageResource(R.drawable.img_pic_upload);
            holder.delete.setVisibility(View.GONE);
        } else {
            Glide.with(context).load(Uri.fromFile(new File(images.get(position).path)))
                    .placeholder(R.drawable.img_morenzhanweitu).into(holder.image);
            holder.delete.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, isAdd ? IMAGE_ITEM_ADD : holder.getAdapterPosition());
            }
        });
        holder.delete.setOnClickListener(v -> {
            if (delClickListener != null) {
                delClickListener.onItemDelClick(v, holder.getAdapterPosition());
            }
        });
    }

    static class SelectedPicViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;

        SelectedPicViewHolder(View itemView, ImageView image, ImageView delete) {
            super(itemView);
            this.image = image;
            this.delete = delete;
        }
    }
}
