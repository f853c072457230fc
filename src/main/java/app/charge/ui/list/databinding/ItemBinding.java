package app.charge.ui.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

public abstract class ItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView headingText;
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.widget.TextView extraText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView pageCountText;
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.widget.TextView actionButton;
    @NonNull
    public final android.widget.ImageView clickButton;

    protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView headingText
        , android.widget.ImageView coverImage
        , android.widget.TextView extraText
        , android.widget.TextView nameText
        , android.widget.TextView pageCountText
        , android.widget.ImageView avatarImage
        , android.widget.TextView actionButton
        , android.widget.ImageView clickButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headingText = headingText;
        this.coverImage = coverImage;
        this.extraText = extraText;
        this.nameText = nameText;
        this.pageCountText = pageCountText;
        this.avatarImage = avatarImage;
        this.actionButton = actionButton;
        this.clickButton = clickButton;
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemBinding>inflateInternal(inflater, R.layout.fgc, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBinding bind(@NonNull View view) {
        return ViewDataBinding.<ItemBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fgc);
    }
}
