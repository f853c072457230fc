/*
 * Abstract base binding that exposes the layout's HistogramView and passes the binding component,
 * root view and observable-field count to ViewDataBinding. ChargeLayoutBinding supplies all of
 * these.
 */
package app.ui.charge.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HotDataPage extends ViewDataBinding {

    @NonNull
    public final com.telretra.HistogramView histogramView;

    public HotDataPage(Object _bindingComponent, View _root, int _localFieldCount
        , com.telretra.HistogramView histogramView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.histogramView = histogramView;
    }
}
