/*
 * Compares EatRecord objects by the Double that NutritionCalc.percentOf returns for kcal and
 * totalKcal.
 */
package app.charge.core.model;

import java.util.Comparator;

import app.charge.model.EatRecord;
import app.diet.repo.NutritionCalc;
import kotlin.comparisons.ComparisonsKt;

// Sorts records by their share of the total, in descending order
public final class ValueKeyComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        NutritionCalc nutritionCalc = NutritionCalc.INSTANCE;
        // pa holds b's value, and comparing it first gives a descending order. For example, if b
        // gives 30.0 and a gives 10.0, the result is positive, so b sorts before a.
        Double pa = NutritionCalc.percentOf(((EatRecord) b).kcal, ((EatRecord) b).totalKcal);
        return ComparisonsKt.compareValues(pa, NutritionCalc.percentOf(((EatRecord) a).kcal, ((EatRecord) a).totalKcal));
    }
}
