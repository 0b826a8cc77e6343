/*
 * Runs a 180-slot particle system for flame and fire bursts, drawn as GL points. State is held in
 * parallel static arrays that act as a ring: each new* call overwrites slot index and advances it,
 * wrapping to 0, so the oldest particle is reused. update moves every slot and ages it. It then
 * writes position and a (slot, age, magnitude) triple into direct buffers, which setup_draw binds
 * as attributes 0 and 1 for draw and draw2. init must run first, because it allocates those
 * buffers.
 */
package com.cylaria.zombiefodder;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class BioStuff 
{
	  public static  int tex;
	  public static volatile boolean isVisible;
	  
	  public static volatile float scalex = .5f;
	  public static volatile float scaley = .5f;
	  public static volatile float scalez = .5f;
	  
	  public static float rotation = 0;
	  public static float windx = 0;
	  public static float windz = 0;
	  public static volatile float rotatex = 0;
	  public static volatile float rotatey = 0;
	  public static volatile float rotatez = 0;
	  public static volatile float rotaterate = 0;
	  public static volatile float rotatesmoke = 0;
	  public static float time;
	  public static double lastfiretime=10;
	  
	  public static int index=0; 
	  public static int count=180;
	  
	  private static FloatBuffer vertexBuffer;
	  private static FloatBuffer attributeBuffer;
	  private static ShortBuffer indexBuffer; 
	  private static int indiceslength;
	  
	  public static float smoke=1;
	  public static float[] timearray=new float[count];
	  public static volatile float[] positionx=new float[count];
	  public static volatile float[] positiony=new float[count];
	  public static volatile float[] positionz=new float[count];
	  public static volatile float[] speedx=new float[count];
	  public static volatile float[] speedy=new float[count];
	  public static volatile float[] speedz=new float[count];
	  public static volatile float[] mag=new float[count];
	  public static volatile float[] rate=new float[count];
	  public static volatile float[] decay=new float[count];
	  public static volatile int[] type=new int[count];
	  
	  /**
	   * Every one of the 180 slots is advanced each call, including slots never spawned, which
	   * stay at the origin.
	   */
	  public static synchronized void update()
	  {
	    for (int i=0; i<count; i++)
	    {
	    	// apply friction
	    	speedx[i]=speedx[i]*.98f;
	    	// Only horizontal speed is damped by 2% per call, while vertical speed is kept.
	    	speedz[i]=speedz[i]*.98f;
	    	
	    	timearray[i]+=Globals.elapsedtime*decay[i];
	    	positiony[i]+=Globals.elapsedtime*speedy[i];
	    	// Z is subtracted, so a negative speedz moves the particle toward +z. The spawn
	    	// methods negate their z speed to match.
	    	positionz[i]-=Globals.elapsedtime*speedz[i];
	    	positionx[i]+=Globals.elapsedtime*speedx[i];	    	
	    	
	    	if (type[i]==1) // flamethrower
	    	{
	    		// make the flame accelerate
	    		mag[i]=mag[i]*1.5f;
	    		if (mag[i]>75)
	    			mag[i]=75;
	    	}
	    	
	    	// Emits a smoke puff on every update in which the particle's age falls between 0.2 and
	    	// 0.3, so it can fire more than once.
	    	if (timearray[i]<.3f && timearray[i]>.2f)
	    		Smoke2.newSmoke(positionx[i], positiony[i], positionz[i]);
	    	
			// Absolute puts leave the buffer position at 0, which is where the GL pointer reads
			// from.
			vertexBuffer.put((i*3), positionx[i]);
			vertexBuffer.put((i*3)+1, positiony[i]);
			vertexBuffer.put((i*3)+2, positionz[i]);
			
			attributeBuffer.put((i*3), i);
			attributeBuffer.put((i*3)+1, timearray[i]);
			attributeBuffer.put((i*3)+2, mag[i]);
	    }
	    time+=Globals.elapsedtime;
	    Globals.explosiontime+=Globals.elapsedtime;
	  }
	  
	  public static void newFlamethrower(float currentx, float currentz,float currentrotatey)
	  {
		 // flame angle offset
		 float offset=-.05f;

		 // Degrees are converted to radians and then skewed by -0.05 rad.
		 currentrotatey=(float)(currentrotatey*Math.PI/180f); // convert to radians
		 
		 currentrotatey+=offset;
		 type[index]=1;
		 isVisible=true;
		 timearray[index]=0;

		 // distance of the flame start from the shooter
		 float distance=1.3f+Globals.myrandom.nextFloat()*.4f;

		  positionx[index]=(float)(currentx-.2f+Math.sin(currentrotatey)*distance);
		  positiony[index]=1.2f;
		  positionz[index]=(float)(currentz+Math.cos(currentrotatey)*distance);

		  // Heading 0 gives a speedx near -1 and a speedz near -20. Because update subtracts
		  // speedz, the flame travels toward +z at about 20 units per second, in the direction of
		  // its spawn offset.
		  speedx[index]=(float)((Globals.myrandom.nextFloat()-.5f)+Math.sin(currentrotatey)*20);
		  speedy[index]=0;
		  speedz[index]=(float)((Globals.myrandom.nextFloat()-.5f)-Math.cos(currentrotatey)*20);

		  mag[index]=25;
		  rate[index]=(Globals.myrandom.nextFloat())*10;
		  decay[index]=1;
		  
		  // add a point light to the flame
		  Bullets.lightblast[0]=currentx;
		  // The light is placed at the shooter's x and z, at the flame's height.
		  Bullets.lightblast[2]=currentz;
		  Bullets.lightblast[1]=positiony[index];
		  
		  index++;
		  if (index>=count) index=0;
		  
	  }
	  public static void newFire(float currentx, float currenty, float currentz)
	  {
	  		type[index]=0;
	  		// The wind is a random walk that drifts by up to ±0.9 per call, clamped to ±2.5 on x
	  		// and ±1.5 on z. It is shared by every later fire particle.
	  		windx+=(float)((Globals.myrandom.nextFloat()-.5f)*1.8f);
	  		if (windx>2.5) windx=2.5f;
	  		if (windx<-2.5) windx=-2.5f;
	  		
	  		windz+=(float)((Globals.myrandom.nextFloat()-.5f)*1.8f);
	  		if (windz>1.5) windz=1.5f;
	  		if (windz<-1.5) windz=-1.5f;

	  		isVisible=true;
	  		
			positionx[index]=currentx+(float)((Globals.myrandom.nextFloat()-.5f)*.5f);
			positiony[index]=currenty;
			positionz[index]=currentz+(float)((Globals.myrandom.nextFloat()-.5f)*.5f);	  		
	  		speedx[index]=(float)((Globals.myrandom.nextFloat()-.5f)*.1f)+windx;
	  		// Fire rises at 1.75 to 2.25 units per second.
	  		speedy[index]=(float)(((Globals.myrandom.nextFloat()-.5f)*.5f)+2);
	  		speedz[index]=(float)((Globals.myrandom.nextFloat()-.5f)*.1f)+windz;
	  		mag[index]=200;
	  		rate[index]=(Globals.myrandom.nextFloat())*20;
	  		decay[index]=1;
	  		// The starting age is staggered by up to 0.1, so particles spawned together do not age
	  		// in lockstep.
	  		timearray[index]=Globals.myrandom.nextFloat()*.1f;
	  		index++;
	  		time=0;
	  		if (index>=count) index=0;
	  }
	  
	  public static void newZombieFire(float currentx, float currenty, float currentz)
	  {
	  		type[index]=0;
	  		windx+=(float)((Globals.myrandom.nextFloat()-.5f)*1.8f);
	  		if (windx>2.5) windx=2.5f;
	  		if (windx<-2.5) windx=-2.5f;
	  		
	  		windz+=(float)((Globals.myrandom.nextFloat()-.5f)*1.8f);
	  		if (windz>1.5) windz=1.5f;
	  		if (windz<-1.5) windz=-1.5f;

	  		isVisible=true;
	  		
			// Zombie fire spreads only ±0.075 around the point and starts at a random height in
			// [0,1). The currenty argument is not used, and the magnitude is half that of newFire.
			positionx[index]=currentx+(float)((Globals.myrandom.nextFloat()-.5f)*.15f);
			positiony[index]=Globals.myrandom.nextFloat();
			positionz[index]=currentz+(float)((Globals.myrandom.nextFloat()-.5f)*.15f);	  		
	  		speedx[index]=(float)((Globals.myrandom.nextFloat()-.5f)*.1f)+windx;
	  		speedy[index]=(float)(((Globals.myrandom.nextFloat()-.5f)*.5f)+2);
	  		speedz[index]=(float)((Globals.myrandom.nextFloat()-.5f)*.1f)+windz;
	  		mag[index]=100;
	  		rate[index]=(Globals.myrandom.nextFloat())*20;
	  		decay[index]=1;
	  		timearray[index]=Globals.myrandom.nextFloat()*.1f;
	  		index++;
	  		time=0;
	  		if (index>=count) index=0;
	  }	  
	  
	  public static void newShotgunFire(float x, float z, float angley)
	  {
	  		    // Random spread is up to ±0.125 rad.
	  		    float offset=(Globals.myrandom.nextFloat()-.5f)*.25f;
	  		    float firerate=10f;
	  		    angley=(float)(angley*Math.PI/180f)+offset; // convert to radians and add spread
	  		    type[index]=0;
	  		    isVisible=true;
	  		
				positionx[index]=(float)(x-.1f+Math.sin(angley)*1.8);
				positiony[index]=1.3f;
				positionz[index]=(float)(z+Math.cos(angley)*1.8);

			  	// The x and z speed magnitudes come from separate draws, each between 10.8 and
			  	// 20.8, so the direction wobbles slightly.
			  	speedx[index]=(float)(Math.sin(angley)*(10.8+Globals.myrandom.nextFloat()*firerate));
			  	speedy[index]=0;
			  	speedz[index]=(float)(Math.cos(angley)*(-10.8-Globals.myrandom.nextFloat()*firerate));	  		
	  		
		  		mag[index]=100;
	  			rate[index]=100;
	  			decay[index]=1;
	  			timearray[index]=0;
	  			index++;
	 			time=0;	  		
	  			if (index>=count) index=0;
	  }	   
	  
	  public static void setup_draw()
	    {

	        // Binds BioTex on unit 0 and BioTex2 on unit 1 and points the two samplers at those
	        // units.
	        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Globals.BioTex);
	        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Globals.BioTex2);        

			GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
			GLES20.glVertexAttribPointer(1, 3, GLES20.GL_FLOAT, false, 0, attributeBuffer);
			GLES20.glUniform1i(FireShader.Sampler,0);
			GLES20.glUniform1i(FireShader.Sampler2,1);
	    }    	  
	  
	  public static void draw()
	  {
            // The World matrix is identity because update already writes world-space positions.
            android.opengl.Matrix.setIdentityM(Camera.WorldMatrix, 0);
            GLES20.glUniform1f(FireShader.PointSize, 200);
	    	GLES20.glUniformMatrix4fv(FireShader.World, 1, false, Camera.WorldMatrix, 0);
	    	GLES20.glDrawElements(GLES20.GL_POINTS, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
	  }
	  
	  public static void draw2()
	  {
            android.opengl.Matrix.setIdentityM(Camera.WorldMatrix, 0);
            // Draws the same 180 points as draw, but with a point size of 2 instead of 200.
            GLES20.glUniform1f(FireShader.PointSize, 2);
	    	GLES20.glUniformMatrix4fv(FireShader.World, 1, false, Camera.WorldMatrix, 0);
	    	GLES20.glDrawElements(GLES20.GL_POINTS, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
	  }	  
	  
	  
	   /**
	    * Seeds every slot at the origin with attributes (slot, 0, 0), and the indices run from 0
	    * to 179. The slot number in the attribute lets the shader tell points apart.
	    */
	   public static void init()
	   {  

	        float vertices[]=new float [count*3]; 
	        short indices[]=new short [count];
	        float attributes[]=new float[count*3];
	        int vertexindex=0;
	        int attributeindex=0;
	        for (int i=0; i<count; i++)
	        {

			  vertices[vertexindex]=0;
			  vertexindex++;

			  vertices[vertexindex]=0;
			  vertexindex++;		  

			  vertices[vertexindex]=0;
			  vertexindex++;		  		  

   		      attributes[attributeindex]=i;
   		      attributeindex++;
   		      
	  		  attributes[attributeindex]=0;
	  		  attributeindex++;
	  		  
	  		  attributes[attributeindex]=0;
	  		  attributeindex++;	  		  
			  
			  indices[i]=(short) i;
	        }
	        indiceslength=indices.length;
	        
	        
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
	        
	        ByteBuffer tbb = ByteBuffer.allocateDirect(attributes.length * 4); 
	        tbb.order(ByteOrder.nativeOrder()); 
	        attributeBuffer = tbb.asFloatBuffer();
	        attributeBuffer.put(attributes);
	        attributeBuffer.position(0);  
	}	   

	 /**
	  * These instance methods write the static fields, so the values are shared by every caller.
	  */
	 public void setscale(float x, float y, float z)
	    {
	    	scalex=x;
	    	scaley=y;
	    	scalez=z;
	    }	  	  
	 
	 public void setrotation(float x, float y, float z)
	    {
	    	rotatex=x;
	    	rotatey=y;
	    	rotatez=z;
	    }	
	  
}
