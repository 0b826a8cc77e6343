/*
 * Simulates and draws a pool of 250 point particles used for smoke and flamethrower bursts, with
 * all state held in static parallel arrays that every instance shares. newSmoke and
 * newFlamethrower fill the slot at index and advance it, wrapping to 0 at count, so the oldest
 * particle is overwritten once the pool is full. update moves every slot by Globals.elapsedtime,
 * damps horizontal speed, adds a swirl, and copies the results into direct buffers. init must run
 * first because it allocates those buffers. setup_draw then binds textures and attribute pointers,
 * and draw or draw2 issues the points.
 */
package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class Smoke2 {
	//smoke
	public static float rotation = 0.f;
	public volatile static float scalex = 0.5f,scaley = 0.5f,scalez = 0.5f;
	public static float windx = 0.f,windz = 0.f;
	
	public void setscale(float x,float y,float z) {
		scalex = x;
		scaley = y;
		scalez = z;	
	}
	public static volatile float rotatex = 0.f,rotatey = 0.f,rotatez = 0.f;
	public static volatile float rotatesmoke = 0.f;
	public static volatile float rotaterate = 0.f;
	public void setrotation(float x,float y,float z) {
		rotatex = x;
		rotatey = y;
		rotatez = z;
	}
	
	public static int index = 0;
	private static ShortBuffer indexBuffer;
	private static int indiceslength;

	/**
	 * The arrays below are sized from count when the class loads, so count must not grow
	 * afterwards or update would index past their ends.
	 */
	public static int count = 250;
	public static float smoke = 1.f;
	/**
	 * Each particle's age, advanced at decay units per second; update copies it into the second
	 * float of each attribute pair for the shader.
	 */
	public static float[] timearray = new float[Smoke2.count]; 
	public volatile static float[] positionx = new float[Smoke2.count];
	public volatile static float[] positiony = new float[Smoke2.count];
	public volatile static float[] positionz = new float[Smoke2.count];
	public volatile static float[] speedx = new float[Smoke2.count];
	public volatile static float[] speedy = new float[Smoke2.count];
	public volatile static float[] speedz = new float[Smoke2.count];
	public volatile static float[] mag = new float[Smoke2.count];
	public volatile static float[] rate = new float[Smoke2.count];
	public volatile static float[] decay = new float[Smoke2.count];
	public volatile static boolean isVisible = false;
	public volatile static int[] type = new int[Smoke2.count];
	private static FloatBuffer vertexBuffer;
	private static FloatBuffer attributeBuffer;
	public static int tex = 0;
	/**
	 * Binds texid to unit 0 and Globals.SmokeTex to unit 1. It points attribute 0 at the xyz
	 * positions and attribute 1 at the (slot, age) pairs, then sets BloodShader's samplers, so
	 * that program must already be in use.
	 */
	public static void setup_draw(int texid) {
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texid);
		GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Globals.SmokeTex);
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false,0,vertexBuffer);
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false,0,attributeBuffer);
 	 	GLES20.glUniform1i(BloodShader.Sampler, 0);
		GLES20.glUniform1i(BloodShader.Sampler2, 1);	 
    } 
     /**
      * Positions are already in world space, so the world matrix is reset to identity before
      * 75-unit points are drawn with BloodShader uniforms.
      */
     public static void draw() {
     	Matrix.setIdentityM(Camera.WorldMatrix, 0);
        GLES20.glUniform1f(BloodShader.PointSize,75.0f);
     	GLES20.glUniformMatrix4fv(BloodShader.World,1,false,Camera.WorldMatrix, 0);
    	GLES20.glDrawElements(GLES20.GL_POINTS, indiceslength,GLES20.GL_UNSIGNED_SHORT, indexBuffer);
     }
     public static float time = 0.f;
     /**
      * Same draw as draw, but sets FireShader's uniforms and uses 2-unit points.
      */
     public static void draw2() {
      	Matrix.setIdentityM(Camera.WorldMatrix, 0);
         GLES20.glUniform1f(FireShader.PointSize,2.0f);
      	GLES20.glUniformMatrix4fv(FireShader.World,1,false,Camera.WorldMatrix, 0);
     	GLES20.glDrawElements(GLES20.GL_POINTS, indiceslength,GLES20.GL_UNSIGNED_SHORT, indexBuffer);
      }
     public static double lastfiretime= 10.0;
    /**
     * Synchronized on the class, so it does not interleave with other static synchronized methods
     * here; the spawn methods are not synchronized.
     */
    public synchronized static void update() {    	
	 for (int i=0;i<count;i++) {
		// Damping is applied per call, not per second: after 10 calls a speed keeps 0.95^10 ≈ 0.60
		// of its value.
		speedx[i] *=.95f;
		speedz[i] *=.95f;
		// With decay 3, an elapsed time of 0.1 adds 0.3 to the age.
		timearray[i] += Globals.elapsedtime*decay[i];
		positiony[i]+=Globals.elapsedtime*speedy[i];
		// The swirl term is not scaled by elapsed time, so it is added per call. Its radius is
		// age*mag+0.01; when mag is 0 (smoke), that is a constant 0.01 per call.
		positionz[i]-=Globals.elapsedtime*speedz[i]-(float)Math.sin(rate[i]*timearray[i])*(timearray[i]*mag[i]*1.f+0.01f);
		positionx[i]+=Globals.elapsedtime*speedx[i]+(float)Math.cos(rate[i]*timearray[i])*(timearray[i]*mag[i]*1.f+0.01f);
		// Absolute puts leave the buffer position at 0, which the GL pointers set in setup_draw
		// rely on.
		vertexBuffer.put(i*3,positionx[i]);
		vertexBuffer.put(i*3+1,positiony[i]);
		vertexBuffer.put(i*3+2,positionz[i]);
		// Only the age is rewritten; the first float of each pair keeps the slot number written by
		// init.
		attributeBuffer.put(i*2+1,timearray[i]);		
	 }
	 time += Globals.elapsedtime;
	 // StandardShader.Use reads this counter to ramp the explosion light during its first 0.1.
	 Globals.explosiontime +=Globals.elapsedtime;
    }
    
    /**
     * Angle arrives in degrees. The particle spawns 1.2 units from (x,z) along (sin, cos) at
     * height 1. Since update subtracts speedz from z, a speed of -40·cos moves it outward along
     * that same direction: at angle 0, z grows by about 40 per second.
     */
    public static void newFlamethrower(float x,float z,float angle) { 
       	angle= (float)((float)angle*Math.PI/180.);

       	type[index]=1;
   		isVisible = true;
    	timearray[index] = 0.f;    
    	// The jitter lies in [-0.05, 0.05) and is then shifted by -0.2.
    	positionx[index] = x+(float)Math.sin(angle)*1.2f + 0.1f*(Globals.myrandom.nextFloat()-.5f) -0.2f;
    	positiony[index] = 1.f;
    	// 0.5*(r-1) lies in [-0.5, 0), so the z jitter only ever pulls the spawn point back.
    	positionz[index] = z+(float)Math.cos(angle)*1.2f + 0.5f*(Globals.myrandom.nextFloat()-1f);
    	
    	speedx[index] = (float)((Globals.myrandom.nextFloat()-.5f) +
    	  40.f*(float)Math.sin(angle));
    	speedy[index] = 0.f;
    	speedz[index] = (float)((Globals.myrandom.nextFloat()-.5f) -
      	  40.f*(float)Math.cos(angle));
    	
    	// mag lies in [-0.01, 0.01), so the flame swirl widens as the particle ages.
    	mag[index] = (Globals.myrandom.nextFloat()-.5f)*0.02f;
    	rate[index] = Globals.myrandom.nextFloat()*10.f;
    	decay[index] = 3.f;

	    index++;
	    if (index>=Smoke2.count)index=0;	
	       	
    }
     
    /**
     * Wind does a random walk, each call moving each axis by a step in [-0.4, 0.4) clamped to
     * ±2.5. The puff inherits that drift plus a little noise and rises at about 2 ± 0.25. Each
     * call also resets time to 0.
     */
    public static void newSmoke(float x,float y,float z) { 
    	type[index]=0;    	    
		windx += (Globals.myrandom.nextFloat()-.5f)*.8f;
		if (windx>2.5)windx=2.5f;
		if (windx<-2.5)windx=-2.5f;
		windz += (Globals.myrandom.nextFloat()-.5f)*.8f;
		if (windz>2.5)windz=2.5f;
		if (windz<-2.5)windz=-2.5f;

   		isVisible = true;
    	positionx[index] = x;
    	positiony[index] = y;
    	positionz[index] = z;
    	
    	speedx[index] = windx + (Globals.myrandom.nextFloat()-.5f)*.1f;
    	speedy[index] = (Globals.myrandom.nextFloat()-.5f)*.5f+2.f;
    	speedz[index] = windz + (Globals.myrandom.nextFloat()-.5f)*.1f;
    	
    	// Zero mag keeps the smoke swirl at its fixed 0.01 radius.
    	mag[index] = 0.0f;
    	rate[index] = Globals.myrandom.nextFloat()*20.f;
    	
    	decay[index] = 3.f;
    	// The starting age in [0, 0.1) staggers puffs that spawn in the same frame.
    	timearray[index]=Globals.myrandom.nextFloat()*.1f;
	    
    	
	    index++;
	    time = 0.f;
    	if (index>=Smoke2.count)index=0;	
	    
    }
    
    
	/**
	 * Fills all positions with zero and sets each attribute pair to (i, 0), so the shader sees the
	 * slot number in the first component. Indices 0..count-1 are stored as shorts, which holds
	 * while count stays at or below 32767.
	 */
	public static void init(){
		float vertices[] = new float[count*3];
		short indices[] = new short[count];
		float[] textureCoordinates = new float[count*2];
		int cycle=0,c2=0;
		float tx,ty;
		for (int i=0;i<count;i++) {
			vertices[cycle] = 0.f;
			vertices[cycle+1] = 0.f;
			vertices[cycle+2] = 0.f;
			cycle +=3;
			 tx = i;
			 ty = 0;
			textureCoordinates[c2] = tx;
		    textureCoordinates[c2+1] = ty;
			c2 +=2;
			
		}
		for(int i=0;i<count;i++)indices[i] = (short) i;
		indiceslength = indices.length;
    	// Direct native-order buffers are required for GL to read client memory; resetting
    	// position to 0 after put makes GL start at the first element.
    	ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4);
        vbb.order(ByteOrder.nativeOrder());
        vertexBuffer = vbb.asFloatBuffer();
        vertexBuffer.put(vertices);
        vertexBuffer.position(0);          
    	ByteBuffer ibb = ByteBuffer.allocateDirect(indices.length * 2);
        ibb.order(ByteOrder.nativeOrder());
        indexBuffer = ibb.asShortBuffer();
        indexBuffer.put(indices);
        indexBuffer.position(0); 
    	ByteBuffer tbb = ByteBuffer.allocateDirect(textureCoordinates.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        attributeBuffer = tbb.asFloatBuffer();
        attributeBuffer.put(textureCoordinates);
        attributeBuffer.position(0);        
    }
    
    
    
}
