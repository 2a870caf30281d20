/*
 * Holds the string keys shared by the personal-centre screens and maps each CenterType code to its
 * icon.
 */
package com.welmenia.media.center

const val BUNDLE_HELP_MODEL = "model"

const val EVENT_CLEAR_ALL = "message_clear"

const val EVENT_MESSAGE_READ_ALL = "message_read_all"

const val EVENT_MY_COMMENT_EDIT = "my_comment_edit"

const val FRAGMENT_DATA = "fragment_data"

const val FRAGMENT_TYPE = "fragment_type"

//预约类型：直播
const val APPOINTMENT_TYPE_LIVING = 1

/**
 * Keyed by CenterType codes: iconMap[CenterType.HELP] gives icon_mine_help, while a code with no
 * entry, such as "PF12", gives null, so callers need a fallback.
 */
val iconMap = mapOf(
    CenterType.APPOINTMENT to R.mipmap.icon_mine_reservation,
    CenterType.FAVORITES to R.mipmap.icon_mine_favorites,
    CenterType.COMMENT to R.mipmap.icon_mine_comment,
    CenterType.HISTORY to R.mipmap.icon_mine_history,
    CenterType.APPEAL to R.mipmap.icon_mine_appeal,
    CenterType.CODE to R.mipmap.icon_mine_code,
    CenterType.LIVE to R.mipmap.icon_mine_live,
    CenterType.PHONE to R.mipmap.icon_mine_phone,
    CenterType.HELP to R.mipmap.icon_mine_help,
    CenterType.FEEDBACK to R.mipmap.icon_mine_feedback,
    CenterType.INTEGRAL to R.mipmap.icon_mine_shield,
)
