// Stand-in for AndEngine's GLState (no OpenGL): an empty token passed through the draw pass.
package org.andengine.opengl.util;

public class GLState {
}
