/*
 * Forwards each LogConfig to the view model's LiveData with postValue, so it can be called off the
 * main thread.
 */
package app.databinding4

import app.logging.config.LogConfig

class PostValueLambda(val viewModel: HomeViewModel) : (LogConfig) -> Unit {
    override operator fun invoke(config: LogConfig) {
        viewModel.stateLiveData.postValue(config)
    }
}
