/*
 * Manages a persisted Storage Access Framework grant on a document tree. requestAccess returns
 * true at once when hasPersistedPermission finds a matching grant; otherwise it keeps the caller's
 * callback in pendingCallback and routes to a permission page with the path. handleActivityResult
 * consumes that shared callback, saves the returned tree URI to SharedPreferences and takes a
 * persistable read/write grant on it. requestTreeAccess starts the picker with REQUEST_CODE, so
 * results must be matched against that code before reaching handleActivityResult.
 */
package app.util3

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import app.core.viewmodel.AppContextHolder
import com.alibaba.android.arouter.launcher.ARouter as Router
import app.text.builder.TextHelper
import app.text.crypto.codec.impl.TextDecoder
import com.strings.runtime.StringDecoder

object DocumentTreeAccess {

	const val REQUEST_CODE = 200
	/**
	 * Shared between requestAccess and handleActivityResult; it holds a single callback, so a
	 * second request before a result replaces the first one's callback.
	 */
	var pendingCallback: ((Boolean) -> Unit)? = null

	@SuppressLint("WrongConstant")
	fun requestTreeAccess(activity: Activity): Unit {
		// fromTreeUri can yield null, in which case a null URI is put into the extra below.
		val treeUri = DocumentFile.fromTreeUri(activity, Uri.parse(TextDecoder.decodeText(byteArrayOf(), 68)))
		val intent: Intent = Intent(TextDecoder.decodeText(byteArrayOf(), 50)).apply {
			// Asks for read, write, persistable and prefix grants so the chosen tree can be reused
			// later.
			flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
				Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
				Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
				Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
			putExtra(StringDecoder.decode(byteArrayOf(), 143), treeUri?.getUri())
		}
		activity.startActivityForResult(intent, REQUEST_CODE)
	}

	fun getSavedUri(): Uri {
		val prefs = AppContextHolder.getApplication().getSharedPreferences(TextDecoder.decodeText(byteArrayOf(), 53), Context.MODE_PRIVATE)
		// A missing entry falls back to an empty string, so this still returns a non-null Uri.
		val savedUriString = prefs.getString(TextDecoder.decodeText(byteArrayOf(), 210), "")
		return Uri.parse(savedUriString)
	}

	fun hasPersistedPermission(context: Context): Boolean {
		// From API 30 up, access requires a persisted read grant whose URI string equals a fixed
		// tree URI exactly; older versions always pass.
		if (isScopedStorageSupported()) {
			return try {
				val targetTreeUri: String =
					TextDecoder.decodeText(byteArrayOf(), 130)
				context.contentResolver.persistedUriPermissions.any { perm ->
					perm.isReadPermission && perm.getUri().toString() == targetTreeUri
				}
			} catch (e: Exception) {
				// A failure counts as no permission, which sends requestAccess to the permission
				// page.
				e.printStackTrace()
				false
			}
		}
		// Non-scoped storage → no extra permission needed
		return true
	}

	fun normalizePath(path: String): String {
		// Regex matches are removed and the path is split on '/', and empty segments are skipped,
		// so "a//b/" contributes only "a" and "b", each appended to the prefix.
		val pattern: String = StringDecoder.decode(byteArrayOf(), 207)
		val parts = Regex(pattern)
			.replace(path, "")
			.split('/')
		val result = StringBuilder(TextDecoder.decodeText(byteArrayOf(), 69))


		for (part in parts) {
			if (part.length > 0) {
				TextHelper.appendDecodedString(byteArrayOf(), 55, result, part)
			}
		}
		return result.toString()
	}

	fun requestAccess(
		context: Context,
		path: String,
		onResult: (Boolean) -> Unit
	): Unit {
		// On this path onResult runs synchronously, before requestAccess returns.
		if (hasPersistedPermission(context)) {
			onResult(true)
		} else {
			pendingCallback = { granted -> onResult(granted) }
			openPermissionPage(path)
		}
	}

	fun openPermissionPage(path: String): Unit {
		Router.getInstance().build(
			TextDecoder.decodeText(byteArrayOf(), 146)
		).withString(StringDecoder.decode(byteArrayOf(), 35), path)
			.navigation()
	}

	fun deleteDocument(uri: Uri): Boolean {
		return try {
			val contentResolver: ContentResolver =
				AppContextHolder.getApplication().contentResolver
			// Any exception maps to false; true is returned whenever the call does not throw.
			DocumentsContract.deleteDocument(contentResolver, uri)
			true
		} catch (e: Exception) {
			false
		}
	}

	fun isScopedStorageSupported(): Boolean {
		return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
	}

	fun isUriSaved(context: Context): Boolean {
		val prefs =
			context.getSharedPreferences(StringDecoder.decode(byteArrayOf(), 72), Context.MODE_PRIVATE)
		val savedUriString = prefs.getString(StringDecoder.decode(byteArrayOf(), 64), "")
		// True only when a non-null, non-empty string is stored.
		return !(savedUriString == null || savedUriString.isEmpty())
	}

	@SuppressLint("WrongConstant")
	fun handleActivityResult(context: Context?, data: Intent?, result: Boolean) {
		// The callback runs first and whether or not the result carries data, so the caller always
		// hears back.
		pendingCallback?.invoke(result)
		if (data != null && context != null) {
			val uri = data.data
			if (uri != null) {
				val prefs = context.getSharedPreferences(
					StringDecoder.decode(byteArrayOf(), 0),
					Context.MODE_PRIVATE
				)
				val editor: SharedPreferences.Editor = prefs.edit()
				editor.putString(StringDecoder.decode(byteArrayOf(), 102), uri.toString())
				editor.apply()

				val contentResolver: ContentResolver = context.contentResolver

				// Persist the granted read/write permission on the returned URI
				contentResolver.takePersistableUriPermission(
					uri,
					data.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
				)
			}
		}
	}

}
