// Stand-in for the content SDK's video settings holder (com.bytedance.sdk.dp.core.vod).
package com.bytedance.sdk.dp.core.vod;

public class DPVodManager$o0Oo0ooo {
}
