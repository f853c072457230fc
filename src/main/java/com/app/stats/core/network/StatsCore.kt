package com.app.stats.core.network

import android.app.Application
import app.core.viewmodel.AppContextHolder
import app.logging2.AdLogger

/** The stats core's application and log line, as its work scheduler uses them. */
val application: Application
    get() = AppContextHolder.getApplication()

fun log(tag: String, message: String) = AdLogger.log(tag, message)
