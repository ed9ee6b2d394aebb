/*
 * Places four cloud sprites once, when constructed, and never updates them. Two cloud2 copies rest
 * on y 250, and two cloud1 copies hang from y 854. In each pair the copies sit at x 0 and 430.5,
 * and the left copy is mirrored.
 */
package com.solbelor.flappybird;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;

public class Sky
{
	private Sprite2D cloud11;
	private Sprite2D cloud12;
	private Sprite2D cloud21;
	private Sprite2D cloud22;

	public GameNode2D gameNode = new GameNode2D();

	public Sky(GameNode2D fatherNode)
	{
		fatherNode.addChild(gameNode);
		init();
		add();
		move();
	}

	private void init()
	{
		cloud11 = new Sprite2D(ResourceManager.getInstance().GetRegion("cloud1"));
		cloud12 = new Sprite2D(ResourceManager.getInstance().GetRegion("cloud1"));
		cloud21 = new Sprite2D(ResourceManager.getInstance().GetRegion("cloud2"));
		cloud22 = new Sprite2D(ResourceManager.getInstance().GetRegion("cloud2"));
	}

	private void add()
	{
		// The cloud2 sprites are added before the cloud1 sprites, which sets their order among the
		// node's children.
		gameNode.addChild(cloud21);
		gameNode.addChild(cloud22);
		gameNode.addChild(cloud11);
		gameNode.addChild(cloud12);
	}

	private void move()
	{
		cloud21.scaleSelf(1.5f);
		// moveBLTo anchors the bottom-left corner, so this lower pair rests on y 250.
		cloud21.moveBLTo(0, 250);
		cloud21.flipXSelf();
		
		cloud22.scaleSelf(1.5f);
		cloud22.moveBLTo(430.5f, 250);
		
		cloud11.scaleSelf(1.5f);
		// moveTLTo anchors the top-left corner, so the upper pair hangs down from y 854.
		cloud11.moveTLTo(0, 854);
		cloud11.flipXSelf();
		
		cloud12.scaleSelf(1.5f);
		cloud12.moveTLTo(430.5f, 854);
	}

}
