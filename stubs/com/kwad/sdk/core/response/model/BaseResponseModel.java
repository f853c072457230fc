// Stand-in for the ad SDK's base model under its second package name (outside code); same as
// com.kwad.sdk.core.response.base.BaseResponseModel.
package com.kwad.sdk.core.response.model;

public class BaseResponseModel extends com.kwad.sdk.core.response.base.BaseResponseModel {
}
