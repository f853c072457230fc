package app.logging2;

import androidx.lifecycle.Observer;

import com.tencent.mars.xlog.Log;

public final class LogFlushObserver implements Observer<Boolean> {
    public static final LogFlushObserver instance = new LogFlushObserver();

    @Override
    public final void onChanged(Boolean ready) {
        // Reading the field makes sure NativeLoader is initialised before flushing.
        int flag = NativeLoader.initialFlag;
        if (!ready) {
            Log.appenderFlush();
        }
    }
}
