package app.telemetry.model;

/** Where and how a feed's floating view is placed: its edges and its gravity, offsets, rotation and size limits. */
public class Alignment {
    public Edges edges;
    public int baseSize;
    public int offsetX;
    public int offsetY;
    public int horizontalGravity;
    public int verticalGravity;
    public int orientation;
    public int rotation;
    public int scaleType;
    public int minWidth;
    public int minHeight;

    /** The values of each edge group, each for the start, the middle and the end. */
    public static class Edges {
        public Position position;
        public Size2 size;
        public Bounds bounds;
        public Inset inset;
        public Border border;
        public Padding padding;
        public Margin margin;
    }

    public static class Position {
        public int start;
        public int middle;
        public int end;
    }

    public static class Size2 {
        public int start;
        public int middle;
        public int end;
    }

    public static class Bounds {
        public int start;
        public int middle;
        public int end;
    }

    public static class Inset {
        public int start;
        public int middle;
        public int end;
    }

    public static class Border {
        public int start;
        public int middle;
        public int end;
    }

    public static class Padding {
        public int start;
        public int middle;
        public int end;
    }

    public static class Margin {
        public int start;
        public int middle;
        public int end;
    }
}
