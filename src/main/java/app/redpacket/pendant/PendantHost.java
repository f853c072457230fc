package app.redpacket.pendant;

/**
 * 悬浮窗宿主接口
 */
public interface PendantHost {
}
