// Stand-in for AndEngine's HUD (no OpenGL): a Scene drawn and touched in camera coordinates.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
