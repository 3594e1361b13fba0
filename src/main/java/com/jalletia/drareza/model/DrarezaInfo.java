/*
 * Serializable bean holding one device registration: platform, registration id, installation id,
 * session id, registered notification service and a numeric id. Each field has a plain getter and
 * setter that stores the value exactly as given, with no validation or defaults. DrarezaDto
 * carries an instance of it in its entity field.
 */
package com.jalletia.drareza.model;

import java.io.Serializable;

public class DrarezaInfo implements Serializable {
    private String devicePlatform;
    private String deviceRegistrationId;
    /**
     * Primitive int, so an instance whose id was never set reads 0, while the five String fields
     * read null until set.
     */
    private int id;
    private String installationId;
    private String drarezaSessionId;
    private String registeredNotificationService;

    public String getDevicePlatform() {
        return devicePlatform;
    }

    public String getDeviceRegistrationId() {
        return deviceRegistrationId;
    }

    public int getId() {
        return id;
    }

    public String getInstallationId() {
        return installationId;
    }

    public String getDrarezaSessionId() {
        return drarezaSessionId;
    }

    public String getRegisteredNotificationService() {
        return registeredNotificationService;
    }

    public void setDevicePlatform(String devicePlatform) {
        this.devicePlatform = devicePlatform;
    }

    public void setDeviceRegistrationId(String deviceRegistrationId) {
        this.deviceRegistrationId = deviceRegistrationId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInstallationId(String installationId) {
        this.installationId = installationId;
    }

    public void setDrarezaSessionId(String drarezaSessionId) {
        this.drarezaSessionId = drarezaSessionId;
    }

    public void setRegisteredNotificationService(String registeredNotificationService) {
        this.registeredNotificationService = registeredNotificationService;
    }
}
