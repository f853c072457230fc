package app.cache

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.breaks.reminder.BreakReminder
import app.core.viewmodel.AppContextHolder
import com.huandg.charge.R

/** Shows a usage reminder as a notification; gives back its text, or null when notifications are off. */
object NotificationRenderer {
    private const val CHANNEL_ID = "break_reminder"

    @JvmStatic
    fun render(message: BreakReminder.Message2): String? {
        val context = AppContextHolder.getContext()
        val manager = NotificationManagerCompat.from(context)
        if (!manager.areNotificationsEnabled()) return null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.break_reminder_channel),
                    NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.e0l)
            .setContentText(message.text)
            .setSilent(message.silent)
            .setAutoCancel(true)
            .build()
        manager.notify(message.text.hashCode(), notification)
        return message.text
    }
}
