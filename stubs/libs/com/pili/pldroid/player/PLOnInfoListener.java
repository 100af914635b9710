// Stand-in for com.pili.pldroid.player.PLOnInfoListener (PLDroidPlayer, not served here), written from the app's calls. The app uses the constants as case labels beside the
// literal codes 10003 and 802, so they are distinct compile-time constants other than those.
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    int MEDIA_INFO_CONNECTED = 200;
    int MEDIA_INFO_METADATA = 340;
    int MEDIA_INFO_BUFFERING_START = 701;
    int MEDIA_INFO_BUFFERING_END = 702;
    int MEDIA_INFO_AUDIO_RENDERING_START = 10002;
    int MEDIA_INFO_VIDEO_FRAME_RENDERING = 10004;
    int MEDIA_INFO_AUDIO_FRAME_RENDERING = 10005;

    void onInfo(int what, int extra);
}
