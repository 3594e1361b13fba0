package com.jalletia.drareza.manager;

/** Holds the device-trust configuration the app sets up before a refresh or an association. */
public final class DrarezaManager {
    private static final DrarezaManager INSTANCE = new DrarezaManager();
    private DrarezaConfiguration configuration;

    private DrarezaManager() {
    }

    public static DrarezaManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(DrarezaConfiguration configuration) {
        this.configuration = configuration;
    }

    public synchronized DrarezaConfiguration getConfiguration() {
        if (configuration == null) {
            throw new IllegalStateException("DrarezaManager.init has not been called");
        }
        return configuration;
    }
}
