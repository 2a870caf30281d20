/*
 * Callback that takes a search type and stores it on PlatformSearchActivity. It sets the title for
 * types 1 and 2, and any other value keeps the current title. It then asks the activity to switch
 * its fragment using the new type and the current search content.
 */
package com.welmenia.media.platform.ui.activity

import com.welmenia.media.extensions.toText
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.platform.R

internal class PlatformSearchActivityOnCreateLambda(private val activity:PlatformSearchActivity):  Function1 <Int, Unit>{
    override fun invoke(mSearchType: Int) {
        activity.mSearchType = mSearchType
        when (activity.mSearchType) {
            1 -> {
                activity.binding.tvTitle.text = toText(R.string.txt_apply_text)
            }
            2 -> {
                activity.binding.tvTitle.text = activity.getString(R.string.txt_news)+GlobalConfig.instance.reportTxt
            }
        }
        activity.switchFragmentType(activity.mSearchType, activity.mSearchContent)
    }
}
