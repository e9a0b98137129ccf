/*
 * Checks that StreamRequestBody passes a wrapped OkHttp body through: its bytes reach the sink,
 * and its content type and length match those of the wrapped body.
 */
package app.json.adapters

import com.squareup.okhttp.MediaType
import com.squareup.okhttp.RequestBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

class StreamRequestBodyTest {
    @Test
    fun aWrappedBodyIsSentWithItsTypeAndBytes() {
        val wrapped = RequestBody.create(MediaType.parse("text/plain"), "hello")
        val body = StreamRequestBody(wrapped, "upload", 0)
        val sink = Buffer()
        body.writeTo(sink)
        assertEquals("hello", sink.readUtf8())
        assertEquals(wrapped.contentType(), body.contentType())
        assertEquals(5L, body.contentLength())
    }
}
