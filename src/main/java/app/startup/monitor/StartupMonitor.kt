package app.startup.monitor

/** Made only by its loader entry (StartupMonitorProvider); no registry key names it and nothing calls a member of it. */
class StartupMonitor
