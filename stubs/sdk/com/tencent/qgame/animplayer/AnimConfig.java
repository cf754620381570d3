// Stand-in for Tencent VAP (com.tencent.qgame.animplayer): a played animation's settings.
package com.tencent.qgame.animplayer;

public class AnimConfig {
}
