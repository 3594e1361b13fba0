// Part of the condo backend stand-in (see CondoBackend): the endpoints of the profile and unit accounts (resi_profile).
package backend;

import com.sun.net.httpserver.HttpExchange;
import java.util.Map;

final class ProfileRoutes implements CondoBackend.Routes {
    private final CondoBackend b;

    ProfileRoutes(CondoBackend b) { this.b = b; }

    @Override
    public Object[] route(String m, String p, Map<String, String> q, HttpExchange ex) {
        return null;
    }
}
