// Part of the condo backend stand-in (see CondoBackend): the endpoints of the wallet, facility booking and device trust (resi_wallet, resi_booking, drareza).
package backend;

import com.sun.net.httpserver.HttpExchange;
import java.util.Map;

final class WalletRoutes implements CondoBackend.Routes {
    private final CondoBackend b;

    WalletRoutes(CondoBackend b) { this.b = b; }

    @Override
    public Object[] route(String m, String p, Map<String, String> q, HttpExchange ex) {
        return null;
    }
}
