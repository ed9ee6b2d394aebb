/*
 * Keeps a list of collision boxes, each tied to a sprite whose current center it reads at test
 * time. hitTest reports whether a circle overlaps any box, stopping at the first hit. Boxes are
 * added one at a time by AddCollider and all removed at once by Clean. Box width and height come
 * from the caller, not from the sprite.
 */
package com.solbelor.flappybird;

import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;

import java.util.ArrayList;

public class World
{
	class Box
	{
		Sprite2D sprite;
		float width;
		float height;

		public Box()
		{

		}

		public Box(Sprite2D node, float w, float h)
		{
			sprite = node;
			width = w;
			height = h;
		}

		public float centerX()
		{
			return sprite.centerX();
		}

		public float centerY()
		{
			return sprite.centerY();
		}
	}

	private static World _instance = null;

	private ArrayList<Box> boxes = new ArrayList<Box>();

	public static World getInstance()
	{
		if (_instance == null)
		{
			_instance = new World();
		}
		return _instance;
	}

	public void AddCollider(Sprite2D node, float w, float h)
	{
		Box box = new Box(node, w, h);
		boxes.add(box);
	}

	public boolean hitTest(float cx, float cy, float r)
	{
		for (int i = 0; i < boxes.size(); i++)
		{
			if (hitTestSingle(boxes.get(i), cx, cy, r))
			{
				return true;
			}
		}
		return false;
	}

	private boolean hitTestSingle(Box box, float cx, float cy, float r)
	{
		float rx = cx - box.centerX();
		float ry = cy - box.centerY();
		// Clamping the offset to the half-extents gives the point of the box nearest the circle
		// center. For example, a box 78 wide and an rx of 50 give dx = 39.
		float dx = Math.max(Math.min(rx, box.width * 0.5f), -box.width * 0.5f);
		float dy = Math.max(Math.min(ry, box.height * 0.5f), -box.height * 0.5f);

		// A hit when that nearest point lies within r; comparing squared distances avoids a square
		// root. With rx 50, dx 39 and ry inside the box, the distance is 11, so any r of 11 or
		// more hits.
		return (dx - rx) * (dx - rx) + (dy - ry) * (dy - ry) <= r * r;
	}

	public void Clean()
	{
		boxes.clear();
	}
}
