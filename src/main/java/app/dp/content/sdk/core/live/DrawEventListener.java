package app.dp.content.sdk.core.live;

/**
 * Told of events in a video or live feed; each callback does nothing unless overridden.
 */
public interface DrawEventListener {
}
