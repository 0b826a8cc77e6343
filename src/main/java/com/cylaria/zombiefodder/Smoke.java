/*
 * Animates short-lived smoke puffs. newSmoke or newgrenadeSmoke makes an instance visible and sets
 * its heading, spin, starting size and fade. update() then moves, grows, spins and fades it until
 * blend drops below zero. init() loads a static quad mesh, setup_draw binds it with a texture for
 * the blend shader, and draw() renders each visible puff with its own transform and blend value.
 */
package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.cylaria.zombieroad.Meshes.PlaneMesh;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class Smoke {
	private static FloatBuffer vertexBuffer;
	private static FloatBuffer textureBuffer;	 
	private static ShortBuffer indexBuffer;  
	private static int indiceslength;	
	
	public static int tex;
	
    /**
     * Static spawn counter shared by every puff. Each spawn increments it, and it wraps to 0 on
     * reaching count.
     */
    public static int index = 0;
    public static int count  = 50;
    
    public static double lastfiretime=10.0f;
    
    public float rotation=0.0f;
	public volatile float scalex=0.5f, scaley=0.5f, scalez=0.5f;	
	public float blend;	
	public volatile float positionx=0.0f; 
	public volatile float positiony=0.0f; 
	public volatile float positionz=0.0f; 
    public volatile float rotatex=0.0f; 
    public volatile float rotatey=0.0f; 
    public volatile float rotatez=0.0f; 
    public volatile float rotaterate=0.0f; 
    public volatile float rotatesmoke; 
    
	public float speed=40.0f;

    public volatile boolean isVisible = false;

	/**
	 * A puff moves opposite its heading. Example: at rotatey 0, speed 40 and 0.02 s elapsed,
	 * positionz drops by 0.8. Its size grows by the elapsed time each frame.
	 */
	public void update() {
				
		if (isVisible) {  
  		    float radians = (float)(rotatey * Math.PI / 180);            
	        positionz -= Globals.elapsedtime * Math.cos(radians) * speed;  
	        positionx -= Globals.elapsedtime * Math.sin(radians) * speed;   
            
	        scalez+=Globals.elapsedtime;
	        rotatesmoke-=rotaterate*Globals.elapsedtime*400.0;
	        
	        // Hidden once fully faded out
	        if (blend < 0.0f) {
	        	isVisible = false;
	        }
	        blend-=Globals.elapsedtime;
		}    			    	
      		
	}			
	
	public void newSmoke(float px, float pz, float rry) {
		 float radians;
		 radians = (float)(rry * Math.PI / 180);             
	     isVisible = true;		
		 
        // Starts the puff one frame of travel at 40 units per second along heading rry, shifted
        // 0.25 units in x and placed at height 1.
        positionx = (float)(px + Globals.elapsedtime*Math.sin(radians)*40) - 0.25f;
        positiony=1;
        positionz = (float)(pz + Globals.elapsedtime*Math.cos(radians)*40);
	     
	     rotatey=rry+180.0f+(Globals.myrandom.nextFloat()*20.0f)-10.0f;	    
	     scalez=Globals.myrandom.nextFloat()*0.2f;
	     index++;
	     
	     // rotatey is rry + 180 plus a random offset in [-10, 10), so rotaterate is the negated
	     // offset. Speed therefore ranges from 10 for a straight puff down to about 5 at the
	     // widest angle.
	     rotaterate = (rry+180)-rotatey;
	     speed=5.0f+((10.0f-Math.abs(rotaterate))*0.5f);
	     blend = 0.5f;
	     if (index >= count) {
	    	 index = 0;
	     } 
	}
	
    public void newgrenadeSmoke(float x, float y, float z) {
	     isVisible = true;		
 	     positionx=x;
	     positiony=y;
	     positionz=z;
	     // The base heading comes from the instance field rotation rather than a parameter.
	     rotatey=rotation+180.0f+(Globals.myrandom.nextFloat()*20.0f)-10.0f;	    
	     scalez=Globals.myrandom.nextFloat()*0.2f;
	     index++;
	     
	     rotaterate = (rotation+180)-rotatey;
	     // Speed is abs(rotaterate) * 0.1, which lies between 0 and 1, so puffs near the base
	     // heading barely move.
	     speed=0.0f+(Math.abs(rotaterate)*0.1f);
	     blend = 0.5f;
	     if (index >= count) {
	    	 index = 0;
	     } 
	}
	
	/**
	 * Must follow init(), which fills the buffers. It assumes the blend shader is current, since
	 * the sampler uniform is set on the active program.
	 */
	public static void setup_draw(int t) {
		
		// Bind texture to fragmentshader
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, t);
		
		// Load the vertex data
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
	    GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
	    
		GLES20.glUniform1i(BlendShader.Sampler, 0);		
	}	
	
    public void draw() {
		        
        if (isVisible) {    
		   Matrix.setIdentityM(Camera.WorldMatrix, 0);
		   Matrix.translateM(Camera.WorldMatrix, 0, positionx, positiony, positionz); 	     
			// rotatesmoke accumulates spin in update(), so each puff keeps turning about y as it
			// drifts.
			Matrix.rotateM(Camera.WorldMatrix, 0, rotatey+180.0f+rotatesmoke, 0.0f, 1.0f,0.0f); //Y
		   // Scales uniformly by scalez alone; scalex and scaley are not read here.
		   Matrix.scaleM(Camera.WorldMatrix,  0, scalez, scalez, scalez); 
		   GLES20.glUniform1f(BlendShader.Blend, blend);
		   GLES20.glUniformMatrix4fv(BlendShader.World, 1, false, Camera.WorldMatrix,0); 
		   GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);	
		}
	   
 	    
   }

    /**
     * Loads the quad mesh into static direct buffers (4 bytes per float, 2 per short index) once
     * for all puffs. Run it before setup_draw.
     */
    public static void init() {
    	
		PlaneMesh mesh = new PlaneMesh();
		
	    indiceslength=mesh.indices11.length;
	    
    	
		ByteBuffer bb = ByteBuffer.allocateDirect(mesh.vertices11.length*4);
	    bb.order(ByteOrder.nativeOrder());
	    vertexBuffer = bb.asFloatBuffer();
	    vertexBuffer.put(mesh.vertices11);
	    vertexBuffer.position(0);
	    
	    ByteBuffer dlb = ByteBuffer.allocateDirect(mesh.indices11.length*2);
	    dlb.order(ByteOrder.nativeOrder());
	    indexBuffer = dlb.asShortBuffer();
	    indexBuffer.put(mesh.indices11);
	    indexBuffer.position(0);
	    
	    
	    ByteBuffer bb3 = ByteBuffer.allocateDirect(mesh.texcoords11.length*4);
	    bb3.order(ByteOrder.nativeOrder());
	    textureBuffer = bb3.asFloatBuffer();
	    textureBuffer.put(mesh.texcoords11);
	    textureBuffer.position(0);

    }
    
	public void setposition(float x, float y, float z) {
	    positionx = x;
	    positiony = y;
	    positionz = z;
	}    
	
	public void setscale(float x, float y, float z) {
        scalex = x;
        scaley = y;
        scalez = z;
	}	
	
	public void setrotation(float x, float y, float z) {
        rotatex = x;
        rotatey = y;
        rotatez = z;
	}	
	
}
