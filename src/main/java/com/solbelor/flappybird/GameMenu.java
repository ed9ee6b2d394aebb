/*
 * Builds and drives the game's overlay screens: the main menu, the ready prompt, the live score,
 * the end panel, the countdown offer to continue, the share panel, and a full-screen cover used
 * for fades. The constructor runs init, add, move and register in that order, because each step
 * uses nodes the step before it created. A per-frame update hook calls OnUpdate. There, the state
 * field picks one of three jobs: a fade-in, screen-switch and fade-out sequence for a fresh start,
 * the same for a continued run, or a tick of the continue countdown. Values are shared through
 * Constants, and the code calls into GameScene.INSTANCE and GameActivity.INSTANCE, so both must
 * exist before any button or transition is used.
 */
package com.solbelor.flappybird;

import com.solbelor.flappybird.mmpay.MMpay;
import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.ILateUpdateHandler;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.scene.SceneManager;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;

// menubase - ready end reborn
public class GameMenu
{
    /**
     * Set by the constructor, so only the most recently built menu is reachable. GameScene calls
     * back into the menu through it.
     */
    public static GameMenu INSTANCE = null;
    /**
     * Set to false by ShowReady and back to true by HideReady. GameScene checks it on every tap to
     * see whether the ready prompt still needs fading out.
     */
    public boolean         isReadyNodeHide = true;
    private GameNode2D     mainNode;
    private GameNode2D     endNode;
    private GameNode2D     endScoreNode;
    private GameNode2D     readyNode;
    private GameNode2D     scoreNode;
    private GameNode2D     rebornNode;
    private Sprite2D       titleSprite;
    private Sprite2D       readySprite;
    private Sprite2D       tutorialSprite;
    private Sprite2D       scoreBgSprite;
    private Sprite2D       endTitleSprite;
    private TextSprite     scoreText;
    private TextSprite     scoreEndText;
    private TextSprite     scoreBestText;
    private Sprite2D       newSprite;
    private Sprite2D       coverSprite;
    /**
     * Records whether the live score is showing, so that a negative value passed to SetScore fades
     * it out only once.
     */
    private boolean        scoreShown      = false;
    // Reborn
    private TextSprite     rebornCountText;
    /**
     * Frames left in the continue countdown. It drops by one per update while state is REBORN.
     */
    private int            rebornFrame     = 0;
    /**
     * Frame counter for the current fade sequence. StartGame and StartGameReborn reset it to 0.
     */
    private int            frame           = 0;
    public GameNode2D      gameNode;
    private GameNode2D     shareNode;
    private GameNode2D     shareSubNode;
    private Sprite2D       sharePanel;
    private Sprite2D       shareBg;
    /**
     * Length in frames of each half of a fade: 10 frames to black, then 10 frames back.
     */
    private final int      fadeFrame       = 10;
    /**
     * Holds MAIN, STARTING, REBORN, REBORN_STARTING or -1. Its default of 0 equals MAIN, which
     * OnUpdate ignores, and it ignores -1 as well.
     */
    private int            state;
    private final int      MAIN            = 0;
    private final int      STARTING        = 1;
    private final int      REBORN          = 2;
    private final int      REBORN_STARTING = 3;
    private GameNode2D     topNode;
    /**
     * Not assigned in this class. The continue button calls order on it.
     */
    public MMpay           mmpay;
    private SimpleMoveButton startMainBtn;
    private SimpleMoveButton rankMainBtn;
    private SimpleMoveButton startBtn;
    private SimpleMoveButton rankBtn;
    private SimpleMoveButton shareBtn;
    private SimpleMoveButton weixinBtn;
    private SimpleMoveButton rebornBtn;
    private SimpleMoveButton okButton;
    private SimpleMoveButton nextButton;

    /**
     * Publishes itself as INSTANCE before building anything. It also hangs its own root under the
     * given parent, so the whole menu lives in one subtree.
     */
    public GameMenu(GameNode2D fatherNode)
    {
        INSTANCE = this;
        gameNode = new GameNode2D();
        fatherNode.addChild(gameNode);
        init();
        add();
        move();
        register();
    }

    /**
     * Creates every node and sprite without attaching them. Most art is scaled by 1.5, weixinBtn
     * by 1.6, and the two white sprites by 50 and 100 so they can serve as backdrops.
     */
    private void init()
    {
        endNode = new GameNode2D();
        endScoreNode = new GameNode2D();
        rebornNode = new GameNode2D();

        mainNode = new GameNode2D();

        readyNode = new GameNode2D();

        scoreNode = new GameNode2D();

        shareNode = new GameNode2D();
        shareSubNode = new GameNode2D();

        topNode = new GameNode2D();

        titleSprite = new Sprite2D(ResourceManager.getInstance().GetRegion("title"));
        titleSprite.scaleSelf(1.5f);
        startMainBtn = new SimpleMoveButton(ResourceManager.getInstance().GetRegion("button_play"),
                ResourceManager.getInstance().GetRegion("button_play_down"));
        startMainBtn.scaleSelf(1.5f);
        rankMainBtn = new SimpleMoveButton(ResourceManager.getInstance().GetRegion("button_score"),
                ResourceManager.getInstance().GetRegion("button_score_down"));
        rankMainBtn.scaleSelf(1.5f);
        readySprite = new Sprite2D(ResourceManager.getInstance().GetRegion("text_ready"));
        readySprite.scaleSelf(1.5f);
        tutorialSprite = new Sprite2D(ResourceManager.getInstance().GetRegion("tutorial"));
        tutorialSprite.scaleSelf(1.5f);
        scoreBgSprite = new Sprite2D(ResourceManager.getInstance().GetRegion("score_panel"));
        scoreBgSprite.scaleSelf(1.5f);
        startBtn = new SimpleMoveButton(ResourceManager.getInstance().GetRegion("button_play"),
                ResourceManager.getInstance().GetRegion("button_play_down"));
        startBtn.scaleSelf(1.5f);
        rankBtn = new SimpleMoveButton(ResourceManager.getInstance().GetRegion("button_score"),
                ResourceManager.getInstance().GetRegion("button_score_down"));
        rankBtn.scaleSelf(1.5f);
        shareBtn = new SimpleMoveButton(ResourceManager.getInstance().GetRegion("button_share"),
                ResourceManager.getInstance().GetRegion("button_share_down"));
        shareBtn.scaleSelf(1.5f);
        weixinBtn = new SimpleMoveButton(ResourceManager.getInstance().GetRegion("button_weixin"),
                ResourceManager.getInstance().GetRegion("button_weixin_down"));
        weixinBtn.scaleSelf(1.6f);
        // Ten digit regions are loaded here, matching the ten-character digit string given to the
        // TextSprite.
        TextureRegion[] regs = ResourceManager.getInstance().GetRegions("font_0", 48, 10);
        scoreText = new TextSprite(regs, "0123456789");
        scoreText.setAlign(2);
        TextureRegion[] smallRegs = ResourceManager.getInstance().GetRegions("number_score_0", 0, 10);
        scoreEndText = new TextSprite(smallRegs, "0123456789");
        // The final score and the best score share the same small digit regions.
        scoreBestText = new TextSprite(smallRegs, "0123456789");
        scoreEndText.setAlign(1);
        scoreBestText.setAlign(1);
        scoreEndText.scaleSelf(1.5f);
        scoreBestText.scaleSelf(1.5f);
        newSprite = new Sprite2D(ResourceManager.getInstance().GetRegion("new"));
        endTitleSprite = new Sprite2D(ResourceManager.getInstance().GetRegion("title"));
        endTitleSprite.scaleSelf(1.5f);

        // Reborn
        rebornBtn = new SimpleMoveButton(ResourceManager.getInstance().GetRegion("button_reborn"),
                ResourceManager.getInstance().GetRegion("button_reborn_down"));
        rebornBtn.scaleSelf(1.5f);
        // The countdown digits reuse the same small regions as the end panel.
        rebornCountText = new TextSprite(smallRegs, "0123456789");

        // share
        shareBg = new Sprite2D(ResourceManager.getInstance().GetRegion("white"));
        shareBg.scaleSelf(50);
        sharePanel = new Sprite2D(ResourceManager.getInstance().GetRegion("share_bg"));
        sharePanel.scaleSelf(1.5f);
        okButton = new SimpleMoveButton(ResourceManager.getInstance().GetRegion("button_ok"),
                ResourceManager.getInstance().GetRegion("button_ok_down"));
        okButton.scaleSelf(1.5f);
        nextButton = new SimpleMoveButton(ResourceManager.getInstance().GetRegion("button_next"),
                ResourceManager.getInstance().GetRegion("button_next_down"));
        nextButton.scaleSelf(1.5f);

        // full-screen cover used for fade transitions
        coverSprite = new Sprite2D(ResourceManager.getInstance().GetRegion("white"));
        coverSprite.scaleSelf(100);
        // The cover starts fully transparent. OnUpdate later tints it black and changes only its
        // alpha.
        coverSprite.setRGBA(1, 1, 1, 0);
    }

    /**
     * Builds the node tree so each screen has its own subtree under gameNode and can be toggled
     * with a single setVisible call. topNode, which holds the cover, is added last.
     */
    private void add()
    {
        gameNode.addChild(endNode);
        endNode.addChild(endScoreNode);
        gameNode.addChild(rebornNode);
        gameNode.addChild(mainNode);
        gameNode.addChild(readyNode);
        gameNode.addChild(scoreNode);
        gameNode.addChild(shareNode);
        gameNode.addChild(topNode);

        mainNode.addChild(titleSprite);
        mainNode.addChild(startMainBtn);
        mainNode.addChild(rankMainBtn);
        readyNode.addChild(readySprite);
        readyNode.addChild(tutorialSprite);
        endScoreNode.addChild(scoreBgSprite);
        endNode.addChild(startBtn);
        endNode.addChild(rankBtn);
        endNode.addChild(shareBtn);
        endNode.addChild(weixinBtn);
        endScoreNode.addChild(scoreEndText);
        endScoreNode.addChild(scoreBestText);
        endNode.addChild(newSprite);
        endNode.addChild(endTitleSprite);
        rebornNode.addChild(rebornBtn);
        rebornNode.addChild(rebornCountText);

        scoreNode.addChild(scoreText);

        shareNode.addChild(shareBg);
        shareSubNode.addChild(sharePanel);
        shareSubNode.addChild(okButton);
        shareSubNode.addChild(nextButton);

        topNode.addChild(coverSprite);
    }

    /**
     * Most items are centred on x 240, and 427 is the y used for the cover, the share node and its
     * backdrop.
     */
    private void move()
    {
        titleSprite.moveTo(240, 600);
        startMainBtn.moveTo(140, 280);
        rankMainBtn.moveTo(340, 280);
        readySprite.moveTo(240, 600);
        tutorialSprite.moveTo(240, 400);
        scoreBgSprite.moveTo(240, 450);
        startBtn.moveTo(120, 280);
        rankBtn.moveTo(360, 280);
        shareBtn.moveTo(240, 280);
        weixinBtn.moveTo(240, 200);
        scoreEndText.moveTLTo(120, 475);
        scoreBestText.moveTLTo(120, 395);
        newSprite.moveTLTo(200, 437);
        endTitleSprite.moveTo(240, 620);
        rebornBtn.moveTo(240, 480);
        rebornCountText.setAlign(2);
        rebornCountText.moveTo(235, 410);
        scoreText.scaleSelf(2);
        scoreText.moveTo(225, 750);

        shareNode.moveTo(240, 427);
        shareSubNode.moveTo(240, 427);
        shareBg.moveTo(240, 427);
        sharePanel.moveTo(240, 500);
        okButton.moveTo(310, 480);
        nextButton.moveTo(170, 480);
        // The share overlay starts hidden until ShowShare reveals it.
        shareNode.setVisible(false);
        coverSprite.moveTo(240, 427);
    }

    /**
     * Hides every screen except the main one, then wires up the update hook and all button
     * listeners.
     */
    private void register()
    {
        readyNode.setVisible(false);
        endNode.setVisible(false);
        rebornNode.setVisible(false);

        // The cover gets a click registration with no action and is set to intercept, so while it
        // is visible during a fade it takes taps aimed at the screens beneath it.
        coverSprite.registeClickListener(null);
        coverSprite.setIntercept(true);

        // The cover stays hidden until StartGame or StartGameReborn shows it.
        coverSprite.setVisible(false);

        // OnUpdate runs once per frame through this hook. Every frame count in this class is
        // measured in these updates.
        gameNode.registeUpdate(new IUpdateHandler() {
            @Override
            public void onUpdate()
            {
                OnUpdate();
            }
        });

        rankMainBtn.registeClickListener(new FClickListener() {
            @Override
            public void onClick(float x, float y)
            {
                // Every menu button plays the click sound before acting.
                SoundManager.getInstance().play(SoundManager.CLICK);
                clickRank();
            }
        });

        startMainBtn.registeClickListener(new FClickListener() {
            @Override
            public void onClick(float x, float y)
            {
                SoundManager.getInstance().play(SoundManager.CLICK);
                StartGame();
            }
        });

        rankBtn.registeClickListener(new FClickListener() {
            @Override
            public void onClick(float x, float y)
            {
                SoundManager.getInstance().play(SoundManager.CLICK);
                clickRank();
            }
        });

        startBtn.registeClickListener(new FClickListener() {
            @Override
            public void onClick(float x, float y)
            {
                SoundManager.getInstance().play(SoundManager.CLICK);
                StartGame();
            }
        });

        shareBtn.registeClickListener(new FClickListener() {
            @Override
            public void onClick(float x, float y)
            {
                SoundManager.getInstance().play(SoundManager.CLICK);
                GameActivity.INSTANCE.share();
            }
        });

        weixinBtn.registeClickListener(new FClickListener() {
            @Override
            public void onClick(float x, float y)
            {
                SoundManager.getInstance().play(SoundManager.CLICK);
                // The share text is set in a late-update callback instead of directly inside the
                // click handler.
                SceneManager.getInstance().registerLateUpdate(new ILateUpdateHandler() {
                    @Override
                    public void onLateUpdate()
                    {
                        // The message is a fixed text with the best score from Constants inserted
                        // into it.
                        WXShare.getInstance().SetTextAndImage(
                                "\ufffd\ufffd\ufffd\ufffdFlappy Dino\ufffd\ufffd\ufffd\ufffd\ufffd"
                                        + Constants.best
                                        + "\ufffd\ufffd! http://downloads.example/game/Game_CN.apk");
                    }
                });
            }
        });
        rebornBtn.registeClickListener(new FClickListener() {
            @Override
            public void onClick(float x, float y)
            {
                SoundManager.getInstance().play(SoundManager.CLICK);
                // Only calls order on mmpay. This handler does not hide the countdown or change
                // state itself.
                mmpay.order();
            }
        });

        // Same pattern as the cover: a click target with no action, set to intercept taps under
        // the share overlay.
        shareBg.registeClickListener(null);
        shareBg.setIntercept(true);
        // Dark backdrop at 0.8 alpha. ShowShare fades it up from 0 to this value.
        shareBg.setRGBA(0, 0, 0, 0.8f);
        okButton.registeClickListener(new FClickListener() {
            @Override
            public void onClick(float x, float y)
            {
                // Unlike nextButton, this plays no click sound. It closes the overlay and then
                // queues the same share text that weixinBtn sets.
                HideShare();
                SceneManager.getInstance().registerLateUpdate(new ILateUpdateHandler() {
                    @Override
                    public void onLateUpdate()
                    {
                        WXShare.getInstance().SetTextAndImage(
                                "\ufffd\ufffd\ufffd\ufffdFlappy Dino\ufffd\ufffd\ufffd\ufffd\ufffd"
                                        + Constants.best
                                        + "\ufffd\ufffd! http://downloads.example/game/Game_CN.apk");
                    }
                });
            }
        });
        nextButton.registeClickListener(new FClickListener() {
            @Override
            public void onClick(float x, float y)
            {
                SoundManager.getInstance().play(SoundManager.CLICK);

                HideShare();
            }
        });

    }

    /**
     * Loads a stored user name only when none is cached. If the name is still empty it calls
     * updateScore, otherwise it shows the ranking.
     */
    private void clickRank()
    {
        if ("".equals(Constants.userName))
        {
            Constants.getUserName();
        }
        // Checked a second time because the getUserName call above may have filled in
        // Constants.userName.
        if ("".equals(Constants.userName))
        {
            GameActivity.INSTANCE.updateScore();
        }
        else
        {
            GameActivity.INSTANCE.showRank();
        }
    }

    /**
     * Trace for STARTING: frames 1 to 9 set the cover alpha to 0.1 through 0.9. Frame 10 turns it
     * fully black, swaps the screens and resets the world. Frames 11 to 19 fade it back out, and
     * from frame 20 the cover is hidden. REBORN_STARTING follows the same timing.
     */
    private void OnUpdate()
    {
        // starting states: fade the cover in, switch screens, then fade it out
        switch (state)
        {
            case STARTING:
                frame++;
                if (frame < fadeFrame)
                {
                    // The float cast keeps this from being integer division, which would give 0
                    // until frame 10.
                    float alpha = (float) frame / fadeFrame;
                    coverSprite.setRGBA(0, 0, 0, alpha);
                }
                else if (frame == fadeFrame)
                {
                    coverSprite.setRGBA(0, 0, 0, 1);
                    HideMain();
                    HideEnd();
                    ShowReady();

                    // The world is reset while the cover is fully black, so the jump in positions
                    // is not seen.
                    GameScene.INSTANCE.bird.Reset();
                    GameScene.INSTANCE.SetGroundStop(false);
                    GameScene.INSTANCE.rocks.ResetAll();
                    GameScene.INSTANCE.rocks.ResetCollider();

                    // A fresh start zeroes the score. Calling SetScore with 0 makes the live
                    // counter visible again.
                    Constants.score = 0;
                    SetScore(Constants.score);
                }
                else if (frame < fadeFrame * 2)
                {
                    // Counts the alpha back down. For example, frame 15 gives (20 - 15) / 10 =
                    // 0.5.
                    float alpha = (fadeFrame * 2 - frame) / (float) fadeFrame;
                    coverSprite.setRGBA(0, 0, 0, alpha);
                }
                else
                {
                    // The state stays STARTING, so this branch repeats every frame after frame 20,
                    // re-setting the cover's colour and hiding it again.
                    coverSprite.setRGBA(0, 0, 0, 1);
                    coverSprite.setVisible(false);
                }
                break;

            // ShowReborn starts the count at 165, so the offer lapses after 165 updates. At that
            // point CancelReborn shows the end panel and sets state to -1, which stops the count.
            case REBORN:
                rebornFrame--;
                if (rebornFrame > 0)
                {
                    ResetReborn();
                }
                else
                {
                    CancelReborn();
                }
                break;

            // Same fade as STARTING, but the score is not zeroed, the ground is not restarted, and
            // the rocks use ResetReborn instead of ResetAll.
            case REBORN_STARTING:
                frame++;
                if (frame < fadeFrame)
                {
                    float alpha = (float) frame / fadeFrame;
                    coverSprite.setRGBA(0, 0, 0, alpha);
                }
                else if (frame == fadeFrame)
                {
                    coverSprite.setRGBA(0, 0, 0, 1);
                    HideMain();
                    HideEnd();
                    ShowReady();

                    GameScene.INSTANCE.bird.Reset();
                    GameScene.INSTANCE.rocks.ResetReborn();
                    GameScene.INSTANCE.rocks.ResetCollider();
                }
                else if (frame < fadeFrame * 2)
                {
                    float alpha = (fadeFrame * 2 - frame) / (float) fadeFrame;
                    coverSprite.setRGBA(0, 0, 0, alpha);
                }
                else
                {
                    coverSprite.setRGBA(0, 0, 0, 1);
                    coverSprite.setVisible(false);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Only begins the fade; the actual screen switch happens in OnUpdate at frame 10. It also
     * restores two continue chances for the new run.
     */
    public void StartGame()
    {
        coverSprite.setVisible(true);
        coverSprite.setRGBA(0, 0, 0, 0);
        state = STARTING;
        frame = 0;
        Constants.rebornChance = 2;
    }

    /**
     * Like StartGame, but leaves rebornChance alone because Reborn has already spent one.
     */
    public void StartGameReborn()
    {
        coverSprite.setVisible(true);
        coverSprite.setRGBA(0, 0, 0, 0);
        state = REBORN_STARTING;
        frame = 0;
    }

    /**
     * Sets readyNode back to opaque, because HideReady's fade leaves it at alpha 0. It also
     * re-enables taps on the play field.
     */
    private void ShowReady()
    {
        isReadyNodeHide = false;
        readyNode.setVisible(true);
        readyNode.setRGBA(1, 1, 1, 1);
        GameScene.INSTANCE.SetTouchable(true);
    }

    /**
     * Fades the ready prompt to alpha 0 over 15 frames. The node itself stays visible, just
     * transparent.
     */
    public void HideReady()
    {
        isReadyNodeHide = true;
        Animation.getInstance().executeColor(readyNode,
                new int[] { 15 },
                new float[][] { { 1, 1, 1, 1 }, { 1, 1, 1, 0 } });
    }

    /**
     * The visibility guard keeps repeated calls from re-running the score setup or the new-best
     * effect. SetScore(-1) fades out the live counter.
     */
    public void ShowEnd()
    {
        if (!endNode.isVisible())
        {
            endNode.setVisible(true);
            SetScore(-1);
            SetEndScore();
            // Sets the badge's alpha to 0; the only thing here that brings it back in is the
            // new-best fade started by SetEndScore.
            newSprite.setRGBA(1, 1, 1, 0);
        }
    }

    public void ShowReborn()
    {
        if (!rebornNode.isVisible())
        {
            rebornNode.setVisible(true);
            // 165 frames; with the 30-frame second used in ResetReborn, the first digit shown is
            // 5.
            rebornFrame = 5 * 33;
            ResetReborn();
            state = REBORN;
        }
    }

    /**
     * Splits the remaining frames into whole seconds and leftover frames. The digit shrinks toward
     * scale 1.6 as the leftover frames run down, then jumps back up. For example, 165 gives 5
     * seconds and 15 frames, so scale 15/30 + 1.6 = 2.1. A value of 29 gives 0 seconds and 29
     * frames, so scale is about 2.57.
     */
    private void ResetReborn()
    {
        int remainSeconds = rebornFrame / 30;
        int remainFrames = rebornFrame - remainSeconds * 30;
        rebornCountText.setText(remainSeconds + "");
        float scale = (remainFrames / 30.0f) + 1.6f;
        rebornCountText.setScaleSelf(scale);
    }

    public void HideReborn()
    {
        rebornNode.setVisible(false);
    }

    /**
     * Spends one continue chance, closes the countdown and starts the continue fade. Setting state
     * to REBORN_STARTING also stops the countdown.
     */
    public void Reborn()
    {
        Constants.rebornChance--;
        HideReborn();
        StartGameReborn();
    }

    /**
     * Setting state to -1 stops the countdown; OnUpdate does nothing in this state.
     */
    public void CancelReborn()
    {
        state = -1;
        HideReborn();
        ShowEnd();
    }

    private void HideEnd()
    {
        endNode.setVisible(false);
    }

    private void HideMain()
    {
        mainNode.setVisible(false);
    }

    /**
     * The backdrop fades to 0.8 over 20 frames while shareSubNode pops in. Its scale goes from
     * 0.01 to 1.05 in 8 frames, then to 1.1, 1.05 and 1 over 3, 3 and 1 frames.
     */
    private void ShowShare()
    {
        shareBg.setRGBA(0, 0, 0, 0);
        shareNode.setVisible(true);
        Animation.getInstance().executeColor(shareBg,
                new int[] { 20 },
                new float[][] { { 0, 0, 0, 0 }, { 0, 0, 0, 0.8f } });
        Animation.getInstance().executeScale(shareSubNode,
                new int[] { 8, 3, 3, 1 },
                new float[] { 0.01f, 1.05f, 1.1f, 1.05f, 1f });
    }

    private void HideShare()
    {
        shareNode.setVisible(false);
    }

    /**
     * A negative value means hide: the counter fades out over 4 frames, and scoreShown makes this
     * happen only once. Any value of 0 or more shows the counter opaque with that number.
     */
    public void SetScore(int score)
    {
        if (score < 0)
        {
            if (scoreShown)
            {
                Animation.getInstance().executeColor(scoreText,
                        new int[] { 4 },
                        new float[][] {
                                { 1, 1, 1, 1 }, { 1, 1, 1, 0 }
                        });
                scoreShown = false;
            }
        }
        else
        {
            scoreShown = true;
            scoreText.setRGBA(1, 1, 1, 1);
            scoreText.setText(score + "");
        }
    }

    /**
     * Fills the end panel from Constants. When isNew is set, the NEW badge fades in over 10 frames
     * while its scale shrinks from 10 to 6 over 6 frames, then to 1 over 2 frames.
     */
    public void SetEndScore()
    {
        scoreEndText.setText(Constants.score + "");
        scoreBestText.setText(Constants.best + "");
        if (Constants.isNew)
        {
            Animation.getInstance().executeColor(newSprite,
                    new int[] { 10 },
                    new float[][] { { 1, 1, 1, 0 }, { 1, 1, 1, 1 } });
            Animation.getInstance().executeScale(newSprite,
                    new int[] { 6, 2 },
                    new float[] { 10f, 6f, 1f });
            // After the pop-in ends, the bird shakes and the hit sound plays.
            newSprite.whenAnimationEnd(new AnimationEndListener() {
                @Override
                public void onAnimationEnd()
                {
                    GameScene.INSTANCE.bird.Shake();
                    SoundManager.getInstance().play(SoundManager.HIT);
                }
            });
            // A new best is uploaded in the background under the stored name.
            GameActivity.INSTANCE.updateScoreBack();
            // Cleared so the badge effect and the upload run only once per new best.
            Constants.isNew = false;
        }
    }
}
