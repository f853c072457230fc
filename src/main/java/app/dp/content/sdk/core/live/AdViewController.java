package app.dp.content.sdk.core.live;

/**
 * A live room opened by the live module.
 */
public interface AdViewController {
}
