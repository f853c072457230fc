package ads.config.core;

import com.x.q.NativeStringDecoder;

import app.state.bundle.Transform;

/**
 * 转换器提供者
 * <p>
 * Transformer provider implementation
 */
public final class TransformerProvider implements TransformerSource {

    /**
     * 提供字符串转换器
     * <p>
     * Provides string transformer
     *
     * @return 字符串转换器 / String transformer
     */
    @Override
    public Transform<String, String> getTransformer() {
        return value -> transform(value);
    }

    // Ignores the input and returns a fixed decoded string.
    private static final String transform(String s) {
        return NativeStringDecoder.decodeString(new byte[]{}, 122);
    }
}
