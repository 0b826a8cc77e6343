/*
 * Draws a single blood splash as a textured plane with BlendShader. newBlood places it at a point,
 * facing a given heading. update pushes it along that heading, stretches it in z and fades it, and
 * hides it once fully stretched. The mesh buffers are static and shared by all instances, so init
 * must run once before setup_draw. setup_draw binds the texture and attribute arrays for the whole
 * batch, and draw is then called per instance after BlendShader.Use. newBlood also advances a
 * static index shared by all instances, which wraps from 9 back to 0.
 */
package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.cylaria.zombieroad.Meshes.PlaneMesh;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class Blood
{
	public float rotation = 0.0f;
	public volatile float scalex = 1.0f;
	public volatile float scaley = 1.0f;
	public volatile float scalez = 1.0f;
	public volatile float positionx = 0;
	public volatile float positiony = 0;
	public volatile float positionz = 0;
	public volatile float rotatex = 0;
	public volatile float rotatey = 0;
	public volatile float rotatez = 0;
	/**
	 * Gates both update and draw; it is set by newBlood and cleared by update.
	 */
	public volatile boolean isVisible = false;
	/**
	 * Ring cursor shared by every instance; count is its wrap limit.
	 */
	public static int index=0;
	public static int count = 10;
	public static double lastfiretime = 10.0f;
	/**
	 * Alpha multiplier sent to BlendShader.Blend in draw.
	 */
	public float blend;
	
	public float speed = 40.0f;
	public static int tex;
	  
	  //index buffer
	  private static ShortBuffer indexBuffer;
	  private static int indiceslength;
	  
	  //vertex buffer
	  private static FloatBuffer vertexBuffer;
	  	 
	  private static FloatBuffer textureBuffer;
  
	 public void update()
	 {
		 if (isVisible)
		 {
	         // Converts the heading from degrees to radians for Math.sin and Math.cos.
	         float angle = (float)(rotatey*Math.PI/180.0f);
             
             // Moves 7 units per second against the heading's sin and cos. For example, newBlood
             // with heading 0 gives rotatey 180, so cos is -1 and z grows by 7 * elapsedtime while
             // x barely changes.
             positionz -= Globals.elapsedtime*Math.cos(angle)*7;
             positionx -= Globals.elapsedtime*Math.sin(angle)*7;
             // Stretches along z at 6 per second. Starting from newBlood's 0.5, it passes 4 after
             // about 0.58 s.
             scalez += 6.0f * Globals.elapsedtime;
             if (scalez > 2.0f*2.0f)
            	 isVisible = false;
             // Fades linearly with stretch, e.g. scalez 2 gives blend 0.5. The 0.8 set by newBlood
             // is replaced on the first update.
             blend = 1.0f -scalez/(2.0f*2.0f);
		 }
	 }
	 
	 /**
	  * The height is fixed at 1. The stored heading is offset by 180 degrees, which both update
	  * and draw build on.
	  */
	 public void newBlood(float xpos,float zpos,float myrotatey)
	 {
		 isVisible = true;
		 positionx = xpos;
		 positiony = 1.0f;
		 positionz = zpos;
		 rotatey = 180.0f +myrotatey;
		 scalez = 0.5f;
		 index++;
		 blend = 0.8f;
         if (index >= count)
        	 index = 0;
	 }
	 
	 /**
	  * init must have filled the static buffers. The texture goes on unit 0, and attributes 0 and
	  * 1 read the client-side position and texcoord buffers directly.
	  */
	 public static void setup_draw(int texid)
	 {
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
  		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texid);
  		
  		//-------------------------- BIND VERTEX BUFFER --------------------------------
  		
  		//bind vertices position
  		GLES20.glVertexAttribPointer(0, 3,
  				GLES20.GL_FLOAT, false,
  				0, vertexBuffer);
  		
  		
  		
  		//-------------------------------- BIND TEXTURE --------------------------------
  		
  		//bind texture coordinates
  		GLES20.glVertexAttribPointer(1, 2,
  				GLES20.GL_FLOAT, false,
  				0, textureBuffer);
  		
  		
  		
  		GLES20.glUniform1i(BlendShader.Sampler, 0);
	 }
	 
	 public void draw()
	 {
		 if (isVisible)
		 {
		
  		// Camera.WorldMatrix is a shared scratch matrix, so it is reset here to keep earlier
  		// objects' transforms from leaking in.
  		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		
  		Matrix.translateM(Camera.WorldMatrix, 0, positionx, positiony, positionz);
  		// Matrix.rotateM and scaleM post-multiply, so the vertices are scaled first, then rotated
  		// about Y, then translated.
  		Matrix.rotateM(Camera.WorldMatrix, 0, 180.0f+rotatey, 0, 1f, 0);

  		Matrix.scaleM(Camera.WorldMatrix, 0, scalex, scaley, scalez);
  		
		GLES20.glUniform1f(BlendShader.Blend, blend);
  		
		GLES20.glUniformMatrix4fv(BlendShader.World, 1, false, Camera.WorldMatrix, 0);
  		        
		// Draws every index of the shared PlaneMesh as triangles straight from the client-side
		// index buffer.
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength,
				GLES20.GL_UNSIGNED_SHORT, indexBuffer);
		 }
	 }
	 
	 /**
	  * Copies the PlaneMesh arrays into direct native-order buffers, which glVertexAttribPointer
	  * and glDrawElements can read. Floats take 4 bytes each and shorts take 2.
	  */
	 public static void init()
	 {
		 
		 PlaneMesh m = new PlaneMesh();
		 indiceslength = m.indices11.length;

	        //converting vertex array to buffer
	        ByteBuffer vbb = ByteBuffer.allocateDirect(
	                                                   m.vertices11.length * 4);
	        vbb.order(ByteOrder.nativeOrder());
	        vertexBuffer = vbb.asFloatBuffer();
	        vertexBuffer.put(m.vertices11);
	        // Rewinds after put, so GL reads from the first element.
	        vertexBuffer.position(0);
	        
	        //converting index array to buffer
	        ByteBuffer ibb = ByteBuffer.allocateDirect(
	                                                   m.indices11.length * 2);
	        ibb.order(ByteOrder.nativeOrder());
	        indexBuffer = ibb.asShortBuffer();
	        indexBuffer.put(m.indices11);
	        indexBuffer.position(0);

	        //converting texture coordinates array to buffer
	        ByteBuffer tbb = ByteBuffer.allocateDirect(
	                                                   m.texcoords11.length * 4);
	        tbb.order(ByteOrder.nativeOrder());
	        textureBuffer = tbb.asFloatBuffer();
	        textureBuffer.put(m.texcoords11);
	        textureBuffer.position(0);
	 }
	 
	 public void setposition(float x,float y,float z)
	 {
		 positionx = x;
		 positiony = y;
		 positionz = z;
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
