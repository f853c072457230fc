/*
 * Holds integer constants: twelve plain codes numbered zero to eleven, then binding variable ids,
 * with VIEW_MODEL taken from app.databinding7.StatusCodes so both classes share one value.
 */
package app.core.net.api;

public class StateCodes {
    public static final int CODE_ZERO = 0;
    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;
    public static final int CODE_THREE = 3;
    public static final int CODE_FOUR = 4;
    public static final int CODE_FIVE = 5;
    public static final int CODE_SIX = 6;
    public static final int CODE_SEVEN = 7;
    public static final int CODE_EIGHT = 8;
    public static final int CODE_NINE = 9;
    public static final int CODE_TEN = 10;
    public static final int CODE_ELEVEN = 11;
    // The data-binding variable ids the title and switch bindings use (viewModel's is the app's).
    public static final int ALL = 0;
    public static final int VIEW_MODEL = app.databinding7.StatusCodes.VIEW_MODEL;
    public static final int TITLE = 15;
}
