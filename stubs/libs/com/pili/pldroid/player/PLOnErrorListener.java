// Stand-in for com.pili.pldroid.player.PLOnErrorListener (PLDroidPlayer, not served here), written from the app's calls. The app uses the constants as case labels beside the
// literal code -3 (network error), so they are distinct compile-time constants other than it.
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    int ERROR_CODE_OPEN_FAILED = -2;
    int ERROR_CODE_SEEK_FAILED = -4;

    boolean onError(int errorCode);
}
