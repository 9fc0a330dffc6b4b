/*
 * Declares a ViewStatus case carrying a failure message as text.
 */
package app.ask

data class Error(val message: String) : ViewStatus()
