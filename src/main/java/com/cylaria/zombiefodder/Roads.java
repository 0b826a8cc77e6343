/*
 * Manages recycled ground tiles that scroll past the camera, along with the water, waterway and
 * cloud planes drawn in their place. Each instance holds a position and a tile index. update()
 * moves a tile 80 units ahead once it passes the camera, and hides tiles in a fixed z band on the
 * negative-x side; drawwater, drawwaterway and drawwaterwayreflection draw only for hidden tiles.
 * The static setup methods bind textures and vertex attributes for one shader, and the
 * per-instance draw methods then issue draws against that state. init() must run on the GL thread
 * before setupdraw, setupdrawVBO or draw, because it fills the static plane buffers and uploads
 * Vbo[15] and Vbo[16].
 */
package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

import com.cylaria.zombieroad.Meshes.PlaneMesh;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class Roads {

	/**
	 * Static buffers shared by every tile. init() fills vertexBuffer, textureBuffer and
	 * indexBuffer, and every constructor refills textureBuffer and indexBuffer from the same mesh
	 * arrays through initwaterway().
	 */
	private static FloatBuffer vertexBuffer;	
	private static FloatBuffer textureBuffer;	
	private static FloatBuffer vertexBuffer1;	
	private static FloatBuffer textureBuffer1;	
	private static FloatBuffer vertexBuffer2;	
	private static FloatBuffer textureBuffer2;	
    private static ShortBuffer indexBuffer;
    private static ShortBuffer indexBuffer1;
    private static ShortBuffer indexBuffer2;
	/**
	 * Static count of plane indices, set by both init() and initwaterway(). It is used by draw,
	 * drawcloud, drawwaterway and drawwaterwayreflection.
	 */
	static int indiceslength;
	int indiceslength1;
	/**
	 * Per-instance index count of the water mesh, set in initwater() and used only by drawwater().
	 */
	int indiceslength2;

    public volatile float x;
    public volatile float y;
    public volatile float z;		
	public float rotatex;
	public float rotatey;
	public float rotatez;
	public boolean isVisible = true;

	public static final int ROADS=0;
	public static final int DIRT=1;
	public static final int CITY=2;
	public static final int WATER=3;
	public static final int PAVEMENT=4;

	/**
	 * Has the same value as CITY, which is also the value that the third location branch in
	 * settexture matches.
	 */
	public static final int WATERWAY=2;
	
	public static final int RURAL = 0;
	public static final int SUBBURBAN = 1;
	
    public int type = ROADS;
    
	/**
	 * Static, so one location applies to all tiles. settexture reads it to choose between the
	 * rural and tiled texture sets.
	 */
	public static int location = RURAL;
	   
	/**
	 * The start is larger than the end because tiles advance toward negative z. A recycled tile is
	 * hidden when its z lies strictly between 9730 and 9890.
	 */
	static float waterwaypositionstart=9890.0f;
	static float waterwaypositionend=9730.0f;	
	
	/**
	 * Bound at which index wraps. It starts at 12, and every constructor resets it to
	 * array.length, which is 72.
	 */
	public static int indexlength=12;
	
	/**
	 * Offset into array that draw() uses to pick the sampler unit. update() keeps it below
	 * indexlength as long as it starts inside that range.
	 */
	public int index;
	// Sampler unit per tile, advanced 12 entries each time a tile wraps
	public final static int[] array = {3, 2, 3, 3, 2, 3, 3, 2, 3, 3, 2, 3, 
	                                   3, 2, 3, 3, 2, 3, 3, 2, 3, 3, 2, 3,
	                                   3, 2, 3, 3, 2, 3, 3, 2, 3, 3, 2, 3,
									   
	                                   4, 2, 4, 4, 2, 4, 4, 2, 4, 4, 2, 4,
	                                   4, 2, 4, 4, 2, 4, 4, 2, 4, 4, 2, 4, 
	                                   4, 2, 4, 4, 2, 4, 4, 2, 4, 4, 2, 4};    

	public Roads() {
		// Rebuilds the waterway and water buffers on every construction, so the static buffers
		// always hold the data from the latest construction.
		initwaterway();		
		initwater();
		indexlength=array.length;
	}	
	public void setposition(float xx, float yy, float zz) {
	    x = xx;
	    y = yy;
	    z = zz;
	}	
	
	public void setrotation(float rotx, float roty, float rotz) {
        rotatex = rotx;
        rotatey = roty;
        rotatez = rotz;
	}	
	
	public void update() {		    		
		// Once the tile falls behind the camera, move it ahead and advance the tile index
		if (z > (Camera.z+10)) {
			// Example: with Camera.z at 0, a tile at z = 11 passes the test and moves to z = -69.
			z-=80.0f;
			index+=12;
			// Example: with indexlength at 72, an index of 60 becomes 72 and wraps to 0, so index
			// cycles through 0, 12, 24, 36, 48 and 60.
			if (index>=indexlength) {
				index -= indexlength; 	
		    }
            Log.w("TEST:", "Tile Index:"+Integer.toString(index));
			// Visibility is recomputed only when a tile is recycled. Example: a tile landing at z
			// = 9800 with x = -5 becomes hidden, and the water and waterway draw methods then draw
			// it until a later recycle lands it outside the band.
			if ( (z<waterwaypositionstart) && (z> waterwaypositionend) && (x<0)  ) {
				isVisible = false;
			} else {
				isVisible = true;
			}
		}
	}
	
    /**
     * Binds texture t on unit 0 and the client-side plane buffers for the reflection shader, whose
     * program is expected to be current. Call it before drawcloud().
     */
    static void setupdrawcloudreflection(int t) {
		
    	//Reflection Shader
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);			
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, t); 
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
		GLES20.glUniform1i(ReflectionShader.Sampler, 0);	
				
    }	
    
    void drawcloud() {
				
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		// Places the plane at the camera's x, at height 10 and 35 units ahead in z, then turns it
		// 180 degrees about y and stretches it 100 by 100 by 20.
		Matrix.translateM(Camera.WorldMatrix, 0, Camera.x, 10.0f, Camera.z-35.0f); 	
		Matrix.rotateM(Camera.WorldMatrix, 0, 180.0f, 0.0f, 1.0f, 0.0f);		
		Matrix.scaleM(Camera.WorldMatrix, 0, 100.0f, 100.0f, 20.0f); 
		GLES20.glUniformMatrix4fv(ReflectionShader.World, 1, false, Camera.WorldMatrix, 0);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);    	
		
    }       
    
    /**
     * Binds t on unit 0 and renderTex[1] on unit 1 as the shadow sampler. It pairs the waterway
     * vertices with the plane texture coordinates, so both arrays must cover the same vertex
     * count.
     */
    static void setupdrawwaterway(int t) {
		
    	//Standard Shader
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);			
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, t); 
		GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Globals.renderTex[1]); 
    	
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer1);
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
		GLES20.glUniform1i(StandardShader.Sampler, 0);			
		GLES20.glUniform1i(StandardShader.shadowSampler, 1);

    }	       
    
	static void setupdrawwaterwayreflection(int t) {
		
    	//Reflection Shader
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);			
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, t); 
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer1);
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
		GLES20.glUniform1i(ReflectionShader.Sampler, 0);	
				
   }	          
    
   /**
    * Binds textures only: t becomes the normal sampler on unit 0, and renderTex[2] becomes the
    * main sampler on unit 1. No vertex attribute pointers are set here.
    */
   static void setupdrawwater(int t) {
		
    	//Water Shader
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);			
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, t); 
		GLES20.glActiveTexture(GLES20.GL_TEXTURE1);			
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Globals.renderTex[2]); 
		GLES20.glUniform1i(WaterShader.normalSampler, 0);	
		GLES20.glUniform1i(WaterShader.Sampler, 1);			
				  	  
   }	        
   
   /**
    * Chooses the unit-0 texture from location and terrain type, where any type other than ROADS
    * takes the default branch. Unit 1 always gets renderTex[1]. A location outside 0 to 2 binds
    * nothing.
    */
   static void settexture(int terraintype) {
	   
		switch (location) {
		case RURAL:
		  switch(terraintype) {
		  case Roads.ROADS:
             //Roads & Dirts Shader
			 GLES20.glActiveTexture(GLES20.GL_TEXTURE0);			
			 GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Globals.RoadDirtTex);
			 GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
			 GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Globals.renderTex[1]); 
			 break;		
			 
		  default:           
             GLES20.glActiveTexture(GLES20.GL_TEXTURE0);			
		     GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Globals.DirtTex); 
		 	 GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
		     GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Globals.renderTex[1]); 
			 break;
		  }
		  break;
		 
		case SUBBURBAN:
		  switch(terraintype) {
		  case Roads.ROADS:
	         //Roads & Dirts Shader
			 GLES20.glActiveTexture(GLES20.GL_TEXTURE0);			
			 GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Globals.RoadTileTex);
			 GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
			 GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Globals.renderTex[1]); 
			 break;		
			 
		  default:           
	         GLES20.glActiveTexture(GLES20.GL_TEXTURE0);			
		     GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Globals.BlockTileTex); 
			 GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
			 GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Globals.renderTex[1]); 
			 break;
		  }
		  break;
		 
		 // Location value 2 gets the same bindings as SUBBURBAN.
		 case 2:
		  switch(terraintype) {
		  case Roads.ROADS:
			 //Roads & Dirts Shader
			 GLES20.glActiveTexture(GLES20.GL_TEXTURE0);			
			 GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Globals.RoadTileTex);
			 GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
			 GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Globals.renderTex[1]); 
			 break;		
			 
		  default:           
			 GLES20.glActiveTexture(GLES20.GL_TEXTURE0);			
			 GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Globals.BlockTileTex); 
			 GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
			 GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Globals.renderTex[1]); 
			 break;
		  }
		  break;
		}
   }
   /**
    * Points attributes 0 and 1 at the buffer objects that init() uploaded, reading from offset 0,
    * and enables both arrays. clearVBO() must run before any Buffer-based pointer call, because
    * client-side arrays are read only while buffer 0 is bound.
    */
   static void setupdrawVBO() {
	   GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,Globals.Vbo[15]);
       GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0,0);
	   GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,Globals.Vbo[16]);
       GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0,0);
	   GLES20.glEnableVertexAttribArray(0);
	   GLES20.glEnableVertexAttribArray(1);
	   GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
	   GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Globals.renderTex[1]); 
   }
   
   /**
    * Points attributes at the client-side plane buffers but neither enables the arrays nor binds
    * textures. Pair it with settexture().
    */
   static void setupdraw() {
	   
       GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0,vertexBuffer);
       GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0,textureBuffer);
	 
   }
    
   void drawwater() {	   
	   if (!isVisible) {
	        // Front faces are culled only for this draw, and culling is set back to GL_BACK
	        // afterwards, so later draws see the default again.
	        GLES20.glCullFace(GLES20.GL_FRONT);	
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
			// The water sits 1.5 units below the tile, scaled 20 by 10 by 10, and uses the
			// camera's reflection view matrix.
			Matrix.translateM(Camera.WorldMatrix, 0, x, y-1.5f, z);  	     
			Matrix.scaleM(Camera.WorldMatrix,  0, 20.0f, 10.0f, 10.0f); 
			GLES20.glUniformMatrix4fv(WaterShader.World,  1, false, Camera.WorldMatrix,0); 
		    GLES20.glUniformMatrix4fv(WaterShader.reflectionView,  1, false, Camera.ReflectionViewMatrix,0); 
			GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength2, GLES20.GL_UNSIGNED_SHORT, indexBuffer2);	
				    				
			//Back to normal	   
	        GLES20.glCullFace(GLES20.GL_BACK);	
	   	   
	   } 
   }

   void drawwaterwayreflection() {
	   
		if (!isVisible) {
    	
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
			Matrix.translateM(Camera.WorldMatrix, 0, x, y, z);  	     
		    Matrix.rotateM(Camera.WorldMatrix, 0, 180.0f, 0.0f, 1.0f,0.0f);
			// The negative y scale of -16 mirrors the mesh along y after the 180-degree turn about
			// y.
			Matrix.scaleM(Camera.WorldMatrix,  0, 7.0f, -16.0f, 10.0f); 
			GLES20.glUniformMatrix4fv(ReflectionShader.World,  1, false, Camera.WorldMatrix,0); 
			GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);	
			
	   } 
	   
   }
      
   void drawwaterway() {
	   
		if (!isVisible) {
    	
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
			Matrix.translateM(Camera.WorldMatrix, 0, x, y, z);  	     
		    Matrix.rotateM(Camera.WorldMatrix, 0, 180.0f, 0.0f, 1.0f,0.0f);
			// Uses the same transform as drawwaterwayreflection, but sends it to the standard
			// shader along with the shadow world matrix.
			Matrix.scaleM(Camera.WorldMatrix,  0, 7.0f, -16.0f, 10.0f); 
			GLES20.glUniformMatrix4fv(StandardShader.World,  1, false, Camera.WorldMatrix,0); 
			GLES20.glUniformMatrix4fv(StandardShader.shadowWorld, 1, false, Camera.shadowWorldMatrix, 0);			       
			GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);	
			
	   } 
	   
   }
   
   void draw() {
		//Plane   
        if (isVisible) {
		   // With index at multiples of 12, the entries read are 3, 3, 3, 4, 4 and 4, so the first
		   // three recycles sample unit 3 and the next three sample unit 4.
		   GLES20.glUniform1i(StandardShader.Sampler,array[index]);  
		   GLES20.glUniform1i(StandardShader.shadowSampler,1);  
		   Matrix.setIdentityM(Camera.WorldMatrix, 0);
		   Matrix.translateM(Camera.WorldMatrix, 0, x, y, z);  
		   // The 90-degree turn about x lays the plane flat. The following z rotation applies
		   // rotatey plus 90 degrees in that frame.
		   Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);		
		   Matrix.rotateM(Camera.WorldMatrix, 0, rotatey+90.0f, 0.0f, 0.0f, 1.0f);
		   Matrix.scaleM(Camera.WorldMatrix,  0, 10.02f,  7.0f, 10.0f); 
		   GLES20.glUniformMatrix4fv(StandardShader.World,  1, false, Camera.WorldMatrix,0); 		   
		   GLES20.glUniformMatrix4fv(StandardShader.shadowWorld, 1, false, Camera.shadowWorldMatrix, 0);			   
		   GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);	
		}
	   
 	    
   }
   
   /**
    * Unbinds both buffer targets so that later client-side pointer and index calls read from Java
    * buffers.
    */
   public static void clearVBO() {
	   GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);	
	   GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
   }
   
/**
 * Must run with a current GL context after Globals.Vbo has been generated. It uploads the plane
 * positions to Vbo[15] and the texture coordinates to Vbo[16].
 */
static void init() {

		PlaneMesh mesh = new PlaneMesh();
		
	    indiceslength=mesh.indices.length;
	    
	    // Four bytes per float. Direct, native-order buffers are required for GL to read the data.
	    ByteBuffer bb = ByteBuffer.allocateDirect(mesh.vertices.length*4);
	    bb.order(ByteOrder.nativeOrder());
	    vertexBuffer = bb.asFloatBuffer();
	    vertexBuffer.put(mesh.vertices);
	    vertexBuffer.position(0);
	
	    // Two bytes per short index, matching GL_UNSIGNED_SHORT in the draw calls.
	    ByteBuffer dlb = ByteBuffer.allocateDirect(mesh.indices.length*2);
	    dlb.order(ByteOrder.nativeOrder());
	    indexBuffer = dlb.asShortBuffer();
	    indexBuffer.put(mesh.indices);
	    indexBuffer.position(0);		   
	    
	    ByteBuffer bb3 = ByteBuffer.allocateDirect(mesh.texcoords.length*4);
	    bb3.order(ByteOrder.nativeOrder());
	    textureBuffer = bb3.asFloatBuffer();
	    textureBuffer.put(mesh.texcoords);
	    textureBuffer.position(0);
	    
	      GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, Globals.Vbo[15]); 
	      GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, mesh.vertices.length * 4, vertexBuffer, GLES20.GL_STATIC_DRAW);        
	      GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, Globals.Vbo[16]); 
	      GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, mesh.texcoords.length * 4, textureBuffer, GLES20.GL_STATIC_DRAW); 

	      clearVBO();
	    
}
   
/**
 * Builds the per-instance water mesh buffers from the mesh's indices11, vertices11 and texcoords11
 * arrays.
 */
void initwater() {
		
		PlaneMesh mesh = new PlaneMesh();
	    indiceslength2=mesh.indices11.length;
	    
		//Water
	    ByteBuffer bb2 = ByteBuffer.allocateDirect(mesh.vertices11.length*4);
	    bb2.order(ByteOrder.nativeOrder());
	    vertexBuffer2 = bb2.asFloatBuffer();
	    vertexBuffer2.put(mesh.vertices11);
	    vertexBuffer2.position(0);
	
	    ByteBuffer dlb1 = ByteBuffer.allocateDirect(mesh.indices11.length*2);
	    dlb1.order(ByteOrder.nativeOrder());
	    indexBuffer2 = dlb1.asShortBuffer();
	    indexBuffer2.put(mesh.indices11);
	    indexBuffer2.position(0);		 
	    
	    ByteBuffer bb5 = ByteBuffer.allocateDirect(mesh.texcoords11.length*4);
	    bb5.order(ByteOrder.nativeOrder());
	    textureBuffer2 = bb5.asFloatBuffer();
	    textureBuffer2.put(mesh.texcoords11);
	    textureBuffer2.position(0);
		
}
   
   /**
    * Overwrites the static indexBuffer, textureBuffer and indiceslength with the same mesh.indices
    * and texcoords data that init() loads, and stores the waterway vertices separately in
    * vertexBuffer1.
    */
   void initwaterway() {
		
		PlaneMesh mesh = new PlaneMesh();
	    indiceslength=mesh.indices.length;
	    
	    //*******Waterway********/
	    ByteBuffer bb1 = ByteBuffer.allocateDirect(mesh.waterwayvertices.length*4);
	    bb1.order(ByteOrder.nativeOrder());
	    vertexBuffer1 = bb1.asFloatBuffer();
	    vertexBuffer1.put(mesh.waterwayvertices);
	    vertexBuffer1.position(0);
	
	    ByteBuffer dlb = ByteBuffer.allocateDirect(mesh.indices.length*2);
	    dlb.order(ByteOrder.nativeOrder());
	    indexBuffer = dlb.asShortBuffer();
	    indexBuffer.put(mesh.indices);
	    indexBuffer.position(0);		   
	    
	    ByteBuffer bb4 = ByteBuffer.allocateDirect(mesh.texcoords.length*4);
	    bb4.order(ByteOrder.nativeOrder());
	    textureBuffer = bb4.asFloatBuffer();
	    textureBuffer.put(mesh.texcoords);
	    textureBuffer.position(0);
		
}
   
}
