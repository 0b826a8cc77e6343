/*
 * Manages wrecked cars that are recycled ahead of the camera at random lateral positions and drawn
 * with OpenGL ES 2.0. The static initcar1 must run once with a GL context and existing Globals.Vbo
 * names; it fills client-side buffers and uploads positions, texture coordinates and normals into
 * Vbo[9] to Vbo[11]. Each frame, update() repositions passed cars and sets isVisible. One of the
 * setup methods then points the attributes at the mesh, and draw or drawdepth uploads the matrices
 * and draws the indices.
 */
package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.cylaria.zombieroad.Meshes.WreckedCar1Mesh;
import com.cylaria.zombieroad.Meshes.WreckedCar1Normals;
import com.cylaria.zombieroad.Meshes.WreckedCar1TexCoords;
import com.cylaria.zombieroad.Meshes.WreckedCar1indices;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class WreckedCars {
	private static FloatBuffer vertexBuffer;
	private static FloatBuffer textureBuffer;
	private static FloatBuffer normalBuffer;
	private static ShortBuffer indexBuffer;
	
	private static int indiceslength;
	/**
	 * Texture name used by setupdrawVBO. It is static, so the texture picked by the most recent
	 * recycle applies to every car drawn afterwards.
	 */
	public static int textype=0;
	
	public float rotatex;
	public float rotatey;
	public float rotatez;
	
	public float x;
	public float y;
	public float z;
	
	public boolean isVisible=true;
	
	/**
	 * The type argument is not used; the mesh data is class-wide and is loaded by initcar1.
	 */
	public WreckedCars(int type){
	}
	public void setposition(float x, float y, float z) {
		this.x=x;
		this.y=y;
		this.z=z;
	}
	public void setrotation(float rotate,float rotate_y,float rotate_z){
		this.rotatex=rotate;
		this.rotatey=rotate_y;
		this.rotatez=rotate_z;
	}
	
	public void update(){
		// Recycles a car once it is more than 10 units past the camera, or when z exceeds 9900.
		if( z > Camera.z + 10 || z>9900 ){
			boolean reset_pos_again=true;
			//Step back until there is space behind the last placed car
			while(reset_pos_again){
				// Each pass steps z back by a random 0 to 10 and picks x in [-5, 5); it repeats
				// until z is more than 10 beyond Globals.Last_z and more than 40 ahead of the
				// camera, e.g. Camera.z=50 and Last_z=20 need z below 10.
				z = z - ( Globals.myrandom.nextFloat() *10);
				x = (Globals.myrandom.nextFloat()*(float) 10) - 5f;
				//Check space
				if ( z < Globals.Last_z -10 && z<Camera.z -40) {
					reset_pos_again=false;
				}
			}
			// Recording the accepted spot lets the next recycled car, from this class or
			// WreckedCars2, keep its 10-unit gap.
			Globals.Last_x = x;
			Globals.Last_z = z;
			
			rotatex=0;
			// nextInt(4)*180 gives 0, 180, 360 or 540 degrees, so the car ends up facing one of
			// two opposite directions.
			rotatey=Globals.myrandom.nextInt(4) * 180;
			rotatez=0;
			
			//Set textype
			int textypeint = Globals.myrandom.nextInt(3);
			if ( textypeint==0){ WreckedCars.textype=Globals.WreckedCar1Tex; }
			else if ( textypeint==1){ WreckedCars.textype=Globals.WreckedCar1Tex2; }
			else if ( textypeint==2){ WreckedCars.textype=Globals.WreckedCar1Tex3; }
			
		}
		//Check if visible
		float dis = Camera.z - z;
		if ( dis < 2 ){ isVisible=false; }
		else if (dis > 35 ){ isVisible=false; }
		else{ isVisible=true; }
	}
	
	static void setupdepthdraw(){
		// The depth pass reads only positions, taken from the client-side buffer on attribute 0.
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
		GLES20.glEnableVertexAttribArray(0);
	}
	
	static void setupdrawVBO(){
		// Bind texture to fragment shader
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textype);
		
		// Attributes 0, 1 and 2 take 3, 2 and 3 floats from the buffers filled by initcar1, and
		// offset 0 starts each one at its beginning. Vbo[11] stays bound until clearVBO.
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, Globals.Vbo[9]);
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, 0);
		
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, Globals.Vbo[10]);
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, 0);
		
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, Globals.Vbo[11]);
		GLES20.glVertexAttribPointer(2, 3, GLES20.GL_FLOAT, false, 0, 0);
		
		GLES20.glEnableVertexAttribArray(0);
		GLES20.glEnableVertexAttribArray(1);
		GLES20.glEnableVertexAttribArray(2);
		
		 // Point the sampler at texture unit 0
        GLES20.glUniform1i(ObjectShader.Sampler, 0);	
	}
	
	static void setupdraw(int type){
		// Bind texture to fragment shader
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, type);
		
		// Client-side alternative to setupdrawVBO; the texture is passed in instead of using the
		// shared textype.
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
		GLES20.glVertexAttribPointer(2, 3, GLES20.GL_FLOAT, false, 0, normalBuffer);
		
		 // Point the sampler at texture unit 0
        GLES20.glUniform1i(ObjectShader.Sampler, 0);	
	}
	
	void drawdepth() {
		if ( isVisible){
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
			Matrix.translateM(Camera.WorldMatrix, 0, x, y, z);
			Matrix.rotateM(Camera.WorldMatrix, 0, rotatex-90, 1f, 0f, 0f);
			Matrix.rotateM(Camera.WorldMatrix, 0, rotatey-180, 0f, 0f, 1f);
			Matrix.rotateM(Camera.WorldMatrix, 0, rotatez, 0f, 1f, 0f);
			
			Matrix.scaleM(Camera.WorldMatrix, 0 , .015f, .015f, .015f);
			
			GLES20.glUniformMatrix4fv(ObjectDepthShader.World, 1, false, Camera.WorldMatrix , 0);
			
	        GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
		}
		
    }
	
	boolean checkcollision(float posx,float posz){
		boolean retval=false;
		// A hit needs the point within 1 unit in x and 3 in z, both strict; for a car at (2,-30),
		// (2.5,-28) hits and (3,-30) misses.
		if ( Math.abs(posx-x) < 1 ){
			if (Math.abs(posz -z) < 3){
				retval = true;
			}
		}
		return retval;
	}
	
	void draw() {
		if(isVisible){
			
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
			// The rotation alone, without translation or scale, goes to the Rotation uniform; the
			// full transform follows for World.
			Matrix.rotateM(Camera.WorldMatrix, 0, rotatex-90, 1f, 0f, 0f);
			Matrix.rotateM(Camera.WorldMatrix, 0, rotatey-180, 0f, 0f, 1f);
			Matrix.rotateM(Camera.WorldMatrix, 0, rotatez, 0f, 1f, 0f);
			
			GLES20.glUniformMatrix4fv(ObjectShader.Rotation, 1, false, Camera.WorldMatrix , 0);
			
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
			Matrix.translateM(Camera.WorldMatrix, 0, x, y, z);
			Matrix.rotateM(Camera.WorldMatrix, 0, rotatex-90, 1f, 0f, 0f);
			Matrix.rotateM(Camera.WorldMatrix, 0, rotatey-180, 0f, 0f, 1f);
			Matrix.rotateM(Camera.WorldMatrix, 0, rotatez, 0f, 1f, 0f);
			
			Matrix.scaleM(Camera.WorldMatrix, 0 , .015f, .015f, .015f);
			
			GLES20.glUniformMatrix4fv(ObjectShader.World, 1, false, Camera.WorldMatrix , 0);
			
	        // Indices are read from the client-side indexBuffer, since initcar1 uploads no element
	        // buffer.
	        GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
		}
		
    }
	
	public static void clearVBO(){
		// Unbinds both buffer targets so later pointer and draw calls are not tied to these buffer
		// objects.
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
		GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
	}
	
	
	static void initcar1(){
	
		//Mesh
		WreckedCar1Mesh mesh = new WreckedCar1Mesh();
		//Indices
		WreckedCar1indices meshindices = new WreckedCar1indices();
		//Texture Coordinates
		WreckedCar1TexCoords meshtexcoords = new WreckedCar1TexCoords();
		//Normals
		WreckedCar1Normals normals = new WreckedCar1Normals();
		
	
		//allocate byte buffer for mesh
		indiceslength = meshindices.indices.length;
		ByteBuffer vbb = ByteBuffer.allocateDirect(mesh.vertices.length * 4); // (# of coordinate values * 4 bytes per float)
	    vbb.order(ByteOrder.nativeOrder());
	    vertexBuffer = vbb.asFloatBuffer();
	    vertexBuffer.put(mesh.vertices);
	    vertexBuffer.position(0);
	    
	    ByteBuffer ibb = ByteBuffer.allocateDirect(meshindices.indices.length * 2); // (# of coordinate values * 2 bytes per short)
	    ibb.order(ByteOrder.nativeOrder());
	    indexBuffer = ibb.asShortBuffer();
	    indexBuffer.put(meshindices.indices);
	    indexBuffer.position(0);
	    
	    ByteBuffer tbb = ByteBuffer.allocateDirect(meshtexcoords.texcoords.length * 4); // (# of coordinate values * 4 bytes per float)
	    tbb.order(ByteOrder.nativeOrder());
	    textureBuffer = tbb.asFloatBuffer();
	    textureBuffer.put(meshtexcoords.texcoords);
	    textureBuffer.position(0);
	    
	    ByteBuffer nbb = ByteBuffer.allocateDirect(normals.normals.length * 4); // (# of coordinate values * 4 bytes per float)
	    nbb.order(ByteOrder.nativeOrder());
	    normalBuffer = nbb.asFloatBuffer();
	    normalBuffer.put(normals.normals);
	    normalBuffer.position(0);
	    
	    /*
	     * VBO mesh bindings
	     */
	    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, Globals.Vbo[9]);
	    // Sizes are in bytes, four per float, matching the direct buffers allocated above.
	    GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,mesh.vertices.length * 4,vertexBuffer,GLES20.GL_STATIC_DRAW);
	    
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, Globals.Vbo[10]);
		GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,meshtexcoords.texcoords.length * 4,textureBuffer, GLES20.GL_STATIC_DRAW);

		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, Globals.Vbo[11]);
		GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,normals.normals.length * 4,normalBuffer,GLES20.GL_STATIC_DRAW);
		
		WreckedCars.clearVBO();
	    
	} 
}
