package app.charge.db.dao;

import app.receiver.core.context.AppContextProvider;

import com.huandg.charge.R;

import java.io.InputStream;
import java.util.concurrent.Callable;

public final class RawResourceOpener implements Callable<InputStream> {
	public static final RawResourceOpener INSTANCE = new RawResourceOpener();

	@Override // java.util.concurrent.Callable
	public final InputStream call() {
		return AppContextProvider.getContext().getResources().openRawResource(R.raw.ztc);
	}
}
