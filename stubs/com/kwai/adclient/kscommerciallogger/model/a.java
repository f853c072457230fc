// Stand-in for the commercial logger's record level (outside code, the short names its callers use): aUc is the
// one level the SDK's runtime probe sets.
package com.kwai.adclient.kscommerciallogger.model;

public final class a {
    public static final a aUc = new a();

    private a() {
    }
}
