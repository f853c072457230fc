/*
 * Opens a bundled raw resource through the app-wide context each time it is called; the caller
 * owns and must close the returned stream.
 */
package app.charge.db.dao;

import app.core.viewmodel.AppContextHolder;

import com.huandg.charge.R;

import java.io.InputStream;
import java.util.concurrent.Callable;

public final class RawResourceOpener implements Callable<InputStream> {
	public static final RawResourceOpener INSTANCE = new RawResourceOpener();

	@Override // java.util.concurrent.Callable
	public final InputStream call() {
		return AppContextHolder.getContext().getResources().openRawResource(R.raw.ztc);
	}
}
