package app.charge.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

public abstract class ChapterItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView heading;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.ImageView cover;

    protected ChapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView heading
        , android.widget.TextView name
        , android.widget.ImageView cover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.heading = heading;
        this.name = name;
        this.cover = cover;
    }

    @NonNull
    public static ChapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ChapterItemBinding>inflateInternal(inflater, R.layout.cic, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ChapterItemBinding bind(@NonNull View view) {
        return ViewDataBinding.<ChapterItemBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.cic);
    }
}
