/*
 * A single process-wide instance that, at most once per init, swaps a Resources field inside a
 * reflectively located SDK object for a ResourceMerger that combines that SDK's Resources with the
 * host context's. init checks the service and host flags, calls loadPlugin, and on success records
 * the class loader and sets ContextHelper's enabled flag from the SDK flag. The theme wrappers
 * read getResources, which stays null until that succeeds. initialized is set after every attempt,
 * so a failed load is not retried.
 */
package com.kwad.sdk.theme;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.core.IKsAdSDK;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AdBrowseConfigService;
import com.kwad.sdk.service.api.ContextService;
import com.kwad.sdk.service.api.ExceptionCollectorService;
import com.kwad.sdk.utils.BaseContextUtils;
import com.x.q.NativeStringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

import app.util.crypto.Base64XorKt;
import app.text.builder.TextHelper;

public class ResourceManager {
	private Resources pluginResources;

	private final AtomicBoolean initialized = new AtomicBoolean(false);

	private Resources appResources;

	private ClassLoader pluginClassLoader;

	/**
	 * Only read by toString.
	 */
	private boolean pluginReady;

	private ResourceMerger resourceWrapper;

	public static ResourceManager getInstance() {
		return Holder.get();
	}

	private ResourceManager() {
		// no op
	}

	/** Replaces the loaded SDK's Resources field with a wrapper merging its resources with the host's. */
	private boolean loadPlugin() {

		try {
			Context context = ServiceProvider.getContext();

			// An invalid context is reported to the exception collector and ends the attempt
			// before any reflection.
			if (!ContextHelper2.isValidContext(context)) {
				ServiceProvider.get(ExceptionCollectorService.class)
					.gatherException(
						new IllegalArgumentException(
							Base64XorKt.decode(new byte[]{}, 77))
					);

				return false;
			}

			// The class is looked up through this class's own loader without being initialized,
			// then a declared no-arg static method supplies the instance whose fields are scanned.
			Class<?> loader = Class.forName(Base64XorKt.decode(new byte[]{}, 100), false, getClass().getClassLoader());
			Method factory = loader.getDeclaredMethod(Base64XorKt.decode(new byte[]{}, 225));
			Object instance = factory.invoke(null);
			// Fields typed IKsAdSDK, Context or AtomicBoolean are skipped; for every other
			// non-null value, only fields declared directly on its class are checked, not
			// inherited ones.
			for (Field field : loader.getDeclaredFields()) {
				if (field.getType() == IKsAdSDK.class
					|| field.getType() == Context.class
					|| field.getType() == AtomicBoolean.class) {
					continue;
				}
				Object fdv = BaseContextUtils.getField(field, instance);
				if (fdv != null) {
					Class<?> type = fdv.getClass();
					for (Field sdkField : type.getDeclaredFields()) {
						if (sdkField.getType() == Resources.class) {
							sdkField.setAccessible(true);
							Resources pluginRes = (Resources) sdkField.get(fdv);
							Resources hostRes = context.getResources();
							ResourceMerger resources = new ResourceMerger(
									pluginRes,
									hostRes
							);
							BaseContextUtils.setField(sdkField, fdv, resources);

							appResources = hostRes;
							pluginResources = pluginRes;
							resourceWrapper = resources;
							// Returns at the first Resources field replaced, so at most one field
							// is ever swapped.
							return true;
						}
					}
				}
			}
		} catch (Throwable e) {
			// Any reflective failure is collected and ends with false, leaving all three resource
			// fields unset.
			ServiceProvider.get(ExceptionCollectorService.class).gatherException(e);
		}

		return false;
	}

	private static boolean isHostEnabled() {
		return ServiceProvider.get(AdBrowseConfigService.class).isHostEnabled();
	}

	private static boolean isSdkEnabled() {
		return ServiceProvider.get(AdBrowseConfigService.class).isSdkEnabled();
	}

	public final boolean isInitialized() {
		return initialized.get();
	}

	public final ClassLoader getClassLoader() {
		return pluginClassLoader;
	}

	public final Resources getResources() {
		return resourceWrapper;
	}

	public final void init() {
		if (initialized.get()) {
			return;
		}

		try {
			if (ServiceProvider.get(ContextService.class).isEnabled()) {
				// Short-circuit: loadPlugin runs only when the host flag is true.
				if (isHostEnabled() && loadPlugin()) {
					pluginClassLoader = getClass().getClassLoader();
					ContextHelper.setEnabled(isSdkEnabled());
					LogManager.d(Base64XorKt.decode(new byte[]{}, 171), toString());
					pluginReady = true;
				} else {
					pluginReady = false;
				}
			}
		} catch (Throwable e) {
			ServiceProvider.get(ExceptionCollectorService.class).gatherException(e);
		}

		// Reached even after a caught Throwable, so later calls return early whatever the outcome.
		initialized.set(true);
	}

	@NonNull
	@Override
	public String toString() {
		// Feeds the debug log in init with both source Resources, the merger and pluginReady.
		return TextHelper.appendBoolAndChar(
			new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 143))
				.append(appResources).append(NativeStringDecoder.decode(new byte[]{}, 25))
				.append(pluginResources).append(NativeStringDecoder.decode(new byte[]{}, 73))
				.append(resourceWrapper).append(NativeStringDecoder.decode(new byte[]{}, 186)),
			pluginReady, '}'
		);
	}

	/**
	 * The instance is created when Holder is first initialized, and JVM class initialization makes
	 * it a single shared object.
	 */
	public static final class Holder {
		private static final ResourceManager instance = new ResourceManager();

		public static ResourceManager get() { return instance; }
	}
}
