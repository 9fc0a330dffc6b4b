package app.profile

/** Colour family of a profile badge. */
enum class BadgeTone { Primary, Secondary, Tertiary }
