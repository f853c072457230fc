package app.net.model2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import app.telemetry.model.ListingItem;

public class ItemsResponse extends BaseResponse {

    public static class Pagination {
        public String sessionId;
        public int type;
        public int cacheTtl = -1;
        public int cacheSize = -1;
        public int refreshInterval;
    }

    public JSONArray rawItems;
    public boolean hasMore;
    private final List<ListingItem> items = new ArrayList<>();
    private final Pagination pagination = new Pagination();

    public List<ListingItem> getItems() {
        return items;
    }

    public Pagination getPagination() {
        return pagination;
    }
}
