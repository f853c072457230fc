package analytics.session

/** Made only by its loader entry (AdTaskProvider); no registry key names it and nothing calls a member of it. */
class AdTask
