package app.core.feature.chapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

public abstract class ItemCardBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView heading;
    @NonNull
    public final android.widget.ImageView cover;
    @NonNull
    public final android.widget.TextView name;

    protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView heading
        , android.widget.ImageView cover
        , android.widget.TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.heading = heading;
        this.cover = cover;
        this.name = name;
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemCardBinding>inflateInternal(inflater, R.layout.yd6, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCardBinding bind(@NonNull View view) {
        return ViewDataBinding.<ItemCardBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.yd6);
    }
}
