/*
 * Tracks the text-size level, with the saved value kept in KeyValueStore and the current one in
 * LiveData. The level is stored and emitted 1-based (1 to 3), while levelIndex exposes it 0-based.
 * The scale is mapped from level, so a change made through levelIndex reaches both observers.
 */
package app.ui.textscale

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.ui.kvstore.KeyValueStore
import app.util.crypto.text.codec.decodeText

/**
 * 文字大小管理器
 */
class TextScaleManager private constructor() {

    private val levelLiveData = MutableLiveData<Int>()
    val level: LiveData<Int>
        get() = levelLiveData
    /**
     * Setting index 2 stores 3, emits 3 on level and 1.3f on scale. The setter does not
     * range-check, and reads come from the store, not the LiveData.
     */
    var levelIndex: Int
        get() = readSavedLevel() - 1
        set(value) {
            val realLevel = value + 1
            KeyValueStore.instance.textScaleLevel = realLevel
            // MutableLiveData.setValue must run on the main thread, so this setter and the first
            // access that runs init must happen there.
            levelLiveData.value = realLevel
        }

    /**
     * It is built lazily once, so scale and scaleLiveData return the same mapped LiveData.
     */
    private val scaleLiveDataLazy = lazy {
        level.map { scale(it) }
    }
    val scale: LiveData<Float>
        get() = scaleLiveDataLazy.value
    val scaleLiveData: LiveData<Float>
        get() = scale

    init {
        levelLiveData.value = readSavedLevel()
    }

    private fun readSavedLevel(): Int {
        val savedLevel = KeyValueStore.instance.textScaleLevel
        // Any other saved value, for example 0 or 7, falls back to level 2.
        return if (savedLevel == 1 || savedLevel == 2 || savedLevel == 3) {
            savedLevel
        } else {
            2 // default value
        }
    }

    fun scale(level: Int): Float = when (level) {
        1 -> SCALE_NORMAL
        2 -> SCALE_MEDIUM
        3 -> SCALE_LARGE
        else -> SCALE_MEDIUM
    }

    companion object {
        const val LEVEL_SMALL = 1
        const val LEVEL_MEDIUM = 2
        const val LEVEL_LARGE = 3
        const val SCALE_NORMAL = 1.0f
        const val SCALE_MEDIUM = 1.2f
        const val SCALE_LARGE = 1.3f


        private val instance: TextScaleManager by lazy { TextScaleManager() }

        @JvmField
        val ENCODED_KEY: String = decodeText(byteArrayOf(), 122)

        fun get(): TextScaleManager = instance

        /**
         * Java sees this as obtain(), and it returns the same instance as get().
         */
        @JvmName("obtain")
        fun getInstance(): TextScaleManager = instance
    }

}
