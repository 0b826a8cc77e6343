/*
 * Simulates and renders up to 180 flame particles as GL point sprites, kept in parallel static
 * arrays indexed by slot. Each spawn method fills the slot at index and advances it round a ring,
 * overwriting the oldest particle once all slots are used. update() moves every slot once per
 * frame and copies positions into vertexBuffer and age and size into attributeBuffer. setup_draw()
 * points GL attributes 0 and 1 at those buffers before draw() or draw2() draw all slots as points.
 * init() must run first, because the buffers stay null until it allocates them.
 */
package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class Fire {
	
	public static volatile float rotatesmoke;
	private static FloatBuffer vertexBuffer;
	private static ShortBuffer indexBuffer;
	private static FloatBuffer attributeBuffer;
	private static int indiceslength;
	public static int tex;
	public static volatile boolean isVisible = false;
	public static float rotation = 0.0f;
	public static volatile float scalex = 0.5f;
	public static volatile float scaley = 0.5f;
	public static volatile float scalez = 0.5f;
	/**
	 * Shared wind drift, random-walked by newRpg, newFire and newZombieFire and clamped to ±2.5 on
	 * x and ±1.5 on z; only newFire and newZombieFire add it to a particle's velocity.
	 */
	public static float windx = 0.0f;
	public static float windz = 0.0f;
	public static volatile float rotatex = 0.0f;
	public static volatile float rotatey = 0.0f;
	public static volatile float rotatez = 0.0f;
	public static volatile float rotaterate = 0.0f;
	/**
	 * Next slot a spawn method will overwrite; it wraps from count-1 back to 0, e.g. 179 becomes
	 * 180 and is reset to 0.
	 */
	public static int index = 0;
	/**
	 * Length of every per-particle array and of the GL buffers; the arrays are sized from it when
	 * the class loads, so changing it afterwards does not resize them.
	 */
	public static int count = 180;
	/**
	 * Elapsed time since the last spawn that resets it (every spawner except newFlamethrower);
	 * update() adds the frame's elapsed time.
	 */
	public static float time;
	public static float smoke = 1.0f;
	
    /**
     * Per-particle age, advanced by elapsed time times decay; the shader uses it for the texture
     * blend, the fade and the size shrink.
     */
    public static float[] timearray                   = new float[count];
    public static volatile float[] positionx          = new float[count];
    public static volatile float[] positiony          = new float[count];
    public static volatile float[] positionz          = new float[count];
    public static volatile float[] speedx             = new float[count];
    public static volatile float[] speedy             = new float[count];
    public static volatile float[] speedz             = new float[count];
    /**
     * Per-particle starting point size; the shader draws clamp(mag - age*75, 0, 150) pixels.
     */
    public static volatile float[] mag                = new float[count];
    public static volatile float[] rate               = new float[count];
    /**
     * Age multiplier: RPG particles use 3.0 and age three times as fast as the 1.0 used by the
     * other spawners.
     */
    public static volatile float[] decay              = new float[count];
    public static volatile int[] type                 = new int[count];
    
    public static double lastfiretime = 10.0;
    
    /**
     * Advances every slot, spawned or not, by Globals.elapsedtime. The x and z speeds are damped
     * by a fixed 0.95 per call, so the damping depends on frame count rather than time: after 14
     * frames a speed keeps 0.95^14 ≈ 0.49 of its value. Slots that were never spawned keep decay 0
     * and mag 0, so their age never moves and the shader gives them zero size.
     */
    public static synchronized void update()
    {
        for(int i = 0; i < Fire.count; i++)
        {
        	Fire.speedx[i] = Fire.speedx[i] * 0.95f;
        	Fire.speedz[i] = Fire.speedz[i] * 0.95f;
    		Fire.timearray[i] += Globals.elapsedtime * Fire.decay[i];
        	Fire.positiony[i] += Globals.elapsedtime * Fire.speedy[i];
        	// z is subtracted, so the spawners store a negative speedz to move a particle toward
        	// +z.
        	Fire.positionz[i] -= Globals.elapsedtime * Fire.speedz[i];
        	Fire.positionx[i] += Globals.elapsedtime * Fire.speedx[i];
        	
        	// Flamethrower particles grow 1.5x per frame up to 75: 25 becomes 37.5, then 56.25,
        	// then 75 on the third update.
        	if(Fire.type[i] == 1)
        	{
        		Fire.mag[i] = Fire.mag[i] * 1.5f;
        		if(Fire.mag[i] > 75.0f)Fire.mag[i] = 75.0f;
        	}
        	
        	// Emits one Smoke2 puff per frame while age is between 0.2 and 0.3, so the puff count
        	// depends on frame rate: at decay 1 that window lasts 0.1 s of elapsed time, and at
        	// decay 3 about 0.033 s.
        	if(Fire.timearray[i] < 0.3f && Fire.timearray[i] > 0.2f )Smoke2.newSmoke(Fire.positionx[i], Fire.positiony[i], Fire.positionz[i]);
        	
    		// Absolute puts leave the buffer position at 0, which glVertexAttribPointer needs.
    		vertexBuffer.put(i*3, Fire.positionx[i]);
    		vertexBuffer.put(i*3+1, Fire.positiony[i]);
    		vertexBuffer.put(i*3+2, Fire.positionz[i]);
    		
    		// Each particle's attribute triple is slot number, age and mag, matching the vertex
    		// shader's vAttributes x, y and z.
    		attributeBuffer.put(i*3, i);
    		attributeBuffer.put(i*3+1, Fire.timearray[i]);
    		attributeBuffer.put(i*3+2, Fire.mag[i]);
        }
        
		Fire.time += Globals.elapsedtime;
		Globals.explosiontime += Globals.elapsedtime;

    }
	
	/**
	 * Spawns a fast jet particle aimed along rotation degrees, where 0 points toward +z. It starts
	 * 1.0 to 1.4 units from (p1x - 0.1, p1z) at height 1 and moves at 20 units/s plus a jitter
	 * under 0.5 per axis. For example, rotation 90 gives angle π/2, so the x speed is about 20 and
	 * the z speed about 0. Unlike the other spawners it leaves Fire.time untouched, and it moves
	 * the Bullets.lightblast point to the shooter's x/z at height 1.
	 */
	public static void newFlamethrower( float p1x, float p1z, float rotation)
    {
        float angle, xoffset, yoffset;
        float power = 20.0f;
        xoffset = p1x;
        yoffset = p1z; 

        angle = (float) (rotation * Math.PI / 180.0);

        // Type 1 switches on the growth rule in update().
        Fire.type[Fire.index] = 1;
        Fire.isVisible = true;
        Fire.timearray[Fire.index] = 0.0f;
        float tempf = 1.0f + Globals.myrandom.nextFloat() * 0.4f;
        Fire.positionx[Fire.index] = (float) (xoffset - 0.1f + Math.sin(angle) * tempf);
        Fire.positiony[Fire.index] = 1.0f;
        Fire.positionz[Fire.index] = (float) (yoffset + Math.cos(angle) * tempf);
        Fire.speedx[Fire.index] = (float) ( Globals.myrandom.nextFloat() - 0.5f + Math.sin(angle) * power);
        Fire.speedy[Fire.index] = 0.0f;
        Fire.speedz[Fire.index] =  (float) ( Globals.myrandom.nextFloat() - 0.5f -Math.cos(angle) * power);
        Fire.mag[Fire.index] = 25.0f;
        Fire.rate[Fire.index] = Globals.myrandom.nextFloat() * 10.0f;
        Fire.decay[Fire.index] = 1.0f;
        
        Bullets.lightblast[0] = p1x;
        Bullets.lightblast[2] = p1z;
        Bullets.lightblast[1] = Fire.positiony[Fire.index];

        Fire.index++;
        if (Fire.index >= Fire.count) Fire.index = 0;

    }
	
	/**
	 * Spawns a stationary burst at exactly (x, y, z) with mag 50 and decay 3. With the shader's
	 * shrink of 75 per unit of age it reaches zero size at age 0.667, which is about 0.22 s of
	 * elapsed time. It still steps the shared wind, even though its own speed is zero.
	 */
	public static void newRpg( float x, float y, float z)
    {
        float xoffset, yoffset, offsetz;
        
        xoffset = x;
        yoffset = y;
        offsetz = z;
        
        Fire.type[Fire.index] = 0;
        Fire.windx = Fire.windx + (Globals.myrandom.nextFloat() - 0.5f) * 1.8f;
        if (Fire.windx > 2.5) Fire.windx = 2.5f;
        if (Fire.windx < -2.5) Fire.windx = -2.5f;
        Fire.windz = Fire.windz + (Globals.myrandom.nextFloat() - 0.5f) * 1.8f;
        if (Fire.windz > 1.5) Fire.windz = 1.5f;
        if (Fire.windz < -1.5) Fire.windz = -1.5f;
        Fire.isVisible = true;
        Fire.positionx[Fire.index] = xoffset;
        Fire.positiony[Fire.index] = yoffset;
        Fire.positionz[Fire.index] = offsetz;
        Fire.speedx[Fire.index] = 0.0f;
        Fire.speedy[Fire.index] = 0.0f;
        Fire.speedz[Fire.index] = 0.0f;
        Fire.mag[Fire.index] = 50.0f;
        Fire.rate[Fire.index] = Globals.myrandom.nextFloat() * 20.0f;
        Fire.decay[Fire.index] = 3.0f;
        // A random head start of 0 to 0.1 on age gives particles spawned in the same frame
        // different ages.
        Fire.timearray[Fire.index] = Globals.myrandom.nextFloat() * 0.1f;
        Fire.index++;
        Fire.time = 0.0f;
        if (Fire.index >= Fire.count) Fire.index = 0;

    }
	
	/**
	 * Spawns a rising flame within ±0.25 of (x, z) that climbs at 1.75 to 2.25 units/s and drifts
	 * with the current wind. Its mag of 200 is clamped by the shader to 150 until its age passes
	 * 0.667, and it shrinks to nothing at age 2.67.
	 */
	public static void newFire( float x, float y, float z)
    {
        float xoffset, yoffset, offsetz;
        
        xoffset = x;
        yoffset = y;
        offsetz = z;
        Fire.type[Fire.index] = 0;
        // Each spawn moves the wind by up to ±0.9 before clamping, so spawns close together in
        // time get a similar drift.
        Fire.windx = Fire.windx + (Globals.myrandom.nextFloat() - 0.5f) * 1.8f;
        if (Fire.windx > 2.5) Fire.windx = 2.5f;
        if (Fire.windx < -2.5) Fire.windx = -2.5f;
        Fire.windz = Fire.windz + (Globals.myrandom.nextFloat() - 0.5f) * 1.8f;
        if (Fire.windz > 1.5) Fire.windz = 1.5f;
        if (Fire.windz < -1.5) Fire.windz = -1.5f;
        Fire.isVisible = true;
        Fire.positionx[Fire.index] = xoffset + (Globals.myrandom.nextFloat() - 0.5f) * 0.5f;
        Fire.positiony[Fire.index] = yoffset;
        Fire.positionz[Fire.index] = offsetz + (Globals.myrandom.nextFloat() - 0.5f) * 0.5f;
        Fire.speedx[Fire.index] = Fire.windx + (Globals.myrandom.nextFloat() - 0.5f) * 0.1f;
        Fire.speedy[Fire.index] = 2.0f + (Globals.myrandom.nextFloat() - 0.5f) * 0.5f;
        Fire.speedz[Fire.index] = Fire.windz + (Globals.myrandom.nextFloat() - 0.5f) * 0.1f;
        Fire.mag[Fire.index] = 200.0f;
        Fire.rate[Fire.index] = Globals.myrandom.nextFloat() * 20.0f;
        Fire.decay[Fire.index] = 1.0f;
        Fire.timearray[Fire.index] = Globals.myrandom.nextFloat() * 0.1f;
        Fire.index++;
        Fire.time = 0.0f;
        if (Fire.index >= Fire.count) Fire.index = 0;

    }
	
	/**
	 * Works like newFire, but with a tighter ±0.075 spread, a random start height in [0, 1) and
	 * mag 100; the y argument is not read.
	 */
	public static void newZombieFire( float x, float y, float z)
    {
        Fire.type[Fire.index] = 0;
        Fire.windx = Fire.windx + (Globals.myrandom.nextFloat() - 0.5f) * 1.8f;
        if (Fire.windx > 2.5) Fire.windx = 2.5f;
        if (Fire.windx < -2.5) Fire.windx = -2.5f;
        Fire.windz = Fire .windz + (Globals.myrandom.nextFloat() - 0.5f) * 1.8f;
        if (Fire.windz > 1.5) Fire.windz = 1.5f;
        if (Fire.windz < -1.5) Fire.windz = -1.5f;
        Fire.isVisible = true;
        Fire.positionx[Fire.index] = x + (Globals.myrandom.nextFloat() - 0.5f) * 0.15f;
        Fire.positiony[Fire.index] = Globals.myrandom.nextFloat();
        Fire.positionz[Fire.index] = z + (Globals.myrandom.nextFloat() - 0.5f) * 0.15f;
        Fire.speedx[Fire.index] = Fire.windx + (Globals.myrandom.nextFloat() - 0.5f) * 0.1f;
        Fire.speedy[Fire.index] = 2.0f + (Globals.myrandom.nextFloat() - 0.5f) * 0.5f;
        Fire.speedz[Fire.index] = Fire.windz + (Globals.myrandom.nextFloat() - 0.5f) * 0.1f;
        Fire.mag[Fire.index] = 100.0f;
        Fire.rate[Fire.index] = Globals.myrandom.nextFloat() * 20.0f;
        Fire.decay[Fire.index] = 1.0f;
        Fire.timearray[Fire.index] = Globals.myrandom.nextFloat() * 0.1f;
        Fire.index++;
        Fire.time = 0.0f;
        if (Fire.index >= Fire.count) Fire.index = 0;

    }  
	
	/**
	 * Spawns one muzzle-flash particle 1.8 units from (p1x - 0.1, p1z) at height 1.3, aimed along
	 * rotation degrees. The active weapon sets the spread and speed range: SHOTGUN adds up to
	 * ±0.125 rad and 10.8 to 20.8 units/s, and SOSHOTGUN adds up to ±0.25 rad and 10.8 to 15.8
	 * units/s. Any other weapon leaves angle and firerate at 0, which gives a particle heading
	 * toward +z at 10.8 units/s.
	 */
	public static void newShotgunFire( float p1x, float p1z, float rotation)
    {
        float angle = 0.0f;
        float xoffset, yoffset;
        xoffset = p1x;
        yoffset = p1z; 
        float firerate = 0.0f;
        if(Globals.activeweapon == Globals.SHOTGUN)
        {
        	angle = (float) (rotation * Math.PI / 180.0);
        	angle += (Globals.myrandom.nextFloat() - 0.5f) * 0.25f;
        	firerate = 10.0f;
        }
        else if(Globals.activeweapon == Globals.SOSHOTGUN)
        {
        	angle = (float) (rotation * Math.PI / 180.0);
        	angle += (Globals.myrandom.nextFloat() - 0.5f) * 0.5f;
        	firerate = 5.0f;
        }

        Fire.type[Fire.index] = 0;
        Fire.isVisible = true;
        double tempf = 1.8;
        Fire.positionx[Fire.index] = (float) (xoffset - 0.1f + Math.sin(angle) * tempf);
        Fire.positiony[Fire.index] = 1.3f;
        Fire.positionz[Fire.index] = (float) (yoffset + Math.cos(angle) * tempf);
        Fire.speedx[Fire.index] = (float) (Math.sin(angle) * (10.8 + Globals.myrandom.nextFloat() * firerate));
        Fire.speedy[Fire.index] = 0.0f;
        // The z speed is negative because update() subtracts speedz, so the particle travels along
        // +cos(angle), the same way as its start offset.
        Fire.speedz[Fire.index] =  (float) (Math.cos(angle) * (-10.8 - Globals.myrandom.nextFloat() * firerate));
        Fire.mag[Fire.index] = 100.0f;
        Fire.rate[Fire.index] = 100.0f;
        Fire.decay[Fire.index] = 1.0f;
        Fire.timearray[Fire.index] = 0.0f;

        Fire.index++;
        Fire.time = 0.0f;
        if (Fire.index >= Fire.count) Fire.index = 0;

    }
	
	/**
	 * Binds FireTex to unit 0 and FireTex2 to unit 1, which the shader blends by age. It points
	 * attributes 0 and 1 at the client-side buffers, matching the locations bound in FireShader.
	 * Call it after FireShader.Use(), since glUniform1i applies to the current program.
	 */
	public static void setup_draw()
	{
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Globals.FireTex);
        
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Globals.FireTex2);
        
        GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glVertexAttribPointer(1, 3, GLES20.GL_FLOAT, false, 0, attributeBuffer);

        GLES20.glUniform1i(FireShader.Sampler, 0);
        GLES20.glUniform1i(FireShader.Sampler2, 1);
	}
	
    /**
     * Draws all count slots as points with an identity world matrix, so unused slots are drawn at
     * zero size. It relies on the attribute pointers and textures set by setup_draw().
     */
    public static void draw(){

    	Matrix.setIdentityM(Camera.WorldMatrix, 0);
    	GLES20.glUniform1f(FireShader.PointSize, 200.0f);
    	GLES20.glUniformMatrix4fv(FireShader.World, 1, false, Camera.WorldMatrix, 0);
    	
        GLES20.glDrawElements(GLES20.GL_POINTS, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);

    }
    
    /**
     * Same draw as draw(), except that the pointsize uniform is set to 2 instead of 200.
     */
    public static void draw2(){

    	Matrix.setIdentityM(Camera.WorldMatrix, 0);
    	
        GLES20.glUniform1f(FireShader.PointSize, 2.0f);
    	GLES20.glUniformMatrix4fv(FireShader.World, 1, false, Camera.WorldMatrix, 0);
        GLES20.glDrawElements(GLES20.GL_POINTS, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);

    }

    /**
     * Allocates the three GL buffers, all zero except the slot number in each attribute triple, so
     * every particle starts at the origin with age 0 and size 0.
     */
    public static void init(){

    	int i;

    	// One vertex (point sprite) per particle
    	float vertices[] = new float[count * 3];

        // the indices define the points
        short indices[] = new short[count];

        // per particle: index, time, magnitude
        float attributes[] = new float[count * 3];

        int vertindex,attrindex;
        vertindex = 0;
        attrindex = 0;
        for (i=0;i<count;i++)
        {
        	vertices[vertindex] = 0.0f;     vertindex++;
        	vertices[vertindex] = 0.0f;     vertindex++;
        	vertices[vertindex] = 0.0f;     vertindex++;
        	
        	attributes[attrindex] = i;     attrindex++;
        	attributes[attrindex] = 0.0f;     attrindex++;
        	attributes[attrindex] = 0.0f;     attrindex++;
        	
        	// Indices are stored as shorts and drawn as GL_UNSIGNED_SHORT, so count must fit in 16
        	// bits.
        	indices[i] = (short) i;
        }

        indiceslength = indices.length;

        // The vertex buffer.
        ByteBuffer bb = ByteBuffer.allocateDirect(vertices.length * 4);
        // GL reads client-side arrays straight from memory, so the buffers are direct and in
        // native byte order.
        bb.order(ByteOrder.nativeOrder());
        vertexBuffer = bb.asFloatBuffer();
        vertexBuffer.put(vertices);
        // Rewinds to the start so that glVertexAttribPointer reads from the first float.
        vertexBuffer.position(0);

        // initialize byte buffer for the draw list
        ByteBuffer bb2 = ByteBuffer.allocateDirect(indices.length * 2);
        bb2.order(ByteOrder.nativeOrder());
        indexBuffer = bb2.asShortBuffer();
        indexBuffer.put(indices);
        indexBuffer.position(0);
        
        // The attribute buffer.
        ByteBuffer bb3 = ByteBuffer.allocateDirect(attributes.length * 4);
        bb3.order(ByteOrder.nativeOrder());
        attributeBuffer = bb3.asFloatBuffer();
        attributeBuffer.put(attributes);
        attributeBuffer.position(0);

    }

	/**
	 * An instance method that writes the shared static fields, so a call on any instance changes
	 * the value for all of them.
	 */
	public void setscale(float x, float y, float z)
	{
		scalex = x;
		scaley = y;
		scalez = z;
	}
	
	public void setrotation(float x, float y, float z)
	{
		rotatex = x;
		rotatey = y;
		rotatez = z;
	}

}
