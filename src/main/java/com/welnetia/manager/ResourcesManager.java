/*
 * Loads and unloads the AndEngine textures and fonts for the splash, menu and game screens, and
 * exposes the resulting regions and fonts as public fields that scenes draw from. prepareManager
 * must run first to store the engine, activity, camera, buffer manager and context that the
 * loaders and BaseScene read. Each loader sets the factory's asset base path, queues images into
 * atlases, packs buildable ones with a BlackPawn builder and loads them into the texture manager.
 * The unload methods release textures while the region fields stay set.
 */
package com.welnetia.manager;

import android.content.Context;
import android.graphics.Color;

import com.ssmashbottle.activity.GameActivity;
import com.ssmashbottle.activity.ShakeCamera;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourcesManager {

    public final static int CAMERA_WIDTH = 480;
    public final static int CAMERA_HEIGHT = 800;

    // ---------------------------------------------
    // VARIABLES
    // ---------------------------------------------
    
    private static final ResourcesManager INSTANCE = new ResourcesManager();
    
    /**
     * Assigned only by prepareManager and null until it runs; every loader calls
     * activity.getTextureManager, so loading before then fails.
     */
    public ShakeCamera camera;
    public VertexBufferObjectManager vbom;
    public Engine engine;
    public GameActivity activity;
    public Context context;
    
    /**
     * menuTextureAtlas (512 by 1024) holds only the menu background; menuOtherAtlas (1024 by 1024)
     * holds the logo, play, sound, exit and share images.
     */
    private BuildableBitmapTextureAtlas menuTextureAtlas;
    private BuildableBitmapTextureAtlas menuOtherAtlas;

    
   	/**
   	 * Public so the game atlases can be released later by unloadGameTextures and rebuilt by
   	 * loadGameResources.
   	 */
   	public BuildableBitmapTextureAtlas GameBackgroundTextureAtlas;
	public BuildableBitmapTextureAtlas GameMenuTextureAtlas;
	public BuildableBitmapTextureAtlas DebrisTextureAtlas;
	public BuildableBitmapTextureAtlas BottleTextureAtlas;

    // ---------------------------------------------
    // TEXTURE REGIONS
    // ---------------------------------------------
    
    public ITextureRegion menu_background_region;
    public ITextureRegion splash_region;
    
    public ITextureRegion mMenuBKRegion;
    public ITextureRegion ShakeBKRegion;
    public ITextureRegion mPlayButtonRegion;
    public ITextureRegion mExitButtonRegion;
    public ITextureRegion mShareButtonRegion;
    /**
     * Two frames side by side, split by createTiledFromAsset in loadMenuGraphics.
     */
    public ITiledTextureRegion soundMenuRegion;
    
    public ITextureRegion mGameBackgroundRegion;
    
    public ITextureRegion mBoardMenu;
    public ITextureRegion mExitMenu;
    public ITextureRegion mRestartMenu;
    
    /**
     * g1 to g8 are packed into BottleTextureAtlas and g9 to g24 into DebrisTextureAtlas.
     */
    public ITextureRegion mG1region;
    public ITextureRegion mG2region;
    public ITextureRegion mG3region;
    public ITextureRegion mG4region;
    public ITextureRegion mG5region;
    public ITextureRegion mG6region;
    public ITextureRegion mG7region;
	public ITextureRegion mG8region;
	public ITextureRegion mG9region;
	public ITextureRegion mG10region;
	public ITextureRegion mG11region;
	public ITextureRegion mG12region;
	public ITextureRegion mG13region;
	public ITextureRegion mG14region;
	public ITextureRegion mG15region;
	public ITextureRegion mG16region;
	public ITextureRegion mG17region;
	public ITextureRegion mG18region;
	public ITextureRegion mG19region;
	public ITextureRegion mG20region;
	public ITextureRegion mG21region;
	public ITextureRegion mG22region;
	public ITextureRegion mG23region;
	public ITextureRegion mG24region;
	
	public ITextureRegion mBottle1Region;
	public ITextureRegion mBottle2Region;
	public ITextureRegion mBottle3Region;
	public ITextureRegion mBottle4Region;
	public ITextureRegion mBottle5Region;
	
	public ITextureRegion mShadow1Region;
	public ITextureRegion mShadow2Region;
	public ITextureRegion mShadow3Region;
	
	/* Font for the menu */
	public Font font;
	/* Font for the game */
	public Font font1;
	
    /**
     * A plain atlas, not buildable, so its region gets a fixed position instead of being packed.
     */
    private BitmapTextureAtlas splashTextureAtlas;
    // ---------------------------------------------
    // CLASS LOGIC
    // ---------------------------------------------
    

    public void loadMenuResources() {
        // loadMenuAudio has no body, so this leaves the two menu atlases and the 50-pixel font
        // loaded.
        loadMenuGraphics();
        loadMenuAudio();
        loadMenuFonts();
    }
    

    public void loadGameResources() {
    	// Graphics first, then font1, which unloadGameTextures also releases.
    	loadNewGameGraphics();
        loadGameFonts();
    }


    private void loadMenuGraphics(){
    	// The base path is static on the factory and applies to every later createFromAsset call,
    	// so each loader sets its own; "play.png" below resolves to "gfx/menu/play.png".
    	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
    	menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 512, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // On a buildable atlas this only queues the image; the region gets its coordinates when
        // build packs the atlas.
        menu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "menu_background.png");
        
        menuOtherAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ShakeBKRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "logo.png");
        
        mPlayButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "play.png");
        // Splits the image into 2 columns and 1 row; a 128-pixel-wide image gives two 64-pixel
        // tiles with indexes 0 and 1.
        soundMenuRegion =  BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuOtherAtlas, activity, "menu_sound.png", 2, 1);
        mExitButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "exit.png");
        mShareButtonRegion =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "share.png");
        // Each atlas must be built before it is loaded. If a build throws, for instance because
        // the images do not fit, the error is only logged and the rest of the block is skipped, so
        // menuTextureAtlas can be loaded while menuOtherAtlas is not.
        try {
            menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0,1));
            menuTextureAtlas.load();
            menuOtherAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0,1));
            menuOtherAtlas.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }
    private void loadMenuAudio() {
        
    }
    
    private void loadMenuFonts() {
        FontFactory.setAssetBasePath("font/");
        // Each call makes a new 1024 by 1024 texture for the glyphs; the font must be loaded
        // before any text uses it.
        final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Size 50, antialiased, white fill with a 2-pixel black stroke.
        font = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "font.ttf", 50, true, Color.WHITE, 2, Color.BLACK);
        font.load();
    }
    
    private void loadNewGameGraphics(){
    	//Game background
    	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/main/");
    	// Holds only back.png, so 512 by 1024 is enough.
    	GameBackgroundTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 512, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mGameBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameBackgroundTextureAtlas, activity, "back.png");
        //in-game menu board and buttons
        GameMenuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mBoardMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity, "menuboard.png");
    	mExitMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity, "menu_exit.png");
        mRestartMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity, "menu_reset.png");
        mMenuBKRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity, "menubk.png");
        
        // Sixteen debris images, g9 to g24, must all fit in this 1024 by 1024 atlas or its build
        // throws.
        DebrisTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mG9region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(DebrisTextureAtlas, activity, "g9.png");
        mG10region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(DebrisTextureAtlas, activity, "g10.png");
        mG11region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(DebrisTextureAtlas, activity, "g11.png");
        mG12region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(DebrisTextureAtlas, activity, "g12.png");
        mG13region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(DebrisTextureAtlas, activity, "g13.png");
        mG14region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(DebrisTextureAtlas, activity, "g14.png");
        mG15region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(DebrisTextureAtlas, activity, "g15.png");
        mG16region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(DebrisTextureAtlas, activity, "g16.png");
        mG17region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(DebrisTextureAtlas, activity, "g17.png");
        mG18region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(DebrisTextureAtlas, activity, "g18.png");
        mG19region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(DebrisTextureAtlas, activity, "g19.png");
        mG20region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(DebrisTextureAtlas, activity, "g20.png");
        mG21region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(DebrisTextureAtlas, activity, "g21.png");
        mG22region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(DebrisTextureAtlas, activity, "g22.png");
        mG23region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(DebrisTextureAtlas, activity, "g23.png");
        mG24region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(DebrisTextureAtlas, activity, "g24.png");
        
        // Holds sixteen images, five bottles, g1 to g8 and three shadows, which must all fit in
        // 1024 by 1024.
        BottleTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mBottle1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(BottleTextureAtlas, activity, "bottle1.png");
        mBottle2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(BottleTextureAtlas, activity, "bottle2.png");
        mBottle3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(BottleTextureAtlas, activity, "bottle3.png");
        mBottle4Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(BottleTextureAtlas, activity, "bottle4.png");
        mBottle5Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(BottleTextureAtlas, activity, "bottle5.png");
        
        mG1region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(BottleTextureAtlas, activity, "g1.png");
        mG2region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(BottleTextureAtlas, activity, "g2.png");
        mG3region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(BottleTextureAtlas, activity, "g3.png");
        mG4region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(BottleTextureAtlas, activity, "g4.png");
        mG5region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(BottleTextureAtlas, activity, "g5.png");
        mG6region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(BottleTextureAtlas, activity, "g6.png");
        mG7region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(BottleTextureAtlas, activity, "g7.png");
        mG8region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(BottleTextureAtlas, activity, "g8.png");
        
        mShadow1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(BottleTextureAtlas, activity, "shadow1.png");
        mShadow2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(BottleTextureAtlas, activity, "shadow2.png");
        mShadow3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(BottleTextureAtlas, activity, "shadow3.png");

        // All four builds run before any load, so a failure in any build leaves none of the four
        // game atlases loaded and skips the builds after it.
        try {
        	GameBackgroundTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0,1));
            GameMenuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0,1));
            DebrisTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0,1));
            BottleTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0,1));
            GameBackgroundTextureAtlas.load();
            GameMenuTextureAtlas.load();
            DebrisTextureAtlas.load();
            BottleTextureAtlas.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }
    
    private void loadGameFonts() {
        // Same font file and stroke as the menu font, but at size 40 on a texture of its own.
        FontFactory.setAssetBasePath("font/");
        final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        font1 = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "font.ttf", 40, true, Color.WHITE, 2, Color.BLACK);
        font1.load();
    }
    
    public void loadSplashScreen() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        // 256 by 256 with BILINEAR rather than the premultiplied-alpha option the other atlases
        // use; splash.png is placed at 0,0 directly since there is no packing step.
        splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.png", 0, 0);
        splashTextureAtlas.load();
    }

    /**
     * Only valid after loadSplashScreen; splash_region is null afterwards until the splash is
     * loaded again.
     */
    public void unloadSplashScreen() {
        splashTextureAtlas.unload();
        splash_region = null;
    }
    
    public void unloadGameTextures() {
    	// The region fields are kept and point at unloaded textures until loadGameResources
    	// creates new atlases. System.gc is only a request to the runtime.
    	GameBackgroundTextureAtlas.unload();
        GameMenuTextureAtlas.unload();
        DebrisTextureAtlas.unload();
        BottleTextureAtlas.unload();
        // font1 goes too; loadGameResources creates a new font and texture rather than reloading
        // this one.
        font1.unload();
        System.gc();
    }

    public void unloadMenuTextures() {
        // Only the background atlas is released; menuOtherAtlas and the menu font stay loaded.
        menuTextureAtlas.unload();
    }    
    public void loadMenuTextures() {
        // Reloads the atlas object already built by loadMenuGraphics, so that method must have run
        // at least once.
        menuTextureAtlas.load();
    }

    /**
     * Static entry point that fills the eagerly created instance; it must be called before any
     * loader or any BaseScene constructor reads these fields.
     */
    public static void prepareManager(Engine engine, GameActivity activity, ShakeCamera camera, Context context, VertexBufferObjectManager vbom) {
        getInstance().engine = engine;
        getInstance().activity = activity;
        getInstance().camera = camera;
        getInstance().vbom = vbom;
        getInstance().context = context;
    }

    /**
     * INSTANCE is created when the class loads, so this never returns null, but its fields are
     * empty until prepareManager.
     */
    public static ResourcesManager getInstance() {
        return INSTANCE;
    }
}
