// Stand-in for the mobile-keys vendor's issuing service, which can't be had here. The condo backend
// stand-in asks it for an invitation code when a resident requests a card, and has it issue a key to
// the phone's endpoint (its SEOS id) when the card is activated. The SDK stand-in (stubs/app/keys)
// redeems a code once at endpoint setup and fetches the endpoint's keys on each endpoint update.
// In memory, one per process (class loader).
package mobilekeys;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class KeyIssuer {
    private static final SecureRandom RND = new SecureRandom();
    private static final Set<String> OPEN_INVITATIONS = new HashSet<>();
    private static final Map<String, List<String>> KEYS = new HashMap<>();

    private KeyIssuer() {}

    /** A new invitation code such as "QWER-TYUI-OPAS-DFGH", good for one endpoint setup. */
    public static synchronized String issueInvitation() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 16; i++) code.append(i > 0 && i % 4 == 0 ? "-" : "").append((char) ('A' + RND.nextInt(26)));
        OPEN_INVITATIONS.add(code.toString());
        return code.toString();
    }

    /** Uses up an invitation code: the new endpoint's SEOS id, or null for an unknown or used code. */
    public static synchronized String redeem(String code) {
        if (code == null || !OPEN_INVITATIONS.remove(code)) return null;
        String seosId = String.valueOf(100_000_000L + (long) RND.nextInt(900_000_000));
        KEYS.put(seosId, new ArrayList<>());
        return seosId;
    }

    /** Issues a key (a new card number) to an endpoint; false when no such endpoint was set up. */
    public static synchronized boolean issueKey(String seosId) {
        List<String> keys = KEYS.get(seosId);
        if (keys == null) return false;
        keys.add(String.valueOf(10_000_000 + RND.nextInt(90_000_000)));
        return true;
    }

    /** The card numbers issued to an endpoint so far. */
    public static synchronized List<String> keysFor(String seosId) {
        List<String> keys = KEYS.get(seosId);
        return keys == null ? new ArrayList<>() : new ArrayList<>(keys);
    }
}
