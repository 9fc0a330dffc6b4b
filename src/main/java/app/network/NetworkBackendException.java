/*
 * IOException subtype that carries only a message, so catch blocks for IOException also receive
 * it.
 */
package app.network;

import java.io.IOException;

public final class NetworkBackendException extends IOException {
    public NetworkBackendException(String message) {
        super(message);
    }
}
