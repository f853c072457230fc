/*
 * Declares an abstract NativeAd.NativeAdTitleProvider with no members of its own.
 */
package ad.cache;

public abstract class AdCallbackBase implements NativeAd.NativeAdTitleProvider {

}
