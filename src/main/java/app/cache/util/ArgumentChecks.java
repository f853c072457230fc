package app.cache.util;

/**
 * 参数校验工具类
 */
public class ArgumentChecks {
    /**
     * 检查对象是否为空
     * @param obj 要检查的对象
     * @param message 如果对象为空时抛出的异常消息
     * @throws IllegalArgumentException 如果对象为空
     */
    public static void checkNotNull(Object obj, String message) {
        if (obj == null) {
            throw new IllegalArgumentException(message);
        }
    }
}
