/*
 * Adapts an AdSession to AdHandle by forwarding close and binding the session to an
 * AdContextHolder around the given host.
 */
package app.ads.render

import ads.config.core.AdSession as ChildRule
import app.ad.host.AdHandle
import app.ad.host.AdHost

/**
 * 来源管理
 */
class AdSourceWrapper(val source: ChildRule) : AdHandle {

    override fun close() {
        source.close()
    }

    override fun attach(host: AdHost): Boolean {
        return source.bindContainer(AdContextHolder(host))
    }
}
