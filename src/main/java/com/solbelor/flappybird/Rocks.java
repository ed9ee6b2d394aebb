/*
 * Runs three obstacle pairs, each a node that holds an upper sprite, flipped vertically, and a
 * lower sprite with a gap between them. Each update scrolls the pairs left by ROCK_SPEED while
 * isStopped is false; it starts out true. A pass scores a point and may save a new best. A pair
 * that goes off screen respawns on the right at a random height. The colliders live in World and
 * are rebuilt from scratch by ResetCollider.
 */
package com.solbelor.flappybird;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.math.MathUtil;

public class Rocks
{
	public boolean isStopped = true;
	public GameNode2D gameNode = new GameNode2D();

	/**
	 * One obstacle: the node moves as a unit, so the height of the gap is set only by the node's
	 * y.
	 */
	class Rock
	{
		public GameNode2D gameNode = new GameNode2D();

		private Sprite2D up;
		private Sprite2D down;

		public Rock(GameNode2D fatherNode)
		{
			fatherNode.addChild(gameNode);
			init();
			add();
			move();
		}

		private void init()
		{
			up = new Sprite2D(ResourceManager.getInstance().GetRegion("rock"));
			down = new Sprite2D(ResourceManager.getInstance().GetRegion("rock"));
			up.scaleSelf(1.5f);
			down.scaleSelf(1.5f);
		}

		private void add()
		{
			gameNode.addChild(up);
			gameNode.addChild(down);
		}
		
		public void AddCollider()
		{
			// The collider sizes are fixed numbers rather than taken from the sprites, so they
			// have to match the 1.5 scale used above.
			World.getInstance().AddCollider(up, 78.0f, 622.5f);
			World.getInstance().AddCollider(down, 78.0f, 645.0f);
		}

		private void move()
		{
			// The upper sprite's bottom sits at y 100 and the lower sprite's top at y -100, which
			// leaves a 200-unit gap around y 0.
			up.moveBLTo(0.0f, 100.0f);
			down.moveTLTo(0.0f, -100.0f);
			up.flipYSelf();
		}

		public void ResetPos()
		{
			// Moves the pair to x 670, with y drawn by MathUtil.random from 327 to 627, so every
			// respawn picks a new gap height.
			gameNode.moveTo(670.0f, MathUtil.random(327.0f, 627.0f));
		}
	}

	public Rock[] rocks;

	public Rocks(GameNode2D fatherNode)
	{
		fatherNode.addChild(gameNode);

		rocks = new Rock[3];

		for (int i = 0; i < 3; i++)
		{
			rocks[i] = new Rock(gameNode);
		}

		ResetAll();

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
		if (!isStopped)
		{
			for (int i = 0; i < 3; i++)
			{
				float rockXBefore = rocks[i].gameNode.centerX();
				rocks[i].gameNode.move(Constants.ROCK_SPEED, 0.0f);

				float rockXAfter = rocks[i].gameNode.centerX();
				// A point is scored only on the single update where the center crosses the bird's
				// x, 150, from the right. Each step is 6, so a rock cannot score twice per pass.
				if (rockXBefore > Constants.BIRD_ORIGINX && rockXAfter <= Constants.BIRD_ORIGINX)
				{
					SoundManager.getInstance().play(SoundManager.PASS);
					Constants.score++;
					GameMenu.INSTANCE.SetScore(Constants.score);
					if (Constants.score > Constants.best)
					{
						Constants.best = Constants.score;
						Constants.isNew = true;
						ScoreSaver.getInstance().SaveScore();
					}
				}

				// A pair whose center has passed x -140 goes back to the right through ResetPos.
				if (rocks[i].gameNode.centerX() <= -140.0f)
				{
					rocks[i].ResetPos();
				}
			}
		}
	}

	/**
	 * Moves only the pairs left of x 240. Each goes to x 670 through ResetPos and is then pushed
	 * right by 140 plus its old x; for example, an old x of 100 ends up 240 units past 670.
	 */
	public void ResetReborn() {
		for (int i = 0; i < 3; i++)
		{
			float rockX = rocks[i].gameNode.centerX();
			if(rockX < 240.0f) {
				rocks[i].ResetPos();
				rocks[i].gameNode.move(140.0f + rockX, 0.0f);
			}
		}
	}
	
	public void ResetAll()
	{
		for (int i = 0; i < 3; i++)
		{
			rocks[i].ResetPos();
			// Pair i ends up 100 + i * ROCK_DIST to the right of the ResetPos x, so the pairs are
			// spaced one ROCK_DIST apart.
			rocks[i].gameNode.move(100 + i * Constants.ROCK_DIST, 0.0f);
		}
	}

	public void ResetCollider()
	{
		// Clean removes every box in World, not only the rock boxes, before the six rock boxes
		// (two per pair) are added again.
		World.getInstance().Clean();
		for (int i = 0; i < 3; i++)
		{
			rocks[i].AddCollider();
		}
	}
}
