package app.binding.layout;

public final class ViewIds {
    /** Resource id of a view. */
    public static final int ROOT_VIEW_ID;

    static {
        ROOT_VIEW_ID = 2131298630;
    }

    private ViewIds() {}
}
