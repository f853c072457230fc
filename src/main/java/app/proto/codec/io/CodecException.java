package app.proto.codec.io;

import app.proto.codec.io.error.ContextException;

/**
 * 编码异常。
 * <p>Exception with contextual information. Not checked.
 *
 * 编码过程中的异常，包含了上下文的数据
 */
public class CodecException
        extends ContextException {

    public CodecException(String message) {
        super(message, null);
    }
}
