/*
 * Extends the slot interface with a settable root view and four view-building methods driven by a
 * ViewSpec or a Context: rendering into a parent, binding, measuring and creating. Most slot
 * getters are redeclared here with the same meaning, but getContentView and getNonClickViews are
 * marked nullable at this level, so code holding this type sees those lists as possibly null even
 * though the parent interface marks them non-null.
 */
package app.ad.view;

import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ad.space.ViewSpec;

public interface AdViewHolder extends AdViewSlots {

    @Override
    int getAdType();

    @Nullable
    View getView();

    void setView(@NotNull View view);

    @Override
    @Nullable
    View getContainerView();

    @Override
    @Nullable
    TextView getTitleView();

    @Override
    @Nullable
    android.widget.ImageView getIconView();

    @Override
    @Nullable
    View getLogoView();

    @Override
    @Nullable
    TextView getPaddingTarget();

    @Override
    @Nullable
    List<View> getContentView();

    @Override
    @Nullable
    List<View> getNonClickViews();

    @Override
    @Nullable
    ViewGroup getMediaContainer();

    @Override
    @Nullable
    View getCtaView();

    @Override
    @Nullable
    android.widget.TextView getCtaTextView();

    @Override
    @Nullable
    ViewGroup getAdContainer();

    @Override
    @Nullable
    View getCloseView();

    View renderView(android.content.Context context, ViewGroup parent, ViewSpec spec);

    void bind(ViewSpec spec);

    Size measureView(android.content.Context context);

    View createView(android.content.Context context, ViewSpec spec);
}
