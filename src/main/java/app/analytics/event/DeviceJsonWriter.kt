/*
 * Starts from a JSON object parsed from a StaticProps' stored props string and adds device, IP,
 * time zone and advertising ID properties to it. It then copies each member into the target JSON.
 * Added properties replace same-named keys from the stored string, and the copy overwrites
 * same-named members already in the target.
 */
package app.analytics.event

import android.os.Build
import app.data.room.dao.StaticProps
import app.data.local.JsonHelper
import app.net.model.SessionManager
import app.network.info.SystemInfo
import app.network.vpn.NetworkHelper
import app.util.crypto.decodeText
import com.google.gson.JsonObject
import com.x.q.NativeStringDecoder

class DeviceJsonWriter{

    fun writeDeviceInfo(props: StaticProps, json: JsonObject) {
        val appInfo = SessionManager.instance.appInfo
        val devInfo = SessionManager.instance.deviceInfo
        val parsed = JsonHelper.instance.parseJsonObject(props.props)
        parsed.addProperty(decodeText(byteArrayOf(), 30), appInfo.region)
        parsed.addProperty(decodeText(byteArrayOf(), 29), Build.MODEL)
        parsed.addProperty(decodeText(byteArrayOf(), 59), Build.BRAND)
        parsed.addProperty(decodeText(byteArrayOf(), 112), NetworkHelper.getSystemVersionName())
        parsed.addProperty(decodeText(byteArrayOf(), 188), props.ip)
        parsed.addProperty(NativeStringDecoder.decodeString(byteArrayOf(), 82), props.ipCountry)
        parsed.addProperty(NativeStringDecoder.decodeString(byteArrayOf(), 242), props.ipRegion)
        parsed.addProperty(decodeText(byteArrayOf(), 23), props.ipCity)
        parsed.addProperty(decodeText(byteArrayOf(), 6), SystemInfo.instance.getTimeZoneName())
        parsed.addProperty(
            NativeStringDecoder.decodeString(byteArrayOf(), 207),
            SystemInfo.instance.getTimeZoneOffsetHours()
        )
        parsed.addProperty(NativeStringDecoder.decodeString(byteArrayOf(), 68), props.oaid)
        parsed.addProperty(decodeText(byteArrayOf(), 137), props.gaid)
        parsed.keySet()?.let {
            for (key in it) {
                val `val` = parsed.get(key)
                // Gson stores a null added value as JsonNull, which get returns as a non-null
                // element, so such keys are still copied as JSON null.
                if (`val` != null) {
                    json.add(key, `val`)
                }
            }
        }
    }
}
