package app.coroutines

import el.f
import g1.m_2
import ll.l_2

// Runs the block on the first resume and passes the result of the second resume through.
class BlockCoroutine(
    val state: l_2,
    completion: cl.f
) : f(completion) {
    /**
     * 0 before the first resume, 1 while the block runs, 2 once done; any further resume throws.
     */
    var block = 0

    override fun s(result: Any?): Any? {
        if (block != 0) {
            if (block != 1) {
                throw IllegalStateException("This coroutine had already completed")
            }
            block = 2
            m_2.w(result)
            return result
        }
        block = 1
        m_2.w(result)
        return state.g(this)
    }
}
