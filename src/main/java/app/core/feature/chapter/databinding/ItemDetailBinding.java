package app.core.feature.chapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

public abstract class ItemDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView heading;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.ImageView cover;
    @NonNull
    public final android.widget.ImageView coverTwo;
    @NonNull
    public final android.widget.ImageView coverThree;

    protected ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView heading
        , android.widget.TextView name
        , android.widget.LinearLayout container
        , android.widget.ImageView cover
        , android.widget.ImageView coverTwo
        , android.widget.ImageView coverThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.heading = heading;
        this.name = name;
        this.container = container;
        this.cover = cover;
        this.coverTwo = coverTwo;
        this.coverThree = coverThree;
    }

    @NonNull
    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemDetailBinding>inflateInternal(inflater, R.layout.mjd, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDetailBinding bind(@NonNull View view) {
        return ViewDataBinding.<ItemDetailBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mjd);
    }
}
