package app.chain.state

/** A view-holder task handed to an [ExpiringTask]'s tracker, which passes it on. */
open class AdViewHolder
