/*
 * Turns one FlowRequest into flows: space info, untyped raw values, or lists of AppConfig.
 */
package app.pages.flow;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import ad.space.model.AdSpaceInfo;

/**
 * Loads flows for a [FlowRequest].
 */
public interface FlowRepository {

    Flow<AdSpaceInfo> loadSpace(FlowRequest request);

    Flow<Object> loadRaw(FlowRequest request);

    Flow<List<AppConfig>> loadSlots(FlowRequest request);
}
