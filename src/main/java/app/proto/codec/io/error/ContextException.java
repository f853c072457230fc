/*
 * Unchecked exception that carries a growing text context alongside its message. wrap reuses an
 * existing ContextException or wraps any other throwable, then appends a line. Both
 * printStackTrace overloads print the context after the trace.
 */
package app.proto.codec.io.error;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * 异常信息。
 * <p>
 * Exception with contextual information.
 * <p>
 * 上下文异常信息
 * </p>
 */
public class ContextException
        extends RuntimeException {

    public StringBuffer context;

    public ContextException(String message, Throwable cause) {
        // A null message falls back to the cause's message, so wrapping keeps the original text.
        super(message != null ? message :
                cause != null ? cause.getMessage() : null, cause);

        // Copying the cause's context keeps the lines added at lower levels.
        if (cause instanceof ContextException) {
            String s = ((ContextException) cause).context.toString();
            context = new StringBuffer(200 + s.length());
            context.append(s);
        } else {
            context = new StringBuffer(200);
        }
    }

    public static ContextException wrap(Throwable cause, String str) {
        ContextException ex;
        if (cause instanceof ContextException) {
            ex = (ContextException) cause;
        } else {
            ex = new ContextException(null, cause);
        }

        ex.appendLine(str);
        return ex;
    }

    public void appendLine(String str) {
        if (str == null) {
            throw new NullPointerException("str == null");
        }
        context.append(str);
        // A newline is added only when str lacks one, so entries stay on separate lines.
        if (!str.endsWith("\n")) {
            context.append('\n');
        }
    }

    @Override
    public void printStackTrace(PrintStream out) {
        super.printStackTrace(out);
        out.println(context);
    }

    @Override
    public void printStackTrace(PrintWriter out) {
        super.printStackTrace(out);
        out.println(context);
    }
}
