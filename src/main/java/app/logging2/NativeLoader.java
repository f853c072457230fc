package app.logging2;

/** Holds the log library's start flag; reading it first makes the class initialised before a flush. */
final class NativeLoader {
    static int initialFlag;

    private NativeLoader() {
    }
}
