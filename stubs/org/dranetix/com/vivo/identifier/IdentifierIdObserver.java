// Stand-in for the vivo id client's change observer (part of the vendor's SDK, not served): when the device's
// identifier store changes, it asks the client to read that id again.
package org.dranetix.com.vivo.identifier;

import android.database.ContentObserver;

public class IdentifierIdObserver extends ContentObserver {
    private final IdentifierIdClient client;
    private final int type;
    private final String pkg;

    public IdentifierIdObserver(IdentifierIdClient client, int type, String pkg) {
        super(null);
        this.client = client;
        this.type = type;
        this.pkg = pkg;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (client != null) {
            client.sendRequest(type, pkg);
        }
    }
}
