/*
 * An IOException for a rejected code, carrying a fixed try-again message.
 */
package app.network;

import java.io.IOException;

public final class IncorrectCodeException extends IOException {
    public IncorrectCodeException() {
        super("The code you entered is incorrect. Try again.");
    }
}
