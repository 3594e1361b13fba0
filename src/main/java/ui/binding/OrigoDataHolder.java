/*
 * Keeps five untyped values in argument order as first through fifth, and implements a_2 so the
 * holder can be passed wherever that type is expected.
 */
package ui.binding;

import com.hid.origo.network.provider.OrigoDataProvider;

public final class OrigoDataHolder implements OrigoDataProvider.a_2 {
    public final Object first;
    public final Object fifth;
    public final Object fourth;
    public final Object second;
    public final Object third;

    /**
     * Stores the given references directly, with no copying or checks.
     */
    public OrigoDataHolder(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }
}
