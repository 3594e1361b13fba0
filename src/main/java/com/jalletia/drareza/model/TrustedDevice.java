package com.jalletia.drareza.model;

/** A device the server trusts for the resident, as it answers a registration. */
public class TrustedDevice {
    private Long id;
    private String installationId;
    private String displayName;
    private String modelName;
    private String modelNumber;

    public Long getId() {
        return id;
    }

    public String getInstallationId() {
        return installationId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getModelNumber() {
        return modelNumber;
    }
}
