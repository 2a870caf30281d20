// Stand-in for GSYVideoPlayer (video decoding, not served by the registry): the player-core type.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
