package kr.co.dalrino.buddy.chat

import android.graphics.pdf.PdfDocument
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.OutputStream

/** Stand-in for the host's PDF writer, whose native part Robolectric lacks: pages are drawn on its canvas; the file holds a line a page. */
@Implements(PdfDocument::class)
class PdfHost {
    private var pages = 0

    @Implementation protected fun nativeCreateDocument() = 1L
    @Implementation protected fun nativeFinishPage(document: Long) { pages++ }
    @Implementation protected fun nativeWriteTo(document: Long, out: OutputStream, chunk: ByteArray) = out.write("%PDF\n".plus("page\n".repeat(pages)).toByteArray())
    @Implementation protected fun nativeClose(document: Long) {}

    companion object {
        @JvmStatic @Implementation protected fun nativeStartPage(document: Long, width: Int, height: Int, left: Int, top: Int, right: Int, bottom: Int) = 1L
    }
}
