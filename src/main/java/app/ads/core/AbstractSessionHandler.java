/*
 * Abstract base that redeclares all three SessionHandler methods as abstract, so subclasses must
 * implement bindSpaceKey, getName and createLoader; it adds no state.
 */
package app.ads.core;

import ad.space.RequestParams;
import ad.space.SpaceKey;
import app.ads.sdk.core.config.loader.AdLoader;

/**
 * Base class for [SessionHandler] implementations.
 */
public abstract class AbstractSessionHandler implements SessionHandler {

    @Override
    abstract public void bindSpaceKey(SpaceKey spaceKey);

    @Override
    abstract public String getName();

    @Override
    abstract public AdLoader createLoader(RequestParams requestParams);

}
