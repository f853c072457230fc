package app.platform.services.http

/** Made only by its loader entry (ProviderFactorySeven); no registry key names it and nothing calls a member of it. */
class HttpClient
