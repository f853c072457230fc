package analytics.startup

import app.sdk.api.RemoteConfig

/** Holds the remote config whose host the event SDK's requests go to. */
class ClientAdapter(val config: RemoteConfig) : Headers2, JsonSource
