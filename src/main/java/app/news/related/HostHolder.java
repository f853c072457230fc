/*
 * Holds a reference to the video news fragment as a Transaction2.
 */
package app.news.related;

import app.core.base.Transaction2;

public class HostHolder implements Transaction2 {

    public final NewsDetailVideoFragment host;

    public HostHolder(NewsDetailVideoFragment host) {
        this.host = host;
    }
}
