package app.databinding4

import app.logging.config.LogConfig

class PostValueLambda(val viewModel: ChargeRepository) : kotlin.jvm.functions.Function1<LogConfig, kotlin.Unit> {
    override operator fun invoke(config: LogConfig) {
        viewModel.stateLiveData.postValue(config)
    }
}
