/*
 * Builds full URLs from server-relative paths and picks the file path that applies to a media item
 * from the picture selector. absolutePath prefixes the domain stored through MMKVHelper, so
 * initMMKV and setDomain must have run first. withTokenUrl appends the saved token and tenant as
 * query parameters. The LocalMedia extensions choose between the cut, compressed and original
 * paths, and realAbsolutePath turns an original content URI into a file path. The plain overloads
 * expose the same logic to Java.
 */
package com.welmenia.media.utils

import android.net.Uri
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.UriUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.welmenia.media.extensions.urlEncode
import com.welmenia.media.global.GlobalConfig

object PathUtils {
    @JvmStatic
    fun absolutePath(relativePath: String?): String =
        with(MMKVHelper.getInstance().getDomain()) {
            if (relativePath.isNullOrEmpty()) return ""
            // url参数编码
            var path = relativePath.urlEncode()
            // Only paths that are not already URLs get the domain put in front of them.
            if (!RegexUtils.isURL(path)) {
                path = this + path
            }
            path
        }

    fun withTokenUrl(url: String?): String {
        url ?: return ""
        var resultUrl = url
        // Parameters are added only when the token is non-blank. The separator is & when the URL
        // already has a query and ? otherwise, so "a?x=1" becomes "a?x=1&scToken=T&scTenant=N".
        if (UserSaved.getBaseToken().isNotBlank()) {
            resultUrl =
                if (resultUrl.contains("?")) "$resultUrl&scToken=${UserSaved.getBaseToken()}&scTenant=${GlobalConfig.instance.tenant}"
                else "$resultUrl?scToken=${UserSaved.getBaseToken()}&scTenant=${GlobalConfig.instance.tenant}"
        }
        return resultUrl
    }

    //判断文件路径
    fun LocalMedia.getSelectFilePath(): String {
        // In effect, cut and not compressed gives cutPath, neither cut nor compressed gives path,
        // and any compressed item gives compressPath. The second condition reduces to
        // !isCompressed once the first branch is passed.
        return if (this.isCut && !this.isCompressed) {
            //裁剪过
            cutPath
        } else if (!this.isCompressed && (!this.isCut || !this.isCompressed)) {
            //原图
            path
        } else {
            //压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            compressPath
        }
    }

    /**
     * The extension compiles to the same JVM signature, getSelectFilePath(LocalMedia), so the
     * JvmName is needed to avoid a clash; realAbsolutePath uses the same pattern.
     */
    @JvmName("selectFilePathOf")
    fun getSelectFilePath(media: LocalMedia): String = media.getSelectFilePath()

    fun LocalMedia.realAbsolutePath(): String {
        var imgPath = this.getSelectFilePath()
        // Only an original, untouched content URI is resolved to a file through UriUtils; cut or
        // compressed paths are returned as they are.
        if (PictureMimeType.isContent(imgPath) && !isCut && !isCompressed) {
            val uri = Uri.parse(imgPath)
            imgPath = UriUtils.uri2File(uri).absolutePath
        }
        return imgPath
    }

    /** The same, called with the media as argument. */
    @JvmName("realAbsolutePathOf")
    fun realAbsolutePath(media: LocalMedia): String = media.realAbsolutePath()

    fun LocalMedia.isHasVideo(): Boolean {
        return PictureMimeType.isHasVideo(this.mimeType)
    }

    fun LocalMedia.isHasImage(): Boolean {
        return PictureMimeType.isHasImage(this.mimeType)
    }

    /**
     * Checks the selected path, not always the original one, for a content scheme.
     */
    fun LocalMedia.isContent(): Boolean {
        return PictureMimeType.isContent(this.getSelectFilePath())
    }
}
