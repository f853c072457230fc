/*
 * Base binding that keeps a title TextView, an ImageView icon and a caption TextView as final
 * fields, set once by a subclass through the constructor.
 */
package app.ui.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleIconBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView caption;

    /**
     * Both TextViews share a type, so title and caption are told apart only by position.
     */
    public TitleIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView title, ImageView icon, TextView caption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.icon = icon;
        this.caption = caption;
    }

}
