// Part of the condo backend stand-in (see CondoBackend): the endpoints of the residential screens and push messages (dashboard, community, notifications, feedback, handbook, ...).
package backend;

import com.sun.net.httpserver.HttpExchange;
import java.util.Map;

final class ResidentialRoutes implements CondoBackend.Routes {
    private final CondoBackend b;

    ResidentialRoutes(CondoBackend b) { this.b = b; }

    @Override
    public Object[] route(String m, String p, Map<String, String> q, HttpExchange ex) {
        return null;
    }
}
