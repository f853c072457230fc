package ad.video.ui;

import app.thread.pool.BaseTask;

import java.util.List;

public class ListRefreshTask extends BaseTask {

    public final ListLoader outer;
    public final List items;

    public ListRefreshTask(ListLoader outer, List items) {
        this.outer = outer;
        this.items = items;
    }

    @Override
    public void run() {
        outer.owner.loadItems(false, items);
    }
}
