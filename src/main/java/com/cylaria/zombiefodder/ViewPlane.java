package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * Full-screen quad drawn with ScaleShader, which the caller must Use before setupdraw. The quad
 * spans x and y from -1 to 1 at z = 0, with u = (x+1)/2 and v = (y+1)/2.
 */
public class ViewPlane {
	private static FloatBuffer vertexBuffer;
	private static FloatBuffer textureBuffer;
	private static ShortBuffer indexBuffer;

	/**
	 * Builds the buffers in Java only. It runs on the UI thread before any GL context exists, so it
	 * makes no GL call.
	 */
	public ViewPlane() {
		float[] vertices = { -1f,-1f,0f, -1f,1f,0f, 1f,1f,0f, 1f,-1f,0f };
		float[] texcoords = { 0f,0f, 0f,1f, 1f,1f, 1f,0f };
		short[] indices = { 0,1,2, 0,2,3 };

		ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vertexBuffer = vbb.asFloatBuffer();
		vertexBuffer.put(vertices);
		vertexBuffer.position(0);

		ByteBuffer tbb = ByteBuffer.allocateDirect(texcoords.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		textureBuffer = tbb.asFloatBuffer();
		textureBuffer.put(texcoords);
		textureBuffer.position(0);

		ByteBuffer ibb = ByteBuffer.allocateDirect(indices.length * 2);
		ibb.order(ByteOrder.nativeOrder());
		indexBuffer = ibb.asShortBuffer();
		indexBuffer.put(indices);
		indexBuffer.position(0);
	}

	/**
	 * Unbinds any array buffer so the quad and the next frame's first draws read client arrays.
	 */
	static void setupdraw() {
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
	}

	/**
	 * Shows the scene image with World = identity. Seen from the DrawGameView eye at z = -1, screen
	 * x is -world x, so the image comes out mirrored in x, which undoes the mirrored HUD.
	 */
	void draw(int tex) {
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex);
		GLES20.glUniform1i(ScaleShader.Sampler, 0);
		// World is always uploaded, since other draws leave it changed.
		GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, 6, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
	}

	/**
	 * Rotating -90 degrees about x maps (x, y, 0) to (x, 0, -y). In the menu view (screen y = +z)
	 * the bitmap's top row (v = 0) lands at the top of the screen, upright.
	 */
	void drawbackground(int tex) {
		Matrix.setRotateM(Camera.WorldMatrix, 0, -90f, 1f, 0f, 0f);
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex);
		GLES20.glUniform1i(ScaleShader.Sampler, 0);
		// World is always uploaded, since other draws leave it changed.
		GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, 6, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
	}
}
