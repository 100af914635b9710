// Stand-in for com.pili.pldroid.player.PLOnBufferingUpdateListener (PLDroidPlayer, not served here), written from the app's calls.
package com.pili.pldroid.player;

public interface PLOnBufferingUpdateListener {
    void onBufferingUpdate(int percent);
}
