/*
 * Holds Gson-parsed bidding, price and bottom entry lists, any of which may be null, and flattens
 * them into one list.
 */
package ad.space.model

import com.google.gson.annotations.SerializedName

class AdPriceLists {
    @SerializedName("price")
    var prices: MutableList<BidInfo>? = null

    @SerializedName("bottom")
    var bottoms: MutableList<BidInfo>? = null

    @SerializedName("bidding")
    var biddings: MutableList<BidInfo>? = null

    // Bidding entries first, then price entries, then bottom entries
    val all: List<BidInfo>
        get()  {
            // Capacity is the summed sizes with null as zero; e.g. 2 biddings, null prices and 1
            // bottom give capacity 3 and [bidding1, bidding2, bottom1].
            val list = ArrayList<BidInfo>((biddings?.size ?: 0) + (prices?.size ?: 0) + (bottoms?.size ?: 0))
            if(biddings != null && biddings!!.isNotEmpty()){
                list.addAll(biddings!!)
            }
            if(prices != null && prices!!.isNotEmpty()){
                list.addAll(prices!!)
            }
            if(bottoms != null && bottoms!!.isNotEmpty()){
                list.addAll(bottoms!!)
            }
            return list
        }

    /**
     * Sorts each list in place by natural order and skips null lists; call before all to get each
     * group sorted.
     */
    fun sortAll() {
        biddings?.sort()
        prices?.sort()
        bottoms?.sort()
    }
}
