/*
 * Plugs into the loader's app lifecycle callbacks. Every hook is empty except onPostInit, which
 * writes one decoded key and value into the shared ConfigStore, and only when isDebug is true.
 * getPriority always reports 0.
 */
package com.boot.startup

import android.app.Application
import android.content.Context
import sdk.module.loader.AppInitCallback
import app.config.store.ConfigStore
import com.x.q.NativeStringDecoder

/**
 * 应用初始化处理
 */
class StartupInitializer : AppInitCallback {

    override fun onAttachBaseContext(app: Application, base: Context, isDebug: Boolean) {
        // 基类上下文附加
    }

    override fun onAppCreate(app: Application) {
        // 应用创建时
    }

    override fun onPostInit(app: Application, isDebug: Boolean) {
        if (!isDebug) return  // 只在调试模式下执行
        // 写入配置项
        ConfigStore.getInstance().putEntry(NativeStringDecoder.decodeString(byteArrayOf(), 242), NativeStringDecoder.decodeString(byteArrayOf(), 222))
    }

    override fun getPriority(): Int = 0

    override fun onTrimMemory(app: Application, level: Int) {
        // 内存修剪时
    }

    override fun onAppTerminate(app: Application) {
        // 应用终止时
    }
}
