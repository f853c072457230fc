package app.telemetry.model;

/**
 * The place of an ad in a content feed's item list: the loaders put one where the settings ask for an ad and the
 * ad cache holds one; the list's ad delegates draw the cached ad there.
 */
public class ReservedAlpha {
}
