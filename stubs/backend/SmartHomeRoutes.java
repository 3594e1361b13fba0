// Part of the condo backend stand-in (see CondoBackend): the endpoints of the smart-home controls (resi_smart_controls).
package backend;

import com.sun.net.httpserver.HttpExchange;
import java.util.Map;

final class SmartHomeRoutes implements CondoBackend.Routes {
    private final CondoBackend b;

    SmartHomeRoutes(CondoBackend b) { this.b = b; }

    @Override
    public Object[] route(String m, String p, Map<String, String> q, HttpExchange ex) {
        return null;
    }
}
