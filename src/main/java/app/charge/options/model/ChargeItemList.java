package app.charge.options.model;

import java.util.List;

// The tool items of one load, as the list screens show them
public final class ChargeItemList {
    private final List<ChargeItem> items;

    public ChargeItemList(List<ChargeItem> items) {
        this.items = items;
    }

    public List<ChargeItem> getItems() {
        return items;
    }
}
