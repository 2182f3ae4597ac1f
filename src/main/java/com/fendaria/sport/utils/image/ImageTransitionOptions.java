/*
 * Glide transition options for Drawable loads. Static factories each create a fresh instance, and
 * the instance methods all end in transition(factory) with a DrawableCrossFadeFactory.
 */
package com.fendaria.sport.utils.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.TransitionFactory;

/**
 * 动画属性的配置文件
 */

public final class ImageTransitionOptions extends TransitionOptions<ImageTransitionOptions, Drawable> {

    /**
     * Each static shortcut creates a new instance and calls the matching instance method, so no
     * shortcut shares state with another.
     */
    public static ImageTransitionOptions withCrossFade() {
        return new ImageTransitionOptions().crossFade();
    }

    public static ImageTransitionOptions withCrossFade(int durationMillis) {
        return new ImageTransitionOptions().crossFade(durationMillis);
    }

    public static ImageTransitionOptions withCrossFade(int animationId, int durationMillis) {
        return new ImageTransitionOptions().crossFade(animationId, durationMillis);
    }

    public static ImageTransitionOptions withCrossFade(DrawableCrossFadeFactory factory) {
        return new ImageTransitionOptions().crossFade(factory);
    }

    public static ImageTransitionOptions withCrossFade(DrawableCrossFadeFactory.Builder builder) {
        return new ImageTransitionOptions().crossFade(builder);
    }

    /**
     * Accepts any Drawable TransitionFactory, not only cross-fades.
     */
    public static ImageTransitionOptions with(TransitionFactory<Drawable> factory) {
        return new ImageTransitionOptions().transition(factory);
    }

    /**
     * The no-argument Builder uses Glide's default duration, and fading out the placeholder is
     * left off.
     */
    public ImageTransitionOptions crossFade() {
        return crossFade(new DrawableCrossFadeFactory.Builder());
    }

    public ImageTransitionOptions crossFade(int durationMillis) {
        return crossFade(new DrawableCrossFadeFactory.Builder(durationMillis));
    }

    //animationId为默认动画的资源id
    public ImageTransitionOptions crossFade(int animationId, int durationMillis) {
        return crossFade(new DrawableCrossFadeFactory.Builder(durationMillis));
    }

    public ImageTransitionOptions crossFade(DrawableCrossFadeFactory factory) {
        return transition(factory);
    }

    public ImageTransitionOptions crossFade(DrawableCrossFadeFactory.Builder builder) {
        // The builder is built at this call, so later changes to it do not reach this instance.
        return crossFade(builder.build());
    }
}
