package app.proto.codec.base;

/**
 * 基本消息类型
 */
public abstract class AbstractMessage {
}
