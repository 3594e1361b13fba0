// Part of the condo backend stand-in (see CondoBackend): the endpoints of mobile access, door keys (resi_mobile_access).
package backend;

import com.sun.net.httpserver.HttpExchange;
import java.util.Map;

final class AccessRoutes implements CondoBackend.Routes {
    private final CondoBackend b;

    AccessRoutes(CondoBackend b) { this.b = b; }

    @Override
    public Object[] route(String m, String p, Map<String, String> q, HttpExchange ex) {
        return null;
    }
}
