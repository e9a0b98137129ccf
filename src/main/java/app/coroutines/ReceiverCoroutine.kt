package app.coroutines

import el.f
import g1.m_2
import ll.p_2

class ReceiverCoroutine(
    val block: p_2,
    val receiver: Any?,
    completion: cl.f
) : f(completion) {
    var state = 0

    override fun s(result: Any?): Any? {
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("This coroutine had already completed")
            }
            state = 2
            m_2.w(result)
            return result
        }
        state = 1
        m_2.w(result)
        // The first resume starts the block with the stored receiver; the second returns its
        // result unchanged.
        return block.k(receiver, this)
    }
}
