package app.dp.grid.ui;

/** The grid's one item-exposure reporter, made on first use. */
public class GridItemReporter {

    public static volatile GridItemReporter instance;
}
