/*
 * Defines the event keys and parameter keys shared by the mall screens, plus lookups keyed by task
 * type 1 to 7. For each type, iconMap gives an icon resource, introMap gives a short
 * call-to-action text, and descMap builds styled reward text. All three use the same integer keys,
 * so a screen showing a task uses one type value to read all of them. Amounts are drawn in one
 * highlight color so the points stand out from the surrounding text.
 */
package com.welmenia.media.mall

import com.blankj.utilcode.util.SpanUtils
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText

/**
 * Event keys are plain string identifiers; any sender and receiver must use the same constant for
 * an event to match.
 */
const val EVENT_SIGN_IN_SUCCESS = "sign_in_success"
const val EVENT_CHOISE_ADDRESS = "choise_address"

const val EVENT_CANCEL_ORDER = "cancel_order"

/**
 * Task type to icon resource; a type outside 1 to 7 gives null from the map's get.
 */
val iconMap: Map<Int, Int> = mapOf(
    1 to R.mipmap.icon_mall_register,
    2 to R.mipmap.icon_mall_message,
    3 to R.mipmap.icon_mall_share,
    4 to R.mipmap.icon_mall_code,
    5 to R.mipmap.icon_mall_user_add,
    6 to R.mipmap.icon_mall_like,
    7 to R.mipmap.icon_mall_read
)

/**
 * Each text is turned into a String once, when this top-level map is first initialized, not each
 * time it is read.
 */
val introMap: Map<Int, String> = mapOf(
    1 to R.string.mall_to_sign.toText(),
    2 to R.string.mall_to_comment.toText(),
    3 to R.string.mall_to_share.toText(),
    4 to R.string.mall_to_trans.toText(),
    5 to R.string.mall_to_invite.toText(),
    6 to R.string.mall_to_dianzan.toText(),
    7 to R.string.mall_to_read.toText()
)

/**
 * Returns the reward line for a task type; integralCount is the points per action and upperBound
 * the action limit. Capped types also show the maximum, integralCount * upperBound; for example, 5
 * and 3 give "+5" and "+15".
 */
fun descMap(type: Int, integralCount: Int, upperBound: Int): CharSequence {
    return when (type) {
        1 -> {
            // SpanUtils styles the segment appended just before each setForegroundColor call, so
            // only the "+N" amounts are colored.
            SpanUtils()
                .append(R.string.mall_daily_sign.toText())
                .append("+$integralCount")
                .setForegroundColor(R.color.color_E03131.toColorInt())
                .append(R.string.mall_score.toText())
                .create()
        }
        // This branch and types 3, 4, 6 and 7 share one layout and add a second colored amount for
        // the cap; only the leading text differs.
        2 -> {
            SpanUtils()
                .append(R.string.mall_comments.toText())
                .append("+$integralCount")
                .setForegroundColor(R.color.color_E03131.toColorInt())
                .append(R.string.mall_scores_higest.toText())
                .append("+" + integralCount * upperBound)
                .setForegroundColor(R.color.color_E03131.toColorInt())
                .append(R.string.mall_score.toText())
                .create()
        }
        3 -> {
            SpanUtils()
                .append(R.string.mall_trans_content.toText())
                .append("+$integralCount")
                .setForegroundColor(R.color.color_E03131.toColorInt())
                .append(R.string.mall_scores_higest.toText())
                .append("+" + integralCount * upperBound)
                .setForegroundColor(R.color.color_E03131.toColorInt())
                .append(R.string.mall_score.toText())
                .create()
        }
        4 -> {
            SpanUtils()
                .append(R.string.mall_share_success.toText())
                .append("+$integralCount")
                .setForegroundColor(R.color.color_E03131.toColorInt())
                .append(R.string.mall_scores_higest.toText())
                .append("+" + integralCount * upperBound)
                .setForegroundColor(R.color.color_E03131.toColorInt())
                .append(R.string.mall_score.toText())
                .create()
        }
        // Types 1 and 5 show only the per-action amount, and upperBound is ignored.
        5 -> {
            SpanUtils()
                .append(R.string.mall_new_user.toText())
                .append("+$integralCount")
                .setForegroundColor(R.color.color_E03131.toColorInt())
                .append(R.string.mall_score.toText())
                .create()
        }
        6 -> {
            SpanUtils()
                .append(R.string.mall_daily_dianzan.toText())
                .append("+$integralCount")
                .setForegroundColor(R.color.color_E03131.toColorInt())
                .append(R.string.mall_scores_higest.toText())
                .append("+" + integralCount * upperBound)
                .setForegroundColor(R.color.color_E03131.toColorInt())
                .append(R.string.mall_score.toText())
                .create()
        }
        7 -> {
            SpanUtils()
                .append(R.string.mall_daily_read_news.toText())
                .append("+$integralCount")
                .setForegroundColor(R.color.color_E03131.toColorInt())
                .append(R.string.mall_scores_higest.toText())
                .append("+" + integralCount * upperBound)
                .setForegroundColor(R.color.color_E03131.toColorInt())
                .append(R.string.mall_score.toText())
                .create()
        }
        else -> {
            // Any unknown type yields an empty CharSequence rather than throwing.
            return ""
        }
    }
}

/**
 * 支付状态
 */
const val PRAM_PAY_STATE = "pram_pay_state"

/**
 * 追加积分
 */
const val PRAM_PAY_INTEGRAL = "pram_pay_integral"
