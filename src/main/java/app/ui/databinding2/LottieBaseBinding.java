package app.ui.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.telledor.widget.TitleBarView;

/**
 * Holds an ad frame, a title bar, two texts and a list. Subclasses pass them by position in that order.
 */
public abstract class LottieBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final RecyclerView recyclerView;

    public LottieBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout frameLayout, TitleBarView titleBar, TextView textView1, TextView textView2, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.titleBar = titleBar;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.recyclerView = recyclerView;
    }
}
