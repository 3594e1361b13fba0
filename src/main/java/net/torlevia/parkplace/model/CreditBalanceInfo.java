/*
 * Gson wrapper that holds the list under the "entities" key, which is null if the key is absent.
 */
package net.torlevia.parkplace.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreditBalanceInfo {

    @SerializedName("entities")
    private List<CreditBalance> entities;

    public List<CreditBalance> getEntities() {
        return entities;
    }

    public void setEntities(List<CreditBalance> entities) {
        this.entities = entities;
    }
}
