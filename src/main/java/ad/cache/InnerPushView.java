/*
 * An AdLoader built from a CacheKey whose load and finish steps do nothing.
 */
package ad.cache;

public class InnerPushView extends AdLoader {

    public InnerPushView(CacheKey cacheKey) {
        super(cacheKey);
    }

    @Override
    public void performLoad(SdkHolder sdkHolder, LoadCallback loadCallback) {

    }

    @Override
    public void finishLoad() {

    }
}
