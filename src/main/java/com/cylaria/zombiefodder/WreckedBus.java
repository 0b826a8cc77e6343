/*
 * Places one wrecked bus on the road relative to Camera and draws it with OpenGL ES 2.0 from
 * client-side buffers. The constructor fills the class-wide mesh buffers. update() moves the bus
 * back ahead once the camera has passed it and sets isVisible from distance. Each frame, setupdraw
 * or setupdepthdraw must point the shader attributes at the mesh before draw or drawdepth issues
 * the triangles.
 */
package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.cylaria.zombieroad.Meshes.BusIndices;
import com.cylaria.zombieroad.Meshes.BusMesh;
import com.cylaria.zombieroad.Meshes.BusTexCoords;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class WreckedBus {
	private static FloatBuffer vertexBuffer;
	private static FloatBuffer textureBuffer;
	private static ShortBuffer indexBuffer;
	
	int indiceslength;
	
	public float rotatex;
	public float rotatey;
	public float rotatez;
	
	public float x;
	public float y;
	public float z;
	
	public boolean isVisible=true;

	
	public WreckedBus(){
		initcar1();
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
		// Once the bus is more than 10 units past the camera, it jumps 179.4 units (138*1.3) to
		// lower z with a fixed x, y and heading; for Camera.z=100 and z=111 it lands at -68.4.
		if(z > Camera.z + 10 ){
			z = z - (138*1.3f);
			x=-10f;
			y=1.2f;
			rotatex=0;
			rotatey=90;
			rotatez=0;
			
		}
		//Check if visible
		float dis = Camera.z - z;
		if ( dis < 2 ){ isVisible=false; }
		else if (dis > 35 ){ isVisible=false; }
		else{ isVisible=true; }
	}
	
	static void setupdepthdraw(){
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
		GLES20.glEnableVertexAttribArray(0);
	}
	
	static void setupdraw(int texturetype){
		// Bind texture to fragment shader
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texturetype);
		
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
		
		// Point the sampler at texture unit 0
        GLES20.glUniform1i(ScaleShader.Sampler, 0);
		
	}
	
	
	
	void drawdepth() {
		if ( isVisible){
			// The matrix is T*Rx*Rz*Ry*S: vertices are scaled by 0.015, turned rotatez about y,
			// rotatey-180 about z and rotatex-90 about x, then moved to (x,y,z);
			// Camera.WorldMatrix is shared scratch space that each object overwrites.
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
		if(isVisible){
			// Same transform as drawdepth, but written to the textured shader's World uniform.
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
			Matrix.translateM(Camera.WorldMatrix, 0, x, y, z);
			Matrix.rotateM(Camera.WorldMatrix, 0, rotatex-90, 1f, 0f, 0f);
			Matrix.rotateM(Camera.WorldMatrix, 0, rotatey-180, 0f, 0f, 1f);
			Matrix.rotateM(Camera.WorldMatrix, 0, rotatez, 0f, 1f, 0f);
			
			Matrix.scaleM(Camera.WorldMatrix, 0 , .015f, .015f, .015f);
			
			GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix , 0);
			
	        GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
		}
		
    }
	
	/**
	 * Called by each constructor, so every new bus refills the static buffers that all instances
	 * draw from.
	 */
	void initcar1(){
	
		//Mesh
		BusMesh mesh = new BusMesh();
		//Indices
		BusIndices meshindices = new BusIndices();
		//Texture Coordinates
		BusTexCoords meshtexcoords = new BusTexCoords();
		
		
	
		//allocate byte buffer for mesh
		indiceslength = meshindices.indices.length;
		// Direct buffers in native byte order let GL read the data; rewinding to 0 after put makes
		// reads start at the first element.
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
	    
	} 
}
