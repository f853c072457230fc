package app.charge.ui.model;

/**
 * A picture or video as the media store lists it: its row id, name, file path (shown as its picture), length in ms,
 * folder, size in bytes, MIME type and description.
 */
public class MediaItem {
    private Long id;
    private String title;
    private String subtitle;
    private long duration;
    private String path;
    private long size;
    private String mimeType;
    private String description;

    public MediaItem(Long id, String title, String subtitle, long duration, String path, long size, String mimeType, String description) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.duration = duration;
        this.path = path;
        this.size = size;
        this.mimeType = mimeType;
        this.description = description;
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public long getDuration() {
        return duration;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getDescription() {
        return description;
    }

    /** A video (removed through the video store). */
    public boolean hasPathPrefix() {
        return mimeType != null && mimeType.startsWith("video/");
    }

    /** A picture (removed through the image store). */
    public boolean hasSecondaryPathPrefix() {
        return mimeType != null && mimeType.startsWith("image/");
    }
}
