// Part of the condo backend stand-in (see CondoBackend): the endpoints of visitor invites (resi_visitor).
package backend;

import com.sun.net.httpserver.HttpExchange;
import java.util.Map;

final class VisitorRoutes implements CondoBackend.Routes {
    private final CondoBackend b;

    VisitorRoutes(CondoBackend b) { this.b = b; }

    @Override
    public Object[] route(String m, String p, Map<String, String> q, HttpExchange ex) {
        return null;
    }
}
