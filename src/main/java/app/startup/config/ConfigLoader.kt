package app.startup.config

/** Made only by its loader entry (ConfigLoaderProvider); no registry key names it and nothing calls a member of it. */
class ConfigLoader
