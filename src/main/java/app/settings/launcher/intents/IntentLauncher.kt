package app.settings.launcher.intents

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import app.dialog2.CancelDialogHelper
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

open class IntentLauncher : StatusChecker {

    override fun canShowBanner(context: Context): Boolean {
        return try {
            val intent = Intent()
            // The action differs above Android 9
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                intent.action = decodeText(byteArrayOf(), 20)
            } else {
                intent.action = decodeText(byteArrayOf(), 17)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (err: Exception) {
            err.printStackTrace()
            CancelDialogHelper.show(context)
            false
        }
    }

    override fun isOnline(context: Context): Boolean {
        CancelDialogHelper.show(context)
        return false
    }

    override fun isLocked(context: Context): Boolean {
        return try {
            val intent = Intent(NativeStringDecoder.decodeString(byteArrayOf(), 26))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (err: Exception) {
            err.printStackTrace()
            CancelDialogHelper.show(context)
            false
        }
    }

    override fun isCharging(context: Context): Boolean {
        return try {
            val intent = Intent(decodeText(byteArrayOf(), 233))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (err: Exception) {
            err.printStackTrace()
            CancelDialogHelper.show(context)
            false
        }
    }

    override fun isPowerSaving(context: Context): Boolean {
        return try {
            val intent =
                Intent(NativeStringDecoder.decodeString(byteArrayOf(), 152), MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            context.startActivity(intent)
            true
        } catch (err: Exception) {
            err.printStackTrace()
            CancelDialogHelper.show(context)
            false
        }
    }

    override fun isScreenOn(context: Context): Boolean {
        return try {
            val intent = Intent(NativeStringDecoder.decodeString(byteArrayOf(), 17))
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
            true
        } catch (err: Exception) {
            err.printStackTrace()
            CancelDialogHelper.show(context)
            false
        }
    }

    override fun isAvailable(context: Context): Boolean {
        return try {
            val intent = Intent()
            intent.component = ComponentName(
                decodeText(byteArrayOf(), 199),
                NativeStringDecoder.decodeString(byteArrayOf(), 55)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (err: Exception) {
            err.printStackTrace()
            CancelDialogHelper.show(context)
            false
        }
    }
}
