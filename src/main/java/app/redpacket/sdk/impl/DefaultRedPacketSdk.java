package app.redpacket.sdk.impl;

import app.core.sdk.ui.list.base.ItemTagMarker;

/**
 * 默认的红包SDK实现类
 */
public class DefaultRedPacketSdk implements ItemTagMarker {
}
