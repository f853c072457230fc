package ads.config.core;

import androidx.lifecycle.LiveData;

import kotlinx.coroutines.flow.Flow;

import app.ad.container.AdContainer;
import ad.space.AdState;
import ad.space.EventBuilder;
import ad.space.Token;
import app.ads.sdk.core.config.loader.AdLoader;

/**
 * 广告会话接口
 * <p>
 * Represents an active advertisement display session.
 */
public interface AdSession {

    /**
     * 获取占位标识符
     * <p>
     * Get placement token for ad requests
     *
     * @return 占位标识符 / Placement token
     */
    Token getPlacement();

    /**
     * 绑定广告容器
     * <p>
     * Bind advertisement container
     *
     * @param container 广告容器 / Advertisement container
     * @return 绑定是否成功 / Whether binding succeeded
     */
    boolean bindContainer(AdContainer container);

    /**
     * 获取广告事件流
     * <p>
     * Get advertisement event stream
     *
     * @return 广告状态流数据流 / ad state flow
     */
    Flow<AdState> events();

    /**
     * 获取广告事件 LiveData
     * <p>
     * Get advertisement event LiveData for UI observation
     *
     * @return 广告事件 LiveData / ad event LiveData
     */
    LiveData<AdState> liveEvents();

    /**
     * 获取广告类型
     * <p>
     * Get advertisement type
     *
     * @return 广告类型字符串 / Ad type string
     */
    String getAdType();

    /**
     * 获取ECPM数值
     * <p>
     * Get eCPM value
     *
     * @return ECPM数值 / eCPM value
     */
    int getEcpm();

    /**
     * 获取广告格式
     * <p>
     * Get advertisement format
     *
     * @return 广告格式 / Ad format
     */
    AdLoader getFormat();

    /**
     * 获取广告事件数据
     * <p>
     * Get advertisement event builder
     *
     * @return 广告事件构建器 / Ad event builder
     */
    EventBuilder getAdInfo();

    /**
     * 获取会话ID
     * <p>
     * Get session identifier
     *
     * @return 会话ID字符串 / Session ID string
     */
    String getSessionId();

    /**
     * 关闭会话
     * <p>
     * Close session
     */
    void close();
}
