/*
 * Pairs a badge's display label with the tone that picks its colors.
 */
package app.profile

internal data class BadgeSpec(val label: String, val tone: BadgeTone)
