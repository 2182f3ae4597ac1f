/*
 * Static helpers that start Glide image loads into an ImageView. Each one binds the request to the
 * given Context through Glide.with and picks a source: a url, a resource id, a byte array or a
 * file. It sets placeholders, crops, corner or circle transforms and cache rules through
 * ImageRequestOptions, and fades through ImageTransitionOptions. No state is kept between calls,
 * since every method builds and fires its own request. Further helpers clear Glide's caches and
 * pause or resume a context's requests. Two more save a remote image to the public Pictures
 * folder, downloading on an RxJava IO thread and reporting the outcome as a toast on the main
 * thread.
 */
package com.fendaria.sport.utils.image;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.fendaria.sport.R;
import com.fendaria.sport.utils.FileUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.LoadingView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.UUID;

/**
 * 加载图片的工具类
 */
public class GlideUtils {

    /***************************加载网络图片******************************************************/
    //常用加载方法

    //淡入淡出、无占位图
    public static void loadImageView(Context mContext, String url, ImageView imageView){
        // Uses the default cross-fade from ImageTransitionOptions.crossFade(), which builds a
        // DrawableCrossFadeFactory with the builder's default duration.
        Glide.with(mContext)
                .load(url)
                .transition(new ImageTransitionOptions().crossFade())
                .into(imageView);
    }

    //淡入淡出(300ms)、居中裁剪、有占位图
    public static void loadImageView(Context mContext, String url, ImageView imageView,int placeHolder){
        // A 300 ms factory with cross-fading enabled, so the placeholder fades out while the
        // loaded image fades in, instead of the image simply being drawn over it.
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();

        // centerCrop scales the image until it fills the view on both axes and trims the overflow,
        // keeping the aspect ratio.
        Glide.with(mContext)
                .load(url)
                .apply(new ImageRequestOptions().placeholder(placeHolder).centerCrop())//先设置占位图
                .transition(new ImageTransitionOptions().crossFade(factory))//淡入淡出
                .into(imageView);
    }

    //淡入淡出、不缩放、有占位图
    public static void loadImageViewWithoutScale(Context mContext, String url, ImageView imageView,int placeHolder){
        // No transformation is set, so the bitmap keeps its aspect ratio and the ImageView's own
        // scaleType decides how it fits.
        Glide.with(mContext)
                .load(url)
                .apply(new ImageRequestOptions().placeholder(placeHolder))//先设置占位图
                .transition(new ImageTransitionOptions().crossFade())
                .into(imageView);
    }

    //淡入淡出、居中裁剪、有占位图、不使用缓存
    public static void loadImageViewWithoutCache(Context mContext, String url, ImageView imageView,int placeHolder){
        // Both caches are bypassed, so every call fetches the url again; this suits images that
        // change while their url stays the same.
        Glide.with(mContext)
                .load(url)
                .apply(new ImageRequestOptions().placeholder(placeHolder)
                        .centerCrop().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))//跳过内存缓存,跳过磁盘缓存
                .transition(new ImageTransitionOptions().crossFade())
                .into(imageView);
    }

    //直接加载本地资源图片
    public static void loadImageView(Context mContext, int id, ImageView imageView){
        // The int is loaded as an Android drawable resource id through Glide, so it gets the same
        // fade as network images.
        Glide.with(mContext)
                .load(id)
                .transition(new ImageTransitionOptions().crossFade())
                .into(imageView);
    }

    /**************************圆角************************************************************/
    //ImageView设置圆角
    public static void loadImageViewRound(Context mContext, String url, ImageView imageView){
        // RoundTransform with no radius uses its default of 6, multiplied by the display density.
        Glide.with(mContext)
                .load(url)
                .transition(new ImageTransitionOptions().crossFade())
                .apply(new ImageRequestOptions().transform(new RoundTransform(mContext)))
                .into(imageView);
    }

    //ImageView设置圆角 指定圆角不同的圆角弧度重载
    public static void loadImageViewRound(Context mContext, String url, ImageView imageView, int radius){
        // One drawable serves as both the placeholder and the error image. The radius is scaled
        // inside RoundTransform, e.g. 4 on a 2.0 density gives 8 px corners.
        Glide.with(mContext)
                .load(url)
                .transition(new ImageTransitionOptions().crossFade())
                .apply(new ImageRequestOptions().placeholder(R.drawable.circle_queshengfang).error(R.drawable.circle_queshengfang).transform(new RoundTransform(mContext,radius)))
                .into(imageView);
    }

    //ImageView设置圆角 居中裁剪、有占位图
    public static void loadImageViewRound(Context mContext, String url, ImageView imageView, int radius, int defaultImg){
        // CenterCrop runs before the corner rounding inside the MultiTransformation, so the
        // corners are cut on the cropped bitmap that actually fills the view. In the reverse order
        // the crop could trim the rounded corners away. No transition is set here.
        MultiTransformation multi = new MultiTransformation<>(new CenterCrop(),
                new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL));
        Glide.with(mContext)
                .load(url)
                .apply(new ImageRequestOptions().placeholder(defaultImg).transform(multi))
                .into(imageView);
    }

    //字节数组图片设置圆角 居中裁剪、有占位图
    public static void loadImageViewRound(Context mContext, byte[] bytes, ImageView imageView, int radius, int defaultImg){
        // Same crop-then-round chain as the url overload, but the image is decoded from the given
        // byte array.
        MultiTransformation multi = new MultiTransformation<>(new CenterCrop(),
                new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL));
        Glide.with(mContext)
                .load(bytes)
                .apply(new ImageRequestOptions().placeholder(defaultImg).transform(multi))
                .into(imageView);
    }

    //字节数组图片设置圆角 不使用缓存
    public static void loadImageViewRoundWithoutCache(Context mContext, byte[] bytes, ImageView imageView, int radius, int defaultImg){
        MultiTransformation multi = new MultiTransformation<>(new CenterCrop(),
                new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL));
        // Because nothing is cached, the bytes are decoded and transformed again on every call,
        // even for the same array and view.
        Glide.with(mContext)
                .load(bytes)
                .apply(new ImageRequestOptions().placeholder(defaultImg).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).transform(multi))//跳过内存缓存,跳过磁盘缓存
                .into(imageView);
    }

    //本地资源图片设置圆角
    public static void loadImageViewRound(Context mContext, int id, ImageView imageView, int radius, int defaultImg){
        // Unlike the url overloads with a radius, no error drawable is set. RoundTransform also
        // works on the image as decoded, without a crop first.
        Glide.with(mContext)
                .load(id)
                .transition(new ImageTransitionOptions().crossFade())
                .apply(new ImageRequestOptions().placeholder(defaultImg).transform(new RoundTransform(mContext,radius)))
                .into(imageView);
    }

    //CornerType.ALL为四个角都设置圆角
    public static void loadImageViewSpecificCorners(Context mContext,
                                                    String url, ImageView imageView,
                                                    int radius, int defaultImg){
        // transform(multi) replaces the transformation that centerCrop() set just before it. The
        // crop that takes effect is therefore the CenterCrop inside multi, followed by the corner
        // rounding.
        MultiTransformation multi = new MultiTransformation<>(new CenterCrop(),
                new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL));
        Glide.with(mContext)
                .load(url)
                .transition(new ImageTransitionOptions().crossFade())
                .apply(new ImageRequestOptions().centerCrop().placeholder(defaultImg).transform(multi))
                .into(imageView);
    }

    //CornerType.ALL为四个角都设置圆角；useCaChe为false时跳过内存缓存，磁盘缓存始终不使用
    public static void loadImageViewSpecificCorners(Context mContext,
                                                    String url, ImageView imageView,
                                                    int radius, int defaultImg,boolean useCaChe){
        MultiTransformation multi = new MultiTransformation<>(new CenterCrop(),
                new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL));
        // Trace: useCaChe true gives skipMemoryCache(false), so only the memory cache holds the
        // result and a new app process downloads it again. useCaChe false caches nothing at all.
        Glide.with(mContext)
                .load(url)
                .transition(new ImageTransitionOptions().crossFade())
                .apply(new ImageRequestOptions().centerCrop().placeholder(defaultImg).transform(multi)
                        .skipMemoryCache(!useCaChe).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imageView);
    }

    /**************************圆*************************************************************/
    //ImageView设置为圆
    public static void loadImageViewCircle(Context mContext, String url, ImageView imageView){
        // The placeholder is a fixed app drawable, and no error drawable is set.
        Glide.with(mContext)
                .load(url)
                .apply(new ImageRequestOptions().transform(new CircleTransform(mContext)).placeholder(R.drawable.ic_haikanlogo))
                .into(imageView);
    }
    //ImageView设置为圆
    public static void loadImageViewCircle(Context mContext, int url, ImageView imageView){
        // The int argument is passed to load as an Android resource id, not a url; no placeholder
        // is set.
        Glide.with(mContext)
                .load(url)
                .apply(new ImageRequestOptions().transform(new CircleTransform(mContext)))
                .into(imageView);
    }

    //ImageView设置为圆
    public static void loadImageViewCircle(Context mContext, String url, ImageView imageView,int placeholderResId){
        // dontAnimate turns off any transition, so the image replaces the placeholder at once. The
        // same drawable is also shown on failure.
        Glide.with(mContext)
                .load(url)
                .apply(new ImageRequestOptions().dontAnimate().placeholder(placeholderResId).error(placeholderResId).transform(new CircleTransform(mContext)))
                .into(imageView);
    }

    /******************************设置ImageView的大小*********************************************/
    public static void loadImageViewSize(Context mContext, String url, int width, int height, ImageView imageView){
        // override makes Glide load for the given pixel size instead of measuring the view, e.g.
        // override(200, 100) targets 200 x 100 px whatever the view's size.
        Glide.with(mContext)
                .load(url)
                .apply(new ImageRequestOptions().override(width, height))
                .into(imageView);
    }

    /********************************加载中异常显示特定图片*****************************************/
    public static void loadImageViewLoding(Context mContext, String url, ImageView imageView, int loadImg, int errorImg){
        // loadImg is shown while the request runs and is swapped for errorImg if the request
        // fails.
        Glide.with(mContext)
                .load(url)
                .apply(new ImageRequestOptions().placeholder(loadImg).error(errorImg))
                .into(imageView);
    }

    /*****************************缓存*********************************************/
    public static void loadImageViewCache (Context mContext, String url, ImageView imageView){
        //跳过内存缓存
        Glide.with(mContext)
                .load(url)
                .apply(new ImageRequestOptions().skipMemoryCache(true))
                .into(imageView);
    }
    /****************************优先级***NORMAL,HIGH*****************************************************/
    public static void loadImageViewPriority(Context mContext, String url, ImageView imageView){
        // Priority.NORMAL is Glide's default priority, so this request is queued like one with no
        // priority set.
        Glide.with(mContext).load(url).apply(new ImageRequestOptions().priority(Priority.NORMAL)).into(imageView);
    }


    /****************************自定义属性**************************************************************/
    //ImageView自定义
    public static void loadImageView(Context mContext, String url, ImageView imageView, ImageRequestOptions requestOptions, ImageTransitionOptions options){
        // Caller-built options: the transition only affects how the drawable appears, while
        // requestOptions carries placeholders, transforms and cache rules.
        Glide.with(mContext)
                .load(url)
                .transition(options)
                .apply(requestOptions)
                .into(imageView);
    }

    /****************************自定义动画**************************************************************/
    public static void loadImageViewAnim(Context mContext, String url, int enterAnim, ImageView imageView){
        // enterAnim is a view animation resource id; TransitionOptions.transition(int) plays it on
        // the ImageView when the image arrives.
        Glide.with(mContext).load(url).transition(new ImageTransitionOptions().transition(enterAnim)).into(imageView);
    }

    /****************************自定义缩略图**************************************************************/
    public static void loadImageViewThumbnail(Context mContext, String url, ImageView imageView, float gridSizeMultiplier){
        // thumbnail(gridSizeMultiplier) also loads a copy at that fraction of the target size and
        // shows it until the full image is ready. For example, 0.1 on a 500 px view gives a 50 px
        // preview first.
        Glide.with(mContext).load(url).thumbnail(gridSizeMultiplier).into(imageView);
    }

    /****************************居中,填充**************************************************************/
    public static void loadImageViewCrop(Context mContext, String url, ImageView imageView){
        // centerCrop only; no placeholder, error drawable or transition is set.
        Glide.with(mContext).load(url).apply(new ImageRequestOptions().centerCrop()).into(imageView);
    }

    /****************************居中,填充,占位图,加载失败显示的图片**************************************************************/
    public static void loadImageViewCropPlaceHolder(Context mContext, String url, ImageView imageView, int placeHolder, int errorImg){
        // The placeholder shows while loading and errorImg on failure, and the result is cropped
        // to fill the view.
        Glide.with(mContext).load(url).apply(new ImageRequestOptions().placeholder(placeHolder).error(errorImg).centerCrop()).into(imageView);
    }

    /****************************动态GIF**************************************************************/
    public static void loadImageViewDynamicGif(Context mContext, String url, ImageView imageView){
        // asGif decodes the data as an animated GIF, so a url that does not point at GIF data
        // makes the load fail.
        Glide.with(mContext)
                .asGif()
                .load(url)
                .into(imageView);
    }

    /****************************静态GIF**************************************************************/
    public static void loadImageViewStaticGif(Context mContext, String url, ImageView imageView){
        // asBitmap decodes a single still frame, so an animated GIF shows as a static picture.
        Glide.with(mContext)
                .asBitmap()
                .load(url)
                .into(imageView);
    }

    /****************************请求回调**************************************************************/
    //加载图片请求接口回调
    public static void loadImageViewListener(Context mContext, String url, ImageView imageView, ImageLoadListener imageLoadListener){
        // Wraps the app callback in a Glide RequestListener. Its methods return false, so after
        // notifying the callback Glide still puts the image or error drawable into imageView.
        RequestListenerImpl listener=new RequestListenerImpl(imageLoadListener);
        Glide.with(mContext).load(url).listener(listener).into(imageView);
    }

    /**
     * 清理缓存
     */
    public static void GlideClearDiskCache(Context mContext){
        // Glide asserts a background thread here and throws on the main thread, so callers must
        // run this on a worker thread.
        Glide.get(mContext).clearDiskCache();// 清理磁盘缓存 需要在子线程执行
    }

    /**
     * 清理缓存
     */
    public static void GlideClearMemory(Context mContext){
        // Glide requires the main thread for clearMemory and throws when it is called from
        // anywhere else.
        Glide.get(mContext).clearMemory();// 清理内存缓存  可以在UI主线程中进行
    }

    //glide的暂停加载操作，这个场景可能用在RecycleView滑动过程中。可以在onScrollStateChanged中根据滑动速度来决策
    public static void pauseLoadImage(Context mContext){
        // Pauses the requests of the RequestManager for this context. Pass the same context to
        // resumeLoadImage so the same manager is resumed.
        Glide.with(mContext).pauseRequests();
    }

    //glide的恢复加载操作
    public static void resumeLoadImage(Context mContext){
        // Restarts requests that pauseLoadImage paused for this context's RequestManager.
        Glide.with(mContext).resumeRequests();
    }

    /****************************Glide加载SD卡图片***********************************************/
    public static void loadImgFromSd(Context mContext, ImageView iv, String filePath,
                              int defResId, int errorResId) {
        // filePath must be a local file path; Uri.fromFile turns it into a file uri. transform()
        // after centerCrop() replaces the crop, so only CircleTransform is applied.
        Glide.with(mContext).load(
                Uri.fromFile(new File(filePath)))
                .apply(new ImageRequestOptions().placeholder(defResId).error(errorResId).centerCrop().transform(new CircleTransform(mContext)))
                .into(iv);
    }

    //高斯模糊
    public static void loadBlurImg(final Context mContext, ImageView iv,String url,int defResId) {
        // As in the other option chains, the transform call replaces the centerCrop() set before
        // it, so only BlurTransformation runs on the image.
        Glide.with(mContext)
                .load(url)
                .apply(new ImageRequestOptions().placeholder(defResId).error(defResId).centerCrop()
                        .transform(new BlurTransformation(15, 1)))
                .into(iv);
    }

    /**
     * Saves the image at url into Pictures/com.fendaria.sport under a random UUID name, so repeated
     * saves create new files and never overwrite. Result is shown as a toast.
     */
    public static void downloadImg(Context mContext,String url){
        // subscribeOn(Schedulers.io()) runs the subscribe block, including the blocking Glide
        // download, on an IO thread. observeOn(mainThread) moves the results back so the toasts
        // show on the UI thread. subscribeOn takes effect wherever it sits in the chain.
        Observable.create(new ObservableOnSubscribe<String>() {
            // Any exception thrown in this block, such as a failed download from get(), is caught
            // by Observable.create and passed to the error consumer, which shows the failure
            // toast.
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                //得到下载好的图片文件，会阻塞直到下载完毕
                File imagePath = Glide.with(mContext)
                        .downloadOnly()
                        .load(url)
                        .submit()
                        .get();

                //要保存的目录
                File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "com.fendaria.sport");
                if (!appDir.exists()) {
                    // mkdirs also creates any missing parent directories of the save folder.
                    appDir.mkdirs();
                }
                //重命名
                File destFile = new File(appDir, UUID.randomUUID().toString() + ".jpg");

                //复制到手机相册
                if (FileUtils.copyFile(imagePath, destFile)) {
                    //通知Android更新相册
                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(destFile)));
                    // The consumer ignores this string; its arrival alone selects the success
                    // toast.
                    emitter.onNext("成功");
                }else {
                    // A bare Throwable reaches the same error consumer as thrown exceptions, so a
                    // failed copy and a failed download look alike to the user.
                    emitter.onError(new Throwable());
                }

            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())//IO线程加载并获取图片文件
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String str) throws Exception {
                        // Runs on the main thread because of observeOn, which showing a toast
                        // needs.
                        UIUtils.showToast("已保存至手机相册");
                    }
                },new Consumer<Throwable>() {
                    // Supplying an error consumer keeps RxJava from passing the failure to its
                    // global error handler, which crashes the app by default.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        UIUtils.showToast("下载失败，请重试");
                    }
                });
    }

    /**
     * Same download-and-save flow as the two-argument overload, with the loading view shown before
     * the work starts and updated in both result consumers.
     */
    public static void downloadImg(Context mContext,String url,LoadingView loadingView){
        // Shown on the calling thread before subscription, so the dialog is visible while the
        // IO-thread download runs.
        loadingView.showLoadingDialog("下载中...", R.color.transparent);
        // Repeats the two-argument pipeline, so keep both copies in step when changing the save
        // folder, the file name or the messages.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                //得到下载好的图片文件，会阻塞直到下载完毕
                File imagePath = Glide.with(mContext)
                        .downloadOnly()
                        .load(url)
                        .submit()
                        .get();

                //要保存的目录
                File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "com.fendaria.sport");
                if (!appDir.exists()) {
                    appDir.mkdirs();
                }
                //重命名
                File destFile = new File(appDir, UUID.randomUUID().toString() + ".jpg");

                //复制到手机相册
                if (FileUtils.copyFile(imagePath, destFile)) {
                    //通知Android更新相册
                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(destFile)));
                    emitter.onNext("成功");
                }else {
                    emitter.onError(new Throwable());
                }

            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())//IO线程加载并获取图片文件
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String str) throws Exception {
                        // Runs on the main thread, where both the toast and the loading view are
                        // touched.
                        UIUtils.showToast("已保存至手机相册");
                        loadingView.showSuccess();
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        UIUtils.showToast("下载失败，请重试");
                        loadingView.showSuccess();
                    }
                });
    }

}
