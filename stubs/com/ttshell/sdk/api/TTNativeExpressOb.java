// Stand-in for the Pangle ad SDK under its shell (ttshell) names: a loaded ad of this kind.
package com.ttshell.sdk.api;

public interface TTNativeExpressOb {
}
