package app.sdk.api;

/** Which set of common parameters a report request carries. */
public enum ParamMode {
    PRIMARY,
    SECONDARY
}
