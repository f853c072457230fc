/*
 * Orders IconItem objects by title with locale-aware collation, so titles follow the given
 * Collator's ranking rather than raw character codes.
 */
package app.ui.finish;

import java.text.CollationKey;
import java.text.Collator;
import java.util.Comparator;

import app.charge.adapter.IconItem;
import kotlin.comparisons.ComparisonsKt;

public final class CollationKeyComparator<T> implements Comparator {
    public final Collator collator;


    public CollationKeyComparator(Collator collator) {
        this.collator = collator;
    }

    @Override
    public final int compare(Object t1, Object t2) {
        // Both arguments must be IconItem; anything else throws ClassCastException.
        IconItem a = (IconItem) t1;
        CollationKey keyA = collator.getCollationKey(a.getTitle());
        IconItem b = (IconItem) t2;
        // A null title yields a null key, which compareValues sorts first.
        return ComparisonsKt.compareValues(keyA, collator.getCollationKey(b.getTitle()));
    }
}
