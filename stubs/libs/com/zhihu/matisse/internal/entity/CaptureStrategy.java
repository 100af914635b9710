// Stand-in for com.zhihu.matisse.internal.entity.CaptureStrategy (Matisse, not served here), written from the app's
// calls: the values are kept; the system picker used by this stand-in offers no capture.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
