package app.router.startup.util;

import app.state.bundle.Transform;
import ads.config.core.TransformerSource;
import app.ads.loader.store.PreferenceFunction;

/**
 * {@link TransformerSource} that supplies a string-to-string
 * {@link Transform} backed by {@link PreferenceFunction}.
 */
public final class StringMapProvider implements TransformerSource {

    @Override
    public Transform<String, String> getTransformer() {
        return new PreferenceFunction();
    }
}
