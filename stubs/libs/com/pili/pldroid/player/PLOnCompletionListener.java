// Stand-in for com.pili.pldroid.player.PLOnCompletionListener (PLDroidPlayer, not served here), written from the app's calls.
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
