package database.platform;

/**
 * Interface to notify when a connection has turned zombied
 */
public interface ZombieListener {

    /**
     * Receives the connection itself, so one listener can tell which connection zombied.
     */
    void onZombied(Connection connection);
}
