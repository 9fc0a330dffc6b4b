/*
 * An AskState variant holding an error message, printed as Error(message=…).
 */
package app.ask

import ask.AskState

data class ErrorState2 (val message: String): AskState() {
    override fun toString(): String = "Error(message=$message)"
}
