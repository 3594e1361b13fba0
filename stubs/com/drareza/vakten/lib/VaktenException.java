// Stand-in for the Vakten device-trust SDK (com.drareza.vakten.lib), which is not served here: see VaktenContext.
package com.drareza.vakten.lib;

/** A device-trust operation that could not run at all (as opposed to one that ran and refused). */
public class VaktenException extends Exception {
    public VaktenException(String message) {
        super(message);
    }
}
