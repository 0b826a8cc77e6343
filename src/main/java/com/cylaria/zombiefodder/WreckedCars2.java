/*
 * Second wrecked-car model, handled the same way as WreckedCars but with its own mesh, its own
 * textures and Vbo[12] to Vbo[14]. initcar1 loads the class-wide buffers once. update() recycles
 * passed cars ahead of the camera and shares the Globals.Last_x/Last_z spacing record with the
 * first model. The setup methods bind attributes and the texture, and draw or drawdepth then
 * upload matrices and draw from the client-side index buffer.
 */
package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.cylaria.zombieroad.Meshes.WreckedCar2Indices;
import com.cylaria.zombieroad.Meshes.WreckedCar2Mesh;
import com.cylaria.zombieroad.Meshes.WreckedCar2TexCoords;
import com.cylaria.zombieroad.Meshes.WreckedCars2Normals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class WreckedCars2 {
	private static FloatBuffer vertexBuffer;
	private static FloatBuffer textureBuffer;
	private static FloatBuffer normalBuffer;
	private static ShortBuffer indexBuffer;
	
	
	/**
	 * Index count shared by every instance; initcar1 sets it and both draw methods use it.
	 */
	static int indiceslength;
	/**
	 * The GL texture name bound by setupdrawVBO. Because it is static, a recycle of any instance
	 * changes it for all of them.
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
	 * The type argument is ignored; each instance differs only by position, rotation and
	 * visibility.
	 */
	public WreckedCars2(int type){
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
		// Triggers when the car is more than 10 units past the camera or z is above 9900.
		if( z > Camera.z + 10 || z>9900 ){
			boolean reset_pos_again=true;
			//Step back until there is space behind the last placed car
			while(reset_pos_again){
				// Random steps of 0 to 10 units continue until z clears Last_z by more than 10 and
				// the camera by more than 40; with Camera.z=80 and Last_z=60, z must drop below
				// 40.
				z = z - ( Globals.myrandom.nextFloat() *10);
				x = (Globals.myrandom.nextFloat()*(float) 10) - 5f;
				//Check space
				if ( z < Globals.Last_z -10 && z<Camera.z -40) {
					reset_pos_again=false;
				}
			}
			// These Globals fields are also written by WreckedCars, so both models space
			// themselves against whichever car was placed last.
			Globals.Last_x = x;
			Globals.Last_z = z;
			
			//Set textype
			int textypeint = Globals.myrandom.nextInt(3);
			if ( textypeint==0){ WreckedCars2.textype=Globals.WreckedCar2Tex; }
			else if ( textypeint==1){ WreckedCars2.textype=Globals.WreckedCar2Tex2; }
			else if ( textypeint==2){ WreckedCars2.textype=Globals.WreckedCar2Tex3; }
			
			
		}
		//Check if visible
		float dis = Camera.z - z;
		// Visible only for distances from 2 to 35 units ahead of the camera.
		if ( dis < 2 ){ isVisible=false; }
		else if (dis > 35 ){ isVisible=false; }
		else{ isVisible=true; }
	}
	
	static void setupdepthdraw(){
		// Sets only the position pointer; attribute 0 must already be enabled for the depth pass
		// to read it.
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
	}
	
	static void setupdrawVBO(){
		// Bind texture to fragment shader
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textype);
		
		// Positions, texture coordinates and normals come from Vbo[12], Vbo[13] and Vbo[14] with
		// 3, 2 and 3 floats each. The last buffer stays bound until clearVBO.
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, Globals.Vbo[12]);
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, 0);
		
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, Globals.Vbo[13]);
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, 0);
		
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, Globals.Vbo[14]);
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
		
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
		GLES20.glVertexAttribPointer(2, 3, GLES20.GL_FLOAT, false, 0, normalBuffer);
		
		
		// Point the sampler at texture unit 0
        GLES20.glUniform1i(ObjectShader.Sampler, 0);
		
	}
	
	boolean checkcollision(float posx,float posz){
		boolean retval=false;
		// Strict 1-unit x and 3-unit z window; for a car at (-1,-20), (-1.8,-22.9) hits and
		// (-1,-23) misses.
		if ( Math.abs(posx-x) < 1 ){
			if (Math.abs(posz -z) < 3){
				retval = true;
			}
		}
		return retval;
	}
	
	
	
	void drawdepth() {
		if ( isVisible){
		      // Scale 0.015 is applied first, then rotatez about y, rotatey-180 about z and
		      // rotatex-90 about x, then the translation to (x,y,z).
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
	
	
	void draw() {
		if ( isVisible){
			  Matrix.setIdentityM(Camera.WorldMatrix, 0);
			  // Rotation-only matrix for the Rotation uniform, built before WorldMatrix is reset
			  // for the full World transform.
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
					GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
		}
		
    }
	
	public static void clearVBO(){
		// Resets both buffer targets to 0 after the uploads in initcar1.
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
		GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
	}
	
	/**
	 * Must run with a GL context before any draw, and the names in Globals.Vbo must already exist.
	 */
	public static void initcar1(){
	
		//Mesh
		WreckedCar2Mesh mesh = new WreckedCar2Mesh();
		//Indices
		WreckedCar2Indices meshindices = new WreckedCar2Indices();
		//Texture Coordinates
		WreckedCar2TexCoords meshtexcoords = new WreckedCar2TexCoords();
		//Normals
		WreckedCars2Normals normals = new WreckedCars2Normals();
		
	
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
	    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, Globals.Vbo[12]);
	    // Each upload is sized in bytes (array length times 4) from the direct buffer filled just
	    // above.
	    GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,mesh.vertices.length * 4,vertexBuffer,GLES20.GL_STATIC_DRAW);
	    
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, Globals.Vbo[13]);
		GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,meshtexcoords.texcoords.length * 4,textureBuffer, GLES20.GL_STATIC_DRAW);

		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, Globals.Vbo[14]);
		GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,normals.normals.length * 4,normalBuffer,GLES20.GL_STATIC_DRAW);
		
		WreckedCars2.clearVBO();
	    
	} 
}
