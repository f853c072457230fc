package app.telemetry.model;

/** The end of a video card's list: its footer delegate shows the pull-to-refresh hint there. */
public class VideoCardFooterItem {
}
