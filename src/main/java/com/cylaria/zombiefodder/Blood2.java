/*
 * Pool of 250 point particles held in static parallel arrays, used for blood mist (newBlood) and
 * flamethrower flames (newFlamethrower). Both spawners overwrite the slot at the ring cursor index
 * and then wrap it. update advances every slot each frame, idle ones included. It writes positions
 * into vertexBuffer and each particle's age into the odd entries of attributeBuffer, which GL
 * reads as attribute 1. init must run before update or setup_draw. After setup_draw binds the
 * textures and arrays, draw (BloodShader, base size 100) or draw2 (FireShader, size 2) issues a
 * single GL_POINTS call over all slots.
 */
package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class Blood2
{
	public static float rotation = 0.0f;
	public static volatile float scalex = 0.5f;
	public static volatile float scaley = 0.5f;
	public static volatile float scalez = 0.5f;
	/**
	 * Per-slot age, grown by decay * elapsedtime and sent to the shader as the second attribute
	 * component.
	 */
	public static float timearray[];
	public static volatile float positionx[];
	public static volatile float positiony[];
	public static volatile float positionz[];
	public static volatile float speedx[];
	public static volatile float speedy[];
	public static volatile float speedz[];
	/**
	 * mag sets how fast the swirl radius grows with age, and rate sets how fast the swirl turns.
	 */
	public static volatile float mag[];
	public static volatile float rate[];
	/**
	 * Aging speed: 3 for flames, 1 for blood.
	 */
	public static volatile float decay[];
	/**
	 * Set to 1 by newFlamethrower and 0 by newBlood.
	 */
	public static volatile int type[];
	public static volatile float rotatesmoke = 0.0f;
	/**
	 * Drift shared across successive blood spawns as a random walk, kept within plus or minus 2.5
	 * in x and plus or minus 1.5 in z.
	 */
	public static float windx = 0;
	public static float windz = 0;
	public static volatile float rotatex = 0;
	public static volatile float rotatey = 0;
	public static volatile float rotatez = 0;
	public static volatile float rotaterate = 0.0f;
	public static volatile boolean isVisible = false;
	public static int index=0;
	public static int count = 250;
	public static double lastfiretime = 10.0f;
	/**
	 * time is reset to 0 by newBlood and grows in update.
	 */
	public static float smoke = 1.0f,time;
	
	public static int tex;
	  
	  //index buffer
	  private static ShortBuffer indexBuffer;
	  private static int indiceslength;
	  
	  //vertex buffer
	  private static FloatBuffer vertexBuffer;
	 
	  private static FloatBuffer attributeBuffer;
  
  /**
   * Sizes every per-slot array to count. init sizes the GL buffers the same way, so count must not
   * change afterwards.
   */
  static 
  {
	  timearray = new float[count];
	  positionx = new float[count];
	  positiony = new float[count];
	  positionz = new float[count];
	  speedx = new float[count];
	  speedy = new float[count];
	  speedz = new float[count];
	  mag = new float[count];
	  rate = new float[count];
	  decay = new float[count];
	  type = new int[count];
  }
  
	 /**
	  * Synchronized on the Blood2 class. It throws if init has not yet created the buffers.
	  */
	 public synchronized static void update()
	 {
		 for (int i=0;i < count;i++)
		 {
			// Horizontal speed loses 5% per call, not per second; after 20 frames about 0.36 of it
			// remains. Vertical speed is not damped.
			speedx[i] = speedx[i] * 0.95f;
			speedz[i] = speedz[i] * 0.95f;
			timearray[i] += Globals.elapsedtime * decay[i];
			positiony[i] += Globals.elapsedtime*speedy[i];
			// z moves against speedz and x along speedx. Each also gets an offset from sin or cos
			// of rate*age, scaled by mag*age + 0.01, giving a swirl that widens with age. At age 0
			// the offset is 0.01 in x and 0 in z.
			positionz[i] = (float)(positionz[i] - Globals.elapsedtime*speedz[i])+(float)(Math.sin(rate[i]*timearray[i])*(mag[i]*timearray[i]+0.01f));
			positionx[i] = (float)(positionx[i] + Globals.elapsedtime*speedx[i])+(float)(Math.cos(rate[i]*timearray[i])*(mag[i]*timearray[i]+0.01f));
			// Absolute puts at 3*i and 3*i+1 follow init's layout and do not move the buffer
			// position, so GL still reads from index 0.
			vertexBuffer.put(3*i, positionx[i]);
			vertexBuffer.put(3*i+1, positiony[i]);
			vertexBuffer.put(3*i+2, positionz[i]);
			// Only the age component is rewritten; the even entries keep the slot numbers written
			// by init.
			attributeBuffer.put(2*i+1, timearray[i]);
		 }
		 time += Globals.elapsedtime;
		 // Also advances the shared Globals.explosiontime.
		 Globals.explosiontime += Globals.elapsedtime;
	 }
	 
	 public static void newFlamethrower(float xpos,float zpos,float myrotatey)
	 {
		 // Converts the heading in degrees to radians.
		 float angle = (float)(myrotatey*Math.PI/180.0f);
         type[index] = 1;
		 isVisible = true;
		 timearray[index] = 0;
		 // Spawns 1.2 units ahead along the heading (sin for x, cos for z), with jitter; x is also
		 // shifted by -0.2, and z jitter lies in [-0.5, 0).
		 positionx[index] = (float)((Globals.myrandom.nextFloat()-0.5f)*0.1f + xpos + Math.sin(angle) * 1.2f) - 0.2f;
		 positiony[index] = 1.0f;
		 positionz[index] = (float)((Globals.myrandom.nextFloat()-1.0f)*0.5f + zpos + Math.cos(angle) * 1.2f);
		 speedx[index] = (float)(Globals.myrandom.nextFloat()-0.5f + Math.sin(angle)*40.0f);
		 speedy[index] = 0.0f;
		 // The sign is flipped because update subtracts speedz. For a heading of 0, speedz is
		 // about -40, so the particle flies +z at about 40 units per second, the same way as its
		 // spawn offset.
		 speedz[index] = (float)(Globals.myrandom.nextFloat()-0.5f - Math.cos(angle)*40.0f);
		 // Swirl growth in [-0.01, 0.01) and turn rate in [0, 10).
		 mag[index] = (Globals.myrandom.nextFloat()-0.5f)*0.02f;
		 rate[index] = Globals.myrandom.nextFloat()*10.0f;
		 // Ages three times faster, so it reaches the shader's age clamp of 2 in about 0.67 s.
		 decay[index] = 3f;
		 index++;
         if (index >= count)
        	 index = 0;
	 }
	 
	 public static void newBlood(float xpos,float ypos,float zpos)
	 {
		 type[index] = 0;
		 // Random-walk step in [-0.9, 0.9) before clamping.
		 windx += (Globals.myrandom.nextFloat() -0.5f)*1.8f;
		 if (windx > 2.5f )
		 windx = 2.5f;
		 if (windx < -2.5f )
			 windx = -2.5f;
		 windz += (Globals.myrandom.nextFloat() -0.5f)*1.8f;
		 if (windz > 1.5f )
			 windz = 1.5f;
		 if (windz < -1.5f )
			 windz = -1.5f;
		 
		 isVisible = true;
		 positionx[index] = xpos;
		 positiony[index] = ypos;
		 // Spawn height is raised to at least 1.
		 if (positiony[index] < 1.0f)
		 positiony[index] = 1.0f;
		 positionz[index] = zpos;
		 speedx[index] = windx + (Globals.myrandom.nextFloat() -0.5f)*0.1f;
		 // Rise speed in [0.75, 1.25); speedy is never damped in update.
		 speedy[index] = 1.0f + (Globals.myrandom.nextFloat() -0.5f)*0.5f;
		 speedz[index] = windz + (Globals.myrandom.nextFloat() -0.5f)*0.1f;
		 mag[index] = (Globals.myrandom.nextFloat()-0.5f)*0.02f;
		 rate[index] = Globals.myrandom.nextFloat()*20.0f;
		 decay[index] = 1f;
		 // Starting age in [0, 0.1).
		 timearray[index] = Globals.myrandom.nextFloat()*0.1f;
		 index++;
		 time = 0.0f;
         if (index >= count)
        	 index = 0;
	 }
	 /**
	  * texid goes on unit 0 and Globals.Blood1Tex on unit 1; BloodShader's fragment stage samples
	  * s_texture2, which is unit 1.
	  */
	 public static void setup_draw(int texid)
	 {
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
  		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texid);
  		GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
  		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Globals.Blood1Tex);
  		//-------------------------- BIND VERTEX BUFFER --------------------------------
  		
  		//bind vertices position
  		GLES20.glVertexAttribPointer(0, 3,
  				GLES20.GL_FLOAT, false,
  				0, vertexBuffer);
  		
  		
  		
  		//------------------------------ BIND ATTRIBUTES -------------------------------
  		
  		//bind particle attributes (index, time)
  		GLES20.glVertexAttribPointer(1, 2,
  				GLES20.GL_FLOAT, false,
  				0, attributeBuffer);
  		
  		
  		
  		GLES20.glUniform1i(BloodShader.Sampler, 0);
  		GLES20.glUniform1i(BloodShader.Sampler2, 1);
	 }
	 
	 /**
	  * The world matrix is identity because update writes world-space positions. In BloodShader, a
	  * point of age 1 is drawn at 100 - 5 = 95 pixels.
	  */
	 public static void draw()
	 {
		 
  		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		
  		
  		GLES20.glUniform1f(BloodShader.PointSize, 100.0f);
		GLES20.glUniformMatrix4fv(BloodShader.World, 1, false, Camera.WorldMatrix, 0);
  		        
		GLES20.glDrawElements(GLES20.GL_POINTS, indiceslength,
				GLES20.GL_UNSIGNED_SHORT, indexBuffer);
	 }
	 /**
	  * Same draw with FireShader's uniforms and a point size of 2.
	  */
	 public static void draw2()
	 {
		 
  		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		
  		GLES20.glUniform1f(FireShader.PointSize, 2.0f);
		GLES20.glUniformMatrix4fv(FireShader.World, 1, false, Camera.WorldMatrix, 0);
  		        
		GLES20.glDrawElements(GLES20.GL_POINTS, indiceslength,
				GLES20.GL_UNSIGNED_SHORT, indexBuffer);
	 }
	 
	 /**
	  * Lays out count points at the origin, each with attribute (slot, 0) and index equal to its
	  * slot. The indices are cast to short, so count must stay below 32768.
	  */
	 public static void init()
	 {
		 indiceslength=count;
		 float vertices1[] = new float[indiceslength*3];
		 short indices1[]=new short[indiceslength];
		 float attributes1[] = new float[indiceslength*2];
		 int i=0;
		 int i2=0;
		 // i steps by 3 and i2 by 2 per slot, matching the strides update uses.
		 for (int z=0;z < indiceslength;z++)
		 {
			vertices1[i++] = 0;
			vertices1[i++] = 0;
			vertices1[i++] = 0;
			attributes1[i2++] = z;
			attributes1[i2++] = 0;
			indices1[z] = (short)z; 
		 }

	        //converting vertex array to buffer
	        ByteBuffer vbb = ByteBuffer.allocateDirect(
	                                                   vertices1.length * 4);
	        vbb.order(ByteOrder.nativeOrder());
	        vertexBuffer = vbb.asFloatBuffer();
	        vertexBuffer.put(vertices1);
	        vertexBuffer.position(0);
	        
	        //converting index array to buffer
	        ByteBuffer ibb = ByteBuffer.allocateDirect(
	                                                   indices1.length * 2);
	        ibb.order(ByteOrder.nativeOrder());
	        indexBuffer = ibb.asShortBuffer();
	        indexBuffer.put(indices1);
	        indexBuffer.position(0);

	        //converting attribute array to buffer
	        ByteBuffer tbb = ByteBuffer.allocateDirect(
	                                                   attributes1.length * 4);
	        tbb.order(ByteOrder.nativeOrder());
	        attributeBuffer = tbb.asFloatBuffer();
	        attributeBuffer.put(attributes1);
	        attributeBuffer.position(0);
	 }
	 
	 public void setscale(float x,float y,float z)
	 {
		 scalex = x;
		 scaley = y;
		 scalez = z;
	 }
	 
	 public void setrotation(float x,float y,float z)
	 {
		 rotatex = x;
		 rotatey = y;
		 rotatez = z;
	 }
}
