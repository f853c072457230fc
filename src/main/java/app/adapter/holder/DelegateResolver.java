/*
 * Maps possibly null data to the delegate that handles it, or null.
 */
package app.adapter.holder;

import androidx.annotation.Nullable;

public interface DelegateResolver {

    @Nullable
    ItemDelegate findDelegate(@Nullable Object data);

}
