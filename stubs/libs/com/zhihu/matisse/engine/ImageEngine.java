// Stand-in for com.zhihu.matisse.engine.ImageEngine (Matisse, not served here), written from the app's calls:
// only the type that SelectionCreator.imageEngine takes; the system picker draws its own thumbnails.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
