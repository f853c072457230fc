/*
 * A Handler that delivers messages on the given Looper to a listener it holds only weakly, so the
 * handler does not keep the listener alive. Once the listener is collected, or when a message is
 * null, the message is dropped silently.
 */
package app.redpacket.pendant;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 弱引用处理器
 * 防止内存泄漏的Handler实现
 */
public class WeakHandler extends Handler {
    /**
     * 弱引用的消息监听器
     */
    public WeakReference<MessageListener> listenerRef;

    /**
     * 构造函数
     * @param looper 消息循环器
     * @param listener 消息监听器
     */
    public WeakHandler(Looper looper, MessageListener listener) {
        super(looper);
        // The caller must keep its own strong reference to the listener, or later messages may be
        // ignored.
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageListener listener = listenerRef.get();
        if (listener != null && msg != null) {
            listener.handleMsg(msg);
        }
    }

    /**
     * 消息监听接口
     * 定义处理消息的统一接口
     */
    public interface MessageListener {
        /**
         * 处理消息
         * @param msg 待处理的消息
         */
        void handleMsg(Message msg);
    }
}
