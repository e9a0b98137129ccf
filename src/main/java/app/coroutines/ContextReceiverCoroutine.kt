package app.coroutines

import cl.f
import cl.j_2
import el.c_2
import g1.m_2
import ll.p_2

class ContextReceiverCoroutine(
    completion: f,
    context: j_2,
    val block: p_2,
    val receiver: Any?
) : c_2(completion, context) {
    /**
     * 0 means not started, 1 means the block is running, 2 means completed; resuming at 2 throws.
     */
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
        return block.k(receiver, this)
    }
}
