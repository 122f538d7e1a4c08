/*
 * Turns a request value into a JSON request body. The adapter writes the value through a Gson
 * writer into an okio buffer, and the buffer's bytes become the body.
 */
package com.dornevia.elrivik.network.converter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter
import java.io.OutputStreamWriter

/**
 * @description 请求体转换器 用 Gson 将参数写成 UTF-8 JSON
 */
class MyGsonRequestBodyConverter<T>(val gson: Gson, val adapter: TypeAdapter<T>) : Converter<T, RequestBody> {

    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val jsonWriter = gson.newJsonWriter(OutputStreamWriter(buffer.outputStream(), Charsets.UTF_8))
        adapter.write(jsonWriter, value)
        // Closing flushes the OutputStreamWriter into the buffer. If the buffer were read before
        // this, the body could be empty or cut short.
        jsonWriter.close()
        return buffer.readByteString().toRequestBody("application/json; charset=UTF-8".toMediaType())
    }
}
