/* Stand-in for the maker's game engine (glengine3d): no GL, no rendering; see README. */
package com.solbelor.glengine3d.engine.world3d.node;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;

import java.util.ArrayList;

/**
 * A node of the 2D scene: 480 x 854 design space, origin bottom-left, y up. Its position is its
 * centre relative to its parent's; a plain node has no size.
 */
public class GameNode2D {
	private GameNode2D parent;
	private final ArrayList<GameNode2D> children = new ArrayList<GameNode2D>();
	private final ArrayList<IUpdateHandler> updateHandlers = new ArrayList<IUpdateHandler>();
	private float x, y, rotate;
	protected float scaleX = 1, scaleY = 1;
	private final float[] rgba = { 1, 1, 1, 1 };
	private boolean visible = true;

	public void addChild(GameNode2D child) {
		child.parent = this;
		children.add(child);
	}

	public void moveTo(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void move(float dx, float dy) {
		x += dx;
		y += dy;
	}

	/** Places the bottom-left corner of the node's size. */
	public void moveBLTo(float x, float y) {
		moveTo(x + width() / 2, y + height() / 2);
	}

	/** Places the top-left corner of the node's size. */
	public void moveTLTo(float x, float y) {
		moveTo(x + width() / 2, y - height() / 2);
	}

	/** Centre in scene coordinates: the parents' positions add up. */
	public float centerX() {
		return parent == null ? x : parent.centerX() + x;
	}

	public float centerY() {
		return parent == null ? y : parent.centerY() + y;
	}

	public float width() {
		return 0;
	}

	public float height() {
		return 0;
	}

	public void scaleSelf(float s) {
		scaleSelf(s, s);
	}

	public void scaleSelf(float sx, float sy) {
		scaleX *= sx;
		scaleY *= sy;
	}

	public void setScaleSelf(float s) {
		scaleX = s;
		scaleY = s;
	}

	public void setRotateSelf(float degrees) {
		rotate = degrees;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setRGBA(float r, float g, float b, float a) {
		rgba[0] = r;
		rgba[1] = g;
		rgba[2] = b;
		rgba[3] = a;
	}

	public void registeUpdate(IUpdateHandler handler) {
		updateHandlers.add(handler);
	}

	public void whenAnimationEnd(AnimationEndListener listener) {
		Animation.getInstance().whenEnd(this, listener);
	}

	/** Runs this node's update handlers, then its children's, in the order they were added. */
	public void update() {
		for (int i = 0; i < updateHandlers.size(); i++) {
			updateHandlers.get(i).onUpdate();
		}
		for (int i = 0; i < children.size(); i++) {
			children.get(i).update();
		}
	}

	/** The topmost sprite under the point that takes touches; hidden nodes hide their subtree. */
	public Sprite2D hit(float x, float y) {
		if (!visible) {
			return null;
		}
		for (int i = children.size() - 1; i >= 0; i--) {
			Sprite2D s = children.get(i).hit(x, y);
			if (s != null) {
				return s;
			}
		}
		return null;
	}
}
