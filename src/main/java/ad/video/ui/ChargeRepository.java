package ad.video.ui;

/** A place in the draw feed kept for an ad when the feature flags pick the other ad kind for the slot's code ids. */
public class ChargeRepository {
}
