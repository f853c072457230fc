package app.startup.worker

/** Made only by its loader entry (StartupWorkerProvider); no registry key names it and nothing calls a member of it. */
class StartupWorker
