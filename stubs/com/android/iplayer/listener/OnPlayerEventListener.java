// Stand-in for the com.android.iplayer library (not served): the player's callbacks.
package com.android.iplayer.listener;

import com.android.iplayer.base.AbstractMediaPlayer;

public abstract class OnPlayerEventListener {

    /** null: the player's default core */
    public AbstractMediaPlayer createMediaPlayer() {
        return null;
    }
}
