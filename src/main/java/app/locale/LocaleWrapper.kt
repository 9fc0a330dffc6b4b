/*
 * Wraps a Locale, comparing and hashing by its BCP 47 language tag, so locales with equal tags
 * count as equal.
 */
package app.locale

import java.util.Locale

class LocaleWrapper(val locale: Locale) {
	override fun equals(other: Any?): Boolean {
		if(other == null) return false
		if(other !is LocaleWrapper) return false
		if(this === other) return true
		return locale.toLanguageTag() == other.locale.toLanguageTag()
	}
	override fun hashCode(): Int = locale.toLanguageTag().hashCode()
	override fun toString(): String = locale.toLanguageTag()
}
