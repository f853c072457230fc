package app.charge.velmevel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telledor.widget.TitleBarView;

/** Binding of the sleep-sound detail page (R.layout.ng9). */
public abstract class VelmeVelDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final TextView tvRingName;

    protected VelmeVelDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPlay,
            TitleBarView titleBar, TextView tvRingName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPlay = ivPlay;
        this.titleBar = titleBar;
        this.tvRingName = tvRingName;
    }
}
