/*
 * Two Context-based boolean checks; check also takes a boolean flag.
 */
package app.flags.impl;

import android.content.Context;

public interface PermissionChecker {

    boolean check(Context context, boolean target);

    boolean isGranted(Context context);
}
