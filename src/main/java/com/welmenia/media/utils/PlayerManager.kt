/*
 * Configures the GSY video player: IJK logging is limited to errors, and the player factory is
 * switched to the Exo2 player manager.
 */
package com.welmenia.media.utils

import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.player.IjkMediaPlayer

object PlayerManager {

    fun setup() {
        IjkPlayerManager.setLogLevel(IjkMediaPlayer.IJK_LOG_ERROR)
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
    }
}
