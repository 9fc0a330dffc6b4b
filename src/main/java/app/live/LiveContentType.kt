package app.live

/** Content type of a live row: every live question shares one layout. */
class LiveContentType(val kind: Int, val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = "live_question"
}
