package ads.nativeview

import app.ads.core.DeferredDispatcher

/** Runs the Baidu adapters' work on the main thread once the Baidu SDK has started (see BaiduAdSdkInit). */
object ThreadHelper : DeferredDispatcher() {
    init {
        postToMain = true
    }

    fun getInstance(): ThreadHelper = this

    fun runOnThread(task: Runnable) = runWhenReady(task)

    fun post(task: Runnable) = runWhenReady(task)

    fun execute(task: Runnable) = runWhenReady(task)

    fun runOnMain(task: Runnable) = runWhenReady(task)

    fun runOnMainThread(task: Runnable) = runWhenReady(task)
}
