/*
 * Builds the play field: a stretched background sprite, the sky and ground layers, the bird and
 * the rocks. Each sits under one of four layer nodes, added to the parent in the order background,
 * obstacles, character, top. The background sprite doubles as the tap area: a touch-down calls
 * JumpClick, which fades the ready prompt through GameMenu.INSTANCE if it is showing, restarts
 * rocks and ground, and makes the bird jump. Taps start disabled and are enabled by the menu's
 * ShowReady.
 */
package com.solbelor.flappybird;

import com.solbelor.glengine3d.engine.handler.lis.FDownListener;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;

public class GameScene
{
    /**
     * Set by the constructor. GameMenu drives the bird, the rocks and the ground through it.
     */
    public static GameScene INSTANCE       = null;
    private GameNode2D      bgNode;
    private GameNode2D      sceneNode;
    private GameNode2D      characterNode;
    private GameNode2D      topNode;
    public GameNode2D       gameNode;
    private Sprite2D        bgSprite;
    public Bird             bird;
    public Sky              sky;
    public Ground           ground;
    public Ground2          ground2;
    public Ground3          ground3;
    public Rocks            rocks;

    public GameScene(GameNode2D fatherNode)
    {
        INSTANCE = this;
        gameNode = new GameNode2D();
        fatherNode.addChild(gameNode);
        init();
        add();
        move();
        register();
    }

    private void init()
    {
        bgNode = new GameNode2D();
        sceneNode = new GameNode2D();
        characterNode = new GameNode2D();
        topNode = new GameNode2D();

        bgSprite = new Sprite2D(ResourceManager.getInstance().GetRegion("bglight"));
        // Stretched 20 by 40 so this one region works as a large tap target behind everything
        // else.
        bgSprite.scaleSelf(20f, 40f);

        bird = new Bird(characterNode);
        ground = new Ground(topNode);
        rocks = new Rocks(sceneNode);

    }

    private void add()
    {
        gameNode.addChild(bgNode);
        gameNode.addChild(sceneNode);
        gameNode.addChild(characterNode);
        gameNode.addChild(topNode);
        bgNode.addChild(bgSprite);
        // Sky, Ground3 and Ground2 are created after bgSprite is attached, so they follow it
        // within bgNode.
        sky = new Sky(bgNode);
        ground3 = new Ground3(bgNode);
        ground2 = new Ground2(bgNode);
    }

    private void move()
    {
        bgSprite.moveTo(240, 427);
    }

    private void register()
    {
        bgSprite.registeDownListener(new FDownListener() {
            @Override
            public void onDown(float x, float y)
            {
                JumpClick();
            }

        });
        SetTouchable(false);
    }

    private void JumpClick()
    {
        // if ready, start
        if (!GameMenu.INSTANCE.isReadyNodeHide)
        {
            GameMenu.INSTANCE.HideReady();
        }
        // Every tap restarts rock and ground motion, not just the first tap after the ready
        // prompt.
        rocks.isStopped = false;
        SetGroundStop(false);
        bird.Jump();

    }

    public void SetTouchable(boolean isTouchable)
    {
        bgSprite.setTouchable(isTouchable);
    }

    /**
     * Applies the same flag to all three ground layers at once.
     */
    public void SetGroundStop(boolean isStopped)
    {
        ground.isStopped = isStopped;
        ground2.isStopped = isStopped;
        ground3.isStopped = isStopped;
    }
}
