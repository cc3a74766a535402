// Stand-in for AndEngine's VertexBufferObjectManager (no OpenGL): an empty token handed to entities.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
