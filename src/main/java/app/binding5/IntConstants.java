/*
 * Named int constants: each VALUE_n field equals n, covering 0 through 11, followed by two binding
 * ids.
 */
package app.binding5;

public class IntConstants {
    public static final int VALUE_10 = 10;
    public static final int VALUE_5 = 5;
    public static final int VALUE_7 = 7;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_8 = 8;
    public static final int VALUE_3 = 3;
    public static final int VALUE_6 = 6;
    public static final int VALUE_9 = 9;
    public static final int VALUE_4 = 4;
    public static final int VALUE_0 = 0;
    public static final int VALUE_11 = 11;
    // The data-binding variable ids the chart's status binding uses (viewModel's is the app's).
    public static final int ALL_FIELDS = 0;
    /**
     * Not a literal: it takes its value from StatusCodes.VIEW_MODEL, so changing that field
     * changes this one, while ALL_FIELDS shares the value 0 with VALUE_0.
     */
    public static final int VIEW_MODEL = app.databinding7.StatusCodes.VIEW_MODEL;
}
