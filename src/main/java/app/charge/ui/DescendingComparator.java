/*
 * Sorts EatRecord objects by date, newest first.
 */
package app.charge.ui;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import app.charge.model.EatRecord;

public final class DescendingComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Swapped arguments reverse natural order; compareValues ranks null lowest, so records
        // with a null date sort last.
        return ComparisonsKt.compareValues(((EatRecord)obj2).date, ((EatRecord)obj).date);
    }
}
