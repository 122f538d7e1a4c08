package app.util

import android.util.Base64

/**
 * Base64 encodings used by the SDK. DEFAULT writes no line breaks, so the result can be sent in a
 * header.
 */
enum class Base64Config(private val flags: Int) {
    DEFAULT(Base64.NO_WRAP);

    fun encodeToString(input: ByteArray): String = Base64.encodeToString(input, flags)
}
