package app.ads.core;

import ad.space.RequestParams;
import ad.space.SpaceKey;
import app.ads.sdk.core.config.loader.AdLoader;

/**
 * Binds a [SpaceKey], reports a name and creates an [AdLoader] for given [RequestParams].
 */
public interface SessionHandler {

    void bindSpaceKey(SpaceKey spaceKey);

    String getName();

    AdLoader createLoader(RequestParams requestParams);
}
