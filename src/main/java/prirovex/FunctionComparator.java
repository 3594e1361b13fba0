/*
 * Adapts a Kotlin two-argument function to java.util.Comparator; compare casts the function's
 * result to Number and takes intValue, so a Double result of 0.7 counts as equal.
 */
package prirovex;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class FunctionComparator implements Comparator {
    public final Function2 comparison;

    public FunctionComparator(Function2 function2) {
        this.comparison = function2;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ((Number) this.comparison.invoke(obj, obj2)).intValue();
    }
}
