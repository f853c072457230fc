/*
 * Contract for loading and saving ChargeItem lists through Continuation-based suspend calls, plus
 * a plain int-to-int index mapping.
 */
package app.settings.repository;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.charge.options.model.ChargeItem;

public interface ItemRepository {
    Object loadAll(boolean z, Continuation<? super List<ChargeItem>> continuation);

    int mapIndex(int key);

    Object saveAll(List<ChargeItem> items, Continuation<? super Boolean> continuation);
}
