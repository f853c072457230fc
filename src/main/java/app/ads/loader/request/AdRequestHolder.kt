package app.ads.loader.request

import ad.space.model.AdSpaceDetail
import ad.space.model.BidInfo

/** A bid's loader settings together with the ad space it is requested for. */
class AdRequestHolder(val loader: BidInfo, val request: AdSpaceDetail)
