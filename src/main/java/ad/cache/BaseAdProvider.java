/*
 * Abstract, memberless base marking ad providers as NativeAd.NativeAdType.
 */
package ad.cache;

public abstract class BaseAdProvider implements NativeAd.NativeAdType {
}
