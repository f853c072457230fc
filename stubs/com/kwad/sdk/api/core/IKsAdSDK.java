// Stand-in for the Kuaishou ad SDK API: the SDK core behind KsAdSDK (a type its loader holds).
package com.kwad.sdk.api.core;

public interface IKsAdSDK {
}
