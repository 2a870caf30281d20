package com.welmenia.media.network.body

import com.blankj.utilcode.util.FileUtils
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

fun Array<out Pair<String, Any>>.toJsonBody(): RequestBody {
    val builder = JsonBody.Builder()

    for (pair in this) {
        builder.add(pair.first, pair.second)
    }

    return builder.build()
}

fun Map<String, Any>.toJsonBody(): RequestBody {
    val builder = JsonBody.Builder()

    for (param in this) {
        builder.add(param.key, param.value)
    }

    return builder.build()
}

/**
 * The receiver is a file path, not the body text; a blank or missing path is not checked here.
 */
fun String.asRequestBody(contentType: MediaType? = null): RequestBody {
    val file: File = FileUtils.getFileByPath(this)
    return file.asRequestBody(contentType)
}

fun List<String>.asMultipartBody(contentType: MediaType? = null): MultipartBody? {
    val builder = MultipartBody.Builder()
        .setType(MultipartBody.FORM)
    var parts = 0

    for (path in this) {
        // Paths that do not exist are skipped, so the result may have fewer parts than the list;
        // with none there is no body, as OkHttp builds no multipart body without parts.
        if (!FileUtils.isFileExists(path)) {
            continue
        }

        val file = File(path)

        // The file name is used as both the form field name and the file name, so two files with
        // the same name give duplicate fields.
        builder.addFormDataPart(
            file.name,
            file.name,
            file.asRequestBody(contentType)
        )
        parts++
    }

    return if (parts == 0) null else builder.build()
}
