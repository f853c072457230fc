// Stand-in for the content SDK's live service handle (com.bytedance.sdk.dp); the app's LiveServiceProxy implements it.
package com.bytedance.sdk.dp;

public interface IDPLiveService {
}
