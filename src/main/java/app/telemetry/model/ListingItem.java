package app.telemetry.model;

import org.json.JSONObject;

import java.util.List;

/**
 * One item of a content feed (news article, video, live room or ad slot) as the feed and detail pages use it.
 */
public class ListingItem {
    public static final int KIND_ARTICLE = 0;
    public static final int KIND_VIDEO = 1;
    public static final int KIND_LIVE = 2;
    public static final int KIND_AD = 3;
    public static final int KIND_FOLDER = 4;
    public static final int KIND_FILE = 5;
    public static final int KIND_PROMOTION = 6;

    public long groupId;
    public long itemId;
    public long endTime;
    public long lastModified;
    public long timestamp;
    public int kind;
    public int contentType;
    public int groupSource;
    public int sourceType;
    public int depth;
    public int position;
    public int rank;
    public int columnIndex;
    public int pageCount;
    public int priority;
    public int rowIndex;
    public int watchCount;
    public int retryCount;
    public int sortIndex;
    public int displayWidth;
    public long resolvedSize;

    public String title;
    public String headline;
    public String subtitle;
    public String summary;
    public String description;
    public String name;
    public String author;
    public String key;
    public String label;
    public String category;
    public String language;
    public String path;
    public String url;
    public String shareUrl;
    public String iconUrl;
    public String source;
    public String sourceName;
    public String requestId;
    public String sortOrder;
    public String etag;
    public String mimeType;
    public int flags;
    public String tag;

    public boolean active;
    public boolean selected;
    public boolean pinned;
    public boolean preloaded;
    public boolean ready;
    public boolean liked;
    public boolean favored;
    public boolean locked;
    public boolean loaded;
    public boolean hidden;
    public boolean expanded;
    public boolean flagged;
    public boolean isRemoved;
    public boolean useGroupId;
    public boolean available = true;
    public boolean marquee;
    /** An article kept for reading without the network: its page shows no ads and no related list. */
    public boolean offline;
    public int coinType;
    public int articleType;
    public int imageMode;
    public String categoryName;
    /** The partner the article comes from. */
    public Meta partner;

    public Meta meta;
    public Section section;
    public Section frame;
    public Owner parent;
    public Image cover;
    public List<Image> images;
    public List<ListingItem> comments;
    public List<ListingItem> children;
    public ListingItem detail;
    public TextTriple labels;
    public JSONObject extras;

    /** The item's label set (id, name and the texts shown with it). */
    public static class Meta {
        public long id;
        public int count;
        public String name;
        public String label;
        public String value;
        public String subtitle;
        public String text;
        public String group;
        public String footer;
    }

    /** A titled part of the item (music, cover frame). */
    public static class Section {
        public int type;
        public String title;
    }

    /** The item's author. */
    public static class Owner {
        public String url;
        public String loaded;
    }

    /** A picture of the item. */
    public static class Image {
        public String url;
        public int width;
        public int height;
    }

    /** The video's width, as its cover picture gives it; 0 when unknown. */
    public int getLimit() {
        return cover != null ? cover.width : 0;
    }

    /** The video's height, as its cover picture gives it; 0 when unknown. */
    public int getCount() {
        return cover != null ? cover.height : 0;
    }

    public boolean isFolder() {
        return kind == KIND_FOLDER;
    }

    public boolean isFile() {
        return kind == KIND_FILE;
    }

    public boolean isLive() {
        return kind == KIND_LIVE;
    }

    public boolean isAd() {
        return kind == KIND_AD;
    }

    public boolean isPromotion() {
        return kind == KIND_PROMOTION;
    }

    /** A video item (played in the video feed rather than opened as an article). */
    public boolean isSpecial() {
        return kind == KIND_VIDEO;
    }

    public boolean isAvailable() {
        return available && !isRemoved;
    }

    public boolean hasParent() {
        return parent != null;
    }

    public boolean matchesTag() {
        return tag != null && tag.equals(category);
    }

    public boolean needsMarquee() {
        return marquee;
    }

    public int getArticleType() {
        return articleType;
    }

    public int getImageMode() {
        return imageMode;
    }

    public int getDisplayWidth() {
        return displayWidth;
    }

    public long getResolvedSize() {
        return resolvedSize;
    }

    /** The page path of the item: its own path, else its url. */
    public String resolvePath() {
        return path != null && !path.isEmpty() ? path : url;
    }

    /** The first comment-kind child (kind 2 in the children list). */
    public ListingItem findChildTypeTwo() {
        return findChild(2);
    }

    /** The first detail-kind child (kind 3 in the children list). */
    public ListingItem findTypeThreeChild() {
        return findChild(3);
    }

    private ListingItem findChild(int childKind) {
        if (children != null) {
            for (ListingItem child : children) {
                if (child != null && child.kind == childKind) {
                    return child;
                }
            }
        }
        return null;
    }
}
