/*
 * Compares ItemGroup titles with compareValues.
 */
package app.charge.core.model;

import java.util.Comparator;

import app.model.group.ItemGroup;
import kotlin.comparisons.ComparisonsKt;

// Sorts groups by title in descending order
public final class ReverseValueComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Swapping b and a reverses the natural order. compareValues ranks a null title below any
        // other title, so groups with null titles sort last. A non-ItemGroup argument throws
        // ClassCastException.
        return ComparisonsKt.compareValues(((ItemGroup) b).getTitle(),
                ((ItemGroup) a).getTitle());
    }
}
