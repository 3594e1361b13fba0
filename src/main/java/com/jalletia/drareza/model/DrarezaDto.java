/*
 * Serializable holder pairing a DrarezaInfo with a Long renew time; both fields start null, and
 * the accessors only read and write them without any checks.
 */
package com.jalletia.drareza.model;

import java.io.Serializable;

public class DrarezaDto implements Serializable {
    private DrarezaInfo entity;
    private Long lastRenewTime;

    public DrarezaInfo getEntity() {
        return entity;
    }

    public Long getLastRenewTime() {
        return lastRenewTime;
    }

    public void setEntity(DrarezaInfo entity) {
        this.entity = entity;
    }

    public void setLastRenewTime(Long lastRenewTime) {
        this.lastRenewTime = lastRenewTime;
    }
}
