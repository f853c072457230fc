/*
 * Base binding for a list screen with header, footer, content and title views. Subclasses pass all
 * of their mapped views to the constructor, which stores the header, footer, RecyclerView and
 * title as public fields.
 */
package app.ui.binding.item;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListLayoutBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final RecyclerView contentView;

  @NonNull
  public final TextView titleView;

  public ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout headerContainer,
      FrameLayout footerContainer, ImageView firstImageView,
      ImageView secondImageView, FrameLayout innerContainer,
      RecyclerView contentView, TextView titleView,
      View extraView) {
    // HomeLayoutBinding passes 0 here because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.footerContainer = footerContainer;
    this.contentView = contentView;
    this.titleView = titleView;
  }
}
