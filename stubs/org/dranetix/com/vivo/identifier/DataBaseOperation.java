// Stand-in for the phone vendor's identifier store that the in-tree vivo id client reads (a service of the device,
// not of this app). No such store is on this device, so every lookup answers null, which the client counts as a
// missing id, and every write answers false.
package org.dranetix.com.vivo.identifier;

import android.content.ContentValues;
import android.content.Context;

public class DataBaseOperation {
    public DataBaseOperation(Context context) {
    }

    public String queryString(int type, String pkg) {
        return null;
    }

    public boolean insertRows(int type, String pkg, ContentValues[] values) {
        return false;
    }

    public boolean deleteRows(int type, String table, String id, String pkg) {
        return false;
    }
}
