package lib.module.common.config.service

/** Applies a stored setting value when the main screen resumes; reached through the service registry. */
interface SettingService {
    fun applyValue(value: Int)
}
