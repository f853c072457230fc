package app.request.builder

import android.content.Context
import app.util.crypto.text.decoding.TextDecoder

class ApiClientFactory(context: Context, defaultValue: String = "") : AdStatusHelper(context, TextDecoder.decodeText(byteArrayOf(), 194), defaultValue)
