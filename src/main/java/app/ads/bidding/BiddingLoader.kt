package app.ads.bidding

/** A loader that bids for its slot: it takes the fetch session's request id, may need longer than the session's timeout, and carries its bid. */
interface BiddingLoader {
    fun setRequestId(requestId: String)

    fun timeoutMillis(): Long

    fun bidInfo(): Bid?

    interface Bid {
        fun setSlotCount(count: Int)

        fun bidId(): String
    }
}
