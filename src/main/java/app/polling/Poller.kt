package app.polling

/** Something that is polled once per run of the suspend action that holds it. */
fun interface Poller {
    suspend fun poll()
}
