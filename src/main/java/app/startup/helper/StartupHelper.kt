package app.startup.helper

/** Made only by its loader entry (StartupHelperProvider); no registry key names it and nothing calls a member of it. */
class StartupHelper
