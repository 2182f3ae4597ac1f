package com.fendaria.sport.module.webSocket;

import android.content.Context;
import android.os.Handler;

import com.fendaria.sport.api.ApiRetrofit;
import com.fendaria.sport.listener.OnCallBackListener;
import com.fendaria.sport.model.entity.WebSocketMessageBean;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Listens on the server's web socket of one order and hands each message, parsed as a
 * WebSocketMessageBean, to the listener on the main thread. A broken connection is opened again
 * after a pause until stopSerive is called. It goes through ApiRetrofit's client, so the backend
 * setting applies.
 */
public class WebSocketUtil {

    private static final String URL = "wss://api.sport.example/sports/webSocket/";
    private static final long RECONNECT_DELAY_MILLIS = 5000;

    private final String orderNo;
    private final OnCallBackListener<WebSocketMessageBean> listener;
    private final Handler mainHandler;
    private final Gson gson = new Gson();
    private WebSocket webSocket;
    private volatile boolean stopped;

    public WebSocketUtil(Context context, String orderNo, OnCallBackListener<WebSocketMessageBean> listener) {
        this.orderNo = orderNo;
        this.listener = listener;
        this.mainHandler = new Handler(context.getMainLooper());
        connect();
    }

    private void connect() {
        Request request = new Request.Builder().url(URL + orderNo).build();
        webSocket = ApiRetrofit.getClient().newWebSocket(request, new WebSocketListener() {
            @Override
            public void onMessage(WebSocket socket, String text) {
                final WebSocketMessageBean bean;
                try {
                    bean = gson.fromJson(text, WebSocketMessageBean.class);
                } catch (JsonSyntaxException e) {
                    // Not a message of ours (for example a heartbeat); ignored.
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!stopped) {
                            listener.onDataBack(bean);
                        }
                    }
                });
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                if (!stopped) {
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!stopped) {
                                connect();
                            }
                        }
                    }, RECONNECT_DELAY_MILLIS);
                }
            }
        });
    }

    /**
     * Closes the connection for good; no message is delivered afterwards.
     */
    public void stopSerive() {
        stopped = true;
        mainHandler.removeCallbacksAndMessages(null);
        if (webSocket != null) {
            webSocket.close(1000, "stop");
        }
    }
}
