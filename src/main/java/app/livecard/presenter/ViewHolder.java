/*
 * Wraps a single View in a public field that can be replaced.
 */
package app.livecard.presenter;

import android.view.View;

public class ViewHolder {

    public View view;

    public ViewHolder(View view) {
        this.view = view;
    }
}
