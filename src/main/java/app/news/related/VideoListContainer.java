/*
 * Builds an adapter whose only delegate is a player item view, kept in a field so the container
 * can reach it.
 */
package app.news.related;

import android.content.Context;

import app.ui.adapter2.AdapterDelegate;
import app.ui.adapter.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoListContainer extends BaseAdapter {

    public PlayerItemView playerItem;

    public VideoListContainer(android.content.Context context) {
        super(context);
    }

    @Override
    public List<AdapterDelegate> createDelegates() {
        List<AdapterDelegate> items = new ArrayList<>();
        // Each call creates a new view and replaces the one kept before.
        playerItem = new PlayerItemView();
        items.add(playerItem);

        return items;
    }
}
