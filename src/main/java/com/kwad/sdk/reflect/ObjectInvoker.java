/*
 * Describes a reflective call as JSON-mapped data: a target given as an object, a type, a name or
 * a path, a chain step with its arguments, and an optional next invoker that links to a further
 * description. InvokeArg turns text into a Java value in one of three ways: a boxed primitive or
 * String parsed from valueText, a list parsed from elementValues, or a new instance of className
 * whose fields are filled from nested InvokeArgs, recursively. InvokeStep.getValues resolves its
 * arguments in order into an array.
 */
package com.kwad.sdk.reflect;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.BaseResponseModel;
import com.kwad.sdk.utils.BaseContextUtils;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.net.logging.facade.LogFacade;
import app.util.crypto.Base64XorKt;

@KsJson
public class ObjectInvoker extends BaseResponseModel {
	public static final String TAG = new StringBuilder(Base64XorKt.decode(new byte[]{}, 220)).append(ObjectInvoker.class.getSimpleName()).toString();

	public Object target;

	public String targetType;

	public String targetName;

	public @NonNull String path;

	public InvokeStep methodChain;

	public ObjectInvoker next;

	public boolean optional;

	/**
	 * Recurses through next, so a chain of empty invokers still counts as empty; any non-empty
	 * link makes the whole result false.
	 */
	public final boolean isEmpty() {
		boolean empty = target == null
			&& TextUtils.isEmpty(targetName)
			&& TextUtils.isEmpty(targetType)
			&& TextUtils.isEmpty(path);

		if (empty && (methodChain == null || methodChain.isEmpty())) {
			if (next == null || next.isEmpty()) {
				return true;
			}
		}

		return false;
	}

	@KsJson
	public static class InvokeArg extends BaseResponseModel {
		public String type;

		public String className;

		public String valueText;

		public String elementType;

		public List<String> elementValues;

		public List<Object> values;

		/**
		 * Used only when type and elementType are both empty; each entry's fieldName names the
		 * field to set on the new instance.
		 */
		public List<InvokeArg> fields = new ArrayList<>();

		public String fieldName;

		/**
		 * Set by resolveClass to the instance being filled, just before this argument's value is
		 * resolved.
		 */
		public Object owner;

		/** Instantiates {@link #className} and assigns each nested field value to the new instance. */
		private Object resolveClass() {
			// Stays null when className is empty or newInstance throws, so the caller gets null
			// rather than an exception.
			Object retValue = null;

			try {
				if (TextUtils.isEmpty(className)) {
					LogManager.w(TAG, NativeStringDecoder.decode(new byte[]{}, 88));
					return retValue;
				}

				retValue = BaseContextUtils.newInstance(className);

				LogManager.d(TAG, new StringBuilder(Base64XorKt.decode(new byte[]{}, 251)).append(className)
					.append(NativeStringDecoder.decode(new byte[]{}, 172)).append(retValue).toString());

				// Each field is set inside its own try, so one failing field is logged and the
				// rest are still assigned.
				if (fields != null && !fields.isEmpty()) for (final InvokeArg it : fields) {
					it.owner = retValue;
					LogManager.d(TAG, new StringBuilder(Base64XorKt.decode(new byte[]{}, 149)).append(it.owner).toString());
					try {
						Object value = it.getValue();
						BaseContextUtils.setFieldByName(it.owner, it.fieldName, value);
					} catch (Exception e) {
						LogManager.d(TAG, LogFacade.stackTraceToString(e));
					}
				}
			} catch (Exception e) {
				LogManager.d(TAG, LogFacade.stackTraceToString(e));
			}

			LogManager.d(TAG, new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 83)).append(retValue).toString());

			return retValue;
		}

		/**
		 * Without elementType a single scalar is parsed from type and valueText; otherwise a fresh
		 * list replaces values and skips elements that parse to null, e.g. elementType
		 * java.lang.Integer with ["1","x","3"] gives [1, 3].
		 */
		private Object resolveArgs() {
			if (TextUtils.isEmpty(elementType)) {
				return parseValue(type, valueText);
			} else {
				values = new ArrayList<>();
				for (String text : elementValues) {
					Object value = parseValue(elementType, text);
					if (value != null) {
						values.add(value);
					}
				}
				return values;
			}
		}

		/**
		 * type must be a fully qualified name for Class.forName; only the five wrapper classes and
		 * String are converted, and any other class, an unknown name or a parse failure returns
		 * null, e.g. ("java.lang.Long", "42") gives 42L while ("java.lang.Integer", "4.2") gives
		 * null.
		 */
		private static Object parseValue(String type, String value) {
			Object retValue = null;
			try {
				Class<?> cls = Class.forName(type);

				if (cls == Integer.class) {
					retValue = Integer.parseInt(value);
				} else if (cls == Long.class) {
					retValue = Long.parseLong(value);
				} else if (cls == Float.class) {
					retValue = Float.parseFloat(value);
				} else if (cls == Boolean.class) {
					// parseBoolean never throws: any text other than "true", ignoring case,
					// becomes false.
					retValue = Boolean.parseBoolean(value);
				} else if (cls == Double.class) {
					retValue = Double.parseDouble(value);
				} else if (cls == String.class) {
					retValue = value;
				}
			} catch (Exception e) {
				LogManager.w(TAG, LogFacade.stackTraceToString(e));
			}

			return retValue;
		}

		public final Object getValue() {
			// Constructs an object only when both type strings are empty; otherwise it parses a
			// scalar or a list.
			return TextUtils.isEmpty(type) && TextUtils.isEmpty(elementType) ? resolveClass() : resolveArgs();
		}
	}

	@KsJson
	public static class InvokeStep extends BaseResponseModel {
		public String name;

		public boolean isStatic;

		public List<InvokeArg> args;

		/**
		 * Read here only by isEmpty.
		 */
		public Object[] resolvedArgs;

		public final boolean isEmpty() {
			return TextUtils.isEmpty(name)
				&& (args == null || args.isEmpty())
				&& resolvedArgs == null;
		}

		/**
		 * Returns null, not an empty array, when there are no args; otherwise slot i holds arg i's
		 * value, which may be null if resolving it failed.
		 */
		public final Object[] getValues() {
			Object[] values = null;
			if (args != null && !args.isEmpty()) {
				values = new Object[args.size()];
				for (int i = 0; i < args.size(); i++) {
					InvokeArg arg = args.get(i);
					values[i] = arg.getValue();
				}
			}

			return values;
		}
	}
}
