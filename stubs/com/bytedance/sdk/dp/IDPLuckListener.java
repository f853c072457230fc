// Stand-in for the content SDK's reward (luck) event listener (com.bytedance.sdk.dp): callbacks do nothing unless overridden.
package com.bytedance.sdk.dp;

public abstract class IDPLuckListener extends IDPGridListener {
}
