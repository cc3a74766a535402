package com.welnetia.manager;

import com.welnetia.base.GameData;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;
import org.andengine.util.debug.Debug;

/**
 * Singleton created when the class is first used. Its constructor reads the engine, activity and
 * context, so ResourcesManager.prepareManager must have run already.
 */
public class SFXManager {
	private static final SFXManager INSTANCE = new SFXManager();
	private static Music mMusic;
	private static Sound[] mHitSounds;
	public boolean mSoundsMuted = true;
	public boolean mMusicMuted = true;

	/**
	 * 
	 * @return INSTANCE
	 */
	public static SFXManager getInstance() {
		return INSTANCE;
	}

	public SFXManager() {
		MusicFactory.setAssetBasePath("sfx/");
		try {
			// If the music file fails to load, the error is only logged and mMusic stays null.
			mMusic = MusicFactory.createMusicFromAsset(ResourcesManager
					.getInstance().engine.getMusicManager(),
					ResourcesManager.getInstance().activity, "music.mp3");
			mMusic.setLooping(true);
		} catch (final IOException e) {
			Debug.e(e);
		}

		SoundManager soundManager = ResourcesManager.getInstance().engine.getSoundManager();
		SoundFactory.setAssetBasePath("sfx/");
		try {

			// Five sounds, crash1.ogg to crash5.ogg. Indices 0 to 4 are the only valid values for
			// playCrash and for the fixed indices in setVolumeForAllSounds.
			mHitSounds = new Sound[5];

			for (int i = 0; i < mHitSounds.length; i++) {
				mHitSounds[i] = SoundFactory
						.createSoundFromAsset(soundManager, ResourcesManager
								.getInstance().activity, "crash" + (i + 1)
								+ ".ogg");
			}
		} catch (final IOException e) {
			Debug.e(e);
		}
		// restore the saved mute switches
		GameData.getInstance().init(ResourcesManager.getInstance().context);
		// The stored switches mean "on", so the mute flags are their inverse. Only the flags are
		// restored here; no volume is set and the music is not started.
		if (GameData.getInstance().getmMusicSwitch() == true) {
			mMusicMuted = false;
		} else {
			mMusicMuted = true;
		}
		if (GameData.getInstance().getmSoundSwitch() == true) {
			mSoundsMuted = false;
		} else {
			mSoundsMuted = true;
		}

	}

	/**
	 * sets the volume of the Game Sound effects
	 * 
	 * @param pVolume
	 */
	private static void setVolumeForAllSounds(final float pVolume) {
		mHitSounds[0].setVolume(pVolume);
		mHitSounds[1].setVolume(pVolume);
		mHitSounds[2].setVolume(pVolume);
		mHitSounds[3].setVolume(pVolume);
		mHitSounds[4].setVolume(pVolume);
	}

	/**
	 * 
	 * @return mSoundMuted
	 */
	public static boolean isSoundMuted() {
		return SFXManager.getInstance().mSoundsMuted;
	}

	public static void setSoundMuted(final boolean pMuted) {
		SFXManager.getInstance().mSoundsMuted = pMuted;
		// Volume 0 when muted, otherwise 1. playSound sets its own volume on each play, but it
		// skips playing entirely while muted.
		setVolumeForAllSounds(SFXManager.getInstance().mSoundsMuted ? 0 : 1);
		// Stored as the switch value, which is the inverse of the mute flag.
		GameData.getInstance().setmSoundSwitch(!pMuted);
	}

	/**
	 * 
	 * @return mSoundMuted
	 */
	public static boolean toggleSoundMuted() {
		SFXManager.getInstance().mSoundsMuted = !SFXManager.getInstance().mSoundsMuted;
		setVolumeForAllSounds(SFXManager.getInstance().mSoundsMuted ? 0 : 1);
		GameData.getInstance().setmSoundSwitch(
				!SFXManager.getInstance().mSoundsMuted);
		return (SFXManager.getInstance().mSoundsMuted);
	}

	public static boolean isMusicMuted() {
		return SFXManager.getInstance().mMusicMuted;
	}

	public static void setMusicMuted(final boolean pMuted) {
		SFXManager.getInstance().mMusicMuted = pMuted;
		if (SFXManager.getInstance().mMusicMuted) {
			mMusic.pause();
		} else {
			mMusic.play();
		}
		GameData.getInstance().setmMusicSwitch(!pMuted);
	}

	public static boolean toggleMusicMuted() {
		SFXManager.getInstance().mMusicMuted = !SFXManager.getInstance().mMusicMuted;
		if (SFXManager.getInstance().mMusicMuted) {
			mMusic.pause();
		} else {
			mMusic.play();
		}
		GameData.getInstance().setmMusicSwitch(
				!SFXManager.getInstance().mMusicMuted);
		return (SFXManager.getInstance().mMusicMuted);
	}

	/**
	 * Starts playing the background music
	 */
	public static void playMusic() {
		// Plays regardless of mMusicMuted; only resumeMusic checks it.
		mMusic.play();
	}

	/**
	 * Pauses playing the background music
	 */
	public static void pauseMusic() {
		mMusic.pause();
	}

	/**
	 * Resumes playing the background music
	 */
	public static void resumeMusic() {
		if (!isMusicMuted()) {
			mMusic.resume();
		}
	}

	/**
	 * Gets the volume of the music
	 * 
	 * @return music volume
	 */
	public static float getMusicVolume() {
		return mMusic.getVolume();
	}

	/**
	 * sets the music volume
	 * 
	 * @param pVolume
	 */
	public static void setMusicVolume(final float pVolume) {
		mMusic.setVolume(pVolume);
	}


	/**
	 * Plays one of the crash sounds specified by pHitSoundIndex, using the
	 * given playback rate and volume
	 * 
	 * @param pRate
	 *            the playback rate
	 * @param pVolume
	 *            the volume when playing the specified sound
	 * @param pHitSoundIndex
	 *            the index of the crash sound to use
	 */
	public static void playCrash(float pRate, float pVolume, int pHitSoundIndex) {
		playSound(mHitSounds[pHitSoundIndex], pRate, pVolume);
	}


	/**
	 * Plays a specified sound, if sound is not muted, using the pRate and the
	 * pVolume paramters
	 * 
	 * @param pSound
	 * @param pRate
	 * @param pVolume
	 */
	private static void playSound(Sound pSound, float pRate, float pVolume) {
		if (!isSoundMuted()) {
			pSound.setRate(pRate);
			pSound.setVolume(pVolume);
			pSound.play();
		}
	}

}
