package app.ads.splash.facade

/** The splash ad's side of the start: the start gate tells it that a start is under way, and a splash may show then. */
class SplashFacade private constructor() {

    private var started = false

    fun notifyStart() {
        started = true
    }

    companion object {
        val instance: SplashFacade by lazy { SplashFacade() }

        fun canShow(): Boolean = instance.started
    }
}
