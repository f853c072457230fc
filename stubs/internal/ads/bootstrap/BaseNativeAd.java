// Stand-in for the outside SDK that the content SDK's start (DPInitProxy) brings up first under this name; it keeps
// nothing and starts nothing.
package internal.ads.bootstrap;

import android.content.Context;

public final class BaseNativeAd {
    public static void init(Context context, String key, long appId, String channel, String[] extras, String[] more) {
    }
}
