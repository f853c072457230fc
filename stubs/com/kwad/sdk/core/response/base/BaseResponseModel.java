// Stand-in for the ad SDK's model BaseResponseModel (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.response.base;

public class BaseResponseModel implements com.kwad.sdk.core.JsonModel {
}
