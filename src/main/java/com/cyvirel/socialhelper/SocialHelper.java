package com.cyvirel.socialhelper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cyvirel.socialhelper.callback.SocialShareCallback;
import com.cyvirel.socialhelper.entities.ShareEntity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares to WeChat through the WeChat OpenSDK. Without WeChat on the device the share stops at
 * once and the callback's socialError gets the message for the user; the same goes for a request
 * WeChat refuses. The outcome of a share WeChat accepted comes back from WeChat itself.
 */
public class SocialHelper {

    public static final int PLATFORM_WX = 1;

    static final String WX_NOT_INSTALLED = "您还没有安装微信，请先安装微信";
    static final String WX_SHARE_FAILED = "分享失败";
    private static final int THUMB_SIZE = 150;

    private final String wxAppId;

    /**
     * @param wxAppId the app's WeChat app id
     */
    public SocialHelper(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    public void shareWX(Activity activity, ShareEntity shareEntity, SocialShareCallback callback) {
        IWXAPI api = wxApi(activity, callback);
        if (api == null) {
            return;
        }
        WXMediaMessage msg = new WXMediaMessage();
        Bitmap thumb;
        if (shareEntity.getImgPath() != null) {
            thumb = BitmapFactory.decodeFile(shareEntity.getImgPath());
        } else {
            thumb = BitmapFactory.decodeResource(activity.getResources(), shareEntity.getImgRes());
        }
        if (shareEntity.getType() == ShareEntity.TYPE_IMAGE) {
            WXImageObject imageObject = new WXImageObject();
            imageObject.setImagePath(shareEntity.getImgPath());
            msg.mediaObject = imageObject;
        } else {
            msg.mediaObject = new WXWebpageObject(shareEntity.getUrl());
            msg.title = shareEntity.getTitle();
            msg.description = shareEntity.getSummary();
        }
        if (thumb != null) {
            msg.thumbData = thumbBytes(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = (shareEntity.getType() == ShareEntity.TYPE_IMAGE ? "img" : "webpage") + System.currentTimeMillis();
        req.message = msg;
        req.scene = shareEntity.isTimeline() ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        send(api, req, callback);
    }

    /**
     * Sends a request the caller built itself.
     */
    public void shareWX(Activity activity, SendMessageToWX.Req req, SocialShareCallback callback) {
        IWXAPI api = wxApi(activity, callback);
        if (api != null) {
            send(api, req, callback);
        }
    }

    /**
     * The registered API, or null after telling the callback that WeChat is not installed.
     */
    private IWXAPI wxApi(Activity activity, SocialShareCallback callback) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, wxAppId, false);
        if (!api.isWXAppInstalled()) {
            if (callback != null) {
                callback.socialError(WX_NOT_INSTALLED);
            }
            return null;
        }
        api.registerApp(wxAppId);
        return api;
    }

    private void send(IWXAPI api, SendMessageToWX.Req req, SocialShareCallback callback) {
        if (!api.sendReq(req) && callback != null) {
            callback.socialError(WX_SHARE_FAILED);
        }
    }

    /**
     * WeChat wants a small thumbnail: scaled to 150x150 and compressed as JPEG.
     */
    private static byte[] thumbBytes(Bitmap bitmap) {
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, 85, out);
        if (scaled != bitmap) {
            scaled.recycle();
        }
        bitmap.recycle();
        return out.toByteArray();
    }
}
