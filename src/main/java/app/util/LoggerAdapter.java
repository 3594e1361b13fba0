/*
 * Adapts the Logger2 interface to the static AppLogger. Each logging call forwards the message,
 * arguments and throwable to the matching AppLogger method, tagged with a Tag built once from the
 * logger name. Each method also advances the shared static counters branchState and branchSeed,
 * keeping values modulo 128, and some use the parity of the new value to choose between two
 * branches. The five isXxxEnabled checks all end in checkEnabled, while isEnabledForLevel goes to
 * a separate helper.
 */
package app.util;

import android.view.MotionEvent;

import java.util.Arrays;

import ei.Logger2;
import org.slf4j.event.Level;

public final class LoggerAdapter implements Logger2 {
    // Counters that drive the opaque branch checks in each method
    public static int branchState = 0;
    public static int branchSeed = 1;

    /**
     * Name passed to the constructor, returned unchanged by getName().
     */
    public final String getName;

    /**
     * Built once from the name and passed as the first argument of every AppLogger call, so all
     * output from one instance carries the same tag.
     */
    public final Tag initLocation;

    public LoggerAdapter(String name) {
        this.getName = name;
        this.initLocation = new Tag(name);
    }

    @Override
    public final void trace(String message) {
        int seed = branchSeed;
        int one = 1;
        // 2*(seed|0x59) - (seed^0x59) equals seed + 0x59, so for the initial seed 1 the sum is 90
        // and branchState becomes 90.
        int sum = ((seed | 0x59) << 1) - (seed ^ 0x59);
        branchState = sum % 128;
        int parity = sum % 2;
        Tag tag = this.initLocation;
        Object[] noArgs = new Object[0];
        // Advances AppLogger's own counter pair the same way, e.g. flowSeed 10 gives flowState 89.
        int loggerSum = AppLogger.flowSeed + 79;
        AppLogger.flowState = loggerSum % 128;
        int loggerParity = loggerSum % 2;
        int[] encoded = {-1401343510, -844604212};
        int key = 3 - MotionEvent.axisFromString("");
        Object[] decoded = new Object[1];
        AppLogger.decode(encoded, key, decoded);
        ((String) decoded[0]).intern();
        FileHelper instance = FileHelper.INSTANCE;
        // The message passes through FileHelper.format with an empty argument array before being
        // logged at level 3 under this logger's tag.
        AppLogger.log(3, tag, FileHelper.format(message, Arrays.copyOf(noArgs, 0)));
        int nextSum = AppLogger.flowSeed + 71;
        AppLogger.flowState = nextSum % 128;
        if ((nextSum % 2 == 0 ? 0 : one) == 0) {
            int current = branchSeed;
            int mixed = (current & 0x5b) + (current | 0x5b);
            branchState = mixed % 128;
            if ((mixed % 2 != 0 ? 65 : 66) == 66) {
                return;
            }
            throw null;
        }
        throw null;
    }

    public static boolean checkEnabled() {
        // Adds 105 to branchState; only an odd sum returns AppLogger.isEnabled(), e.g. branchState
        // 0 gives 105, which is odd and returns that result.
        int sum = branchState + 106 + 0 - 1;
        branchSeed = sum % 128;
        if ((sum % 2 == 0 ? 34 : 12) != 34) {
            return AppLogger.isEnabled();
        }
        AppLogger.isEnabled();
        throw null;
    }

    @Override
    public final void debug(String message, Object arg) {
        int seed = branchSeed;
        int both = seed & 0xd;
        int either = seed ^ 0xd | both;
        // both + either equals (seed&13) + (seed|13), i.e. seed + 13, e.g. seed 1 gives 14.
        int sum = (both ^ either) + ((either & both) << 1);
        branchState = sum % 128;
        int parity = sum % 2;
        // The single argument is forwarded as-is, with no formatting in this class.
        AppLogger.debug(this.initLocation, message, arg);
        int state = branchState;
        int doubled = (state ^ 0x13 | state & 0x13) << 1;
        int negated = -(~state & 0x13 | state & ~0x13);
        // doubled + negated is 2*(state|0x13) - (state^0x13), which is state + 19.
        int next = (doubled ^ negated) + ((negated & doubled) << 1);
        branchSeed = next % 128;
        int nextParity = next % 2;
    }

    @Override
    public final void info(String message, Object... args) {
        int state = branchState;
        int both = state & 0x6b;
        int either = state | 0x6b;
        // The sum works out to state + 0x6b, i.e. state + 107.
        int sum = (both ^ either) + ((either & both) << 1);
        branchSeed = sum % 128;
        int parity = sum % 2;
        AppLogger.info(this.initLocation, message, args);
        int current = branchState;
        int added = ((current | 0x1c) << 1) - (current ^ 0x1c);
        // added | -1 is always -1, so next is current + 28 - 1; e.g. current 5 gives 32, which is
        // even.
        int next = (added & ~0) + (added | 0xffffffff);
        branchSeed = next % 128;
        if ((next % 2 == 0 ? 46 : 37) != 46) {
            return;
        }
        throw null;
    }

    @Override
    public final boolean isTraceEnabled() {
        int state = branchState;
        int xored = state ^ 0x13;
        int carried = (state & 0x13) << 1;
        int sum = (xored ^ carried) + ((carried & xored) << 1);
        branchSeed = sum % 128;
        int parity = sum % 2;
        // All five isXxxEnabled methods return what checkEnabled returns, so trace through error
        // report the same AppLogger.isEnabled() answer.
        boolean enabled = checkEnabled();
        int seed = branchSeed;
        int both = seed & 0x7b;
        int only = (seed | 0x7b) & ~both;
        int carry = both << 1;
        // only is seed^0x7b and carry doubles the shared bits, so next is seed + 123.
        int next = (only ^ carry) + ((only & carry) << 1);
        branchState = next % 128;
        int nextParity = next % 2;
        return enabled;
    }

    @Override
    public final boolean isDebugEnabled() {
        int seed = branchSeed;
        // (seed&0x34) + (seed|0x34) is seed + 52, so the sum is seed + 51.
        int sum = (seed & 0x34) + (seed | 0x34) - 1;
        branchState = sum % 128;
        boolean enabled;
        if ((sum % 2 != 0 ? 62 : 19) != 19) {
            enabled = checkEnabled();
            int trap = 83 / 0;
        } else {
            enabled = checkEnabled();
        }
        int state = branchState;
        int next = (state ^ 0x57) + ((state & 0x57) << 1);
        branchSeed = next % 128;
        int parity = next % 2;
        return enabled;
    }

    @Override
    public final void debug(String message) {
        int sum = branchState + 101;
        branchSeed = sum % 128;
        // Both branches make the same AppLogger.debug call; the parity of branchState + 101 does
        // not change what is logged.
        if ((sum % 2 == 0 ? 1 : 0) != 0) {
            AppLogger.debug(this.initLocation, message);
        } else {
            AppLogger.debug(this.initLocation, message);
        }
        int next = branchSeed + 102 - 1;
        branchState = next % 128;
        if ((next % 2 != 0 ? 57 : 4) != 57) {
            return;
        }
        throw null;
    }

    @Override
    public final void warn(String message, Throwable t) {
        int state = branchState;
        int xored = state ^ 0x17;
        int doubled = (state & 0x17 | xored) << 1;
        int negated = -xored;
        // doubled is 2*(state|0x17) and negated is -(state^0x17), so their sum, computed here, is
        // state + 23.
        int sum = ((doubled | negated) << 1) - (doubled ^ negated);
        branchSeed = sum % 128;
        if ((sum % 2 == 0 ? 0 : 1) != 1) {
            AppLogger.warn(this.initLocation, message, t);
            int trap = 67 / 0;
        } else {
            AppLogger.warn(this.initLocation, message, t);
        }
    }

    @Override
    public final String getName() {
        int state = branchState;
        int sum = state + 110 - 1;
        branchSeed = sum % 128;
        int parity = sum % 2;
        String name = this.getName;
        int xored = state ^ 0x57;
        int doubled = (state & 0x57 | xored) << 1;
        int negated = -xored;
        int next = (doubled ^ negated) + ((doubled & negated) << 1);
        // This second write to branchSeed, state + 87, replaces the state + 109 stored above.
        branchSeed = next % 128;
        int nextParity = next % 2;
        return name;
    }

    @Override
    public final void error(String message, Throwable t) {
        int sum = branchState + 80;
        // ~sum + 2*sum equals sum - 1, so next is branchState + 79; e.g. branchState 0 gives 79,
        // odd, which logs and returns.
        int next = ~sum + ((sum & ~0) << 1);
        branchSeed = next % 128;
        if ((next % 2 == 0 ? 60 : 36) != 60) {
            AppLogger.error(this.initLocation, message, t);
            return;
        }
        AppLogger.error(this.initLocation, message, t);
        throw null;
    }

    @Override
    public final void error(String message) {
        int state = branchState;
        // Sum is state + 0x2e - 1, i.e. state + 45; both branches below make the same call.
        int sum = (state & 0x2e) + (state | 0x2e) - 0 - 1;
        branchSeed = sum % 128;
        if ((sum % 2 == 0 ? 1 : 0) != 1) {
            AppLogger.error(this.initLocation, message);
        } else {
            AppLogger.error(this.initLocation, message);
        }
    }

    @Override
    public final boolean isInfoEnabled() {
        int seed = branchSeed;
        int sum = (seed ^ 0x61) + ((seed & 0x61) << 1);
        branchState = sum % 128;
        int parity = sum % 2;
        boolean enabled = checkEnabled();
        // Overwrites the branchState stored above with branchSeed + 59.
        int next = branchSeed + 59;
        branchState = next % 128;
        int nextParity = next % 2;
        return enabled;
    }

    @Override
    public final boolean isWarnEnabled() {
        int seed = branchSeed;
        int sum = (seed & 0x5f) + (seed | 0x5f);
        branchState = sum % 128;
        int parity = sum % 2;
        boolean enabled = checkEnabled();
        int state = branchState;
        // state + 0x28 - 1, i.e. state + 39.
        int next = (state ^ 0x28) + ((state & 0x28) << 1) - 1;
        branchSeed = next % 128;
        int nextParity = next % 2;
        return enabled;
    }

    @Override
    public final void info(String message) {
        int state = branchState;
        int sum = ((state | 0x29) << 1) - (state ^ 0x29);
        branchSeed = sum % 128;
        int parity = sum % 2;
        AppLogger.info(this.initLocation, message);
        // Replaces the branchSeed set from state + 41 with branchState + 121.
        int next = branchState + 122 - 0 - 1;
        branchSeed = next % 128;
        int nextParity = next % 2;
    }

    @Override
    public final boolean isErrorEnabled() {
        int seed = branchSeed;
        // ~-(-x) is -x - 1, so the expression reduces to (seed^0x49) + 2*(seed&0x49), i.e. seed +
        // 73.
        int sum = (seed ^ 0x49) - ~-(-((seed & 0x49) << 1)) - 1;
        branchState = sum % 128;
        int parity = sum % 2;
        boolean enabled = checkEnabled();
        int current = branchSeed;
        int both = current & 0x3f;
        // both is a subset of either, so next is (current&0x3f) + (current|0x3f), i.e. current +
        // 63.
        int either = -(-(current ^ 0x3f | both));
        int next = (both & either) + (either | both);
        branchState = next % 128;
        if ((next % 2 != 0 ? 80 : 23) != 23) {
            int trap = 14 / 0;
            return enabled;
        }
        return enabled;
    }

    @Override
    public final void debug(String message, Object first, Object second) {
        int sum = branchSeed + 114;
        // (sum | -1) is -1, so next is -2 + sum + 1, i.e. branchSeed + 113.
        int next = ((sum | 0xffffffff) << 1) - ~sum;
        branchState = next % 128;
        // One branch packs the two arguments into an Object[] before the call; the other passes
        // them as two separate arguments.
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            Tag tag = this.initLocation;
            Object[] args = new Object[2];
            args[0] = first;
            args[1] = second;
            AppLogger.debug(tag, message, args);
        } else {
            AppLogger.debug(this.initLocation, message, first, second);
        }
    }

    @Override
    public final boolean isEnabledForLevel(Level level) {
        // Unlike the five level checks above, this does not touch the counters and passes this
        // logger and the level to a helper.
        return android.support.v4.media.a_2.a(this, level);
    }

    @Override
    public final void info(String message, Object arg) {
        int seed = branchSeed;
        // Sum is seed + 0x1f, i.e. seed + 31; after logging, branchState is set again to
        // branchSeed + 27.
        int sum = (seed ^ 0x1f) + ((seed & 0x1f) << 1);
        branchState = sum % 128;
        int parity = sum % 2;
        AppLogger.info(this.initLocation, message, arg);
        int next = branchSeed + 27;
        branchState = next % 128;
        if ((next % 2 != 0 ? 67 : 66) == 66) {
            return;
        }
        throw null;
    }
}
