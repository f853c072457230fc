package app.core.sdk.ui.list.click;

import android.view.View;

/** A click listener that hands each click on to its subclass's {@link #onViewClick(View)}. */
public abstract class AdBase implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        onViewClick(view);
    }

    public abstract void onViewClick(View view);
}
