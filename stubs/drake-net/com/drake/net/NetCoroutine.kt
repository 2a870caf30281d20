// Stand-in for Drake Net's coroutine requests (not served by the registry): Get<File> downloads with the shared
// client, any other type (with its type arguments) is converted from the response by NetConfig.converter; Post sends
// the request's params as a form.
package com.drake.net

import com.drake.net.component.Progress
import com.drake.net.request.BaseRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.security.MessageDigest
import java.util.Base64
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> CoroutineScope.Get(path: String, noinline block: BaseRequest.() -> Unit = {}): Deferred<T> =
    async(Dispatchers.IO) { execute(BaseRequest(path, "GET").apply(block), typeOf<T>().javaType) }

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> CoroutineScope.Post(path: String, noinline block: BaseRequest.() -> Unit = {}): Deferred<T> =
    async(Dispatchers.IO) { execute(BaseRequest(path, "POST").apply(block), typeOf<T>().javaType) }

@PublishedApi
internal fun <T> execute(request: BaseRequest, type: Type): T {
    val url = if (request.url.startsWith("http")) request.url else NetConfig.host + request.url
    // A GET sends no body and leaves the URL as it is, so params set on a GET are dropped here,
    // whereas Drake Net adds a URL request's params to the query string.
    val body = if (request.method == "GET") null
    else FormBody.Builder().apply { request.params.forEach { (k, v) -> add(k, v) } }.build()
    NetConfig.okHttpClient.newCall(Request.Builder().url(url).method(request.method, body).build()).execute().use { response ->
        if (!response.isSuccessful) throw IOException("HTTP ${response.code} $url")
        @Suppress("UNCHECKED_CAST")
        return if (type == File::class.java) download(request, response) as T
        else NetConfig.converter?.onConvert<T>(type, response) ?: throw IOException("no converter for $type")
    }
}

private fun download(request: BaseRequest, response: Response): File {
    val dir = File(request.downloadDir ?: NetConfig.app.filesDir.absolutePath).apply { mkdirs() }
    val name = response.request.url.pathSegments.lastOrNull { it.isNotEmpty() } ?: "download"
    val file = File(dir, name)
    val md5 = response.header("Content-MD5")
    if (request.downloadMd5Verify && md5 != null && file.exists() && md5Of(file) == md5) return file
    val body = response.body ?: throw IOException("empty body")
    val target = if (request.downloadTempFile) File(dir, "$name.net-download") else file
    val progress = Progress(totalByteCount = body.contentLength())
    body.byteStream().use { input ->
        target.outputStream().use { output ->
            val buffer = ByteArray(8192)
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                output.write(buffer, 0, n)
                progress.currentByteCount += n
                request.downloadListeners.forEach { it.onProgress(progress) }
            }
        }
    }
    if (target != file && !target.renameTo(file)) throw IOException("cannot rename $target")
    return file
}

private fun md5Of(file: File): String =
    Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(file.readBytes()))
