/*
 * Ten result codes for a plugin call; their ordinals follow the order they are declared in.
 */
package net.torlevia.parkplace.cordovaLock;

public enum PluginResult$Status {
    NO_RESULT,
    OK,
    CLASS_NOT_FOUND_EXCEPTION,
    ILLEGAL_ACCESS_EXCEPTION,
    INSTANTIATION_EXCEPTION,
    MALFORMED_URL_EXCEPTION,
    IO_EXCEPTION,
    INVALID_ACTION,
    JSON_EXCEPTION,
    ERROR
}
