/*
 * Builds a strip of four tree1 sprites under its own node and places them side by side. The
 * constructor registers an update handler that scrolls the strip left on every frame. A sprite
 * that leaves the left edge jumps four slots to the right, so the strip loops. Setting isStopped
 * freezes the scrolling, and ResetAll puts the sprites back in their starting places.
 */
package com.solbelor.flappybird;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;

public class Ground
{
	private Sprite2D[] trees;
	private float moveSpeed = -6.4f;

	public boolean isStopped = false;

	public GameNode2D gameNode = new GameNode2D();

	public Ground(GameNode2D fatherNode)
	{
		fatherNode.addChild(gameNode);
		init();
		add();
		move();
		register();
	}

	private void init()
	{
		trees = new Sprite2D[4];

		for (int i = 0; i < 4; i++)
		{
			trees[i] = new Sprite2D(ResourceManager.getInstance().GetRegion(
					"tree1"));
			trees[i].scaleSelf(1.6f);
			if(i % 2 != 0) {
				trees[i].flipXSelf();
			}
		}
	}

	private void add()
	{
		for (int i = 0; i < 4; i++)
		{
			gameNode.addChild(trees[i]);
		}
	}

	public void ResetAll() {
		for (int i = 0; i < 4; i++) {
			// Each slot is 287 * 1.6 = 459.2 units wide, so the sprites start at x 0, 459.2, 918.4
			// and 1377.6, with their bottoms at y -5.
			trees[i].moveBLTo(i*287.0f*1.6f, -5.0f);
		}
	}
	private void move() {
		ResetAll();
	}

	private void register()
	{
		gameNode.registeUpdate(new IUpdateHandler()
		{

			@Override
			public void onUpdate()
			{
				OnUpdate();
			}
		});
	}

	private void OnUpdate()
	{
		if (!isStopped) {
			float width = 287.0f*1.6f;

			for (int i = 0; i < 4; i++) {
				trees[i].move(moveSpeed, 0.0f);

				// Once a center passes 50 units beyond minus half a slot (-279.6), the sprite
				// moves 4 slots (1836.8) right, behind the last sprite in the cycle.
				if (trees[i].centerX() <= -width / 2 - 50) {
					trees[i].move(width * 4.0f, 0.0f);
				}
			}
		}
	}
}
