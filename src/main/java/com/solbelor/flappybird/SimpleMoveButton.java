/*
 * A sprite that gives feedback on touch, in one of two modes chosen by the constructor. One mode
 * shifts the sprite by a fixed offset on touch down and back on touch up. The other shows a
 * pressed texture region on touch down and the normal region on touch up.
 */
package com.solbelor.flappybird;

import com.solbelor.glengine3d.engine.handler.lis.FDownListener;
import com.solbelor.glengine3d.engine.handler.lis.FUpListener;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;

public class SimpleMoveButton extends Sprite2D
{
	/**
	 * Only the two-region constructor sets regUp and regDown; with the offset constructor both
	 * stay null.
	 */
	public TextureRegion regUp;
	public TextureRegion regDown;

	private float mx = 0.0f;
	private float my = 0.0f;

	public SimpleMoveButton(TextureRegion reg, float moveX, float moveY)
	{
		super(reg);

		mx = moveX;
		my = moveY;

		this.registeDownListener(new FDownListener()
		{

			@Override
			public void onDown(float x, float y)
			{
				// The up handler moves by the negated offset, so a down followed by an up leaves
				// the sprite where it started.
				SimpleMoveButton.this.move(mx, my);
			}
		});

		this.registeUpListener(new FUpListener()
		{

			@Override
			public void onUp(float x, float y)
			{
				SimpleMoveButton.this.move(-mx, -my);
			}
		});
	}

	public SimpleMoveButton(TextureRegion regUp, TextureRegion regDown)
	{
		super(regUp);

		this.regUp = regUp;
		this.regDown = regDown;

		this.registeDownListener(new FDownListener()
		{

			@Override
			public void onDown(float x, float y)
			{
				// The region is read from the field when the touch happens, so reassigning regDown
				// or regUp later changes what is shown.
				SimpleMoveButton.this.setTextureRegion(SimpleMoveButton.this.regDown);
			}
		});

		this.registeUpListener(new FUpListener()
		{

			@Override
			public void onUp(float x, float y)
			{
				SimpleMoveButton.this.setTextureRegion(SimpleMoveButton.this.regUp);
			}
		});
	}
}
