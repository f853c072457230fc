// Stand-in for the ad SDK's short-named base of its commercial-log models (outside code): a model that reads and
// writes itself through the converter registered for its class.
package com.kwad.sdk.commercial.c;

public class a extends com.kwad.sdk.core.response.base.BaseResponseModel {
}
