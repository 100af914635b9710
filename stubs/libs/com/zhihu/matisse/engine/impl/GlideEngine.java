// Stand-in for com.zhihu.matisse.engine.impl.GlideEngine (Matisse, not served here), written from the app's calls
// (util/Utils creates one and passes it to SelectionCreator.imageEngine).
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * Loads nothing, unlike Matisse's Glide engine.
 */
public class GlideEngine implements ImageEngine {
}
