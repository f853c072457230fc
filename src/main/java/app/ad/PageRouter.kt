package app.ad

/** The ad facade under the name the pages and hosts call it by. */
typealias PageRouter = AdFacade
