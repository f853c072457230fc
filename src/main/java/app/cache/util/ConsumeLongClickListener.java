/*
 * Marks every long click as handled by returning true, so nothing else reacts to it.
 */
package app.cache.util;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
