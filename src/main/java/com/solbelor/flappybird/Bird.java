/*
 * Moves the player sprite through three states kept in state: idle bobbing, flapping play and a
 * falling death. The constructor attaches gameNode to the parent, builds and places the sprite,
 * and registers a per-frame handler that dispatches on state. Jump switches to play and gives a
 * speed of 20. Die stops the ground, rocks and touch input, shakes the scene and menu, and
 * switches to the die state. In that state the node falls until centerY reaches -100, and then the
 * reborn or end menu is shown once. Reset returns the bird to idle for another round.
 */
package com.solbelor.flappybird;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;

public class Bird {

	private static String[] spriteNames = { "bird0_0", "bird0_1", "bird0_2" };
	private static String stopSpriteName = "bird0_1";
	private static String dieSpriteName = "bird0_4";

	private int state = Constants.BIRD_IDLE;

	private Sprite2D sprite;

	/**
	 * Fractional frame position into spriteNames; with animSpeed 0.5 each of the three frames
	 * stays on screen for two updates.
	 */
	private float spriteAnimIndex = 0.0f;

	private float animSpeed = 0.5f;

	private float idleSpeed = 0.0f;

	/**
	 * Sign of the idle acceleration, flipped whenever idleSpeed reaches plus or minus
	 * BIRD_IDLE_SPEED.
	 */
	private int idleSpeedDir = 1;

	private float gameSpeed = 0.0f;

	/**
	 * Kept apart from gameSpeed so the death tilt can add both speeds.
	 */
	private float dieSpeed = 0.0f;

	/**
	 * Makes sure the end-of-fall menu is shown only once per death.
	 */
	private boolean isDiedShown = false;

	public GameNode2D gameNode= new GameNode2D();
	

	
	/**
	 * The order matters: init creates the sprite that add, move and every later update use.
	 */
	public Bird(GameNode2D fatherNode) {
		fatherNode.addChild(gameNode);
		init();
		add();
		move();
		register();
	}

	private void init() {
		sprite = new Sprite2D(ResourceManager.getInstance().GetRegion(stopSpriteName));
	}

	private void add() {
		gameNode.addChild(sprite);
		sprite.scaleSelf(1.5f);
	}

	private void move() {
		sprite.moveTo(0, 0);
		gameNode.moveTo(Constants.BIRD_ORIGINX+90, 430);
	}
	
	private void register(){
		gameNode.registeUpdate(new IUpdateHandler() {
			
			@Override
			public void onUpdate() {
				OnUpdate();				
			}
		});
		
		
	}
	
	private void OnUpdate() {
		switch (state) {
		case Constants.BIRD_IDLE:
			OnUpdateIdle();
			break;
		case Constants.BIRD_GAME:
			OnUpdateGame();
			break;
		case Constants.BIRD_DIE:
			OnUpdateDie();
			break;
		}
	}

	/**
	 * Speed climbs by 1.5 a frame, 1.5, 3, 4.5, then clamps 6 to 5 and reverses down to -5, so the
	 * node bobs up and down without drifting.
	 */
	private void OnUpdateIdle() {
		idleSpeed += idleSpeedDir * Constants.BIRD_IDLE_ACC;
		if (idleSpeedDir > 0 && idleSpeed >= Constants.BIRD_IDLE_SPEED) {
			idleSpeed = Constants.BIRD_IDLE_SPEED;
			idleSpeedDir = -1;
		} else if (idleSpeedDir < 0 && idleSpeed <= -Constants.BIRD_IDLE_SPEED) {
			idleSpeed = -Constants.BIRD_IDLE_SPEED;
			idleSpeedDir = 1;
		}
		gameNode.move(0, idleSpeed);
		SetSprite();
	}

	/**
	 * The bird dies on a World hit within radius 20, or when centerY leaves 10 to 844. Die only
	 * changes state, so the motion below still runs for this frame.
	 */
	private void OnUpdateGame() {
		if(World.getInstance().hitTest(gameNode.centerX(), gameNode.centerY(),20.0f)){
			Die();
		}else if(gameNode.centerY()<10||gameNode.centerY()>844){
			Die();
		}		

		gameSpeed += Constants.BIRD_GAME_ACC;
		gameNode.move(0, gameSpeed);
		// The tilt follows the speed: at 18.1 it is 36.2 degrees, and at -50 it would be -100,
		// clamped to -90.
		float angle = Math.max(gameSpeed * 2.0f, -90.0f);
		gameNode.setRotateSelf(angle);
		SetSprite();
	}

	private void OnUpdateDie() {

		// Gravity of -1 per frame pulls the node down until centerY is no longer above -100. After
		// that only the one-time menu step runs.
		if (gameNode.centerY() > -100) {
			dieSpeed += Constants.BIRD_DIE_ACC;
			gameNode.move(0, dieSpeed);
			float angle = Math.max((gameSpeed + dieSpeed) * 2.0f, -90.0f);
			gameNode.setRotateSelf(angle);

		} else if (!isDiedShown) {
			isDiedShown = true;
			// The reborn menu is offered while Constants.rebornChance is above zero; otherwise the
			// end menu is shown.
			if (Constants.rebornChance > 0) {
				GameMenu.INSTANCE.ShowReborn();
			} else {
				GameMenu.INSTANCE.ShowEnd();
			}
		}
	}

	public void Jump() {
		state = Constants.BIRD_GAME;
		SoundManager.getInstance().play(SoundManager.FLY);
		gameSpeed = 20f;
		gameNode.move(0, gameSpeed);
		
	}

	public void Die() {
		// dieSpeed is zeroed here on every death, which is why Reset leaves it alone.
		sprite.setTextureRegion(ResourceManager.getInstance().GetRegion(dieSpriteName));
		dieSpeed = 0.0f;
		SoundManager.getInstance().play(SoundManager.HIT);
		GameScene.INSTANCE.SetGroundStop(true);
		GameScene.INSTANCE.rocks.isStopped = true;
		GameScene.INSTANCE.SetTouchable(false);
		SoundManager.getInstance().play(SoundManager.DIE);
		Shake();
		state = Constants.BIRD_DIE;
	}

	public void Shake() {
		// The offsets form eight x,y pairs that shrink from 10 to 0, so the jolt dies out. The
		// same list is applied to both the scene and the menu nodes so they shake together.
		Animation.getInstance().executeMove(GameScene.INSTANCE.gameNode,
				new int[] { 1,2,2,2,2,2,1 },
				new float[] { 0, 0, -10, 10, 8.5f, -8.5f, -7, 7,5.5f,-5.5f, -4, 4, 2.5f, -2.5f, 0,
						0 });
		Animation.getInstance().executeMove(GameMenu.INSTANCE.gameNode,
				new int[] { 1,2,2,2,2,2,1 }, new float[] { 0, 0, -10, 10, 8.5f, -8.5f, -7, 7,
					5.5f,-5.5f, -4, 4, 2.5f, -2.5f, 0, 0 });
	}

	public void Reset() {
		isDiedShown = false;
		state = Constants.BIRD_IDLE;
		sprite.setTextureRegion(ResourceManager.getInstance().GetRegion(stopSpriteName));
		gameNode.moveTo(Constants.BIRD_ORIGINX, 427);
		gameNode.setRotateSelf(0);
		idleSpeed = 0;
		gameSpeed = 0;
	}

	/**
	 * Once the index reaches 3 it is brought back by 3: 2.5 plus 0.5 gives 3.0, which becomes
	 * frame 0. A dead bird keeps its death frame.
	 */
	private void SetSprite() {

		if (state != Constants.BIRD_DIE) {
			spriteAnimIndex+=animSpeed;
			if ((int) spriteAnimIndex >= spriteNames.length)
				spriteAnimIndex -= spriteNames.length;
			sprite.setTextureRegion(ResourceManager.getInstance().GetRegion(spriteNames[(int) spriteAnimIndex]));
		}
	}
	
	

}
