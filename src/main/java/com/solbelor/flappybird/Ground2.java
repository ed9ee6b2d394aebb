/*
 * Same looping strip as Ground, but with four tree2 sprites at scale 1.5, bottoms at y 75 and a
 * slower scroll. The constructor registers the per-frame handler. isStopped freezes the strip, and
 * ResetAll restores the layout with 430.5-unit slots starting at x 0.
 */
package com.solbelor.flappybird;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;

public class Ground2 {
	private Sprite2D[] trees;
	private float moveSpeed = -6.4f;

	public boolean isStopped = false;

	public GameNode2D gameNode = new GameNode2D();

	public Ground2(GameNode2D fatherNode)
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
					"tree2"));
			trees[i].scaleSelf(1.5f);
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
			trees[i].moveBLTo(i*287.0f*1.5f, 75.0f);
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
			float width = 287.0f*1.5f;

			for (int i = 0; i < 4; i++) {
				// -6.4 * 0.3 = -1.92 units per update, so this layer scrolls at three tenths of
				// Ground's speed.
				trees[i].move(moveSpeed * 0.3f, 0.0f);

				// The threshold is -215.25 - 10 = -225.25; a sprite past it moves 4 * 430.5 = 1722
				// units right, back into the cycle.
				if (trees[i].centerX() <= -width / 2 - 10) {
					trees[i].move(width * 4.0f, 0.0f);
				}
			}
		}
	}
}
