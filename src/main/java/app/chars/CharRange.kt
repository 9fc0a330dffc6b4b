/*
 * Models a closed Char range stepping by 1, where any range with first above last is empty; equals
 * and hashCode treat all empty ranges alike.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chars

class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive, 1) {
	companion object {
		/** An empty range of values of type Char. */
		val EMPTY: CharRange = CharRange(1.toChar(), 0.toChar())
	}
	override fun equals(other: Any?): Boolean {
		return other is CharRange && (
			first > last && other.first > other.last ||
				first == other.first && last == other.last
			)
	}

	override fun hashCode(): Int {
		// Example: 'a'..'c' hashes to 31*97+99 = 3106.
		return if(first > last) -1 else 31 * first.code + last.code
	}

	override fun toString(): String {
		return "$first..$last"
	}
}
