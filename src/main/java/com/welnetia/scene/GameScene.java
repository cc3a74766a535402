/*
 * Runs one game level on AndEngine with Box2D physics. createScene loads the Chapter1/Level1 TMX
 * map, passes its objects to Entities, and builds the sprite pools, the HUD and three shadow
 * sprites. It then registers the physics world and a per-frame handler. About every 3000 ms that
 * handler launches a spinning enemy from a random side edge, and updateEnemys moves new enemies
 * from mEnemysBuffer into mEnemys and returns hidden or fallen ones to their pools. Touching an
 * enemy hides it, raises mBestScore, spawns eight pooled fragments that last two seconds, and
 * pushes every body away from the hit point through launchBomb. The back key toggles a HUD menu
 * whose buttons save the score and then either reload this scene or switch to the menu scene.
 */
package com.welnetia.scene;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welnetia.base.BaseScene;
import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;
import com.welnetia.tiledmap.Entities;
import com.welnetia.tiledmap.board;
import com.welnetia.tiledmap.boardPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.debugdraw.DebugRenderer;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXLoader;
import org.andengine.extension.tmx.TMXObject;
import org.andengine.extension.tmx.TMXObjectGroup;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseStrongOut;

/**
 * Implements both touch listener interfaces so createScene can register the scene as its own
 * listener. Scene touches are swallowed; area touches drive the enemy hit logic in onAreaTouched.
 */
public class GameScene extends BaseScene implements IOnSceneTouchListener,
        IOnAreaTouchListener {
    // ---------------------------------------------
    // CONSTANTS
    // ---------------------------------------------
    private static final short WALL = 0x0001;
    /**
     * Collision category bits: WALL is 0x0001, OBJECT is 0x0002, and MASK combines them into
     * 0x0003.
     */
    private static final short OBJECT = 0x0002;
    private static final short MASK = WALL | OBJECT;
    /**
     * Fixture for static geometry: category WALL, mask 0x0003. Box2D lets two fixtures touch only
     * when each one's category overlaps the other's mask, so this fixture collides with both walls
     * and objects.
     */
    public static final FixtureDef STATIC_FIXTURE_DEF = PhysicsFactory
            .createFixtureDef(10f, 0.4f, 0.3f, false, WALL, MASK,
                    (short) 0);
    /**
     * Enemy fixture with category and mask both OBJECT, so enemies collide with each other.
     * Against a STATIC_FIXTURE_DEF fixture the check fails, because the wall's category 0x0001 &
     * the enemy's mask 0x0002 is 0, so enemies pass through that geometry.
     */
    public static final FixtureDef OBJECT_FIXTURE_DEF = PhysicsFactory
            .createFixtureDef(2f, 0.4f, 0.3f, false, OBJECT, OBJECT,
                    (short) 0);
    /**
     * Fragment fixture: density 1 and friction 0.5, against the enemy fixture's density 2 and
     * friction 0.3. It sets no filter bits and keeps whatever filter this PhysicsFactory overload
     * gives.
     */
    public static final FixtureDef OBJECT_BODY_FIXTURE_DEF = PhysicsFactory
            .createFixtureDef(1f, 0.4f, 0.5f, false);

    /**
     * Running hit counter shown on the HUD. init zeroes it, createHUD then replaces that with the
     * stored best from GameData, each hit adds one, and setBest writes it back.
     */
    private int mBestScore;
    /**
     * Camera centre captured in createScene so exitGameScene can restore it before the menu scene
     * takes over.
     */
    private float camcenterX;
    private float camcenterY;
    /**
     * While set, hideMenu leaves the menu on screen.
     */
    private boolean isGameover;
    /**
     * True while the pause menu is up; onBackKeyPressed chooses between showMenu and hideMenu on
     * it.
     */
    private boolean ismenushowed;

    // ---------------------------------------------
    // VARIABLES
    // ---------------------------------------------
    private HUD hud;
    /**
     * HUD label for mBestScore, rewritten every frame by the update handler.
     */
    private Text mBestText;
    private Random mRandom;
    /**
     * Shadow sprites: mShadow1 follows enemy types 1, 2 and 4, mShadow2 type 5, and mShadow3 type
     * 3. Each starts parked at (-1000, -1000) and goes back there when its enemy is hit.
     */
    private Sprite mShadow1;
    private Sprite mShadow2;
    private Sprite mShadow3;
    private Sprite exitMenu;
    /**
     * Dimming backdrop for the menu, parked at (-2000, -2000) while hidden and stretched over the
     * screen by showMenu.
     */
    private Sprite menuBKSprite;
    private Sprite restartMenu;
    /**
     * Menu panel; exitMenu and restartMenu are its children, so their positions are relative to
     * it.
     */
    private Sprite boardMenu;
    /**
     * Enemies currently simulated. Only updateEnemys changes this list. addEnemySprite queues into
     * mEnemysBuffer, and enemies to retire are first collected in mEnemysToRemove, so mEnemys is
     * never changed while it is being walked.
     */
    private ArrayList<board> mEnemys;
    private ArrayList<board> mEnemysBuffer;
    private ArrayList<board> mEnemysToRemove;
    private ContactListener mContactListener;
    private ParallaxBackground2d mBackground;
    /**
     * Wall-clock time in milliseconds of the last launch. It is compared against
     * mEnemyLaunchCoolDown, which init sets to 3000.
     */
    private long mLaunchEnemyTime;
    private long mEnemyLaunchCoolDown;
    /**
     * Two empty entities attached before anything else. firstlayer is therefore the scene's first
     * child and receives the shadow sprites.
     */
    private Entity lastlayer;
    private Entity firstlayer;
    /**
     * Physics world shared with the rest of the scene. It is created in createScene before the map
     * objects are passed to Entities along with this scene, and disposeScene sets it to null.
     */
    public FixedStepPhysicsWorld mPhysicsWorld;
    public ArrayList<board> mBsaArrayList;
    public ArrayList<board> mBottlesaArrayList;


    /**
     * Chapter and level pick the map file; createScene sets both to 1, which yields
     * tmx/Chapter1/Level1.tmx.
     */
    private int mLevel = 0;
    private int mChapter = 0;

    private TMXTiledMap mTMXTiledMap;

    /**
     * One pool per enemy type 1 to 5. updateEnemys returns each enemy to the pool matching its
     * stored type.
     */
    private boardPool bottlePool;
    private boardPool bottle2Pool;
    private boardPool bottle3Pool;
    private boardPool bottle4Pool;
    private boardPool bottle5Pool;

    /**
     * Fragment pools, one per fragment slot: G1 to G8 feed addExplodeObject1, G9 to G16 feed
     * addExplodeObject, and G17 to G24 feed addExplodeObject2.
     */
    private boardPool G1Pool;
    private boardPool G2Pool;
    private boardPool G3Pool;
    private boardPool G4Pool;
    private boardPool G5Pool;
    private boardPool G6Pool;
    private boardPool G7Pool;
    private boardPool G8Pool;
    private boardPool G9Pool;
    private boardPool G10Pool;
    private boardPool G11Pool;
    private boardPool G12Pool;
    private boardPool G13Pool;
    private boardPool G14Pool;
    private boardPool G15Pool;
    private boardPool G16Pool;
    private boardPool G17Pool;
    private boardPool G18Pool;
    private boardPool G19Pool;
    private boardPool G20Pool;
    private boardPool G21Pool;
    private boardPool G22Pool;
    private boardPool G23Pool;
    private boardPool G24Pool;

    // ---------------------------------------------
    // SCENE METHODS
    // ---------------------------------------------
    private void init() {

        // Per-scene defaults. The zero given to mBestScore here does not last, because createHUD
        // later overwrites it with the stored best.
        ismenushowed = false;
        mRandom = new Random();

        mBestScore = 0;
        // Milliseconds between enemy launches, checked against mLaunchEnemyTime each frame.
        mEnemyLaunchCoolDown = 3000;
    }

    /**
     * The order here matters. The enemy lists and mPhysicsWorld exist before map objects reach
     * Entities, and the pools exist before any launch. createHUD and the shadows run before the
     * update handler, which reads mBestText and mEnemys, is registered.
     */
    @Override
    public void createScene() {
        init();

        mBottlesaArrayList = new ArrayList<board>();
        mBsaArrayList = new ArrayList<board>();

        // Attached first so that getFirstChild later returns it for the shadow sprites.
        firstlayer = new Entity();
        attachChild(firstlayer);

        lastlayer = new Entity();
        attachChild(lastlayer);


        // Saved for exitGameScene, which puts the camera back here before leaving.
        this.camcenterX = resourcesManager.camera.getCenterX();
        this.camcenterY = resourcesManager.camera.getCenterY();

        createBackground();


        mEnemys = new ArrayList<board>();
        mEnemysBuffer = new ArrayList<board>();
        mEnemysToRemove = new ArrayList<board>();

        // Steps 60 times per second, with 8 velocity and 3 position iterations and sleeping turned
        // off. Gravity points along negative y, matching updateEnemys, which retires enemies once
        // they drop below y = -300.
        mPhysicsWorld = new FixedStepPhysicsWorld(
                60, new Vector2(0,
                -19.6133f), false, 8, 3);

        this.mChapter = 1;
        this.mLevel = 1;

        try {
            final TMXLoader tmxLoader = new TMXLoader(activity.getAssets(),
                    engine.getTextureManager(), vbom);
            // The path is built from mChapter and mLevel; with both set to 1 it reads
            // tmx/Chapter1/Level1.tmx from the app assets.
            mTMXTiledMap = tmxLoader.loadFromAsset("tmx/Chapter" + mChapter
                    + "/Level" + mLevel + ".tmx");
        } catch (final TMXLoadException e) {

        }

        // Map size comes from the first layer only; after that the 0 check fails and later layers
        // keep the first one's values. Both values are passed to every Entities.addEntity call.
        float width = 0;
        float height = 0;
        // Attach Layers
        for (final TMXLayer tmxLayer : this.mTMXTiledMap.getTMXLayers()) {
            if (0 == width && 0 == height) {
                width = tmxLayer.getWidth();
                height = tmxLayer.getHeight();
            }

            // Each layer is detached from the loaded map, attached directly to this scene and
            // given z-index 8.
            tmxLayer.detachSelf();
            attachChild(tmxLayer);
            tmxLayer.setZIndex(8);
        }

        // Create Phisical Objects
        for (final TMXObjectGroup objects : this.mTMXTiledMap.getTMXObjectGroups()) {
            for (final TMXObject tmxObject : objects.getTMXObjects()) {

                // An object's kind is its own "type" property when present, otherwise the value of
                // its group's first property. With neither, it stays the empty string.
                String group_type = "";
                String type = "";
                if (objects.getTMXObjectGroupProperties().size() > 0)
                    group_type = objects.getTMXObjectGroupProperties().get(0).getValue();

                // Copies every object property into a name-to-value map that goes to Entities with
                // the object. A repeated name keeps its last value.
                final HashMap<String, String> userData = new HashMap<String, String>();
                for (int i = 0, e = tmxObject.getTMXObjectProperties().size(); i < e; i++) {
                    userData.put(tmxObject.getTMXObjectProperties().get(i).getName(),
                            tmxObject.getTMXObjectProperties().get(i).getValue());
                }

                if (userData.containsKey("type"))
                    type = userData.get("type");
                else
                    type = group_type;

                // Position and size come straight from the TMX object; Entities decides what to
                // build from the resolved type and the property map.
                Entities.addEntity(ResourcesManager.getInstance().activity, this,
                        tmxObject.getX(), tmxObject.getY(),
                        tmxObject.getWidth(), tmxObject.getHeight(), type, width, height, userData);
            }
        }

        // Clamps the camera to one screen, from (0, 0) to CAMERA_WIDTH by CAMERA_HEIGHT.
        this.resourcesManager.camera.setBounds(0, 0, ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT);
        this.resourcesManager.camera.setBoundsEnabled(true);

        // Each pool hands out sprites of one texture region and is bound to this scene; bottle
        // pools 1 to 5 match enemy types 1 to 5.
        bottlePool = new boardPool(
                ResourcesManager.getInstance().mBottle1Region,
                ResourcesManager.getInstance().activity, this);
        bottle2Pool = new boardPool(
                ResourcesManager.getInstance().mBottle2Region,
                ResourcesManager.getInstance().activity, this);
        bottle3Pool = new boardPool(
                ResourcesManager.getInstance().mBottle3Region,
                ResourcesManager.getInstance().activity, this);
        bottle4Pool = new boardPool(
                ResourcesManager.getInstance().mBottle4Region,
                ResourcesManager.getInstance().activity, this);
        bottle5Pool = new boardPool(
                ResourcesManager.getInstance().mBottle5Region,
                ResourcesManager.getInstance().activity, this);

        // G1 to G24 each hold one fragment image; the three explosion methods each take eight of
        // them in turn.
        G1Pool = new boardPool(
                ResourcesManager.getInstance().mG1region,
                ResourcesManager.getInstance().activity, this);
        G2Pool = new boardPool(
                ResourcesManager.getInstance().mG2region,
                ResourcesManager.getInstance().activity, this);
        G3Pool = new boardPool(
                ResourcesManager.getInstance().mG3region,
                ResourcesManager.getInstance().activity, this);
        G4Pool = new boardPool(
                ResourcesManager.getInstance().mG4region,
                ResourcesManager.getInstance().activity, this);
        G5Pool = new boardPool(
                ResourcesManager.getInstance().mG5region,
                ResourcesManager.getInstance().activity, this);
        G6Pool = new boardPool(
                ResourcesManager.getInstance().mG6region,
                ResourcesManager.getInstance().activity, this);
        G7Pool = new boardPool(
                ResourcesManager.getInstance().mG7region,
                ResourcesManager.getInstance().activity, this);
        G8Pool = new boardPool(
                ResourcesManager.getInstance().mG8region,
                ResourcesManager.getInstance().activity, this);
        G9Pool = new boardPool(
                ResourcesManager.getInstance().mG9region,
                ResourcesManager.getInstance().activity, this);
        G10Pool = new boardPool(
                ResourcesManager.getInstance().mG10region,
                ResourcesManager.getInstance().activity, this);
        G11Pool = new boardPool(
                ResourcesManager.getInstance().mG11region,
                ResourcesManager.getInstance().activity, this);
        G12Pool = new boardPool(
                ResourcesManager.getInstance().mG12region,
                ResourcesManager.getInstance().activity, this);
        G13Pool = new boardPool(
                ResourcesManager.getInstance().mG13region,
                ResourcesManager.getInstance().activity, this);
        G14Pool = new boardPool(
                ResourcesManager.getInstance().mG14region,
                ResourcesManager.getInstance().activity, this);
        G15Pool = new boardPool(
                ResourcesManager.getInstance().mG15region,
                ResourcesManager.getInstance().activity, this);
        G16Pool = new boardPool(
                ResourcesManager.getInstance().mG16region,
                ResourcesManager.getInstance().activity, this);
        G17Pool = new boardPool(
                ResourcesManager.getInstance().mG17region,
                ResourcesManager.getInstance().activity, this);
        G18Pool = new boardPool(
                ResourcesManager.getInstance().mG18region,
                ResourcesManager.getInstance().activity, this);
        G19Pool = new boardPool(
                ResourcesManager.getInstance().mG19region,
                ResourcesManager.getInstance().activity, this);
        G20Pool = new boardPool(
                ResourcesManager.getInstance().mG20region,
                ResourcesManager.getInstance().activity, this);
        G21Pool = new boardPool(
                ResourcesManager.getInstance().mG21region,
                ResourcesManager.getInstance().activity, this);
        G22Pool = new boardPool(
                ResourcesManager.getInstance().mG22region,
                ResourcesManager.getInstance().activity, this);
        G23Pool = new boardPool(
                ResourcesManager.getInstance().mG23region,
                ResourcesManager.getInstance().activity, this);
        G24Pool = new boardPool(
                ResourcesManager.getInstance().mG24region,
                ResourcesManager.getInstance().activity, this);

        // The HUD is installed on the camera here, and the three shadows are attached to
        // firstlayer.
        createHUD();

        this.createShadow1();
        this.createShadow2();
        this.createShadow3();

        // Starting the clock now delays the first launch by one full cooldown, about 3 seconds
        // after creation.
        mLaunchEnemyTime = System.currentTimeMillis();

        setOnSceneTouchListener(this);
        setOnAreaTouchListener(this);

        // Physics steps as a scene update handler. setIgnoreUpdate(true) in showMenu therefore
        // freezes the simulation, and it is registered before the per-frame handler below, so each
        // frame steps physics first.
        registerUpdateHandler(mPhysicsWorld);

        // When the activity's DEBUG flag is on, body outlines are drawn over the scene.
        if (resourcesManager.activity.DEBUG == true) {
            final DebugRenderer debugdraw = new DebugRenderer(this.mPhysicsWorld, vbom);
            attachChild(debugdraw);
        }

        // Collisions are reported to a WorldContact built with the activity.
        mContactListener = new WorldContact(
                resourcesManager.activity);
        mPhysicsWorld.setContactListener(mContactListener);

        // Per-frame game logic. It runs only while scene updates are on, so it pauses with the
        // menu.
        registerUpdateHandler(new IUpdateHandler() {
            public void reset() {
            }

            public void onUpdate(float pSecondsElapsed) {

                // Feeds the camera centre to the parallax background each frame.
                mBackground.setParallaxValue(
                        resourcesManager.camera.getCenterX(),
                        resourcesManager.camera.getCenterY());

                // Runs before the launch check, so an enemy queued this frame joins mEnemys on the
                // next frame.
                updateEnemys();

                // Label text is rebuilt from mBestScore every frame, so hits show up without any
                // extra call.
                mBestText.setText(mBestScore + "");
                // Uses wall-clock time, so time spent paused still counts. After resuming from a
                // pause of 3000 ms or more, a launch fires on the first frame.
                if ((System.currentTimeMillis() - mLaunchEnemyTime) >= mEnemyLaunchCoolDown) {

                    mLaunchEnemyTime = System.currentTimeMillis();
                    // r is 1 or 2, giving an even chance of launching from the left or the right
                    // edge.
                    int r = mRandom.nextInt(2) + 1;
                    if (r == 1)
                        launchEnemys();
                    if (r == 2)
                        launchEnemysFromRight();
                }

            }
        });

    }

    /**
     * Acts only on a down event whose touch area is a tracked enemy that is still visible, so
     * touching an already hidden enemy again does nothing. Returns false so the touch is not
     * consumed here.
     */
    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                 ITouchArea pTouchArea, float pTouchAreaLocalX,
                                 float pTouchAreaLocalY) {
        for (board enemy : mEnemys) {
            if (pSceneTouchEvent.isActionDown()
                    && pTouchArea.equals(enemy) && enemy.isVisible()) {
                // Hiding is the removal signal: on the next frame updateEnemys finds the invisible
                // enemy, destroys its body and recycles its sprite.
                enemy.setVisible(false);
                mBestScore += 1;

                // Chooses the fragment set by type: types 1 and 4 use G9 to G16, 2 and 3 use G1 to
                // G8, and 5 uses G17 to G24.
                if (enemy.getType() == 1 || enemy.getType() == 4)
                    addExplodeObject(enemy.getX(), enemy.getY());
                else if (enemy.getType() == 2 || enemy.getType() == 3)
                    addExplodeObject1(enemy.getX(), enemy.getY());
                else if (enemy.getType() == 5)
                    addExplodeObject2(enemy.getX(), enemy.getY());

                // Runs after the fragments exist, so they are pushed outward along with every
                // other body within 20 meters, with impulses up to 50.
                launchBomb(enemy.getX(), enemy.getY(), 50, 20);

                // Parks the matching shadow off screen. If another enemy of a matching type is
                // still in mEnemys, that shadow jumps to it on its next update.
                if (enemy.getType() == 1 || enemy.getType() == 2
                        || enemy.getType() == 4)
                    mShadow1.setPosition(-1000, -1000);
                else if (enemy.getType() == 3)
                    mShadow3.setPosition(-1000, -1000);
                else if (enemy.getType() == 5)
                    mShadow2.setPosition(-1000, -1000);

                // Picks one of five crash sound variants, 0 to 4.
                int id = mRandom.nextInt(5);

                SFXManager.playCrash(1, 1, id);
            }
        }
        return false;
    }

    /**
     * Swallows every scene touch without acting on it.
     */
    @Override
    public boolean onSceneTouchEvent(Scene scene, final TouchEvent touchEvent) {
        return true;
    }

    /**
     * The back key toggles the pause menu, based on ismenushowed.
     */
    @Override
    public void onBackKeyPressed() {
        if (ismenushowed) {
            hideMenu();
        } else {

            showMenu();
        }
    }

    /**
     * Physics is shut down first. The world is removed from both the engine and the scene so
     * nothing steps it, its connectors are dropped, and then it is disposed and set to null. Only
     * then are children, modifiers, handlers and touch areas cleared and the scene disposed.
     */
    @Override
    public void disposeScene() {
        {
            if (mPhysicsWorld != null) {
                this.resourcesManager.engine.unregisterUpdateHandler(mPhysicsWorld);
                this.unregisterUpdateHandler(mPhysicsWorld);
                mPhysicsWorld.clearPhysicsConnectors();
                this.mPhysicsWorld.dispose();
                mPhysicsWorld = null;
            }

            this.detachChildren();
            this.clearEntityModifiers();
            this.clearUpdateHandlers();
            this.clearTouchAreas();
            this.dispose();
            System.gc();
        }
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return null;
    }

    /**
     * Saves preferences, moves the HUD off screen, stops the camera chasing and recentres it at
     * the values saved in createScene, then asks SceneManager to build the menu scene.
     */
    private void exitGameScene() {
        ResourcesManager.getInstance().activity.savePreferences();

        hud.setPosition(-1000, -1000);
        resourcesManager.camera.setChaseEntity(null);
        resourcesManager.camera.setCenter(camcenterX, camcenterY);

        SceneManager.getInstance().createMenuFromGameScene(engine);

    }

    /**
     * Builds the pause menu and the score label on a new HUD and installs it on the camera. The
     * menu buttons are registered as touch areas of the HUD, not of this scene.
     */
    @SuppressWarnings("deprecation")
    private void createHUD() {
        hud = new HUD();

        menuBKSprite = new Sprite(0, 0,
                ResourcesManager.getInstance().mMenuBKRegion, this.vbom);
        // Stays at (-2000, -2000) until showMenu moves it to the origin.
        menuBKSprite.setPosition(-2000, -2000);
        hud.attachChild(menuBKSprite);

        boardMenu = new Sprite(
                0,
                0,
                ResourcesManager.getInstance().mBoardMenu,
                this.vbom);
        // Starts centred half a panel height below y = 0, out of view, until showMenu slides it
        // in.
        boardMenu.setPosition(boardMenu.getWidth() * 0.5f, -boardMenu.getHeight() * 0.5f);
        hud.attachChild(boardMenu);

        // Exit button. On touch down it grows to 1.1 and stores the score. On touch up it returns
        // to normal size, hides the menu, leaves for the menu scene, hides the banner and shows an
        // interstitial. It always returns true, consuming the touch.
        this.exitMenu = new Sprite(0, 0,
                ResourcesManager.getInstance().mExitMenu,
                this.vbom) {
            public boolean onAreaTouched(
                    final TouchEvent pSceneTouchEvent,
                    final float pTouchAreaLocalX,
                    final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {
                    this.setScale(1.1f);
                    setBest();
                }
                if (pSceneTouchEvent.isActionUp()) {
                    this.setScale(1.0f);
                    hideMenu();
                    exitGameScene();

                    ResourcesManager.getInstance().activity.hideBannerAds();
                    ResourcesManager.getInstance().activity.showInterstitialAds();

                }

                return true;
            }
        };
        // Child coordinates: 30% across and 30% up the panel.
        this.exitMenu.setPosition(boardMenu.getWidth() * 0.3f, boardMenu.getHeight() * 0.3f);
        this.hud.registerTouchArea(this.exitMenu);
        boardMenu.attachChild(this.exitMenu);

        // Restart button. On touch down it grows and stores the score; on touch up it returns to
        // normal size and reloads the game scene through resetGame. It always consumes the touch.
        this.restartMenu = new Sprite(0, 0,
                ResourcesManager.getInstance().mRestartMenu,
                this.vbom) {
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {
                    this.setScale(1.1f);
                    setBest();
                }
                if (pSceneTouchEvent.isActionUp()) {
                    this.setScale(1.0f);
                    resetGame();
                }

                return true;
            }

        };

        // 75% across the panel minus 30 pixels, at the same height as the exit button.
        this.restartMenu.setPosition(boardMenu.getWidth() * 0.75f - 30.0f, boardMenu.getHeight() * 0.3f);
        this.hud.registerTouchArea(this.restartMenu);
        boardMenu.attachChild(this.restartMenu);

        // Seeds the counter from the stored best, so each hit in this session adds on top of it.
        this.mBestScore = GameData.getInstance().getmBest();
        // The text buffer holds at most 12 characters, the length of the sample string; an int's
        // digits fit in that.
        this.mBestText = new Text(-1000, -1000,
                ResourcesManager.getInstance().font, "",
                ("XXXXXXXXXXXX").length(), vbom);
        // Centred on x = 240, at y = 760.
        this.mBestText.setPosition(240, 760);
        this.mBestText.setHorizontalAlign(HorizontalAlign.CENTER);
        this.mBestText.setText("" + mBestScore);
        hud.attachChild(this.mBestText);

        resourcesManager.camera.setHUD(hud);
    }

    /**
     * Single parallax layer holding the background sprite centred at (240, 400). The update
     * handler moves it with the camera centre.
     */
    private void createBackground() {
        mBackground = new ParallaxBackground2d(0, 0, 0);
        ParallaxBackground2d.ParallaxBackground2dEntity backgroundEntity = new ParallaxBackground2d.ParallaxBackground2dEntity(
                0.0f,
                0.0f,
                new Sprite(
                        240,
                        400,
                        resourcesManager.mGameBackgroundRegion,
                        vbom), false, false, true);
        mBackground.attachParallaxEntity(backgroundEntity);
        setBackground(mBackground);
    }

    /**
     * Only saves preferences.
     */
    public void GameOver() {
        resourcesManager.activity.savePreferences();
    }

    /**
     * A restart is a full scene reload through SceneManager, done after saving preferences.
     */
    public void resetGame() {
        resourcesManager.activity.savePreferences();
        SceneManager.getInstance().loadGameScene(engine);
    }

    /**
     * setIgnoreUpdate(true) stops this scene's updates, which freezes physics and the launch
     * handler while the menu is open.
     */
    private void showMenu() {
        ismenushowed = true;
        setIgnoreUpdate(true);

        menuBKSprite.setPosition(0, 0);
        menuBKSprite.setScaleCenter(0, 0);
        // Scales from the top-left corner by screen size over sprite size plus one, so the
        // backdrop overfills the screen. For example, a 100-pixel-wide sprite on a 480-wide camera
        // scales by 5.8.
        menuBKSprite.setScale(ResourcesManager.CAMERA_WIDTH / menuBKSprite.getWidth() + 1, ResourcesManager.CAMERA_HEIGHT
                / menuBKSprite.getHeight() + 1);

        boardMenu.clearEntityModifiers();
        // Clearing first cancels a hide slide still in progress. The panel then drops over one
        // second from half its height above the top edge (CAMERA_HEIGHT + h/2) to (240, 400),
        // bouncing at the end.
        boardMenu.registerEntityModifier(new MoveModifier(1.0f, 240, ResourcesManager.CAMERA_HEIGHT + boardMenu.getHeight() * 0.5f,
                240, 400, EaseBounceOut.getInstance()));
    }

    /**
     * Skipped while isGameover is set. Otherwise it restores the backdrop's scale before parking
     * it, resumes scene updates, and slides the panel back above the top edge with a strong
     * ease-out.
     */
    private void hideMenu() {
        if (!isGameover) {
            menuBKSprite.setScale(1.0f);
            menuBKSprite.setPosition(-2000, -2000);

            ismenushowed = false;
            setIgnoreUpdate(false);

            boardMenu.clearEntityModifiers();
            boardMenu.registerEntityModifier(new MoveModifier(1.0f, 240, 400,
                    240, ResourcesManager.CAMERA_HEIGHT + boardMenu.getHeight() * 0.5f, EaseStrongOut.getInstance()));
        }
    }

    /**
     * Writes mBestScore to GameData and returns it; both menu buttons call it on touch down.
     */
    public int setBest() {
        GameData.getInstance().setmBest(mBestScore);
        return mBestScore;
    }

    /**
     * For types 1 to 5, takes a sprite at (x, y) from the matching bottle pool and gives it a
     * dynamic circle body with OBJECT_FIXTURE_DEF. The body spins at -1 rad/s (clockwise in
     * Box2D), gets the launch velocity and is tagged as an enemy. Any other type creates nothing.
     */
    private void addEnemySprite(float x, float y, int speedx, int speedy,
                                int type) {
        if (type == 1) {
            HashMap<String, String> userData = new HashMap<String, String>();
            board Enemyobject = this.bottlePool
                    .ObtainSprite(x, y);
            // The stored type later selects the explosion set, the shadow and the pool that takes
            // the sprite back.
            Enemyobject.setType(1);
            // The circle body is sized and placed from the sprite.
            Body Enemybody = PhysicsFactory.createCircleBody(
                    this.mPhysicsWorld, Enemyobject,
                    BodyType.DynamicBody, OBJECT_FIXTURE_DEF);

            Enemybody.setAngularVelocity(-1);
            // Velocity is in physics-world units per second, not pixels.
            Enemybody.setLinearVelocity(speedx,
                    speedy);
            // The map becomes the body's user data, so code holding only the Body can tell enemies
            // ("enemy") from fragments ("bodyobject").
            userData.put("type", "enemy");
            Enemybody.setUserData(userData);

            // Queued in the buffer rather than mEnemys; updateEnemys moves it over on the next
            // frame.
            mEnemysBuffer.add(Enemyobject);
            // The connector copies the body's position and rotation onto the sprite each step.
            // updateEnemys later finds it again through the sprite to tear the enemy down.
            this.mPhysicsWorld
                    .registerPhysicsConnector(new PhysicsConnector(
                            Enemyobject, Enemybody, true, true));
        }
        // Types 2 to 5 repeat the same steps, each with its own bottle pool and stored type.
        if (type == 2) {
            HashMap<String, String> userData = new HashMap<String, String>();
            board Enemyobject = this.bottle2Pool
                    .ObtainSprite(x, y);
            Enemyobject.setType(2);
            Body Enemybody = PhysicsFactory.createCircleBody(
                    this.mPhysicsWorld, Enemyobject,
                    BodyType.DynamicBody, OBJECT_FIXTURE_DEF);

            Enemybody.setAngularVelocity(-1);
            Enemybody.setLinearVelocity(speedx,
                    speedy);
            userData.put("type", "enemy");
            Enemybody.setUserData(userData);

            mEnemysBuffer.add(Enemyobject);
            this.mPhysicsWorld
                    .registerPhysicsConnector(new PhysicsConnector(
                            Enemyobject, Enemybody, true, true));
        }
        if (type == 3) {
            HashMap<String, String> userData = new HashMap<String, String>();
            board Enemyobject = this.bottle3Pool
                    .ObtainSprite(x, y);
            Enemyobject.setType(3);
            Body Enemybody = PhysicsFactory.createCircleBody(
                    this.mPhysicsWorld, Enemyobject,
                    BodyType.DynamicBody, OBJECT_FIXTURE_DEF);

            Enemybody.setAngularVelocity(-1);
            Enemybody.setLinearVelocity(speedx,
                    speedy);
            userData.put("type", "enemy");
            Enemybody.setUserData(userData);

            mEnemysBuffer.add(Enemyobject);
            this.mPhysicsWorld
                    .registerPhysicsConnector(new PhysicsConnector(
                            Enemyobject, Enemybody, true, true));
        }

        if (type == 4) {
            HashMap<String, String> userData = new HashMap<String, String>();
            board Enemyobject = this.bottle4Pool
                    .ObtainSprite(x, y);
            Enemyobject.setType(4);
            Body Enemybody = PhysicsFactory.createCircleBody(
                    this.mPhysicsWorld, Enemyobject,
                    BodyType.DynamicBody, OBJECT_FIXTURE_DEF);

            Enemybody.setAngularVelocity(-1);
            Enemybody.setLinearVelocity(speedx,
                    speedy);
            userData.put("type", "enemy");
            Enemybody.setUserData(userData);

            mEnemysBuffer.add(Enemyobject);
            this.mPhysicsWorld
                    .registerPhysicsConnector(new PhysicsConnector(
                            Enemyobject, Enemybody, true, true));
        }
        if (type == 5) {
            HashMap<String, String> userData = new HashMap<String, String>();
            board Enemyobject = this.bottle5Pool
                    .ObtainSprite(x, y);
            Enemyobject.setType(5);
            Body Enemybody = PhysicsFactory.createCircleBody(
                    this.mPhysicsWorld, Enemyobject,
                    BodyType.DynamicBody, OBJECT_FIXTURE_DEF);

            Enemybody.setAngularVelocity(-1);
            Enemybody.setLinearVelocity(speedx,
                    speedy);
            userData.put("type", "enemy");
            Enemybody.setUserData(userData);

            mEnemysBuffer.add(Enemyobject);
            this.mPhysicsWorld
                    .registerPhysicsConnector(new PhysicsConnector(
                            Enemyobject, Enemybody, true, true));
        }

    }

    /**
     * Launches from x = -10, just past the left edge. Height ranges 240 to 639, rightward speed 5
     * to 14, upward speed 7 to 10, and type 1 to 5. For example, draws of 100, 3, 2 and 0 give a
     * start of (-10, 340), velocity (8, 9) and type 1.
     */
    private void launchEnemys() {

        int cy = mRandom.nextInt(400) + 240;
        int speedx = mRandom.nextInt(10) + 5;
        int speedy = mRandom.nextInt(4) + 7;
        int type = mRandom.nextInt(5) + 1;

        this.addEnemySprite(-10, cy, speedx, speedy, type);
    }

    /**
     * Mirror of launchEnemys from CAMERA_WIDTH + 10, with horizontal speed -5 to -14; a draw of 9
     * gives -14.
     */
    private void launchEnemysFromRight() {

        int cy = mRandom.nextInt(400) + 240;
        int speedx = -5 - mRandom.nextInt(10);
        int speedy = mRandom.nextInt(4) + 7;
        int type = mRandom.nextInt(5) + 1;

        this.addEnemySprite(ResourcesManager.CAMERA_WIDTH + 10, cy, speedx, speedy, type);
    }

    /**
     * Runs once per frame. It merges queued launches, marks fallen enemies as hidden, and tears
     * down every hidden enemy: connector, then body, then sprite back to its pool.
     */
    private void updateEnemys() {
        // New launches join mEnemys before the scan, so they are checked the same frame they
        // arrive.
        if (mEnemysBuffer.size() > 0) {
            mEnemys.addAll(mEnemysBuffer);
            mEnemysBuffer.clear();
        }

        for (board enemy : mEnemys) {
            // Dropping below y = -300 hides an enemy, which then leaves by the same route as a
            // touched one.
            if (enemy.isVisible() && enemy.getY() < -300) {
                enemy.setVisible(false);
            }

            if (!enemy.isVisible()) {
                mEnemysToRemove.add(enemy);
            }
        }

        // Removal walks a separate list, so mEnemys is not modified while the loop above iterates
        // it.
        if (mEnemysToRemove.size() > 0) {

            for (board enemy : mEnemysToRemove) {

                // The connector is looked up through the sprite to reach the body behind it.
                final PhysicsConnector facePhysicsConnector = this.mPhysicsWorld
                        .getPhysicsConnectorManager()
                        .findPhysicsConnectorByShape(enemy);
                // Only enemies that still have a connector are removed and recycled. One without a
                // connector stays in mEnemys and is reconsidered on the next frame.
                if (facePhysicsConnector != null) {
                    // The connector is unregistered before destroyBody so it never reads a
                    // destroyed body.
                    this.mPhysicsWorld
                            .unregisterPhysicsConnector(facePhysicsConnector);
                    this.mPhysicsWorld.destroyBody(facePhysicsConnector
                            .getBody());
                    mEnemys.remove(enemy);
                    // Returns the sprite to the pool of its type. An unknown type is dropped from
                    // mEnemys but not recycled.
                    switch (enemy.getType()) {
                        case 1:
                            bottlePool.recyclePoolItem(enemy);
                            break;
                        case 2:
                            bottle2Pool.recyclePoolItem(enemy);
                            break;
                        case 3:
                            bottle3Pool.recyclePoolItem(enemy);
                            break;
                        case 4:
                            bottle4Pool.recyclePoolItem(enemy);
                            break;
                        case 5:
                            bottle5Pool.recyclePoolItem(enemy);
                            break;
                        default:
                            break;
                    }

                }
            }
            // Emptied so the next frame starts with an empty removal list.
            mEnemysToRemove.clear();
        }
    }

    /**
     * Each update, this shadow moves to 100 pixels below an enemy of type 1, 2 or 4 and copies its
     * rotation. The loop visits every match, so with several matches the last one in mEnemys wins;
     * with none, the shadow stays where it last was.
     */
    private void createShadow1() {
        this.mShadow1 = new Sprite(-1000, -1000,
                ResourcesManager.getInstance().mShadow1Region, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                for (int i = 0; i < mEnemys.size(); i++) {
                    if (mEnemys.get(i).getType() == 1
                            || mEnemys.get(i).getType() == 2
                            || mEnemys.get(i).getType() == 4) {
                        {

                            float x = mEnemys.get(i).getX();
                            float y = mEnemys.get(i).getY() - 100;
                            this.setPosition(x, y);
                            this.setRotation(mEnemys.get(i).getRotation());

                        }
                    }
                }
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        // getFirstChild is firstlayer, attached first in createScene.
        this.getFirstChild().attachChild(this.mShadow1);
    }

    /**
     * Same tracking as createShadow1, but for type 5 enemies only.
     */
    private void createShadow2() {
        this.mShadow2 = new Sprite(-1000, -1000,
                ResourcesManager.getInstance().mShadow2Region, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                for (int i = 0; i < mEnemys.size(); i++) {
                    if (mEnemys.get(i).getType() == 5) {
                        {
                            float x = mEnemys.get(i).getX();
                            float y = mEnemys.get(i).getY() - 100;
                            this.setPosition(x, y);
                            this.setRotation(mEnemys.get(i).getRotation());

                        }

                    }
                }
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        this.getFirstChild().attachChild(this.mShadow2);
    }

    /**
     * Same tracking as createShadow1, but for type 3 enemies only.
     */
    private void createShadow3() {
        this.mShadow3 = new Sprite(-1000, -1000,
                ResourcesManager.getInstance().mShadow3Region, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                for (int i = 0; i < mEnemys.size(); i++) {
                    if (mEnemys.get(i).getType() == 3) {
                        {
                            float x = mEnemys.get(i).getX();
                            float y = mEnemys.get(i).getY() - 100;
                            this.setPosition(x, y);
                            this.setRotation(mEnemys.get(i).getRotation());

                        }

                    }
                }
                super.onManagedUpdate(pSecondsElapsed);
            }
        };

        this.getFirstChild().attachChild(this.mShadow3);
    }

    /**
     * Spawns eight fragments from G9 to G16 around (x, y). With dx = 10 and dy = 15 there are four
     * slots, (x-5, y+15), (x+5, y+15), (x-5, y) and (x+5, y), each used twice. A hit at (200, 300)
     * gives (195, 315), (205, 315), (195, 300) and (205, 300). Each fragment gets a dynamic circle
     * body and its own two-second removal timer.
     */
    private void addExplodeObject(float x, float y) {

        float dx = 10;
        float dy = 15;
        final board face8;
        final board face7;
        final board face6;
        final board face5;

        final board face4;
        final board face3;
        final board face2;
        final board face1;

        final Body body8;
        final Body body7;
        final Body body6;
        final Body body5;

        final Body body4;
        final Body body3;
        final Body body2;
        final Body body1;
        {
            // The "bodyobject" tag sets fragment bodies apart from "enemy" bodies.
            final HashMap<String, String> userData = new HashMap<String, String>();
            userData.put("type", "bodyobject");

            // Upper-left slot: half of dx to the left, dy above the hit point.
            face1 = this.G9Pool.ObtainSprite(x
                    - 0.5f * dx, y + dy);
            body1 = PhysicsFactory
                    .createCircleBody(this.mPhysicsWorld, face1,
                            BodyType.DynamicBody, OBJECT_BODY_FIXTURE_DEF);

            body1.setUserData(userData);

            // Registered before launchBomb runs in onAreaTouched, so the blast throws this
            // fragment outward.
            this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
                    face1, body1, true, true));

            // The timer is registered on the engine, not the scene, so it keeps counting while the
            // menu pauses the scene. Each fragment has its own timer, so one hit starts eight.
            this.resourcesManager.engine
                    .registerUpdateHandler(new TimerHandler(
                            2,
                            new ITimerCallback() {

                                public void onTimePassed(
                                        final TimerHandler pTimerHandler) {

                                    // After two seconds the fragment is found by its sprite. If
                                    // its connector is already gone, the callback does nothing.
                                    final PhysicsConnector facePhysicsConnector = GameScene.this.mPhysicsWorld
                                            .getPhysicsConnectorManager()
                                            .findPhysicsConnectorByShape(face1);

                                    if (facePhysicsConnector != null) {
                                        // Same teardown order as updateEnemys: unregister the
                                        // connector, destroy the body, return the sprite to
                                        // G9Pool, then remove this timer from the engine.
                                        GameScene.this.mPhysicsWorld
                                                .unregisterPhysicsConnector(facePhysicsConnector);

                                        GameScene.this.mPhysicsWorld
                                                .destroyBody(body1);
                                        G9Pool.recyclePoolItem(face1);
                                        resourcesManager.engine
                                                .unregisterUpdateHandler(pTimerHandler);
                                    }

                                }
                            }));

        }

        {
            final HashMap<String, String> userData = new HashMap<String, String>();
            userData.put("type", "bodyobject");

            // Upper-right slot, from G10Pool; a hit at (200, 300) puts it at (205, 315).
            face2 = this.G10Pool.ObtainSprite(0.5f
                    * dx + x, y + dy);
            body2 = PhysicsFactory
                    .createCircleBody(this.mPhysicsWorld, face2,
                            BodyType.DynamicBody, OBJECT_BODY_FIXTURE_DEF);
            body2.setUserData(userData);

            this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
                    face2, body2, true, true));

            this.resourcesManager.engine
                    .registerUpdateHandler(new TimerHandler(
                            2,
                            new ITimerCallback() {

                                public void onTimePassed(
                                        final TimerHandler pTimerHandler) {

                                    final PhysicsConnector facePhysicsConnector = GameScene.this.mPhysicsWorld
                                            .getPhysicsConnectorManager()
                                            .findPhysicsConnectorByShape(face2);

                                    // Teardown for this fragment returns its sprite to G10Pool.
                                    if (facePhysicsConnector != null) {
                                        GameScene.this.mPhysicsWorld
                                                .unregisterPhysicsConnector(facePhysicsConnector);

                                        GameScene.this.mPhysicsWorld
                                                .destroyBody(body2);
                                        G10Pool.recyclePoolItem(face2);
                                        resourcesManager.engine
                                                .unregisterUpdateHandler(pTimerHandler);
                                    }

                                }
                            }));
        }

        {
            final HashMap<String, String> userData = new HashMap<String, String>();
            userData.put("type", "bodyobject");

            // Lower-left slot at the hit height, from G11Pool.
            face3 = this.G11Pool.ObtainSprite(x
                    - 0.5f * dx, y);
            body3 = PhysicsFactory
                    .createCircleBody(this.mPhysicsWorld, face3,
                            BodyType.DynamicBody, OBJECT_BODY_FIXTURE_DEF);
            body3.setUserData(userData);

            this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
                    face3, body3, true, true));

            this.resourcesManager.engine
                    .registerUpdateHandler(new TimerHandler(
                            2,
                            new ITimerCallback() {

                                public void onTimePassed(
                                        final TimerHandler pTimerHandler) {

                                    final PhysicsConnector facePhysicsConnector = GameScene.this.mPhysicsWorld
                                            .getPhysicsConnectorManager()
                                            .findPhysicsConnectorByShape(face3);

                                    // Teardown for this fragment returns its sprite to G11Pool.
                                    if (facePhysicsConnector != null) {
                                        GameScene.this.mPhysicsWorld
                                                .unregisterPhysicsConnector(facePhysicsConnector);

                                        GameScene.this.mPhysicsWorld
                                                .destroyBody(body3);
                                        G11Pool.recyclePoolItem(face3);
                                        resourcesManager.engine
                                                .unregisterUpdateHandler(pTimerHandler);
                                    }

                                }
                            }));

        }

        {
            final HashMap<String, String> userData = new HashMap<String, String>();
            userData.put("type", "bodyobject");

            // Lower-right slot at the hit height, from G12Pool.
            face4 = this.G12Pool.ObtainSprite(0.5f
                    * dx + x, y);
            body4 = PhysicsFactory
                    .createCircleBody(this.mPhysicsWorld, face4,
                            BodyType.DynamicBody, OBJECT_BODY_FIXTURE_DEF);
            body4.setUserData(userData);

            this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
                    face4, body4, true, true));

            this.resourcesManager.engine
                    .registerUpdateHandler(new TimerHandler(
                            2,
                            new ITimerCallback() {

                                public void onTimePassed(
                                        final TimerHandler pTimerHandler) {

                                    final PhysicsConnector facePhysicsConnector = GameScene.this.mPhysicsWorld
                                            .getPhysicsConnectorManager()
                                            .findPhysicsConnectorByShape(face4);

                                    // Teardown for this fragment returns its sprite to G12Pool.
                                    if (facePhysicsConnector != null) {
                                        GameScene.this.mPhysicsWorld
                                                .unregisterPhysicsConnector(facePhysicsConnector);

                                        GameScene.this.mPhysicsWorld
                                                .destroyBody(body4);
                                        G12Pool.recyclePoolItem(face4);
                                        resourcesManager.engine
                                                .unregisterUpdateHandler(pTimerHandler);
                                    }

                                }
                            }));

        }

        {
            final HashMap<String, String> userData = new HashMap<String, String>();
            userData.put("type", "bodyobject");

            // Reuses the upper-left slot with G13's sprite, overlapping face1 until the blast
            // separates them.
            face5 = this.G13Pool.ObtainSprite(x
                    - 0.5f * dx, y + dy);
            body5 = PhysicsFactory
                    .createCircleBody(this.mPhysicsWorld, face5,
                            BodyType.DynamicBody, OBJECT_BODY_FIXTURE_DEF);
            body5.setUserData(userData);

            this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
                    face5, body5, true, true));

            this.resourcesManager.engine
                    .registerUpdateHandler(new TimerHandler(
                            2,
                            new ITimerCallback() {

                                public void onTimePassed(
                                        final TimerHandler pTimerHandler) {

                                    final PhysicsConnector facePhysicsConnector = GameScene.this.mPhysicsWorld
                                            .getPhysicsConnectorManager()
                                            .findPhysicsConnectorByShape(face5);

                                    if (facePhysicsConnector != null) {
                                        GameScene.this.mPhysicsWorld
                                                .unregisterPhysicsConnector(facePhysicsConnector);

                                        GameScene.this.mPhysicsWorld
                                                .destroyBody(body5);
                                        G13Pool.recyclePoolItem(face5);
                                        resourcesManager.engine
                                                .unregisterUpdateHandler(pTimerHandler);
                                    }

                                }
                            }));

        }

        {
            final HashMap<String, String> userData = new HashMap<String, String>();
            userData.put("type", "bodyobject");

            // Reuses the upper-right slot with G14's sprite.
            face6 = this.G14Pool.ObtainSprite(0.5f
                    * dx + x, y + dy);
            body6 = PhysicsFactory
                    .createCircleBody(this.mPhysicsWorld, face6,
                            BodyType.DynamicBody, OBJECT_BODY_FIXTURE_DEF);
            body6.setUserData(userData);

            this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
                    face6, body6, true, true));

            this.resourcesManager.engine
                    .registerUpdateHandler(new TimerHandler(
                            2,
                            new ITimerCallback() {

                                public void onTimePassed(
                                        final TimerHandler pTimerHandler) {

                                    final PhysicsConnector facePhysicsConnector = GameScene.this.mPhysicsWorld
                                            .getPhysicsConnectorManager()
                                            .findPhysicsConnectorByShape(face6);

                                    if (facePhysicsConnector != null) {
                                        GameScene.this.mPhysicsWorld
                                                .unregisterPhysicsConnector(facePhysicsConnector);

                                        GameScene.this.mPhysicsWorld
                                                .destroyBody(body6);
                                        G14Pool.recyclePoolItem(face6);
                                        resourcesManager.engine
                                                .unregisterUpdateHandler(pTimerHandler);
                                    }

                                }
                            }));

        }

        {
            final HashMap<String, String> userData = new HashMap<String, String>();
            userData.put("type", "bodyobject");

            // Reuses the lower-left slot with G15's sprite.
            face7 = this.G15Pool.ObtainSprite(x
                    - 0.5f * dx, y);
            body7 = PhysicsFactory
                    .createCircleBody(this.mPhysicsWorld, face7,
                            BodyType.DynamicBody, OBJECT_BODY_FIXTURE_DEF);
            body7.setUserData(userData);

            this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
                    face7, body7, true, true));

            this.resourcesManager.engine
                    .registerUpdateHandler(new TimerHandler(
                            2,
                            new ITimerCallback() {

                                public void onTimePassed(
                                        final TimerHandler pTimerHandler) {

                                    final PhysicsConnector facePhysicsConnector = GameScene.this.mPhysicsWorld
                                            .getPhysicsConnectorManager()
                                            .findPhysicsConnectorByShape(face7);

                                    if (facePhysicsConnector != null) {
                                        GameScene.this.mPhysicsWorld
                                                .unregisterPhysicsConnector(facePhysicsConnector);

                                        GameScene.this.mPhysicsWorld
                                                .destroyBody(body7);
                                        G15Pool.recyclePoolItem(face7);
                                        resourcesManager.engine
                                                .unregisterUpdateHandler(pTimerHandler);
                                    }

                                }
                            }));

        }

        {
            final HashMap<String, String> userData = new HashMap<String, String>();
            userData.put("type", "bodyobject");

            // Reuses the lower-right slot with G16's sprite, the last of the eight.
            face8 = this.G16Pool.ObtainSprite(0.5f
                    * dx + x, y);
            body8 = PhysicsFactory
                    .createCircleBody(this.mPhysicsWorld, face8,
                            BodyType.DynamicBody, OBJECT_BODY_FIXTURE_DEF);
            body8.setUserData(userData);

            this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
                    face8, body8, true, true));

            this.resourcesManager.engine
                    .registerUpdateHandler(new TimerHandler(
                            2,
                            new ITimerCallback() {

                                public void onTimePassed(
                                        final TimerHandler pTimerHandler) {

                                    final PhysicsConnector facePhysicsConnector = GameScene.this.mPhysicsWorld
                                            .getPhysicsConnectorManager()
                                            .findPhysicsConnectorByShape(face8);

                                    if (facePhysicsConnector != null) {
                                        GameScene.this.mPhysicsWorld
                                                .unregisterPhysicsConnector(facePhysicsConnector);

                                        GameScene.this.mPhysicsWorld
                                                .destroyBody(body8);
                                        G16Pool.recyclePoolItem(face8);
                                        resourcesManager.engine
                                                .unregisterUpdateHandler(pTimerHandler);
                                    }

                                }
                            }));

        }

    }

    /**
     * Same layout, tagging and two-second lifetime as addExplodeObject, drawing from G17 to G24;
     * onAreaTouched uses it for type 5 enemies.
     */
    private void addExplodeObject2(float x, float y) {

        float dx = 10;
        float dy = 15;
        final board face8;
        final board face7;
        final board face6;
        final board face5;

        final board face4;
        final board face3;
        final board face2;
        final board face1;

        final Body body8;
        final Body body7;
        final Body body6;
        final Body body5;

        final Body body4;
        final Body body3;
        final Body body2;
        final Body body1;
        {
            final HashMap<String, String> userData = new HashMap<String, String>();
            userData.put("type", "bodyobject");

            // Upper-left slot from G17Pool, at (x-5, y+15).
            face1 = this.G17Pool.ObtainSprite(x
                    - 0.5f * dx, y + dy);
            body1 = PhysicsFactory
                    .createCircleBody(this.mPhysicsWorld, face1,
                            BodyType.DynamicBody, OBJECT_BODY_FIXTURE_DEF);

            body1.setUserData(userData);

            this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
                    face1, body1, true, true));

            this.resourcesManager.engine
                    .registerUpdateHandler(new TimerHandler(
                            2,
                            new ITimerCallback() {

                                public void onTimePassed(
                                        final TimerHandler pTimerHandler) {

                                    final PhysicsConnector facePhysicsConnector = GameScene.this.mPhysicsWorld
                                            .getPhysicsConnectorManager()
                                            .findPhysicsConnectorByShape(face1);

                                    if (facePhysicsConnector != null) {
                                        GameScene.this.mPhysicsWorld
                                                .unregisterPhysicsConnector(facePhysicsConnector);

                                        GameScene.this.mPhysicsWorld
                                                .destroyBody(body1);
                                        G17Pool.recyclePoolItem(face1);
                                        resourcesManager.engine
                                                .unregisterUpdateHandler(pTimerHandler);
                                    }

                                }
                            }));

        }

        {
            final HashMap<String, String> userData = new HashMap<String, String>();
            userData.put("type", "bodyobject");

            // Upper-right slot from G18Pool, at (x+5, y+15).
            face2 = this.G18Pool.ObtainSprite(0.5f
                    * dx + x, y + dy);
            body2 = PhysicsFactory
                    .createCircleBody(this.mPhysicsWorld, face2,
                            BodyType.DynamicBody, OBJECT_BODY_FIXTURE_DEF);
            body2.setUserData(userData);

            this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
                    face2, body2, true, true));

            this.resourcesManager.engine
                    .registerUpdateHandler(new TimerHandler(
                            2,
                            new ITimerCallback() {

                                public void onTimePassed(
                                        final TimerHandler pTimerHandler) {

                                    final PhysicsConnector facePhysicsConnector = GameScene.this.mPhysicsWorld
                                            .getPhysicsConnectorManager()
                                            .findPhysicsConnectorByShape(face2);

                                    if (facePhysicsConnector != null) {
                                        GameScene.this.mPhysicsWorld
                                                .unregisterPhysicsConnector(facePhysicsConnector);

                                        GameScene.this.mPhysicsWorld
                                                .destroyBody(body2);
                                        G18Pool.recyclePoolItem(face2);
                                        resourcesManager.engine
                                                .unregisterUpdateHandler(pTimerHandler);
                                    }

                                }
                            }));
        }

        {
            final HashMap<String, String> userData = new HashMap<String, String>();
            userData.put("type", "bodyobject");

            // Lower-left slot from G19Pool, at (x-5, y).
            face3 = this.G19Pool.ObtainSprite(x
                    - 0.5f * dx, y);
            body3 = PhysicsFactory
                    .createCircleBody(this.mPhysicsWorld, face3,
                            BodyType.DynamicBody, OBJECT_BODY_FIXTURE_DEF);
            body3.setUserData(userData);

            this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
                    face3, body3, true, true));

            this.resourcesManager.engine
                    .registerUpdateHandler(new TimerHandler(
                            2,
                            new ITimerCallback() {

                                public void onTimePassed(
                                        final TimerHandler pTimerHandler) {

                                    final PhysicsConnector facePhysicsConnector = GameScene.this.mPhysicsWorld
                                            .getPhysicsConnectorManager()
                                            .findPhysicsConnectorByShape(face3);

                                    if (facePhysicsConnector != null) {
                                        GameScene.this.mPhysicsWorld
                                                .unregisterPhysicsConnector(facePhysicsConnector);

                                        GameScene.this.mPhysicsWorld
                                                .destroyBody(body3);
                                        G19Pool.recyclePoolItem(face3);
                                        resourcesManager.engine
                                                .unregisterUpdateHandler(pTimerHandler);
                                    }

                                }
                            }));

        }

        {
            final HashMap<String, String> userData = new HashMap<String, String>();
            userData.put("type", "bodyobject");

            // Lower-right slot from G20Pool, at (x+5, y).
            face4 = this.G20Pool.ObtainSprite(0.5f
                    * dx + x, y);
            body4 = PhysicsFactory
                    .createCircleBody(this.mPhysicsWorld, face4,
                            BodyType.DynamicBody, OBJECT_BODY_FIXTURE_DEF);
            body4.setUserData(userData);

            this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
                    face4, body4, true, true));

            this.resourcesManager.engine
                    .registerUpdateHandler(new TimerHandler(
                            2,
                            new ITimerCallback() {

                                public void onTimePassed(
                                        final TimerHandler pTimerHandler) {

                                    final PhysicsConnector facePhysicsConnector = GameScene.this.mPhysicsWorld
                                            .getPhysicsConnectorManager()
                                            .findPhysicsConnectorByShape(face4);

                                    if (facePhysicsConnector != null) {
                                        GameScene.this.mPhysicsWorld
                                                .unregisterPhysicsConnector(facePhysicsConnector);

                                        GameScene.this.mPhysicsWorld
                                                .destroyBody(body4);
                                        G20Pool.recyclePoolItem(face4);
                                        resourcesManager.engine
                                                .unregisterUpdateHandler(pTimerHandler);
                                    }

                                }
                            }));

        }

        {
            final HashMap<String, String> userData = new HashMap<String, String>();
            userData.put("type", "bodyobject");

            // Second upper-left fragment, from G21Pool.
            face5 = this.G21Pool.ObtainSprite(x
                    - 0.5f * dx, y + dy);
            body5 = PhysicsFactory
                    .createCircleBody(this.mPhysicsWorld, face5,
                            BodyType.DynamicBody, OBJECT_BODY_FIXTURE_DEF);
            body5.setUserData(userData);

            this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
                    face5, body5, true, true));

            this.resourcesManager.engine
                    .registerUpdateHandler(new TimerHandler(
                            2,
                            new ITimerCallback() {

                                public void onTimePassed(
                                        final TimerHandler pTimerHandler) {

                                    final PhysicsConnector facePhysicsConnector = GameScene.this.mPhysicsWorld
                                            .getPhysicsConnectorManager()
                                            .findPhysicsConnectorByShape(face5);

                                    if (facePhysicsConnector != null) {
                                        GameScene.this.mPhysicsWorld
                                                .unregisterPhysicsConnector(facePhysicsConnector);

                                        GameScene.this.mPhysicsWorld
                                                .destroyBody(body5);
                                        G21Pool.recyclePoolItem(face5);
                                        resourcesManager.engine
                                                .unregisterUpdateHandler(pTimerHandler);
                                    }

                                }
                            }));

        }

        {
            final HashMap<String, String> userData = new HashMap<String, String>();
            userData.put("type", "bodyobject");

            // Second upper-right fragment, from G22Pool.
            face6 = this.G22Pool.ObtainSprite(0.5f
                    * dx + x, y + dy);
            body6 = PhysicsFactory
                    .createCircleBody(this.mPhysicsWorld, face6,
                            BodyType.DynamicBody, OBJECT_BODY_FIXTURE_DEF);
            body6.setUserData(userData);

            this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
                    face6, body6, true, true));

            this.resourcesManager.engine
                    .registerUpdateHandler(new TimerHandler(
                            2,
                            new ITimerCallback() {

                                public void onTimePassed(
                                        final TimerHandler pTimerHandler) {

                                    final PhysicsConnector facePhysicsConnector = GameScene.this.mPhysicsWorld
                                            .getPhysicsConnectorManager()
                                            .findPhysicsConnectorByShape(face6);

                                    if (facePhysicsConnector != null) {
                                        GameScene.this.mPhysicsWorld
                                                .unregisterPhysicsConnector(facePhysicsConnector);

                                        GameScene.this.mPhysicsWorld
                                                .destroyBody(body6);
                                        G22Pool.recyclePoolItem(face6);
                                        resourcesManager.engine
                                                .unregisterUpdateHandler(pTimerHandler);
                                    }

                                }
                            }));

        }

        {
            final HashMap<String, String> userData = new HashMap<String, String>();
            userData.put("type", "bodyobject");

            // Second lower-left fragment, from G23Pool.
            face7 = this.G23Pool.ObtainSprite(x
                    - 0.5f * dx, y);
            body7 = PhysicsFactory
                    .createCircleBody(this.mPhysicsWorld, face7,
                            BodyType.DynamicBody, OBJECT_BODY_FIXTURE_DEF);
            body7.setUserData(userData);

            this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
                    face7, body7, true, true));

            this.resourcesManager.engine
                    .registerUpdateHandler(new TimerHandler(
                            2,
                            new ITimerCallback() {

                                public void onTimePassed(
                                        final TimerHandler pTimerHandler) {

                                    final PhysicsConnector facePhysicsConnector = GameScene.this.mPhysicsWorld
                                            .getPhysicsConnectorManager()
                                            .findPhysicsConnectorByShape(face7);

                                    if (facePhysicsConnector != null) {
                                        GameScene.this.mPhysicsWorld
                                                .unregisterPhysicsConnector(facePhysicsConnector);

                                        GameScene.this.mPhysicsWorld
                                                .destroyBody(body7);
                                        G23Pool.recyclePoolItem(face7);
                                        resourcesManager.engine
                                                .unregisterUpdateHandler(pTimerHandler);
                                    }

                                }
                            }));

        }

        {
            final HashMap<String, String> userData = new HashMap<String, String>();
            userData.put("type", "bodyobject");

            // Second lower-right fragment, from G24Pool.
            face8 = this.G24Pool.ObtainSprite(0.5f
                    * dx + x, y);
            body8 = PhysicsFactory
                    .createCircleBody(this.mPhysicsWorld, face8,
                            BodyType.DynamicBody, OBJECT_BODY_FIXTURE_DEF);
            body8.setUserData(userData);

            this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
                    face8, body8, true, true));

            this.resourcesManager.engine
                    .registerUpdateHandler(new TimerHandler(
                            2,
                            new ITimerCallback() {

                                public void onTimePassed(
                                        final TimerHandler pTimerHandler) {

                                    final PhysicsConnector facePhysicsConnector = GameScene.this.mPhysicsWorld
                                            .getPhysicsConnectorManager()
                                            .findPhysicsConnectorByShape(face8);

                                    if (facePhysicsConnector != null) {
                                        GameScene.this.mPhysicsWorld
                                                .unregisterPhysicsConnector(facePhysicsConnector);

                                        GameScene.this.mPhysicsWorld
                                                .destroyBody(body8);
                                        G24Pool.recyclePoolItem(face8);
                                        // The timer is removed only after a successful teardown.
                                        resourcesManager.engine
                                                .unregisterUpdateHandler(pTimerHandler);
                                    }

                                }
                            }));

        }

    }

    /**
     * Same layout, tagging and two-second lifetime as addExplodeObject, drawing from G1 to G8;
     * onAreaTouched uses it for enemy types 2 and 3.
     */
    private void addExplodeObject1(float x, float y) {

        float dx = 10;
        float dy = 15;
        final board face8;
        final board face7;
        final board face6;
        final board face5;

        final board face4;
        final board face3;
        final board face2;
        final board face1;

        final Body body8;
        final Body body7;
        final Body body6;
        final Body body5;

        final Body body4;
        final Body body3;
        final Body body2;
        final Body body1;
        {
            final HashMap<String, String> userData = new HashMap<String, String>();
            userData.put("type", "bodyobject");

            // Upper-left slot from G1Pool, at (x-5, y+15).
            face1 = this.G1Pool.ObtainSprite(x
                    - 0.5f * dx, y + dy);
            body1 = PhysicsFactory
                    .createCircleBody(this.mPhysicsWorld, face1,
                            BodyType.DynamicBody, OBJECT_BODY_FIXTURE_DEF);

            body1.setUserData(userData);

            this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
                    face1, body1, true, true));

            this.resourcesManager.engine
                    .registerUpdateHandler(new TimerHandler(
                            2,
                            new ITimerCallback() {

                                public void onTimePassed(
                                        final TimerHandler pTimerHandler) {

                                    final PhysicsConnector facePhysicsConnector = GameScene.this.mPhysicsWorld
                                            .getPhysicsConnectorManager()
                                            .findPhysicsConnectorByShape(face1);

                                    if (facePhysicsConnector != null) {
                                        GameScene.this.mPhysicsWorld
                                                .unregisterPhysicsConnector(facePhysicsConnector);

                                        GameScene.this.mPhysicsWorld
                                                .destroyBody(body1);
                                        G1Pool.recyclePoolItem(face1);
                                        resourcesManager.engine
                                                .unregisterUpdateHandler(pTimerHandler);
                                    }

                                }
                            }));

        }

        {
            final HashMap<String, String> userData = new HashMap<String, String>();
            userData.put("type", "bodyobject");

            // Upper-right slot from G2Pool, at (x+5, y+15).
            face2 = this.G2Pool.ObtainSprite(0.5f
                    * dx + x, y + dy);
            body2 = PhysicsFactory
                    .createCircleBody(this.mPhysicsWorld, face2,
                            BodyType.DynamicBody, OBJECT_BODY_FIXTURE_DEF);
            body2.setUserData(userData);

            this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
                    face2, body2, true, true));

            this.resourcesManager.engine
                    .registerUpdateHandler(new TimerHandler(
                            2,
                            new ITimerCallback() {

                                public void onTimePassed(
                                        final TimerHandler pTimerHandler) {

                                    final PhysicsConnector facePhysicsConnector = GameScene.this.mPhysicsWorld
                                            .getPhysicsConnectorManager()
                                            .findPhysicsConnectorByShape(face2);

                                    if (facePhysicsConnector != null) {
                                        GameScene.this.mPhysicsWorld
                                                .unregisterPhysicsConnector(facePhysicsConnector);

                                        GameScene.this.mPhysicsWorld
                                                .destroyBody(body2);
                                        G2Pool.recyclePoolItem(face2);
                                        resourcesManager.engine
                                                .unregisterUpdateHandler(pTimerHandler);
                                    }

                                }
                            }));
        }

        {
            final HashMap<String, String> userData = new HashMap<String, String>();
            userData.put("type", "bodyobject");

            // Lower-left slot from G3Pool, at (x-5, y).
            face3 = this.G3Pool.ObtainSprite(x
                    - 0.5f * dx, y);
            body3 = PhysicsFactory
                    .createCircleBody(this.mPhysicsWorld, face3,
                            BodyType.DynamicBody, OBJECT_BODY_FIXTURE_DEF);
            body3.setUserData(userData);

            this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
                    face3, body3, true, true));

            this.resourcesManager.engine
                    .registerUpdateHandler(new TimerHandler(
                            2,
                            new ITimerCallback() {

                                public void onTimePassed(
                                        final TimerHandler pTimerHandler) {

                                    final PhysicsConnector facePhysicsConnector = GameScene.this.mPhysicsWorld
                                            .getPhysicsConnectorManager()
                                            .findPhysicsConnectorByShape(face3);

                                    if (facePhysicsConnector != null) {
                                        GameScene.this.mPhysicsWorld
                                                .unregisterPhysicsConnector(facePhysicsConnector);

                                        GameScene.this.mPhysicsWorld
                                                .destroyBody(body3);
                                        G3Pool.recyclePoolItem(face3);
                                        resourcesManager.engine
                                                .unregisterUpdateHandler(pTimerHandler);
                                    }

                                }
                            }));

        }

        {
            final HashMap<String, String> userData = new HashMap<String, String>();
            userData.put("type", "bodyobject");

            // Lower-right slot from G4Pool, at (x+5, y).
            face4 = this.G4Pool.ObtainSprite(0.5f
                    * dx + x, y);
            body4 = PhysicsFactory
                    .createCircleBody(this.mPhysicsWorld, face4,
                            BodyType.DynamicBody, OBJECT_BODY_FIXTURE_DEF);
            body4.setUserData(userData);

            this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
                    face4, body4, true, true));

            this.resourcesManager.engine
                    .registerUpdateHandler(new TimerHandler(
                            2,
                            new ITimerCallback() {

                                public void onTimePassed(
                                        final TimerHandler pTimerHandler) {

                                    final PhysicsConnector facePhysicsConnector = GameScene.this.mPhysicsWorld
                                            .getPhysicsConnectorManager()
                                            .findPhysicsConnectorByShape(face4);

                                    if (facePhysicsConnector != null) {
                                        GameScene.this.mPhysicsWorld
                                                .unregisterPhysicsConnector(facePhysicsConnector);

                                        GameScene.this.mPhysicsWorld
                                                .destroyBody(body4);
                                        G4Pool.recyclePoolItem(face4);
                                        resourcesManager.engine
                                                .unregisterUpdateHandler(pTimerHandler);
                                    }

                                }
                            }));

        }

        {
            final HashMap<String, String> userData = new HashMap<String, String>();
            userData.put("type", "bodyobject");

            // Second upper-left fragment, from G5Pool.
            face5 = this.G5Pool.ObtainSprite(x
                    - 0.5f * dx, y + dy);
            body5 = PhysicsFactory
                    .createCircleBody(this.mPhysicsWorld, face5,
                            BodyType.DynamicBody, OBJECT_BODY_FIXTURE_DEF);
            body5.setUserData(userData);

            this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
                    face5, body5, true, true));

            this.resourcesManager.engine
                    .registerUpdateHandler(new TimerHandler(
                            2,
                            new ITimerCallback() {

                                public void onTimePassed(
                                        final TimerHandler pTimerHandler) {

                                    final PhysicsConnector facePhysicsConnector = GameScene.this.mPhysicsWorld
                                            .getPhysicsConnectorManager()
                                            .findPhysicsConnectorByShape(face5);

                                    if (facePhysicsConnector != null) {
                                        GameScene.this.mPhysicsWorld
                                                .unregisterPhysicsConnector(facePhysicsConnector);

                                        GameScene.this.mPhysicsWorld
                                                .destroyBody(body5);
                                        G5Pool.recyclePoolItem(face5);
                                        resourcesManager.engine
                                                .unregisterUpdateHandler(pTimerHandler);
                                    }

                                }
                            }));

        }

        {
            final HashMap<String, String> userData = new HashMap<String, String>();
            userData.put("type", "bodyobject");

            // Second upper-right fragment, from G6Pool.
            face6 = this.G6Pool.ObtainSprite(0.5f
                    * dx + x, y + dy);
            body6 = PhysicsFactory
                    .createCircleBody(this.mPhysicsWorld, face6,
                            BodyType.DynamicBody, OBJECT_BODY_FIXTURE_DEF);
            body6.setUserData(userData);

            this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
                    face6, body6, true, true));

            this.resourcesManager.engine
                    .registerUpdateHandler(new TimerHandler(
                            2,
                            new ITimerCallback() {

                                public void onTimePassed(
                                        final TimerHandler pTimerHandler) {

                                    final PhysicsConnector facePhysicsConnector = GameScene.this.mPhysicsWorld
                                            .getPhysicsConnectorManager()
                                            .findPhysicsConnectorByShape(face6);

                                    if (facePhysicsConnector != null) {
                                        GameScene.this.mPhysicsWorld
                                                .unregisterPhysicsConnector(facePhysicsConnector);

                                        GameScene.this.mPhysicsWorld
                                                .destroyBody(body6);
                                        G6Pool.recyclePoolItem(face6);
                                        resourcesManager.engine
                                                .unregisterUpdateHandler(pTimerHandler);
                                    }

                                }
                            }));

        }

        {
            final HashMap<String, String> userData = new HashMap<String, String>();
            userData.put("type", "bodyobject");

            // Second lower-left fragment, from G7Pool.
            face7 = this.G7Pool.ObtainSprite(x
                    - 0.5f * dx, y);
            body7 = PhysicsFactory
                    .createCircleBody(this.mPhysicsWorld, face7,
                            BodyType.DynamicBody, OBJECT_BODY_FIXTURE_DEF);
            body7.setUserData(userData);

            this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
                    face7, body7, true, true));

            this.resourcesManager.engine
                    .registerUpdateHandler(new TimerHandler(
                            2,
                            new ITimerCallback() {

                                public void onTimePassed(
                                        final TimerHandler pTimerHandler) {

                                    final PhysicsConnector facePhysicsConnector = GameScene.this.mPhysicsWorld
                                            .getPhysicsConnectorManager()
                                            .findPhysicsConnectorByShape(face7);

                                    if (facePhysicsConnector != null) {
                                        GameScene.this.mPhysicsWorld
                                                .unregisterPhysicsConnector(facePhysicsConnector);

                                        GameScene.this.mPhysicsWorld
                                                .destroyBody(body7);
                                        G7Pool.recyclePoolItem(face7);
                                        resourcesManager.engine
                                                .unregisterUpdateHandler(pTimerHandler);
                                    }

                                }
                            }));

        }

        {
            final HashMap<String, String> userData = new HashMap<String, String>();
            userData.put("type", "bodyobject");

            // Second lower-right fragment, from G8Pool.
            face8 = this.G8Pool.ObtainSprite(0.5f
                    * dx + x, y);
            body8 = PhysicsFactory
                    .createCircleBody(this.mPhysicsWorld, face8,
                            BodyType.DynamicBody, OBJECT_BODY_FIXTURE_DEF);
            body8.setUserData(userData);

            this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
                    face8, body8, true, true));

            this.resourcesManager.engine
                    .registerUpdateHandler(new TimerHandler(
                            2,
                            new ITimerCallback() {

                                public void onTimePassed(
                                        final TimerHandler pTimerHandler) {

                                    final PhysicsConnector facePhysicsConnector = GameScene.this.mPhysicsWorld
                                            .getPhysicsConnectorManager()
                                            .findPhysicsConnectorByShape(face8);

                                    if (facePhysicsConnector != null) {
                                        GameScene.this.mPhysicsWorld
                                                .unregisterPhysicsConnector(facePhysicsConnector);

                                        GameScene.this.mPhysicsWorld
                                                .destroyBody(body8);
                                        G8Pool.recyclePoolItem(face8);
                                        resourcesManager.engine
                                                .unregisterUpdateHandler(pTimerHandler);
                                    }

                                }
                            }));

        }

    }

    /**
     * Straight-line distance between two points in the same units; from (10, 15) to (12, 15) it
     * returns 2.
     */
    private float getDistance(Vector2 src, Vector2 des) {
        return (float) Math.sqrt((des.x - src.x) * (des.x - src.x)
                + (des.y - src.y) * (des.y - src.y));
    }

    /**
     * Applies a radial impulse to every body, weighted by distance from (x, y) in pixels. Strength
     * falls linearly from 1 at the point to almost 0 at maxDistance meters and is scaled by
     * maxForce. For example, a hit at (320, 480) pixels is (10, 15) m; a body at (12, 15) m is 2 m
     * away, giving strength 0.9, force 45 and impulse (45, 0), pushing it away along +x.
     */
    private void launchBomb(float x, float y, float maxForce, float maxDistance) {
        boolean doSuction = true;

        // Visits every body in the world: enemies, the fragments just spawned, and whatever bodies
        // Entities created from the map.
        Iterator<Body> allMyBodies = this.mPhysicsWorld.getBodies();

        Vector2 b2TouchPosition;
        Vector2 b2BodyPosition;

        while (allMyBodies.hasNext()) {
            Body b = allMyBodies.next();
            // pixel to physics-world meters (32 pixels per meter)
            b2TouchPosition = new Vector2(x / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT,
                    y / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
            // Body positions are already in meters, so only the hit point needs converting.
            b2BodyPosition = new Vector2(b.getPosition().x, b.getPosition().y);

            if (doSuction) {
                float distance = getDistance(b2BodyPosition, b2TouchPosition);

                // A body beyond maxDistance is treated as just inside it. Strength then bottoms
                // out at 0.01 / 20 = 0.0005 instead of going negative.
                if (distance > maxDistance) {
                    distance = (float) (maxDistance - 0.01);
                }

                // Linear falloff: at 2 m with maxDistance 20, strength = 18 / 20 = 0.9, and force
                // = 0.9 × 50 = 45.
                float strength = (maxDistance - distance) / maxDistance;
                float force = strength * maxForce;

                // This angle points from the body toward the hit point. A body exactly on the
                // point gives atan2(0, 0) = 0, so it is pushed along +x.
                float angle = (float) Math.atan2((b2TouchPosition.y - b2BodyPosition.y),
                        (b2TouchPosition.x - b2BodyPosition.x));

                // Dividing both components by -1 reverses the direction, so the impulse pushes the
                // body away from the hit point. It is applied at the body's centre, adding no
                // spin, and wakes the body.
                b.applyLinearImpulse(
                        new Vector2((float) Math.cos(angle) * force / -1,
                                (float) Math.sin(angle) * force / -1), b.getPosition(), true);
            } else {
                float distance = getDistance(b2BodyPosition, b2TouchPosition);
                if (distance > maxDistance) {
                    distance = (float) (maxDistance - 0.01);
                }

                float strength = (maxDistance - distance) / maxDistance;
                float force = strength * maxForce;

                float angle = (float) Math.atan2(b2BodyPosition.y - b2TouchPosition.y,
                        b2BodyPosition.x - b2TouchPosition.x);

                b.applyLinearImpulse(
                        new Vector2((float) Math.cos(angle) * force / -1, (float) Math.sin(angle) * force),
                        b.getPosition(), true);
            }

        }
    }

}
