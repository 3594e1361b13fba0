// Part of the condo backend stand-in (see CondoBackend): the endpoints of sign-in, sign-up and the shared screens (resi_login, resi_common).
package backend;

import com.sun.net.httpserver.HttpExchange;
import java.util.Map;

final class LoginRoutes implements CondoBackend.Routes {
    private final CondoBackend b;

    LoginRoutes(CondoBackend b) { this.b = b; }

    @Override
    public Object[] route(String m, String p, Map<String, String> q, HttpExchange ex) {
        return null;
    }
}
