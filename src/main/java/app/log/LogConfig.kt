package app.log

import app.logging2.AdLogger
import com.x.q.NativeStringDecoder

public object LogConfig : AdLogger() {

  override var tag: String = NativeStringDecoder.decodeString(byteArrayOf(), 212)

  @JvmStatic
  fun log(tag: String, message: String) = info(tag, message)

  /** The logger of this config's tag extended by [tag] (one per tag, kept by the app logger). */
  @JvmStatic
  fun createLogger(tag: String): AdLogger = withSubTag(tag)

  @JvmStatic
  fun named(tag: String): AdLogger = createLogger(tag)
}
