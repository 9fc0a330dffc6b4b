/*
 * Holds a 128-bit identifier as two longs, orders identifiers by unsigned value, and prints the
 * standard 36-character hyphenated hex form. The file-level suppression lets it call
 * formatBytesInto from kotlin.uuid.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.uuid

import kotlin.uuid.formatBytesInto
import java.io.Serializable

public class Uuid(public val mostSigBits: Long, public val leastSigBits: Long) : Comparable<Uuid>, Serializable {

	override fun compareTo(other: Uuid): Int {
		var uuid: Uuid = this
		val mostSigBits: Long = other.mostSigBits
		// Compares as unsigned, so a high word of -1 (all bits set) sorts after 1, which matches
		// byte-wise order.
		return if (uuid.mostSigBits != mostSigBits) uuid.mostSigBits.toULong().compareTo(mostSigBits.toULong())
		else uuid.leastSigBits.toULong().compareTo(other.leastSigBits.toULong())
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Uuid) return false
		return mostSigBits == other.mostSigBits && leastSigBits == other.leastSigBits
	}

	override fun hashCode(): Int {
		// Equal bit pairs give equal hashes, consistent with equals; Long.hashCode then folds the
		// 64-bit xor into an Int.
		return (mostSigBits xor leastSigBits).hashCode()
	}

	override fun toString(): String {
		// Layout is 8-4-4-4-12. High-word bytes 0-3 (most significant first) fill positions 0-7,
		// bytes 4-5 fill 9-12 and bytes 6-7 fill 14-17. Low-word bytes 0-1 fill 19-22 and bytes
		// 2-7 fill 24-35, with ASCII 45 hyphens between the groups.
		val buffer: ByteArray = ByteArray(36)
		val mostSigBits: Long = this.mostSigBits
		mostSigBits.formatBytesInto(buffer, 0, 0, 4)
		buffer[8] = 45
		mostSigBits.formatBytesInto(buffer, 9, 4, 6)
		buffer[13] = 45
		mostSigBits.formatBytesInto(buffer, 14, 6, 8)
		buffer[18] = 45
		val leastSigBits: Long = this.leastSigBits
		leastSigBits.formatBytesInto(buffer, 19, 0, 2)
		buffer[23] = 45
		leastSigBits.formatBytesInto(buffer, 24, 2, 8)
		return buffer.decodeToString()
	}

	public companion object {
		public val nil: Uuid = Uuid(0L, 0L)

	}
}
