/* Stand-in for the maker's game engine (glengine3d): no GL, no rendering; see README. */
package com.solbelor.glengine3d.engine.world3d.node.text;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;

/** A line of text, one region per character of the charset. */
public class TextSprite extends GameNode2D {
	public static final int ALIGN_LEFT = 1;
	public static final int ALIGN_CENTER = 2;

	private final TextureRegion[] regions;
	private final String charset;
	private String text = "";
	private int align = ALIGN_CENTER;

	public TextSprite(TextureRegion[] regions, String charset) {
		this.regions = regions;
		this.charset = charset;
	}

	public void setText(String text) {
		this.text = text;
	}

	/** 1: the position is the left edge of the text; 2: its centre. */
	public void setAlign(int align) {
		this.align = align;
	}

	/** The glyph of each character, null for one outside the charset. */
	public TextureRegion[] glyphs() {
		TextureRegion[] glyphs = new TextureRegion[text.length()];
		for (int i = 0; i < glyphs.length; i++) {
			int index = charset.indexOf(text.charAt(i));
			glyphs[i] = index < 0 ? null : regions[index];
		}
		return glyphs;
	}

	@Override
	public float width() {
		float w = 0;
		for (TextureRegion glyph : glyphs()) {
			w += glyph == null ? 0 : glyph.width;
		}
		return w * Math.abs(scaleX);
	}

	@Override
	public float height() {
		float h = 0;
		for (TextureRegion glyph : regions) {
			h = glyph == null ? h : Math.max(h, glyph.height);
		}
		return h * Math.abs(scaleY);
	}

	@Override
	public void moveTLTo(float x, float y) {
		moveTo(align == ALIGN_LEFT ? x : x + width() / 2, y - height() / 2);
	}

	@Override
	public float centerX() {
		return align == ALIGN_LEFT ? super.centerX() + width() / 2 : super.centerX();
	}
}
