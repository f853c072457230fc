/*
 * Holds the detail layout's views as final public fields. They are set once, when the subclass
 * constructor passes the mapped views through this constructor. Of the eleven views it receives,
 * six are kept as fields.
 */
package app.ui.databinding.detail.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telledor.progress.CircleProgressView;

// Views are named after their index in the layout's bindings.
public abstract class DetailLayoutBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView textView6;
    @NonNull
    public final CircleProgressView progressView;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView4;

    public DetailLayoutBindingBase(Object obj, View view, int i, TextView textView6, CircleProgressView progressView, TextView textView7, ImageView imageView1,
                                   TextView textView11, TextView textView10, TextView textView2, TextView textView3, TextView textView5, TextView textView4, View view8) {
        // obj, view and i go straight to ViewDataBinding, where i is the count of observed fields;
        // the subclass passes 0.
        super(obj, view, i);
        this.textView6 = textView6;
        this.progressView = progressView;
        this.textView7 = textView7;
        this.textView11 = textView11;
        this.textView10 = textView10;
        this.textView4 = textView4;
    }
}
