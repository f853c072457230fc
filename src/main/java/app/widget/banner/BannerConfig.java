package app.widget.banner;

import com.bytedance.sdk.dp.DPWidgetBannerParams;

/**
 * Banner 加载配置
 */
public class BannerConfig {
    /**
     * 广告位ID
     */
    public String slotId;
    /**
     * 配置信息
     */
    public DPWidgetBannerParams params;
    /**
     * 标志，是否加载中
     */
    public boolean loading = false;
}
