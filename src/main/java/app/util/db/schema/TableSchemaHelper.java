package app.util.db.schema;

import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public final class TableSchemaHelper {
    private TableSchemaHelper() {
    }

    // Puts the last column into the map and returns the (empty) foreign key set of the given capacity.
    public static HashSet<TableInfo.ForeignKey> putColumnAndCreateSet(HashMap<String, TableInfo.Column> columns,
            String name, TableInfo.Column column, int foreignKeyCount) {
        columns.put(name, column);
        return new HashSet<TableInfo.ForeignKey>(foreignKeyCount);
    }
}
