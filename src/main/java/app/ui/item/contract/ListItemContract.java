/*
 * Describes a list entry: its view type, presenting fragment, action string, texts, selection
 * state and the views that show them.
 */
package app.ui.item.contract;

import android.view.View;
import android.widget.TextView;

import app.ui.base2.BindingFragment;

public interface ListItemContract {
    int getViewType();

    BindingFragment<?> getPresenter();

    String getAction();

    String getTitle();

    String getDescription();

    String getSubtitle();

    boolean isSelected();

    TextView getTitleView();
    TextView getSubtitleView();
    View getIconView();
    View getContainerView();
}
