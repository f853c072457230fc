package androidx.lifecycle

import java.io.Closeable

/** The app's own name, under the package it imports it from: closes [closeable] when this view model is cleared. */
fun ViewModel.bindRxLifecycleTrigger(closeable: Closeable) = addCloseable(closeable)
