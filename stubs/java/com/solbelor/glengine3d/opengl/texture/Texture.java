/* Stand-in for the maker's game engine (glengine3d): no GL, no rendering; see README. */
package com.solbelor.glengine3d.opengl.texture;

import android.graphics.Bitmap;

/** A decoded atlas bitmap. */
public class Texture {
	/** Upload options of the GL engine; nothing to set here. */
	public static class TextureOption {
	}

	public final Bitmap bitmap;

	public Texture(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
