// Stand-in for com.pili.pldroid.player.PLOnVideoSizeChangedListener (PLDroidPlayer, not served here), written from the app's calls.
package com.pili.pldroid.player;

public interface PLOnVideoSizeChangedListener {
    void onVideoSizeChanged(int width, int height);
}
