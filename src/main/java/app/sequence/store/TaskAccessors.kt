/*
 * These helpers cast an AdResult to SessionTask and throw ClassCastException for any other
 * implementation. getConnection also throws when no connection is set, while getTag returns null
 * for any tag that is not an AdSpaceInfo.
 */
package app.sequence.store

import ads.config.core.AdSession
import app.ads.sdk.core.config.AdResult
import ad.space.EventBuilder
import ad.space.model.AdSpaceInfo

fun AdResult.asSessionTask(): SessionTask = this as SessionTask

@JvmName("sessionTaskOf")
fun asSessionTask(result: AdResult): SessionTask = result.asSessionTask()

fun AdResult.getSession(): AdSession? = this.asSessionTask().session

fun AdResult.getTag(): AdSpaceInfo? = this.asSessionTask().tag as? AdSpaceInfo

fun AdResult.getConnection(): EventBuilder = this.asSessionTask().connection!!

/**
 * The wrapper copies the original's name.
 */
fun AdResult.wrapTask(title: String, description: String): SessionTask {
    val sessionTask = this.asSessionTask()
    return SessionTaskWrapper(sessionTask).apply {
        this.name = this@wrapTask.name()
        this.title = title
        this.description = description
    }
}
