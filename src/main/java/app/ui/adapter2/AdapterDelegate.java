/*
 * Describes one item type for a delegating list adapter: whether it handles an item at a position,
 * how it binds that item, and an optional payload bind that does nothing by default.
 */
package app.ui.adapter2;

public abstract class AdapterDelegate {
    public abstract boolean isForViewType(Object obj, int i);

    public abstract void onBindViewHolder(BaseViewHolder2 baseViewHolder, Object obj, int i);

    public abstract Object getViewType();

    public void onBindPayload(BaseViewHolder2 baseViewHolder, Object obj, int i) {
    }
}
