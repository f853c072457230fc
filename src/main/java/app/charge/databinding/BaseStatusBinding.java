package app.charge.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.viewmodel.ChargeViewModel;
import com.jalrato.TitleBar;

/**
 * Binding for R.layout.dvi, the record list page of the chart (ChargeListFragment, ChargeSummaryViewModel). The two
 * pages name some views differently (nestedList is recyclerView, summaryList is secondRecyclerView, navButton is
 * openButton, editButton is selectAllButton, cancelButton is dismissButton): each pair is one view.
 */
public abstract class BaseStatusBinding extends ViewDataBinding {

  @NonNull public final ImageView emptyView;

  @NonNull public final ConstraintLayout statusLayout;

  @NonNull public final RecyclerView nestedList;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final TextView navButton;

  @NonNull public final TextView openButton;

  @NonNull public final TextView editButton;

  @NonNull public final TextView selectAllButton;

  @NonNull public final TextView subtitleView;

  @NonNull public final TextView countView;

  @NonNull public final TitleBar titleBar;

  @NonNull public final TextView titleView;

  @NonNull public final RecyclerView summaryList;

  @NonNull public final RecyclerView secondRecyclerView;

  @NonNull public final ImageView loadingView;

  @NonNull public final ImageView cancelButton;

  @NonNull public final ImageView dismissButton;

  @NonNull public final TextView confirmButton;

  @Bindable protected ChargeViewModel viewModel;

  protected BaseStatusBinding(Object component, View root, int localFieldCount, ImageView emptyView,
      ConstraintLayout statusLayout, RecyclerView nestedList, TextView navButton, TextView editButton,
      TextView subtitleView, TextView countView, TitleBar titleBar, TextView titleView, RecyclerView summaryList,
      ImageView loadingView, ImageView cancelButton, TextView confirmButton) {
    super(component, root, localFieldCount);
    this.emptyView = emptyView;
    this.statusLayout = statusLayout;
    this.nestedList = nestedList;
    this.recyclerView = nestedList;
    this.navButton = navButton;
    this.openButton = navButton;
    this.editButton = editButton;
    this.selectAllButton = editButton;
    this.subtitleView = subtitleView;
    this.countView = countView;
    this.titleBar = titleBar;
    this.titleView = titleView;
    this.summaryList = summaryList;
    this.secondRecyclerView = summaryList;
    this.loadingView = loadingView;
    this.cancelButton = cancelButton;
    this.dismissButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  public abstract void setViewModel(@Nullable ChargeViewModel viewModel);

  @Nullable
  public ChargeViewModel getViewModel() {
    return viewModel;
  }
}
