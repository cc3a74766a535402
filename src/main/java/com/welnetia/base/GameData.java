/*
 * Keeps game settings and scores in a lazily created singleton backed by the private
 * SharedPreferences file "GAME". init reads the stored sound, music and score values into fields
 * once; getters return those fields, and each setter updates its field and commits the new value
 * at once. init must run before any setter or saveBestScore, because the shared editor is only
 * assigned there.
 */
package com.welnetia.base;

import android.content.Context;
import android.content.SharedPreferences;

// Desc: GameData  manages user preferences


public class GameData {

	/**
	 * Created on the first getInstance call; that method is synchronized so two threads cannot
	 * each create one.
	 */
	private static GameData INSTANCE;
	
	/**
	 * Static, so the null check in init lets loading happen only once per process; later init
	 * calls, even with another Context, change nothing, including score.
	 */
	public static SharedPreferences gamePreferences;
	public static SharedPreferences.Editor editor;
	public static final String MYPREFS = "GAME";
	private static final String SOUND_KEY = "soundKey";
	private static final String BESTSCORE = "bestscore";
	private static final String SCORE_SWITCH = "scoreswitch";
	
	private boolean mSoundSwitch = true;
	
	private static final String SOUND_SWITCH = "soundswitch";

	private boolean mMusicSwitch = true;
	
	private static final String MUSIC_SWITCH = "musicswitch";

	private boolean mSoundEnabled;
	public int score;
	public int bestscore;
	private int mBest;
	public boolean showsharebutton;
	public boolean isfulladshowed;

	

	public static synchronized GameData getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new GameData();
		}

		return INSTANCE;
	}

	
	/**
	 * Get the SharedPreferences
	 * 
	 * @param pContext
	 */
	public synchronized void init(Context pContext) {
		if (gamePreferences == null) {
			gamePreferences = pContext.getSharedPreferences(MYPREFS,
					Context.MODE_PRIVATE);
			editor = gamePreferences.edit();
			mSoundEnabled = gamePreferences.getBoolean(SOUND_KEY, true);
			mSoundSwitch = gamePreferences.getBoolean(SOUND_SWITCH, true);
			mMusicSwitch = gamePreferences.getBoolean(MUSIC_SWITCH, true);
			bestscore = gamePreferences.getInt(BESTSCORE, 0);
			// mBest is kept under the SCORE_SWITCH key, separate from the BESTSCORE value read
			// above.
			mBest = gamePreferences.getInt(SCORE_SWITCH, 0);
			score = 0;
			isfulladshowed = false;
			showsharebutton = true;
		}
	}

	public synchronized boolean isSoundMuted() {
		return this.mSoundEnabled;
	}
	
	public synchronized boolean getmSoundSwitch() {
		return this.mSoundSwitch;
	}
	
	public synchronized boolean getmMusicSwitch() {
		return this.mMusicSwitch;
	}
	
	/**
	 * Sets Sound on or off
	 * 
	 * @param pEnableSound
	 */
	public synchronized void setSoundMuted(boolean pEnableSound) {
		this.mSoundEnabled = pEnableSound;
		editor.putBoolean(SOUND_KEY, mSoundEnabled);
		// commit writes synchronously and blocks the caller until the preference file is saved.
		editor.commit();
	}

	public synchronized void setmSoundSwitch(boolean sound) {
		this.mSoundSwitch = sound;
		editor.putBoolean(SOUND_SWITCH, mSoundSwitch);
		editor.commit();
	}
	
	public synchronized void setmMusicSwitch(boolean music) {
		this.mMusicSwitch = music;
		editor.putBoolean(MUSIC_SWITCH, mMusicSwitch);
		editor.commit();
	}
	
	
	/**
	 * Persists the public bestscore field as it stands, so callers assign that field before
	 * calling.
	 */
	public synchronized void saveBestScore(){
		editor.putInt(BESTSCORE, bestscore);
		editor.commit();
	}
	
	public synchronized int getmBest(){
		return mBest;
	}
	/**
	 * Writes the value under both SCORE_SWITCH and BESTSCORE but leaves the bestscore field
	 * unchanged, so a later saveBestScore writes that field back over BESTSCORE.
	 */
	public synchronized void setmBest(int best){
		mBest = best;
		editor.putInt(SCORE_SWITCH, mBest);
		editor.putInt(BESTSCORE, mBest);
		editor.commit();
	}
	

}
