/*
 * Wraps an AppCompat ContextThemeWrapper so that resources come from ResourceManager's merged
 * Resources, while the class loader and the application context pass through ContextHelper.
 * Component callbacks and most system services are forwarded to the wrapped context. The theme id
 * is taken from the wrapped context and from setTheme, then given to ContextHelper.replaceTheme
 * when the theme is built. For one service name, an inflater cloned for this wrapper is created
 * once and cached.
 */
package com.kwad.sdk.theme;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;

import app.util.crypto.Base64XorKt;

public final class AppCompatThemeContext extends ContextThemeWrapper implements ContextDelegate {
	private final ContextThemeWrapper baseContext;

	private int themeResId = 0;

	private Resources.Theme cachedTheme;

	private LayoutInflater mInflater;

	public AppCompatThemeContext(ContextThemeWrapper context) {
		// The superclass gets the wrapped context's own theme id, but the field is then set from
		// ContextHelper2, so getTheme uses the helper's value.
		super(context, context.getThemeResId());
		baseContext = context;
		themeResId = ContextHelper2.getThemeResId(context);
	}

	@Override
	public final void setTheme(int themeId) {
		// Recorded so that later getTheme calls pass the new id to replaceTheme.
		themeResId = themeId;
		super.setTheme(themeId);
	}

	@Override
	public final void registerComponentCallbacks(ComponentCallbacks callback) {
		baseContext.registerComponentCallbacks(callback);
	}

	@Override
	public final void unregisterComponentCallbacks(ComponentCallbacks callback) {
		baseContext.unregisterComponentCallbacks(callback);
	}

	@Override
	public final Context getApplicationContext() {
		return ContextHelper.wrapContextIfNeed(baseContext.getApplicationContext());
	}

	@Override
	public final Context getBaseContext() {
		return super.getBaseContext();
	}

	@NonNull
	@Override
	public final Context getDelegatedContext() {
		return baseContext;
	}

	@Override
	public final ClassLoader getClassLoader() {
		return ContextHelper.replaceExternalClassLoader(super.getClassLoader());
	}

	@Override
	public final Resources getResources() {
		// This is the merger that ResourceManager builds; it stays null until ResourceManager.init
		// has loaded it successfully.
		return ResourceManager.getInstance().getResources();
	}

	@Override
	public final Object getSystemService(String name) {
		if (Base64XorKt.decode(new byte[]{}, 54).equals(name)) {
			if (mInflater == null) {
				// Cloned from the wrapped context with this wrapper passed in, then reused on
				// later calls for the same name.
				mInflater = ContextHelper2.cloneInflater(baseContext, this);
			}
			return mInflater;
		}

		return baseContext.getSystemService(name);
	}

	@Override
	public final Resources.Theme getTheme() {
		Resources.Theme theme = null;
		try {
			theme = super.getTheme();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A replacement is built when nothing is cached yet or when super returns the cached
		// object itself; once super returns a different theme, the cached one is kept.
		if (cachedTheme == null || cachedTheme == theme) {
			cachedTheme = ContextHelper.replaceTheme(theme, cachedTheme, themeResId);
		}
		return cachedTheme;
	}
}
