/*
 * Shows a WeChat sharing dialog and sends web pages, images or mini-program cards, either through
 * the app's social helper or through a directly created WeChat API. Each dialog-based beginShare
 * inflates the same layout, wires the close, moments and friend buttons, stores the dialog in the
 * shared sharedialog field and sizes it to 288 dp wide. When an image must be fetched first, an
 * ImageDownloader is started with a tag, and the download callback either shows the stored dialog
 * or builds and sends the image request. Requests sent through the social helper pass this object
 * as the callback, so shareSuccess and socialError clear the share_img directory and toast the
 * result. getTextByHtml is a separate helper that strips simple tags from HTML.
 */
package com.fendaria.sport.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.idl.face.platform.utils.BitmapUtils;
import com.fendaria.sport.R;
import com.fendaria.sport.app.MyApp;
import com.fendaria.sport.utils.image.ImageDownloader;
import com.cyvirel.socialhelper.callback.SocialShareCallback;
import com.cyvirel.socialhelper.entities.ShareEntity;
import com.cyvirel.socialhelper.entities.WXShareEntity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves as the share callback for social-helper requests and as the download listener for the
 * thumbnail prefetch in the six-argument beginShare.
 */
public class ShareUtils implements SocialShareCallback, ImageDownloader.onDownloaded {

    /**
     * Used for inflating, network checks and downloads, and cast to Activity whenever a share goes
     * through the social helper, so it must be an Activity by the time a share button is tapped.
     */
    private Context context;
    /**
     * Holds the most recently built dialog; each dialog-building beginShare overwrites it, and
     * handlers, onDownloaded and the four-argument beginShare act on whatever dialog it holds at
     * that moment.
     */
    private Dialog sharedialog;

    public ShareUtils(Context context) {
        this.context = context;
    }

    /**
     * Download tag compared in onDownloaded: the web-page thumbnail has been prefetched and the
     * stored dialog should now be shown.
     */
    public static final String HTML_THUMB_DES = "1";
    /**
     * Download tag for images that are sent as image messages rather than used as web-page
     * thumbnails.
     */
    public static final String IMG = "2";

    /*
     * 微信分享弹框
     * isLogoImg 为 true 或 imageUrl 为空时使用默认 logo 作为缩略图，直接显示弹框
     * 否则先下载图片（imgType="1"），下载完成后再显示弹框
     */
    public void beginShare(final String shareurl, final String title, final String summary, boolean isLogoImg, final String imageUrl, boolean isVisibilityPengyouquan) {
        // A null or empty imageUrl forces the logo path, so no download starts and the dialog
        // appears at once.
        if (TextUtils.isEmpty(imageUrl)) {
            isLogoImg = true;
        }
        // Copy needed because isLogoImg may be reassigned above, and anonymous listeners can only
        // capture effectively final locals.
        final boolean finalIsLogoImg = isLogoImg;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_lapiao_content_view_layout, null);
        ImageView closeimg = view.findViewById(R.id.guanbi);
        LinearLayout pengyouquanlayout = view.findViewById(R.id.pengyouquan_layout);
        LinearLayout wxhaoyoulayout = view.findViewById(R.id.wxhaoyou_layout);

        // When false, only the close and friend buttons remain usable.
        if (!isVisibilityPengyouquan) {
            pengyouquanlayout.setVisibility(View.GONE);
        }
        //关闭
        closeimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedialog != null) {
                    sharedialog.dismiss();
                }
            }
        });
        //分享朋友圈
        pengyouquanlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network check runs on each tap, not when the dialog is built; an offline tap
                // only toasts and leaves the dialog open.
                if (CommonUtils.netIsConnected(context)) {
                    if (finalIsLogoImg) {
                        // The first argument is true from the moments layout and false from the
                        // friend layout below.
                        MyApp.getSocialHelper().shareWX((Activity) context, createWXShareEntity(true, shareurl, R.mipmap.share_logo, title, summary), ShareUtils.this);
                    } else {
                        //已下载的图片存在时用它作缩略图，否则用默认 logo
                        File file = new File(FileUtils.getDir(""), "share_img.png");
                        // If the file is absent, for example because the download has not
                        // finished, the share still goes out with the bundled share_logo as
                        // thumbnail.
                        if (file.exists()) {
                            MyApp.getSocialHelper().shareWX((Activity) context, createWXShareEntity(true, shareurl, FileUtils.getDir("") + "share_img.png", title, summary), ShareUtils.this);
                        } else {
                            MyApp.getSocialHelper().shareWX((Activity) context, createWXShareEntity(true, shareurl, R.mipmap.share_logo, title, summary), ShareUtils.this);

                        }
                    }
                    // Dismissed right after the share call is made, without waiting for its
                    // result.
                    if (sharedialog != null) {
                        sharedialog.dismiss();
                    }
                } else {
                    UIUtils.showToast("当前无网络连接，请检查后重试!");
                }
            }
        });
        //分享微信好友
        wxhaoyoulayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.netIsConnected(context)) {
                    if (finalIsLogoImg) {
                        MyApp.getSocialHelper().shareWX((Activity) context, createWXShareEntity(false, shareurl, R.mipmap.share_logo, title, summary), ShareUtils.this);
                    } else {
                        //已下载的图片存在时用它作缩略图，否则用默认 logo
                        File file = new File(FileUtils.getDir(""), "share_img.png");
                        if (file.exists()) {
                            MyApp.getSocialHelper().shareWX((Activity) context, createWXShareEntity(false, shareurl, FileUtils.getDir("") + "share_img.png", title, summary), ShareUtils.this);
                        } else {
                            MyApp.getSocialHelper().shareWX((Activity) context, createWXShareEntity(false, shareurl, R.mipmap.share_logo, title, summary), ShareUtils.this);
                        }
                    }
                    if (sharedialog != null) {
                        sharedialog.dismiss();
                    }
                } else {
                    UIUtils.showToast("当前无网络连接，请检查后重试!");
                }
            }
        });
        // Created after the listeners are wired and before any download starts, so onDownloaded
        // can find it in the field.
        sharedialog = new Dialog(context, R.style.custom_dialog);
        sharedialog.setContentView(view);
        Window window = sharedialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Fixed width converted from 288 dp; height follows the content.
        lp.width = UIUtils.dip2Px(288);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // When a download is needed the dialog is not shown here; onDownloaded shows it once the
        // callback arrives with tag HTML_THUMB_DES.
        if (!isLogoImg) {//图片分享时 再去下载图片
            ImageDownloader downloader = new ImageDownloader(context, "share_img", HTML_THUMB_DES);
            downloader.download(imageUrl);
            downloader.setOnDownloadListener(this::onDownloaded);
        } else {
            sharedialog.show();
        }
    }

    /*
     * 分享图片给微信
     */
    public void beginShare(final String imageUrl) {
        // Same layout and buttons as the web-page variant, but the moments button is always
        // visible and the image is fetched only after a button is tapped.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_lapiao_content_view_layout, null);
        ImageView closeimg = view.findViewById(R.id.guanbi);
        LinearLayout pyq_layout = view.findViewById(R.id.pengyouquan_layout);
        LinearLayout wxhy_layout = view.findViewById(R.id.wxhaoyou_layout);
        //关闭
        closeimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedialog != null) {
                    sharedialog.dismiss();
                }
            }
        });
        //分享朋友圈
        pyq_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.netIsConnected(context)) {
                    // Each tap starts a new download; the request is built and sent only inside
                    // the callback, so the dialog below is dismissed before the image arrives.
                    ImageDownloader downloader = new ImageDownloader(context, "share_img", IMG);
                    downloader.download(imageUrl);
                    downloader.setOnDownloadListener(new ImageDownloader.onDownloaded() {
                        @Override
                        public void onDownloaded(File path, String tag) {
                            WXImageObject imgObj = new WXImageObject();
                            //设置文件路径
                            imgObj.setImagePath(path.getAbsolutePath());
                            WXMediaMessage msg = new WXMediaMessage();
                            msg.mediaObject = imgObj;
                            //缩略图缩放为 150x150
                            Bitmap bmp = BitmapFactory.decodeFile(path.getAbsolutePath());
                            // Scales to exactly 150x150 whatever the aspect ratio, so a 300x150
                            // image becomes a square thumbnail squeezed horizontally; the
                            // full-size bitmap is recycled once the scaled copy exists.
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                            bmp.recycle();
                            msg.thumbData = CommonUtils.bmpToByteArray(thumbBmp, true);

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = buildTransaction("img");
                            req.message = msg;
                            // Timeline posts to moments; the friend handler below differs only in
                            // using WXSceneSession.
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                            MyApp.getSocialHelper().shareWX((Activity) context, req, ShareUtils.this);
                        }
                    });
                    if (sharedialog != null) {
                        sharedialog.dismiss();
                    }
                } else {
                    UIUtils.showToast("当前无网络连接，请检查后重试!");
                }
            }
        });
        //分享微信好友
        wxhy_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.netIsConnected(context)) {
                    ImageDownloader downloader = new ImageDownloader(context, "share_img", IMG);
                    downloader.download(imageUrl);
                    downloader.setOnDownloadListener(new ImageDownloader.onDownloaded() {
                        @Override
                        public void onDownloaded(File path, String tag) {
                            WXImageObject imgObj = new WXImageObject();
                            //设置文件路径
                            imgObj.setImagePath(path.getAbsolutePath());
                            WXMediaMessage msg = new WXMediaMessage();
                            msg.mediaObject = imgObj;
                            //缩略图缩放为 150x150
                            Bitmap bmp = BitmapFactory.decodeFile(path.getAbsolutePath());
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                            bmp.recycle();
                            msg.thumbData = CommonUtils.bmpToByteArray(thumbBmp, true);

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = buildTransaction("img");
                            req.message = msg;
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            MyApp.getSocialHelper().shareWX((Activity) context, req, ShareUtils.this);
                        }
                    });
                    if (sharedialog != null) {
                        sharedialog.dismiss();
                    }
                } else {
                    UIUtils.showToast("当前无网络连接，请检查后重试!");
                }
            }
        });
        sharedialog = new Dialog(context, R.style.custom_dialog);
        sharedialog.setContentView(view);
        Window window = sharedialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = UIUtils.dip2Px(288);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        sharedialog.show();
    }


    /**
     * 分享小程序；<p>
     *
     * @param webpageUrl 兼容低版本的网页链接，同时作为小程序页面路径
     * @param title      分享标题
     * @param des        分享描述
     */
    public void beginShare(final String webpageUrl, String title, String des) {
        // Sends a mini-program card through a new IWXAPI instance with the bundled share_mini
        // image as thumbnail; no dialog is used and no callback object is passed, so this class's
        // shareSuccess and socialError are not reached from here.
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = webpageUrl; // 兼容低版本的网页链接
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgram.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        // The same string serves as the fallback web page and as the mini-program path.
        miniProgram.path = webpageUrl;            //小程序页面路径；
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = title;                    // 小程序消息title
        msg.description = des;               // 小程序消息desc

        Bitmap bmp = BitmapFactory.decodeResource(MyApp.getContext().getResources(), R.drawable.share_mini);
        msg.thumbData = BitmapUtils.bitmapCompress(bmp, 100);
        // Recycled only after bitmapCompress has produced the thumbnail bytes.
        bmp.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");  // transaction字段用于唯一标识一个请求
        req.message = msg;
        // Only the chat-session scene is used for mini-program cards.
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话

        IWXAPI api = WXAPIFactory.createWXAPI(MyApp.getContext(), "YOUR_WX_APP_ID", false);
        api.sendReq(req);
    }


    /**
     * 分享小程序，缩略图从网络下载；<p>
     *
     * @param webpageUrl 兼容低版本的网页链接，同时作为小程序页面路径
     * @param title      分享标题
     * @param des        分享描述
     * @param thumbUrl   分享缩略图地址
     */
    public void beginShare(final String webpageUrl, String title, String des, String thumbUrl) {
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = webpageUrl; // 兼容低版本的网页链接
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgram.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        miniProgram.path = webpageUrl;            //小程序页面路径；
        // Final so the download callback can fill thumbData and send it later; title and
        // description set here travel with it.
        final WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = title;                    // 小程序消息title
        msg.description = des;               // 小程序消息desc


        // Offline, only a toast is shown; nothing is downloaded or sent.
        if (CommonUtils.netIsConnected(context)) {
            ImageDownloader downloader = new ImageDownloader(context, "share_img", IMG);
            downloader.download(thumbUrl);
            downloader.setOnDownloadListener(new ImageDownloader.onDownloaded() {
                @Override
                public void onDownloaded(File path, String tag) {
                    // The request is built and sent only from this callback, after the thumbnail
                    // file exists.
                    Bitmap bmp = BitmapFactory.decodeFile(path.getPath());
                    msg.thumbData = BitmapUtils.bitmapCompress(bmp, 100);
                    bmp.recycle();

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("miniProgram");  // transaction字段用于唯一标识一个请求
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话

                    IWXAPI api = WXAPIFactory.createWXAPI(MyApp.getContext(), "YOUR_WX_APP_ID", false);
                    api.sendReq(req);
                }
            });
            // This method builds no dialog, so this dismisses one left in the field by an earlier
            // beginShare on this instance.
            if (sharedialog != null) {
                sharedialog.dismiss();
            }
        } else {
            UIUtils.showToast("当前无网络连接，请检查后重试!");
        }
    }


    @Override
    public void shareSuccess(int actionCode) {//分享成功
        // Deletes the downloaded share_img directory on success as on error, so the next share
        // downloads afresh; the toast follows.
        FileUtils.deleteFile(FileUtils.getDir("share_img"));//清空ShareImg文件路径
        UIUtils.showToast("分享成功！");
    }

    @Override
    public void socialError(String errorMsg) {
        // Same cleanup as shareSuccess, then shows the helper's error text unchanged.
        FileUtils.deleteFile(FileUtils.getDir("share_img"));//清空ShareImg文件路径
        UIUtils.showToast(errorMsg);
    }

    /**
     * Tag removal runs before entity removal, e.g. "<b>Hi</b>&nbsp;!" becomes "Hi</b>&nbsp;!",
     * then "Hi&nbsp;!", then "Hi!".
     */
    public String getTextByHtml(String str) {
        // This strips opening tags with a 1–9 letter name plus any attributes, including
        // self-closing ones like <br/>. For example, "<p style=\"a\">Hi&nbsp;</p>" becomes "Hi"
        // after all steps.
        Pattern punctuation1 = Pattern.compile("<[a-zA-Z]{1,9}((?!>).)*>", Pattern.CASE_INSENSITIVE);
        // Without DOTALL the dot does not match line breaks, so an opening tag whose attributes
        // span lines is left in the text.
        Matcher me1 = punctuation1.matcher(str);
        String result = me1.replaceAll("");
        // Closing tags match only with 1 to 9 letters and no spaces inside.
        Pattern punctuation2 = Pattern.compile("</[a-zA-Z]{1,9}>", Pattern.CASE_INSENSITIVE);
        Matcher me2 = punctuation2.matcher(result);
        result = me2.replaceAll("");
        // Removes this exact CSS rule text, which stays behind when a style block's tags are
        // stripped but not its body; any variant with different spacing remains.
        result = result.replace("img{max-width:100%!important;}", "");
        // Only &nbsp; is removed; other entities such as &amp; stay as they are.
        result = result.replace("&nbsp;", "");
        return result;
    }

    /**
     * Web-page entity whose thumbnail is a drawable resource id; the handlers pass true for
     * moments and false for friends.
     */
    private ShareEntity createWXShareEntity(boolean shareSession, String url, int btmapRec, String title, String summary) {
        return WXShareEntity.createWebPageInfo(shareSession, url, btmapRec, title, summary);
    }

    /**
     * Same as the overload above, but the thumbnail is a file path, used when the prefetched
     * share_img.png exists.
     */
    private ShareEntity createWXShareEntity(boolean shareSession, String url, String imgPath, String title, String summary) {
        return WXShareEntity.createWebPageInfo(shareSession, url, imgPath, title, summary);
    }

    /**
     * Passes false as the first argument of createImageInfo.
     */
    private ShareEntity createWXImageEntity(String imgPath) {
        return WXShareEntity.createImageInfo(false, imgPath);
    }

    /*
     * tag 为 "1" 时图片已下载完成，显示分享弹框
     * tag 为 "2" 时把下载的图片分享给微信好友
     */
    @Override
    public void onDownloaded(File path, String tag) {//分享单个图片，预先下载图片
        // Dispatches on the tag given to ImageDownloader; a tag other than "1" or "2" does
        // nothing.
        if (HTML_THUMB_DES.equals(tag)) {
            // Relies on the six-argument beginShare having stored the dialog in sharedialog before
            // starting the download.
            sharedialog.show();
        } else if (IMG.equals(tag)) {

            WXImageObject imgObj = new WXImageObject();
            //设置文件路径
            imgObj.setImagePath(path.getAbsolutePath());
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;
            //缩略图缩放为 150x150
            Bitmap bmp = BitmapFactory.decodeFile(path.getAbsolutePath());
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
            bmp.recycle();
            msg.thumbData = CommonUtils.bmpToByteArray(thumbBmp, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("img");
            req.message = msg;
            // The IMG branch here always targets the chat session, while the anonymous listeners
            // in beginShare(String) pick the scene per button.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            MyApp.getSocialHelper().shareWX((Activity) context, req, this);
        }
    }

    private String buildTransaction(final String type) {
        // Appends the current millisecond time to the type, e.g. "img" at 12345 ms gives
        // "img12345"; a null type yields only the digits, and two calls with the same type in the
        // same millisecond give equal ids.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
