package app.cache.model

import android.os.Parcelable
import app.util.crypto.decodeText
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserCredentials(val userName: String, val password: String) : Parcelable {
	override fun toString(): String {
		return StringBuilder().append(decodeText(byteArrayOf(), 14)).append(userName).append(decodeText(byteArrayOf(), 237)).append(password).append(')').toString()
	}
}
