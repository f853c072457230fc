/*
 * Reads the SIM state code from the telephony system service and returns it as text.
 */
package app.util2

import android.content.Context
import android.telephony.TelephonyManager
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

object SimStateReader {

    fun getSimState(context: Context): String {
        return try {
            val telephonyManager = context.getSystemService(NativeStringDecoder.decodeString(byteArrayOf(88, 76, 39, 8, 56, 36, 8, 91, 63), 103)) as? TelephonyManager
            // Returns "-1" when the service is missing or is not a TelephonyManager. Any exception
            // instead returns decodeText of an empty array.
            telephonyManager?.simState?.toString() ?: "-1"
        } catch (e: Exception) {
            decodeText(byteArrayOf(), 151)
        }
    }
}
