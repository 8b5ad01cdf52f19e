/*
 * Wraps a Handler on the main looper: sendEmptyMessage posts a message with the delay fixed at
 * construction, and on arrival it goes to whichever listener is set then.
 */
package com.valnerix.lcb.juneonexzcf.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

/**
 * Hands messages from any thread to a listener on the main thread, each after a fixed delay.
 */
public class HandlerUtil {

    private final Handler handler;
    private final int delay;
    private OnHandlerListener listener;

    private HandlerUtil(Context context, int delay) {
        this.delay = delay;
        handler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The listener is read at delivery, so a message that arrives while none is set is
                // dropped.
                if (listener != null) {
                    listener.listener(msg);
                }
            }
        };
    }

    /**
     * delay is in milliseconds. Each call makes a new util, so the caller keeps the one it uses.
     */
    public static HandlerUtil getInstance(Context context, int delay) {
        return new HandlerUtil(context, delay);
    }

    public void setListener(OnHandlerListener listener) {
        this.listener = listener;
    }

    public void sendEmptyMessage(int what) {
        // Every message waits the same delay; with 1000 ms, a listener that sends again on each
        // message gets one call per second.
        handler.sendEmptyMessageDelayed(what, delay);
    }

    /**
     * Drops pending messages with this what.
     */
    public void remoMsg(int what) {
        // Has no effect on messages that were already delivered.
        handler.removeMessages(what);
    }

    public interface OnHandlerListener {
        void listener(Message msg);
    }
}
