// Stand-in for AndEngine's MusicManager (a device: no sound): keeps the created music.
package org.andengine.audio.music;

import java.util.ArrayList;
import java.util.List;

public class MusicManager {
    private final List<Music> mMusics = new ArrayList<Music>();

    public void add(final Music pMusic) {
        mMusics.add(pMusic);
    }
}
