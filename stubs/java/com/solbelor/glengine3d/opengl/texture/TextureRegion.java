/* Stand-in for the maker's game engine (glengine3d): no GL, no rendering; see README. */
package com.solbelor.glengine3d.opengl.texture;

/** A named rectangle of a texture, in pixels; its size is a sprite's size at scale 1. */
public class TextureRegion {
	public final Texture texture;
	public final float x, y, width, height;

	public TextureRegion(Texture texture, float x, float y, float width, float height) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
