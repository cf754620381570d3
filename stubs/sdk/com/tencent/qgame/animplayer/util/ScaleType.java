// Stand-in for Tencent VAP (com.tencent.qgame.animplayer.util): how an animation fills its view.
package com.tencent.qgame.animplayer.util;

public enum ScaleType {
    FIT_XY
}
