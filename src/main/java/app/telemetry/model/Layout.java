package app.telemetry.model;

import java.util.Map;

/** The feed settings' spacing, size and duration limits, with any extra values by name. */
public class Layout {
    public int horizontalMargin;
    public int verticalMargin;
    public int itemSpacing;
    public int cornerRadius;
    public int maxItems;
    public int minWidth;
    public int minHeight;
    public int maxWidth;
    public int maxHeight;
    public int maxDuration;
    public int textSize;
    public int imageSize;
    public double ratio;
    public Extras extras;

    public static class Extras {
        public Map<String, Object> values;
    }
}
