package ads.interstitial.sigmob

/** Whether the Sigmob SDK has started; [NoopTask] runs the adapters' loads once it has. */
object SigmobInitState {
    fun getState(): SigmobInitState = this

    fun isInitialized(): Boolean = NoopTask.INSTANCE5.isReady()

    fun setInitialized(value: Boolean) = NoopTask.INSTANCE5.setReady(value)
}
