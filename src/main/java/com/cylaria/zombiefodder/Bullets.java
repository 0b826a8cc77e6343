/*
 * Models a pooled projectile drawn as a textured quad. newBullet launches it along a heading,
 * update advances it, and it is hidden when its lifetime or range runs out. init builds the static
 * mesh buffers once. setup_draw binds them each frame, picking the texture-coordinate set by
 * active weapon, before instances call draw. bulletindex, maxlife and lightblast are static, so
 * each launch updates them for the whole pool.
 */
package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.cylaria.zombieroad.Meshes.PlaneMesh;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class Bullets {
	private static FloatBuffer textureBuffer;
	private static FloatBuffer textureBuffer2;
	private static FloatBuffer vertexBuffer;
	private static ShortBuffer indexBuffer;
	private static int indiceslength;
	public static int tex;
	public volatile float scalex = .2f;
	public volatile float scaley = 1.f;
	public volatile float scalez = .02f;
	public volatile float positionx = 0.0f;
	public volatile float positiony = 0.0f;
	public volatile float positionz = 0.0f;
	public volatile float rotatex = 0.0f;
	public volatile float rotatey = 0.0f;
	public volatile float rotatez = 0.0f;
	public float speed;
	public float rotation=0.0f;
	/**
	 * Seconds since launch. During the first 0.025 s the bullet draws enlarged and drawlightblast
	 * renders.
	 */
	public double lifetime=0.0;
	
	public volatile boolean isVisible=false;
	/**
	 * Advanced by each newBullet and wrapped to stay within 0..bulletcount-1.
	 */
	public static int bulletindex=0;
	public static int bulletcount=20;
	public static double lastfiretime=10.0;
	/**
	 * Static, so the latest launch sets the lifetime limit for every live bullet.
	 */
	public static double maxlife=3.0;
	public static float[] lightblast = {0.0f,0.0f,0.0f};

	public void update()
	{
		if (isVisible)
		{
			// rotatey is in degrees. At 0 the bullet moves along +z, at 90 along +x, by speed
			// times elapsed time.
			float angleradians = (float) (rotatey * Math.PI/180.0);
			positionz = (float) (positionz + Globals.elapsedtime * Math.cos(angleradians) * speed);
			positionx = (float) (positionx + Globals.elapsedtime * (Math.sin(angleradians)) * speed);
			// Hidden once it is more than 30 units past the camera toward smaller z.
			if (Camera.z -positionz > 30.0f) isVisible=false;
			lifetime=lifetime+Globals.elapsedtime;
			if (lifetime > maxlife) isVisible=false;
		}
		
	}
	
	public void newBullet(float posx, float posz, float rot)
	{
		
		// The first four checks are separate ifs and the last three form one chain. A weapon
		// matching none keeps this bullet's previous size, speed and lifetime.
		if (Globals.activeweapon == Globals.M16)
		{
			scalex = .2f;
			scaley = 1.f;
			scalez = .02f;
			speed = 40.0f;
			maxlife=5.0;
			lifetime=0.0;	
		}

		if (Globals.activeweapon == Globals.M249)
		{
			scalex = .2f;
			scaley = 1.f;
			scalez = .02f;
			speed = 40.0f;
			maxlife=5.0;
			lifetime=0.0;	
		}
		
		if (Globals.activeweapon == Globals.UMP45)
		{
			scalex = .2f;
			scaley = 1.f;
			scalez = .02f;
			speed = 40.0f;
			maxlife=5.0;
			lifetime=0.0;	
		}
		
	
		if (Globals.activeweapon == Globals.AK47)
		{
			scalex = .2f;
			scaley = 1.f;
			scalez = .02f;
			speed = 40.0f;
			maxlife=5.f;
			lifetime=0.0;	
		}
		
		if (Globals.activeweapon == Globals.MP40)
		{
			scalex = .2f;
			scaley = 1.f;
			scalez = .02f;
			speed = 40.0f;
			maxlife=5.0;
			lifetime=0.0;	
		} else if (Globals.activeweapon == Globals.SHOTGUN)
		{
			scalex = 2.5f;
			scaley = 2.f;
			scalez = .5f;
			speed = 20.0f;
			maxlife=2.5;
			lifetime=0.0;		
		}else if (Globals.activeweapon == Globals.PLASMARIFLE)
		{
			scalex = .2f;
			scaley = 1.f;
			scalez = .04f;
			speed = 20.0f;
			maxlife=5.0;
			lifetime=0.0;		
		}
		
		isVisible=true;
		float angleradians = (float) (rot * Math.PI/180.0);
		// Spawns 1.8 units along the heading, shifted -0.1 in x, at height 1.3. With rot = 0 and
		// the shooter at (4, 20) it starts at (3.9, 1.3, 21.8).
		positionx = (float) (posx - .1f + Math.sin(angleradians)*1.8);
		positiony = 1.3f;
		positionz = (float) (posz + Math.cos(angleradians) *1.8 );
		lightblast[0]=positionx;
		lightblast[1]=positiony;
		lightblast[2]=positionz;
		rotatey=rot-2.0f;
		bulletindex++;
		if (bulletindex >= bulletcount) bulletindex=0;
	}
	
	public static void settexture(int NewTexture)
	{
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, NewTexture);
	}
	
	public static void setup_draw()
	{
	    // attribute 0: position, attribute 1: texture coordinates
	    GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
	    // The plasma rifle reads the second texture-coordinate set built in init, and every other
	    // weapon the first.
	    if (Globals.activeweapon == Globals.PLASMARIFLE)
	    	GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer2);
	    else
	    	GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
		GLES20.glUniform1i(ScaleShader.Sampler, 5);
	}
	
	public void drawlightblast()
	{
		// Binds LightBlastTex on whichever texture unit is active. It then draws the quad flat at
		// height 0.1, scaled by 2, without rotation.
		if (isVisible && lifetime < 0.025f)
		{
		
		  GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Globals.LightBlastTex);
		  		Matrix.setIdentityM(Camera.WorldMatrix,0);
        Matrix.translateM(Camera.WorldMatrix,0,positionx,.1f,positionz);
        Matrix.scaleM(Camera.WorldMatrix,0,2.0f,2.0f,2.0f);
        GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
		}
	}
	
	public void draw()
	{
		if (isVisible)
		{
			
		        int scaleoffset;
		        // Scale multiplier: 3 during the first 0.025 s, 2 for plasma, else 1. z uses its
		        // square. Plasma gives 0.4 × 2 × 0.16, and an early frame gives 0.6 × 3 × 0.18.
		        if (lifetime < 0.025) scaleoffset=3;
		        else
		        	if (Globals.activeweapon == Globals.PLASMARIFLE) scaleoffset=2;
		        	else scaleoffset=1;
		        Matrix.setIdentityM(Camera.WorldMatrix,0);
		        Matrix.translateM(Camera.WorldMatrix,0,positionx,positiony,positionz);
		        Matrix.rotateM(Camera.WorldMatrix,0,rotatey+90.0f,0.f,1.f,0.f);
		        Matrix.scaleM(Camera.WorldMatrix,0,scalex*scaleoffset,scaley*scaleoffset,scalez*scaleoffset*scaleoffset);
		GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
		}
	}
	
	
	public static void init()
	{
		PlaneMesh plane = new PlaneMesh();
		// Both texture-coordinate sets come from one plane, rebuilt by resettexcoords with
		// different arguments. They share its vertices and indices.
		plane.resettexcoords(0.75f,.5f,0.25f);
		indiceslength = plane.indices11.length;
		ByteBuffer vbb = ByteBuffer.allocateDirect(plane.vertices11.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vertexBuffer = vbb.asFloatBuffer();
		vertexBuffer.put(plane.vertices11);
		vertexBuffer.position(0);

		ByteBuffer ibb = ByteBuffer.allocateDirect(plane.indices11.length * 2);
		ibb.order(ByteOrder.nativeOrder());
		indexBuffer = ibb.asShortBuffer();
		indexBuffer.put(plane.indices11);
		indexBuffer.position(0);
		
		ByteBuffer tbb = ByteBuffer.allocateDirect(plane.newtexcoords.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		textureBuffer = tbb.asFloatBuffer();
		textureBuffer.put(plane.newtexcoords);
		textureBuffer.position(0);
		
		plane.resettexcoords(0.625f,.25f,0.125f);

		tbb = ByteBuffer.allocateDirect(plane.newtexcoords.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		textureBuffer2 = tbb.asFloatBuffer();
		textureBuffer2.put(plane.newtexcoords);
		textureBuffer2.position(0);
		
	}
	
	public void setposition(float nx,float ny,float nz)
	{
		positionx=nx;
		positiony=ny;
		positionz=nz;
	}
	
	public void setscale(float nx,float ny,float nz)
	{
		scalex=nx;
		scaley=ny;
		scalez=nz;
	}
	public void setrotation(float nx,float ny,float nz)
	{
		rotatex=nx;
		rotatey=ny;
		rotatez=nz;
	}
	
}
