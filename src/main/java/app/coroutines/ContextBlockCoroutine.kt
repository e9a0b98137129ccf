package app.coroutines

import cl.f
import cl.j_2
import el.c_2
import g1.m_2
import ll.l_2

/**
 * Same three-state resume protocol as BlockCoroutine, plus a context; a resume after completion
 * throws.
 */
class ContextBlockCoroutine(
    completion: f,
    context: j_2,
    val block: l_2
) : c_2(completion, context) {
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
        return block.g(this)
    }
}
