/* Stand-in for the maker's game engine (glengine3d): no GL, no rendering; see README. */
package com.solbelor.glengine3d.engine.world3d.node.sprite;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FDownListener;
import com.solbelor.glengine3d.engine.handler.lis.FUpListener;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;

/** A node showing a texture region; its size is the region's size times its scale. */
public class Sprite2D extends GameNode2D {
	private TextureRegion region;
	private boolean flipX, flipY;
	private boolean touchable = true;
	private boolean intercept;
	private FDownListener downListener;
	private FUpListener upListener;
	private FClickListener clickListener;

	public Sprite2D(TextureRegion region) {
		this.region = region;
	}

	public void setTextureRegion(TextureRegion region) {
		this.region = region;
	}

	@Override
	public float width() {
		return region.width * Math.abs(scaleX);
	}

	@Override
	public float height() {
		return region.height * Math.abs(scaleY);
	}

	public void flipXSelf() {
		flipX = !flipX;
	}

	public void flipYSelf() {
		flipY = !flipY;
	}

	public void registeDownListener(FDownListener listener) {
		downListener = listener;
	}

	public void registeUpListener(FUpListener listener) {
		upListener = listener;
	}

	public void registeClickListener(FClickListener listener) {
		clickListener = listener;
	}

	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}

	/** An intercepting sprite takes touches under it even with no listener. */
	public void setIntercept(boolean intercept) {
		this.intercept = intercept;
	}

	@Override
	public Sprite2D hit(float x, float y) {
		Sprite2D s = super.hit(x, y);
		if (s == null && isVisible() && touchable
				&& (intercept || downListener != null || upListener != null || clickListener != null)
				&& Math.abs(x - centerX()) <= width() / 2 && Math.abs(y - centerY()) <= height() / 2) {
			s = this;
		}
		return s;
	}

	public void onDown(float x, float y) {
		if (downListener != null) {
			downListener.onDown(x, y);
		}
	}

	public void onUp(float x, float y) {
		if (upListener != null) {
			upListener.onUp(x, y);
		}
	}

	public void onClick(float x, float y) {
		if (clickListener != null) {
			clickListener.onClick(x, y);
		}
	}
}
