// Stand-in for the shrunk entry of the file downloader library the ad SDK bundles (outside code): set up with a
// context (al), made ready (uZ), and a download task made for a url (bd); its tasks need neither here.
package com.kwad.framework.filedownloader;

import android.content.Context;

public final class r {
    private r() {
    }

    public static void al(Context appContext) {
    }

    public static void uZ() {
    }

    public static a_2 bd(String url) {
        return new a_2(url);
    }
}
