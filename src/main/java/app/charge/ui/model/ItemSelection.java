package app.charge.ui.model;

/** A media item in a pick list, with whether the user has ticked it. */
public class ItemSelection {
    private final MediaItem item;
    private boolean selected;

    public ItemSelection(MediaItem item) {
        this.item = item;
    }

    public MediaItem getItem() {
        return item;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
