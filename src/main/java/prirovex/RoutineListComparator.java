/*
 * Comparator built from a Kotlin two-argument function and a kind: kind 0 uses the function's
 * numeric result directly, while any other kind hands the function and both items to
 * RoutineListFragment.compareRoutines.
 */
package prirovex;

import com.jalletia.resi_smart_controls.ui.main.view.RoutineListFragment;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class RoutineListComparator implements Comparator {
    public final int kind;
    public final Function2 comparison;

    public RoutineListComparator(Function2 function2, int i) {
        this.kind = i;
        this.comparison = function2;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((Number) this.comparison.invoke(obj, obj2)).intValue();
            // Every kind except 0, such as 1 or 3, routes to compareRoutines.
            default:
                return RoutineListFragment.compareRoutines(this.comparison, obj, obj2);
        }
    }
}
