// Stand-in for the Kuaishou SDK's native request signer (outside code, a JNI library that is not rebuilt): it has
// no key, so it signs nothing and answers no signature.
package com.yxcorp.kuaishou.addfp;

import android.content.Context;

public final class KWEGIDDFP {
    private KWEGIDDFP() {
    }

    public static String doSign(Context context, String content) {
        return null;
    }
}
