package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

/** The charge histogram card (g6p). */
public abstract class ChargeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView bottomFrame;
    @NonNull
    public final android.widget.TextView moreButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView summaryText;

    protected ChargeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView bottomFrame
        , android.widget.TextView moreButton
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView summaryText
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomFrame = bottomFrame;
        this.moreButton = moreButton;
        this.recyclerView = recyclerView;
        this.summaryText = summaryText;
    }

    @NonNull
    public static ChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChargeBinding>inflateInternal(inflater, R.layout.g6p, root, attachToRoot, component);
    }

    public static ChargeBinding bind(@NonNull View view) {
        return ViewDataBinding.<ChargeBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.g6p);
    }

    /** The charge-limit dialog's page (m53). */
    public abstract static class ChargeLimitBinding extends ViewDataBinding {
        @NonNull
        public final android.widget.SeekBar seekBar;
        @NonNull
        public final android.widget.TextView minText;
        @NonNull
        public final android.widget.TextView midText;
        @NonNull
        public final android.widget.TextView maxText;
        @NonNull
        public final android.widget.TextView currentValueText;
        @NonNull
        public final android.widget.TextView labelText;
        @NonNull
        public final android.widget.TextView unitText;
        @NonNull
        public final android.widget.TextView confirmButton;

        protected ChargeLimitBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.SeekBar seekBar
            , android.widget.TextView minText
            , android.widget.TextView midText
            , android.widget.TextView maxText
            , android.widget.TextView currentValueText
            , android.widget.TextView labelText
            , android.widget.TextView unitText
            , android.widget.TextView confirmButton
    ) {
            super(_bindingComponent, _root, _localFieldCount);
            this.seekBar = seekBar;
            this.minText = minText;
            this.midText = midText;
            this.maxText = maxText;
            this.currentValueText = currentValueText;
            this.labelText = labelText;
            this.unitText = unitText;
            this.confirmButton = confirmButton;
        }

        @NonNull
        public static ChargeLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }

        @NonNull
        public static ChargeLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
            return ViewDataBinding.<ChargeLimitBinding>inflateInternal(inflater, R.layout.m53, root, attachToRoot, component);
        }

        public static ChargeLimitBinding bind(@NonNull View view) {
            return ViewDataBinding.<ChargeLimitBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.m53);
        }
    }
}
