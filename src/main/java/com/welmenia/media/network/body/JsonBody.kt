/*
 * Sends name/value pairs as one JSON object in a request body. Builder collects the pairs in
 * order. Both contentLength and writeTo go through writeOrCountBytes, which rebuilds the
 * JSONObject on every call: once into a scratch buffer to count the bytes, and once into the sink.
 */
package com.welmenia.media.network.body

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class JsonBody(private val names: List<String>, private val values: List<Any>) : RequestBody() {
    fun size(): Int {
        return names.size
    }

    fun name(index: Int): String {
        return names[index]
    }

    fun value(index: Int): Any {
        return values[index]
    }

    override fun contentType(): MediaType? {
        return JSON_TYPE
    }

    override fun contentLength(): Long {
        return try {
            // Serializes the whole object just to measure it. A JSONException gives -1, which
            // OkHttp treats as an unknown length.
            writeOrCountBytes(null, true)
        } catch (e: JSONException) {
            e.printStackTrace()
            -1
        }
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        try {
            // A JSONException raised while filling the object comes before writeUtf8, so nothing
            // is written and the request goes out with an empty body.
            writeOrCountBytes(sink, false)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @Throws(JSONException::class)
    private fun writeOrCountBytes(sink: BufferedSink?, countBytes: Boolean): Long {
        // When writing for real, the bytes go straight into the sink's buffer, and flushing is
        // left to OkHttp.
        val buffer = if (countBytes) Buffer() else sink!!.buffer

        val jsonObject = JSONObject()
        for (i in names.indices) {
            val value = values[i]
            // A Collection becomes a JSON array: "a" to listOf(1, 2) gives {"a":[1,2]}, which is
            // 11 bytes. Any other value goes to put as it is. A repeated name keeps only its last
            // value.
            when (value) {
                is Collection<*> -> {
                    jsonObject.put(names[i], JSONArray(value))
                }

                else -> {
                    jsonObject.put(names[i], value)
                }
            }
        }

        buffer.writeUtf8(jsonObject.toString())

        return if (countBytes) {
            val byteCount = buffer.size
            buffer.clear()
            byteCount
        } else {
            0
        }
    }

    class Builder {
        private val names: MutableList<String> = mutableListOf()
        private val values: MutableList<Any> = mutableListOf()

        fun add(name: String, value: Any): Builder {
            names.add(name)
            values.add(value)
            return this
        }

        fun build(): JsonBody {
            return JsonBody(names, values)
        }
    }

    companion object {
        private val JSON_TYPE = "application/json; charset=utf-8".toMediaType()
    }
}
