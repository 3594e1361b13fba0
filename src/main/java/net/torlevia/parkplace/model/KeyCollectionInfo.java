/*
 * Serializable wrapper around one KeyCollection, which stays null until setKeyCollection is
 * called.
 */
package net.torlevia.parkplace.model;

import java.io.Serializable;

public class KeyCollectionInfo implements Serializable {
    private KeyCollection keyCollection;

    public KeyCollection getKeyCollection() {
        return keyCollection;
    }

    public void setKeyCollection(KeyCollection keyCollection) {
        this.keyCollection = keyCollection;
    }
}
