// Stand-in for Drake Net's converter contract (not served by the registry): turns a response into the asked type.
package com.drake.net.convert

import okhttp3.Response
import java.lang.reflect.Type

interface NetConverter {
    fun <R> onConvert(succeed: Type, response: Response): R?
}
