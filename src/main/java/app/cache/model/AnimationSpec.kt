package app.cache.model

/** A stretch of an animation's frames, from start to end (the pages' Lottie segments). */
data class AnimationSpec(val start: Int, val end: Int)
