package app.common.base.log.factory

import app.logging2.AdLogger
import app.util.reflect.ConfigValueHolder

/** The shared ad logger under the sub-tag [tag] (cached by the app logger). */
fun newLogger(tag: String): AdLogger = ConfigValueHolder.lookup(tag)
