package app.request.builder

import android.content.Context
import app.util.crypto.text.decoding.TextDecoder

class DefaultSettingReader(context: Context, defaultValue: String = "") : AdStatusHelper(context, TextDecoder.decodeText(byteArrayOf(), 194), defaultValue)
