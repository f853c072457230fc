package app.media.picker;

import android.content.Context;
import android.database.Cursor;

import java.util.List;

import app.charge.ui.model.ActionEvent;
import app.charge.ui.model.MediaItem;
import app.charge.ui.model.ResourceRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A media-store source: the columns it reads, one row as an item, its folders, a page of items under a folder,
 * saving a file into the store and removing an item. Each loader names these slots its own way.
 */
public interface MediaLoader<T> {

    String[] getProjection();

    default T readItem(Context context, Cursor cursor) { return null; }
    default T readVideo(Context context, Cursor cursor) { return null; }
    default T fromCursor(Context context, Cursor cursor) { return null; }
    default T readEntry(Context context, Cursor cursor) { return null; }

    default List<ResourceRecord> queryItems(Context context) { return null; }
    default List<ResourceRecord> loadVideos(Context context) { return null; }
    default List<ResourceRecord> loadFolders(Context context) { return null; }
    default List<ResourceRecord> getAlbums(Context context) { return null; }

    default List<MediaItem> loadThumbnail(Context context, String path, int page, int pageSize) { return null; }
    default List<MediaItem> loadAlbum(Context context, String path, int page, int pageSize) { return null; }
    default List<MediaItem> queryVideos(Context context, String path, int page, int pageSize) { return null; }
    default List<MediaItem> queryFiles(Context context, String path, int page, int pageSize) { return null; }

    default boolean isSupported(Context context, String path) { return false; }
    default boolean canHandle(Context context, String path) { return false; }
    default boolean saveVideo(Context context, String path) { return false; }
    default boolean saveImage(Context context, String path) { return false; }

    default int preload(Context context, MediaItem item, Function1<ActionEvent, Unit> callback) { return 0; }
    default int handleItem(Context context, MediaItem item, Function1<ActionEvent, Unit> callback) { return 0; }
    default int deleteVideo(Context context, MediaItem item, Function1<ActionEvent, Unit> callback) { return 0; }
    default int deleteFile(Context context, MediaItem item, Function1<ActionEvent, Unit> callback) { return 0; }
}
