package app.sdk.core.ad.config.model

/** The ad service's last status answer, as [app.ad.NetworkConfig] keeps it. */
class StatusInfo
