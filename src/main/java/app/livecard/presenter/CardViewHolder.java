/*
 * Holds one Android view reference in a public, mutable field.
 */
package app.livecard.presenter;

import android.view.View;

public class CardViewHolder {
    public View view;
    
    public CardViewHolder(View view) {
        this.view = view;
    }
}
