/*
 * Holds the immutable settings the Drareza client needs: the API address, the condo, unit and
 * authentication IDs, device details, and the OkHttpClient that ServiceGenerator builds Retrofit
 * with. The nested Builder collects these values and validates them in build(). The public
 * constructor performs no checks, so only instances made by Builder are guaranteed to carry the
 * required values.
 */
package com.jalletia.drareza.manager;

import androidx.annotation.Nullable;

import okhttp3.OkHttpClient;

public class DrarezaConfiguration {
    private final OkHttpClient okHttpClient;
    /**
     * Installation ID and device name may stay null; apiUrl and type are non-null when built
     * through Builder.
     */
    @Nullable
    private final String installationId, type, deviceName, apiUrl;
    @Nullable
    private final Long condoID, unitID, authenticationID;
    private final boolean hasPrimaryDevice;

    public DrarezaConfiguration(@Nullable String apiUrl, @Nullable Long condoID,
                                  @Nullable Long unitID, @Nullable Long authenticationID,
                                  boolean hasPrimaryDevice, OkHttpClient okHttpClient,
                                  @Nullable String type, @Nullable String installationId,
                                  @Nullable String deviceName) {
        this.apiUrl = apiUrl;
        this.condoID = condoID;
        this.unitID = unitID;
        this.authenticationID = authenticationID;
        this.hasPrimaryDevice = hasPrimaryDevice;
        this.okHttpClient = okHttpClient;
        this.type = type;
        this.installationId = installationId;
        this.deviceName = deviceName;
    }

    /**
     * Non-null for Builder-made instances, though the field itself is nullable.
     */
    public String getApiUrl() {
        return apiUrl;
    }

    public @Nullable
    Long getAuthenticationID() {
        return authenticationID;
    }

    public @Nullable
    Long getCondoID() {
        return condoID;
    }

    public @Nullable
    String getDeviceName() {
        return deviceName;
    }

    public @Nullable
    String getInstallationId() {
        return installationId;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public @Nullable
    String getType() {
        return type;
    }

    public @Nullable
    Long getUnitID() {
        return unitID;
    }

    public boolean isHasPrimaryDevice() {
        return hasPrimaryDevice;
    }

    /**
     * Fluent setters each return this for chaining and overwrite earlier values; nothing is
     * checked until build().
     */
    public static class Builder {
        private String apiUrl;
        private Long condoID;
        private Long unitID;
        private Long authenticationID;
        private OkHttpClient okHttpClient;
        /**
         * Left false unless set, because build() does not require it.
         */
        private boolean hasPrimaryDevice;
        private String type;
        private String installationId;
        private String deviceName;

        /**
         * Checks run in a fixed order and stop at the first failure, so with both apiUrl and type
         * missing, only "URL is null" is reported.
         */
        public DrarezaConfiguration build() {
            if (apiUrl == null) {
                throw new IllegalArgumentException("URL is null");
            }
            // The null test comes first because comparing with 0l unboxes the Long. Calling
            // setCondoID(0L) and never calling setCondoID both throw "condoID is 0".
            if (condoID == null || condoID == 0l) {
                throw new IllegalArgumentException("condoID is 0");
            }
            if (authenticationID == null || authenticationID == 0l) {
                throw new IllegalArgumentException("authenticationID is 0");
            }
            if (unitID == null || unitID == 0l) {
                throw new IllegalArgumentException("unitID is 0");
            }
            if (type == null) {
                throw new IllegalArgumentException("type is null");
            }
            if (okHttpClient == null) {
                throw new IllegalArgumentException("okHttpClient is null");
            }
            // installationId and deviceName are passed through unchecked and may be null.
            return new DrarezaConfiguration(apiUrl, condoID, unitID, authenticationID, hasPrimaryDevice, okHttpClient, type, installationId, deviceName);
        }

        /**
         * Stored as given; build() rejects only null, so an empty string passes.
         */
        public Builder setApiUrl(String apiUrl) {
            this.apiUrl = apiUrl;
            return this;
        }

        public Builder setCondoID(@Nullable Long condoID) {
            this.condoID = condoID;
            return this;
        }

        public Builder setAuthenticationID(@Nullable Long authenticationID) {
            this.authenticationID = authenticationID;
            return this;
        }

        public Builder setOkHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        public Builder setHasPrimaryDevice(boolean hasPrimaryDevice) {
            this.hasPrimaryDevice = hasPrimaryDevice;
            return this;
        }

        public Builder setType(@Nullable String type) {
            this.type = type;
            return this;
        }

        public Builder setInstallationId(@Nullable String installationId) {
            this.installationId = installationId;
            return this;
        }

        public Builder setDeviceName(@Nullable String deviceName) {
            this.deviceName = deviceName;
            return this;
        }

        public Builder setUnitID(@Nullable Long unitID) {
            this.unitID = unitID;
            return this;
        }
    }
}
