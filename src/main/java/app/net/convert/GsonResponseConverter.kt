/*
 * Retrofit converter that reads the whole response as text, parses it with the given Gson
 * TypeAdapter and rejects anything left after the first JSON value.
 */
package app.net.convert

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import okhttp3.ResponseBody
import retrofit2.Converter
import java.io.StringReader

/**
 * @description 数据转换器 用 Gson 将 ResponseBody 解析为目标类型
 */
class GsonResponseConverter<T>(val gson: Gson, val adapter: TypeAdapter<T>):Converter<ResponseBody, T>{


    override fun convert(value: ResponseBody): T {

        //读取响应内容，生成一个新的json reader
        val response = value.string()

        // use closes the body even when parsing or the trailing-content check throws.
        value.use {
            val jsonReader = gson.newJsonReader(StringReader(response))
            val result = adapter.read(jsonReader)
            // Input such as two objects back to back does not pass silently with only the first
            // parsed.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            return result
        }
    }

}
