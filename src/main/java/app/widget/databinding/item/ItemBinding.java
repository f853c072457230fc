package app.widget.databinding.item;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

/** A day's column of the charge histogram (item_charge). */
public abstract class ItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final android.widget.TextView infoText;
    @NonNull
    public final com.widget.progress.VerticalProgressView progressView;

    protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView amountText
        , android.widget.TextView infoText
        , com.widget.progress.VerticalProgressView progressView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.infoText = infoText;
        this.progressView = progressView;
    }

    public static ItemBinding bind(@NonNull View view) {
        return ViewDataBinding.<ItemBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_charge);
    }
}
