/*
 * Walks a GeneratorSequence lazily. The first element comes from getInitialValue, and each later
 * one from getNextValue applied to the element before it. Iteration stops at the first null.
 * hasNext and next share state and value, so hasNext computes and caches the pending element, and
 * next returns it without computing it again. Repeated hasNext calls never advance the iterator.
 */
package app.sequence

import java.util.NoSuchElementException

class SequenceIterator(private val source: GeneratorSequence) : MutableIterator<Any> {
    // -2: not started, -1: next value pending, 0: exhausted, 1: value ready
    private var state = -2
    /**
     * Holds the last element computed, and stays as the seed for getNextValue after next returns
     * it.
     */
    private var value: Any? = null

    override fun hasNext(): Boolean {
        if (this.state < 0) {
            if (this.state == -2) {
                this.value = source.getInitialValue()
            } else {
                val nextValue = source.getNextValue
                val current = this.value
                // The !! holds because state becomes -1 only after a non-null value has been
                // returned.
                this.value = nextValue(current!!)
            }

            this.state = if (this.value == null) 0 else 1
        }

        return this.state == 1
    }

    override fun next(): Any {
        if (this.state < 0) {
            if (this.state == -2) {
                this.value = source.getInitialValue()
            } else {
                val nextValue = source.getNextValue
                val current = this.value
                this.value = nextValue(current!!)
            }

            this.state = if (this.value == null) 0 else 1
        }

        if (this.state == 0) {
            throw NoSuchElementException()
        } else {
            val result = this.value as Any
            // Setting -1 means the next hasNext or next call applies getNextValue to the value
            // just returned.
            this.state = -1
            return result
        }
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
