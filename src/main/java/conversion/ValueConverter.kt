package conversion

/** Turns a number parsed from the report form's text into the value the form keeps. */
class ValueConverter(@JvmField val convert: (Long) -> Number)
