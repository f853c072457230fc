package app.telemetry.model;

import java.util.List;

import app.sdk.ads.core.lib.model.ItemConfig;

/**
 * The feed settings' name/value rows (items, the same rows AppSettings hands out as ItemConfig.Pair2), with the
 * texts, text sizes and grid options of the page that shows them.
 */
public class ColumnSet extends ItemConfig {
    public List<Pair2> items;
    public Strings header;
    public Metrics footer;
    public Option options;
    public int displayMode;
    public int sortOrder;

    public static class Strings {
        public String title;
        public String subtitle;
        public String confirmText;
        public String cancelText;
        public String loadingText;
        public String emptyText;
        public String errorText;
        public String retryText;
        public String moreText;
        public String doneText;
        public String successText;
        public String failureText;
        public String hintText;
    }

    public static class Metrics {
        public int titleSize;
        public int subtitleSize;
        public int labelSize;
        public int valueSize;
        public int hintSize;
        public int captionSize;
        public int headerSize;
        public int footerSize;
        public int noteSize;
    }

    public static class Option {
        public int columnCount;
        public int rowCount;
        public int style;
        public String label;
    }
}
