/*
 * Shows one image, loaded from a URL that travels in the fragment arguments. newInstance stores
 * the URL, and onCreateView binds the views, wires the close taps and starts a Glide load into the
 * PhotoView while the circle progress shows. The Glide callbacks hide the progress, and
 * onDestroyView releases the ButterKnife bindings.
 */
package com.fendaria.sport.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fendaria.sport.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.sunfusheng.glideimageview.progress.CircleProgressView;

/**
 * One page of ImageViewPagerActivity: the image, zoomable, with a progress view until it has
 * loaded. A tap closes the viewer.
 */
public class BigImageFragment extends Fragment {

    /**
     * Bundle key shared by newInstance and onCreateView; if they differ, the URL reads back as
     * null.
     */
    private static final String IMAGE_URL = "image_url";

    @BindView(R.id.pv_pic)
    PhotoView mIvPic;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.progressView)
    CircleProgressView mCircleProgressView;
    private Unbinder unbinder;

    /**
     * The URL goes in the arguments bundle, not a constructor parameter, because the framework
     * recreates fragments through the no-argument constructor and restores only their arguments.
     */
    public static BigImageFragment newInstance(String imageUrl) {
        BigImageFragment fragment = new BigImageFragment();
        Bundle args = new Bundle();
        args.putString(IMAGE_URL, imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_big_image, container, false);
        unbinder = ButterKnife.bind(this, view);
        // One listener serves both the image and the root, so a tap anywhere on the page finishes
        // the host activity; getActivity is null once the fragment is detached.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        };
        mIvPic.setOnClickListener(close);
        rl_root.setOnClickListener(close);
        // With no arguments bundle the URL is null and is handed to Glide as it is.
        loadImage(getArguments() == null ? null : getArguments().getString(IMAGE_URL));
        return view;
    }

    private void loadImage(String url) {
        mCircleProgressView.setVisibility(View.VISIBLE);
        // Glide.with(this) ties the request to this fragment's lifecycle. Both callbacks return
        // false, so Glide still puts the image or error state into the target itself.
        Glide.with(this).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                hideProgress();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                hideProgress();
                return false;
            }
        }).into(mIvPic);
    }

    private void hideProgress() {
        // The view may be gone by the time the image arrives.
        if (mCircleProgressView != null) {
            mCircleProgressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null if onCreateView never ran. Unbinding sets the bound fields back to null, which is
        // what hideProgress checks for.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
