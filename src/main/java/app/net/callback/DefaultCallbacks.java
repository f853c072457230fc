/*
 * One static default passes an empty string and null to r; the other does nothing.
 */
package app.net.callback;

import com.czhj.devicehelper.cnoaid.e;

public final class DefaultCallbacks {
	@Deprecated
	public static void onDefault(e r) {
		r.a("", null);
	}

	public static void onDefault(e r, String text, Exception e) {

	}
}
