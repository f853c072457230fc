package ad.video.ui;

/** A place in the draw feed kept for an ad; its holder takes the ad from the ad cache when bound. */
public class BaseNativeAd {
}
