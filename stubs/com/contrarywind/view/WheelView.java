// Stand-in for the wheel-view library's WheelView (the library is not served): holds its adapter
// and the scroll executor and task that the app's fling listener drives.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public class WheelView extends View {
    public final ScheduledExecutorService oOO000 = Executors.newSingleThreadScheduledExecutor();
    public ScheduledFuture<?> oOo00OOO;
    private WheelAdapter adapter;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    /** Cancels the running scroll task, if any. */
    public void ooOoOooo() {
        if (oOo00OOO != null && !oOo00OOO.isCancelled()) {
            oOo00OOO.cancel(true);
            oOo00OOO = null;
        }
    }
}
