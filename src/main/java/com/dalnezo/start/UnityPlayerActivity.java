/*
 * Shows the game: after MainActivity's own onCreate has run, a new UnityPlayer becomes the whole
 * content view of the screen.
 */
package com.dalnezo.start;

import android.os.Bundle;

import com.dalnezo.framework.ads.activity.MainActivity;
import com.unity3d.player.UnityPlayer;

/**
 * 游戏界面：显示Unity引擎的视图
 */
public class UnityPlayerActivity extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new UnityPlayer(this));
    }
}
