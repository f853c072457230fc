package app.databinding4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.huandg.charge.R;

public abstract class HomeBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final LinearLayout layoutFirst;
    @NonNull
    public final LinearLayout layoutSecond;
    @NonNull
    public final TextView textHost;
    @NonNull
    public final TextView textPercent;
    @NonNull
    public final TextView textStatus;
    @NonNull
    public final TextView textSubtitle;
    @NonNull
    public final TextView textTime;
    @NonNull
    public final TextView textTitle;

    protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView animationView, LinearLayout layoutFirst, LinearLayout layoutSecond
        , TextView textHost, TextView textPercent, TextView textStatus, TextView textSubtitle
        , TextView textTime, TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.textHost = textHost;
        this.textPercent = textPercent;
        this.textStatus = textStatus;
        this.textSubtitle = textSubtitle;
        this.textTime = textTime;
        this.textTitle = textTitle;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (HomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static HomeBinding bind(@NonNull View view) {
        return (HomeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home);
    }
}
