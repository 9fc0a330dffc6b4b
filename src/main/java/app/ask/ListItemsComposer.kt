package app.ask

/** The help screen's question picker; [Kind] tells which of the user's lists it offers. */
object ListItemsComposer {
    enum class Kind { FIND_ANSWER, ASK_QUESTION }
}
