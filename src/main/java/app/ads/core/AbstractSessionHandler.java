package app.ads.core;

import ad.space.RequestParams;
import ad.space.SpaceKey;
import ads.config.core.ChargeSummaryViewModel.AdSupport.AdLoader;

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
