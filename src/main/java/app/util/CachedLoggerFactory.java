/*
 * Hands out one LoggerAdapter per logger name, creating it on the first request and returning the
 * cached instance on later ones.
 */
package app.util;

import ei.Logger2;
import app.logging.StoreProvider;

import java.util.HashMap;

public final class CachedLoggerFactory implements StoreProvider {
    public HashMap loggers = new HashMap();

    @Override
    public final Logger2 getLogger(String str) {
        Logger2 logger2;
        HashMap cachedLoggerFactory = this.loggers;
        // Locking the map makes the check-then-put atomic, so two threads asking for the same new
        // name still share one adapter.
        synchronized (cachedLoggerFactory) {
            if (!cachedLoggerFactory.containsKey(str)) {
                cachedLoggerFactory.put(str, new LoggerAdapter(str));
            }
            logger2 = (Logger2) cachedLoggerFactory.get(str);
        }
        return logger2;
    }
}
