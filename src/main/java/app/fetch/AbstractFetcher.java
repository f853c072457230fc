/*
 * Base type whose subclasses produce an AdLoader or throw ApiException.
 */
package app.fetch;

import app.ads.sdk.core.config.loader.AdLoader;
import app.exception.ApiException;

public abstract class AbstractFetcher {
    public abstract AdLoader fetch() throws ApiException;
}
