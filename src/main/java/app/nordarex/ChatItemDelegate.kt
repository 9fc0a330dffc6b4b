package app.nordarex

/** The active entry NordaRexScreen modes 0 and 1 hand their picker; no member of it is read. */
interface ChatItemDelegate
