// Stand-in for com.pili.pldroid.player.AVOptions (PLDroidPlayer, not served here), written from the app's calls: the options are kept (the stand-in player, Android's
// MediaPlayer, has no setting for them).
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {
    final Map<String, Integer> options = new HashMap<>();

    public void setInteger(String key, int value) {
        options.put(key, value);
    }
}
