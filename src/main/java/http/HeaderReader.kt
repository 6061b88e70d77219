@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package http

import java.io.EOFException
import okhttp3.Headers
import okio.BufferedSource

internal class HeaderReader(private val source: BufferedSource) {
  /**
   * One budget is shared by every line this reader reads: 256 × 1024 = 262,144.
   */
  private var headerLimit = HEADER_LIMIT.toLong() // limit of 256KiB

  /** Reads header lines up to the first empty line. */
  @Throws(EOFException::class)
  fun readHeaders(): Headers {
    val builder = Headers.Builder()
    while (true) {
      val line = readLine()
      // A blank line ends the block. A blank first line gives empty Headers.
      if (line.isEmpty()) break
      builder.addLenient(line)
    }
    return builder.build()
  }

  /** Reads one line and takes its length off the remaining header limit. */
  @Throws(EOFException::class)
  fun readLine(): String {
    val line = source.readUtf8LineStrict(headerLimit)
    // Counted in characters. A 1,000-character line leaves 261,144.
    headerLimit -= line.length
    return line
  }

  companion object {
    private const val HEADER_LIMIT = 256 * 1024
  }
}
