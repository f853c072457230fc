package app.home.core.factory.service

/** The home module's service contract that ServiceLocator asks the service registry for; its callers call no member of it. */
interface ServiceItem
