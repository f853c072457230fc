package app.core.common.support.config.model

// The receiver ConfigManager holds for its settings; no caller reads a member of it.
interface ConfigSink
