/*
 * Walks Chars from first toward last by step, ending after last is returned; if step's sign
 * opposes that direction, nothing is yielded.
 */
package app.chars

internal class CharRangeIterator(first: Char, last: Char, step: Int) : Iterator<Char> {
	private val step: Int
	private val last: Char
	private var hasNext: Boolean
	private var next: Int
	@Override
	override operator fun hasNext(): Boolean = hasNext

	@Override
	override operator fun next(): Char {
		val value: Int = next
		if(value == last.code) {
			if(!this.hasNext) throw NoSuchElementException()
			this.hasNext = false
		} else {
			next += step
		}
		return Char(value)
	}

	init {
		this.step = step
		this.last = last
		hasNext = if(step > 0) first <= last else first >= last
		// When empty, next sits at last, so next() throws at once.
		next = if(hasNext) first.code else last.code
	}
}
