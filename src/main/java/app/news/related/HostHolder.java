package app.news.related;

import app.news.base.Transaction2;

public class HostHolder implements Transaction2 {

    public final NewsDetailVideoFragment host;

    public HostHolder(NewsDetailVideoFragment host) {
        this.host = host;
    }
}
