package ads.interstitial.sigmob;

import app.core.main.adapter.base.ItemAdapter;

public final class NoopTask extends ItemAdapter {
    public static final NoopTask INSTANCE5 = new NoopTask();

    private NoopTask() {}
}
