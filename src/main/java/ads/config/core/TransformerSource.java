package ads.config.core;

import app.state.bundle.Transform;

/**
 * 转换器源接口
 * <p>
 * Source for string transformers
 */
public interface TransformerSource {

    /**
     * 获取转换器
     * <p>
     * Gets transformer
     *
     * @return 字符串转换器 / String transformer
     */
    Transform<String, String> getTransformer();
}
