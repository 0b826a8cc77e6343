/*
 * Places, animates and draws a spinning coin mesh with OpenGL ES 2.0, both as collectable coins
 * along the road and as coins at fixed spots. The static init builds the vertex, index and
 * texture-coordinate buffers that every instance shares. For road coins, update recycles a coin
 * once the camera has passed it and decides whether it is visible; setupdrawcoin then binds the
 * shared buffers and drawgamecoin draws it. draw, drawcoin and drawcoinmenu bind the buffers
 * themselves and draw at fixed positions. Every draw method builds Camera.WorldMatrix, uploads it
 * to ScaleShader.World, then issues glDrawElements.
 */
package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.cylaria.zombieroad.Meshes.CoinMesh;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class Coins {

	
	/**
	 * Lateral position and base depth of the current run of coins, shared by all instances so that
	 * coins recycled one after another line up in a row.
	 */
	public static float xoffset = 0.0f;
	public static float zoffset = 50.0f;
	/**
	 * Coins left in the current run, shared by all instances. It starts at 0, so the first recycle
	 * drops it to -1 and starts a new run.
	 */
	public static int stretch;

	
	/**
	 * World position and orientation of a road coin, set by update when the coin is recycled or by
	 * setposition.
	 */
	public float x,y,z,rotatex,rotatey,rotatez;
	/**
	 * Spin angle in degrees, added to by each draw method and never wrapped.
	 */
	public float coinrotation = 0.0f;


	/**
	 * Static, so every instance draws from the same buffers, which the last init call fills.
	 */
	private static FloatBuffer vertexBuffer;
	private static FloatBuffer textureBuffer;
	private static ShortBuffer indexBuffer;
	/**
	 * Number of indices passed to glDrawElements, taken from the mesh in init.
	 */
	private static int indiceslength;


	/**
	 * Set only by update; drawgamecoin draws nothing while it is false.
	 */
	public boolean isVisible = false;

	/**
	 * Each construction reruns init and replaces the shared buffers with fresh copies of the same
	 * mesh.
	 */
	public Coins() {

		init();		

	}
					

	public void update() {

		
		// A coin more than 10 units past the camera on +z is behind it and is moved ahead again.
		// New runs are placed at Camera.z minus 50 to 100, so the camera advances toward -z.
		if (z > Camera.z + 10.0f ) {
			
			stretch--;
			// A new run holds between 3 and 12 coins, from nextInt(10)+3. Its row sits at a random
			// x from -7 to 7 and starts 50 to 100 units ahead of the camera.
			if (stretch < 0) {
				stretch = Globals.myrandom.nextInt(10) + 3;
				xoffset = Globals.myrandom.nextFloat() * 14.0f - 7.0f;
				zoffset = Camera.z - 50.0f - Globals.myrandom.nextFloat() * 50.0f;
			}						
			// Coins in a run are 2 units apart and get nearer the run base as stretch falls. With
			// zoffset -80 and stretch 5 the coin goes to -70; the next recycled coin gets stretch
			// 4 and goes to -72, down to -80 at stretch 0.
			z = zoffset + ((float)stretch * 2.0f);
			x = xoffset;
			y = 0.6f;
			rotatex = 0.0f;
			// Picks a quarter turn of 0, 90, 180 or 270 degrees about y.
			rotatey = ((float)Globals.myrandom.nextInt(4))*90.0f;
			rotatez = 0.0f;
		}
		
		
		// deltaz is how far the coin is ahead of the camera. The coin is drawn only while deltaz
		// is from 2 to 35. With the camera at 0, a coin at -20 gives 20 and is visible; a coin at
		// -40 gives 40 and stays hidden until the camera gets nearer.
		float deltaz = Camera.z - z;
		if (deltaz < 2.0f) {
			isVisible = false;
		} else if (deltaz > 35.0f) {
			isVisible = false;
		} else {
			isVisible = true;
		}
		
	}

	public void setposition(float x1,float y1,float z1) {
		x = x1;
		y = y1;
		z = z1;
	}
	
	
	static void setupdraw() {

				
	}

	/**
	 * Draws two coins at fixed positions, with the spin advancing a fixed 2 degrees per call, so
	 * its speed follows the call rate. It binds the attributes itself, so it needs no setup call
	 * first.
	 */
	void draw() {
	
		
		coinrotation += 2.0f;

		
		
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
		GLES20.glUniform1i(ScaleShader.Sampler, 5);

		
		
		// Matrix post-multiplies each step, so a vertex is scaled first, then spun about y, then
		// tilted 90 degrees about x, and translated last.
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0, 0.9f, 0.0f, 0.9f);
		Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
		// This first coin spins 1.2 times as fast as the second one below.
		Matrix.rotateM(Camera.WorldMatrix, 0, coinrotation*1.2f, 0.0f, 1.0f, 0.0f);
		Matrix.scaleM(Camera.WorldMatrix, 0, 0.05f, 0.075f, 0.075f);
		// WorldMatrix is shared and rebuilt for every coin, so it must be uploaded before each
		// glDrawElements.
		GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);

		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0, 0.23f, -3.0f, -0.5f);
		Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);		
		Matrix.rotateM(Camera.WorldMatrix, 0, coinrotation, 0.0f, 1.0f, 0.0f);
		Matrix.scaleM(Camera.WorldMatrix, 0, 0.1f, 0.17f, 0.17f);
		GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
		
	}

	/**
	 * Binds position to attribute 0, texture coordinates to attribute 1 and the sampler to texture
	 * unit 5, once for many drawgamecoin calls.
	 */
	static void setupdrawcoin() {
		
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
		GLES20.glUniform1i(ScaleShader.Sampler, 5);
		
	}
	
	/**
	 * Draws a road coin only when update has marked it visible. It binds no buffers, so
	 * setupdrawcoin must run first in the same pass.
	 */
	void drawgamecoin() {

		if (isVisible) {

			// Spin is time-based, 100 degrees per unit of Globals.elapsedtime, so it holds the
			// same speed at any frame rate.
			coinrotation = (float) (coinrotation + Globals.elapsedtime * 100.0);

			Matrix.setIdentityM(Camera.WorldMatrix, 0);
			Matrix.translateM(Camera.WorldMatrix, 0, x,y,z);
			// Unlike the fixed coins, there is no 90-degree tilt here; the coin spins about the
			// world y axis at its road position.
			Matrix.rotateM(Camera.WorldMatrix, 0, coinrotation, 0.0f, 1.0f, 0.0f);
			Matrix.scaleM(Camera.WorldMatrix, 0, 0.2f, 0.2f, 0.2f);
			GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
			GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
		}
		
	}
	
	/**
	 * Draws one coin at the same spot as draw's first coin at half that scale, with time-based
	 * spin and its own attribute binding.
	 */
	void drawcoin() {				
						
		
		coinrotation = (float) (coinrotation + Globals.elapsedtime * 100.0);

		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
		GLES20.glUniform1i(ScaleShader.Sampler, 5);
		
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0, 0.9f, 0.0f, 0.9f);
		Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
		Matrix.rotateM(Camera.WorldMatrix, 0, coinrotation, 0.0f, 1.0f, 0.0f);
		Matrix.scaleM(Camera.WorldMatrix, 0, 0.025f, 0.037f, 0.037f);
		GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);


	}

	/**
	 * Draws a fixed set of coins grouped in rows. Every row moves along z by
	 * Globals.weaponmenuoffset, so the whole set scrolls together.
	 */
	void drawcoinmenu() {

		
		coinrotation += 4.0f;

		
		
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
		GLES20.glUniform1i(ScaleShader.Sampler, 5);
		
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0, -0.87f, 0.0f, 0.78f+Globals.weaponmenuoffset);
		Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
		// The y scale comes to about 0.0667. The first six coins share this smaller scale.
		Matrix.scaleM(Camera.WorldMatrix, 0, 0.05f, 0.20f/3.0f, 0.08f);
		GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);

		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0, -0.89f, 0.0f, 0.74f+Globals.weaponmenuoffset);
		Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
		Matrix.scaleM(Camera.WorldMatrix, 0, 0.05f, 0.20f/3.0f, 0.08f);
		GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
		
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0, -0.85f, 0.0f, 0.74f+Globals.weaponmenuoffset);
		Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
		Matrix.scaleM(Camera.WorldMatrix, 0, 0.05f, 0.20f/3.0f, 0.08f);
		GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);

		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0, -0.67f, 0.0f, 0.78f+Globals.weaponmenuoffset);
		Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
		Matrix.scaleM(Camera.WorldMatrix, 0, 0.05f, 0.20f/3.0f, 0.08f);
		GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);

		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0, -0.69f, 0.0f, 0.74f+Globals.weaponmenuoffset);
		Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
		Matrix.scaleM(Camera.WorldMatrix, 0, 0.05f, 0.20f/3.0f, 0.08f);
		GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);

		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0, -0.65f, 0.0f, 0.74f+Globals.weaponmenuoffset);
		Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
		Matrix.scaleM(Camera.WorldMatrix, 0, 0.05f, 0.20f/3.0f, 0.08f);
		GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);

		// The larger coins below use a y scale of 0.1 and a z scale of 0.12. They are set in rows
		// at z offsets of 0.25, -0.25, -0.75 and -1.25.
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0, -0.78f, 0.0f, 0.25f+Globals.weaponmenuoffset);
		Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
		Matrix.scaleM(Camera.WorldMatrix, 0, 0.075f, 0.15f/1.5f, 0.12f);
		GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);

		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0, -0.82f, 0.0f, -0.25f+Globals.weaponmenuoffset);
		Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
		Matrix.scaleM(Camera.WorldMatrix, 0, 0.075f, 0.15f/1.5f, 0.12f);
		GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);

		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0, -0.78f, 0.0f, -0.25f+Globals.weaponmenuoffset);
		Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
		Matrix.scaleM(Camera.WorldMatrix, 0, 0.075f, 0.15f/1.5f, 0.12f);
		GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);

		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0, -0.85f, 0.0f, -0.75f+Globals.weaponmenuoffset);
		Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
		Matrix.scaleM(Camera.WorldMatrix, 0, 0.075f, 0.15f/1.5f, 0.12f);
		GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);

		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0, -0.8f, 0.0f, -0.75f+Globals.weaponmenuoffset);
		Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
		Matrix.scaleM(Camera.WorldMatrix, 0, 0.075f, 0.15f/1.5f, 0.12f);
		GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);

		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0, -0.75f, 0.0f, -0.75f+Globals.weaponmenuoffset);
		Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
		Matrix.scaleM(Camera.WorldMatrix, 0, 0.075f, 0.15f/1.5f, 0.12f);
		GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);

		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0, -0.7f, 0.0f, -0.75f+Globals.weaponmenuoffset);
		Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
		Matrix.scaleM(Camera.WorldMatrix, 0, 0.075f, 0.15f/1.5f, 0.12f);
		GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);

		// The bottom row, five coins 0.05 apart in x from -0.9 to -0.7, plus one at -0.65 below.
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0, -0.9f, 0.0f, -1.25f+Globals.weaponmenuoffset);
		Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
		Matrix.scaleM(Camera.WorldMatrix, 0, 0.075f, 0.15f/1.5f, 0.12f);
		GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);

		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0, -0.85f, 0.0f, -1.25f+Globals.weaponmenuoffset);
		Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
		Matrix.scaleM(Camera.WorldMatrix, 0, 0.075f, 0.15f/1.5f, 0.12f);
		GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);

		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0, -0.8f, 0.0f, -1.25f+Globals.weaponmenuoffset);
		Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
		Matrix.scaleM(Camera.WorldMatrix, 0, 0.075f, 0.15f/1.5f, 0.12f);
		GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);

		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0, -0.75f, 0.0f, -1.25f+Globals.weaponmenuoffset);
		Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
		Matrix.scaleM(Camera.WorldMatrix, 0, 0.075f, 0.15f/1.5f, 0.12f);
		GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);


		GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);


		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0, -0.7f, 0.0f, -1.25f+Globals.weaponmenuoffset);
		Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
		Matrix.scaleM(Camera.WorldMatrix, 0, 0.075f, 0.15f/1.5f, 0.12f);
		GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);

		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0, -0.65f, 0.0f, -1.25f+Globals.weaponmenuoffset);
		Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
		Matrix.scaleM(Camera.WorldMatrix, 0, 0.075f, 0.15f/1.5f, 0.12f);
		GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);


		
	}

	/**
	 * Builds the coin mesh and copies its arrays into direct buffers, because
	 * glVertexAttribPointer and glDrawElements read client memory through direct NIO buffers.
	 */
	static void init() {		
		
		
		CoinMesh mesh = new CoinMesh();
		
		// The texture coordinates must be set before texcoords1 is copied further down.
		mesh.settexcoords(0.5f,0.75f,0.25f);
		indiceslength = mesh.indices.length;
		
		// Sized at 4 bytes per float; the index buffer below uses 2 bytes per short.
		ByteBuffer vbb = ByteBuffer.allocateDirect(mesh.vertices.length * 4);
		// Native byte order lets the GL driver read the floats as the device stores them.
		vbb.order(ByteOrder.nativeOrder());
		vertexBuffer = vbb.asFloatBuffer();
		vertexBuffer.put(mesh.vertices);
		// Rewinds after the bulk put; otherwise the buffer position sits at its end, and GL would
		// read from there rather than from the first element.
		vertexBuffer.position(0);

		ByteBuffer ibb = ByteBuffer.allocateDirect(mesh.indices.length * 2);
		ibb.order(ByteOrder.nativeOrder());
		indexBuffer = ibb.asShortBuffer();
		indexBuffer.put(mesh.indices);
		indexBuffer.position(0);

		ByteBuffer tbb = ByteBuffer.allocateDirect(mesh.texcoords1.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		textureBuffer = tbb.asFloatBuffer();
		textureBuffer.put(mesh.texcoords1);
		textureBuffer.position(0);
		
		
	}
	
}
