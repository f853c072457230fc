package app.io;

/** Options for opening a stream with {@link JsonFacade}; the only caller takes the defaults. */
public final class JsonOptions {
}
