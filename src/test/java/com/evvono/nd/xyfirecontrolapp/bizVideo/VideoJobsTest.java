/*
 * Drives the owner's video monitoring flow under Robolectric. It logs in, opens the camera list,
 * then opens one camera and steps the main looper until its player reports playing. It then opens
 * a second camera from the same list and expects an error toast and a finishing player screen.
 * Only one stream URL on the test server is given media info in the shadow media player.
 */
package com.evvono.nd.xyfirecontrolapp.bizVideo;

import static com.evvono.nd.xyfirecontrolapp.AppDriver.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.evvono.nd.xyfirecontrolapp.AppDriver;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.TestServer;
import com.evvono.nd.xyfirecontrolapp.bizHome.MainOwnerActivity;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

    @Test
    public void theCameraListPlaysACameraAndAStreamThatCannotOpenIsReported() throws Exception {
        MainOwnerActivity home = AppDriver.login("owner", MainOwnerActivity.class);
        clickText(home, "视频监控");
        VideoListActivity list = AppDriver.next(VideoListActivity.class);
        // The garage camera's name must appear before anything is clicked, so the list has loaded
        // from the server.
        AppDriver.waitText(list, "车库摄像机");
        // This must be registered before the player opens the stream. The info gives a 60000 ms
        // duration and a 100 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TestServer.start().url() + "live/CAM-0001.m3u8"),
                new ShadowMediaPlayer.MediaInfo(60000, 100));
        clickText(list, "大厅摄像机");
        VideoPlayActivity player = AppDriver.next(VideoPlayActivity.class);
        assertEquals("大厅摄像机", ((TextView) player.findViewById(R.id.app_title_txt)).getText().toString());
        PLVideoTextureView video = player.findViewById(R.id.videoView);
        // Each poll advances the main looper by 100 ms, so player callbacks posted there can run
        // before isPlaying is checked again.
        TestServer.idleUntil(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return video.isPlaying();
        });

        // The list activity is still the one clicked, so the second camera is opened from the same
        // list after the first player.
        clickText(list, "车库摄像机");
        VideoPlayActivity failed = AppDriver.next(VideoPlayActivity.class);
        assertEquals("播放器打开失败!", ShadowToast.getTextOfLatestToast());
        assertTrue(failed.isFinishing());
    }
}
