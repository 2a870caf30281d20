/*
 * Uploads local files one after another to the file upload endpoint as raw octet-stream bodies,
 * with the file name as a query parameter. The network work runs on Dispatchers.IO inside the
 * caller's scope. Results come back to block in path order, and any failure shows a toast instead.
 */
package com.welmenia.media.utils.upload

import com.welmenia.media.extensions.toast
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.UploadModel
import com.welmenia.media.network.Spider
import com.welmenia.media.utils.PathUtils
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import java.io.File

/**
 * Built through Spider against GlobalConfig's base URL on every upload call.
 */
private interface UploadService {
    // 上传文件（请求体为文件内容）
    @POST("/api/file/client/upload")
    suspend fun upload(@Query("fileName") fileName: String, @Body body: RequestBody): BaseModel<UploadModel>
}

/**
 * 依次上传本地文件，全部成功后在主线程把结果（与 paths 同序）交给 block；失败时提示服务端的消息
 */
fun upload(scope: CoroutineScope, paths: Array<String>, block: (List<UploadModel>) -> Unit) {
    // block and the toast run on the scope's dispatcher after withContext returns.
    scope.launch {
        // Catches every failure from the uploads, including cancellation of the scope, and turns
        // it into a toast.
        runCatching {
            withContext(Dispatchers.IO) {
                val service = Spider.create(GlobalConfig.getInstance().baseUrl, UploadService::class.java)
                // The map is sequential: each upload finishes before the next starts, and the
                // first failure skips the rest, so block gets all results or none.
                paths.map { path ->
                    val file = File(path)
                    // The body streams from the file while the request is written, so an
                    // unreadable file fails at that point.
                    val model = service.upload(file.name, file.asRequestBody("application/octet-stream".toMediaType()))
                    // A response without data throws with the server's msg, which becomes the
                    // toast text.
                    model.data ?: error(model.msg)
                }
            }
        }.onSuccess(block).onFailure { toast(it.message) }
    }
}

/** 上传选中的图片、视频（按其最终文件路径） */
fun CoroutineScope.upload(files: List<LocalMedia>, block: (List<UploadModel>) -> Unit) =
    upload(this, files.map { PathUtils.realAbsolutePath(it) }.toTypedArray(), block)
