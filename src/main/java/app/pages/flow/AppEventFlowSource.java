package app.pages.flow;

import kotlinx.coroutines.flow.Flow;

import ad.space.model.AdSpaceInfo;

/**
 * Source of [AdSpaceInfo] flows keyed by ad space.
 */
public interface AppEventFlowSource {

    /**
     * Returns a flow of [AdSpaceInfo] for the given [adSpace].
     */
    Flow<AdSpaceInfo> observeSpace(String adSpace);
}
