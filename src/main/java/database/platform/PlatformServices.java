/*
 * Declares a per-platform factory for database connection pieces: six methods take a connection
 * context and return an event target, run loop, logger, user agent, persistent connection or
 * persistence manager for it, while two report the platform version and SSL cache directory
 * without one.
 */
package database.platform;

import com.google.firebase.database.connection.PersistentConnection;
import com.google.firebase.database.logging.Logger;

import java.io.File;
import java.util.List;

import network.AuthTokenProvider;
import network.HostInfo;
import persistence.PersistenceManager;

public interface PlatformServices {
    EventTarget newEventTarget(ConnectionContext ctx);

    RunLoop newRunLoop(ConnectionContext ctx);

    Logger newLogger(ConnectionContext ctx, Logger.Level level, List<String> components);

    String getUserAgent(ConnectionContext ctx);

    String getPlatformVersion();

    PersistentConnection newPersistentConnection(ConnectionContext ctx, HostInfo hostInfo, AuthTokenProvider authTokenProvider, PersistentConnection.Delegate delegate);

    PersistenceManager createPersistenceManager(ConnectionContext ctx, String sessionIdentifier);

    File getSSLCacheDirectory();
}
