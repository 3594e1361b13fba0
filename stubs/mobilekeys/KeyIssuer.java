// Stand-in for the mobile-keys vendor's issuing service, which can't be had here. The condo backend
// stand-in asks it for an invitation code (a card with its key) when a resident requests a card. The
// SDK stand-in (stubs/app/keys) redeems a code once at endpoint setup, which sets up the phone's
// endpoint (its SEOS id) with the card's key, and fetches the endpoint's keys on each endpoint update.
// On activation the backend checks that the SEOS id is the endpoint set up with the card's code.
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
    private static final Map<String, String> REDEEMED = new HashMap<>();

    private KeyIssuer() {}

    /** A new invitation code such as "QWER-TYUI-OPAS-DFGH", good for one endpoint setup. */
    public static synchronized String issueInvitation() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 16; i++) code.append(i > 0 && i % 4 == 0 ? "-" : "").append((char) ('A' + RND.nextInt(26)));
        OPEN_INVITATIONS.add(code.toString());
        return code.toString();
    }

    /**
     * Uses up an invitation code: sets up a new endpoint holding the card's key (a new card number)
     * and gives its SEOS id, or null for an unknown or used code.
     */
    public static synchronized String redeem(String code) {
        if (code == null || !OPEN_INVITATIONS.remove(code)) return null;
        String seosId = String.valueOf(100_000_000L + (long) RND.nextInt(900_000_000));
        List<String> keys = new ArrayList<>();
        keys.add(String.valueOf(10_000_000 + RND.nextInt(90_000_000)));
        KEYS.put(seosId, keys);
        REDEEMED.put(code, seosId);
        return seosId;
    }

    /** The SEOS id of the endpoint set up with an invitation code, or null while it is not redeemed. */
    public static synchronized String endpointOf(String code) {
        return REDEEMED.get(code);
    }

    /** The card numbers issued to an endpoint so far. */
    public static synchronized List<String> keysFor(String seosId) {
        List<String> keys = KEYS.get(seosId);
        return keys == null ? new ArrayList<>() : new ArrayList<>(keys);
    }
}
