package ads.config.core;

import ad.space.EventBuilder;
import app.ad.container.AdContainer;

/**
 * 会话管理器接口
 * <p>
 * Manages advertisement display sessions.
 */
public interface SessionManager {

    /**
     * 获取广告会话
     * <p>
     * Get advertisement session
     *
     * @param spot 广告位标识符 / Ad spot identifier
     * @return 广告会话 / Ad session
     */
    AdSession sessionFor(EventBuilder spot);

    /**
     * 获取绑定到容器的广告会话
     * <p>
     * Get advertisement session for a container
     *
     * @param spot 广告位标识符 / Ad spot identifier
     * @param reuse 广告容器 / Ad container
     * @return 广告会话 / Ad session
     */
    AdSession sessionFor(EventBuilder spot, AdContainer reuse);

    /**
     * 按名称获取索引
     * <p>
     * Get index for a name
     *
     * @param name 名称 / Name
     * @return 索引 / Index
     */
    int indexOf(String name);

    /**
     * 按名称获取位置
     * <p>
     * Get position for a name
     *
     * @param name 名称 / Name
     * @return 位置 / Position
     */
    int positionOf(String name);
}
