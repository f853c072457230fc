// Stand-in for the Baidu ad SDK: content page font sizes.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
  REGULAR, LARGE, EXTRA_LARGE
}
