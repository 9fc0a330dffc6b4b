package app.events

/** Location sharing was turned off: its job is cancelled and the foreground service stopped. */
data object LocationStopped
