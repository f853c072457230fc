// Stand-in for the ad SDK's report base (outside code): a report of one kind, with its context, name and tag.
package com.kwad.sdk.core.report;

import android.content.Context;

public class BaseReport {
    protected final Context context;
    protected final String name;
    protected final int type;
    protected final String tag;

    public BaseReport(Context context, String name, int type, String tag) {
        this.context = context;
        this.name = name;
        this.type = type;
        this.tag = tag;
    }
}
