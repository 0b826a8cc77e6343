/*
 * Draws one ground tile from a PlaneMesh with StandardShader, and recycles it forward as the
 * camera advances. Each construction re-uploads the same mesh data into the shared buffers
 * Globals.Vbo[14] and [15], which every instance then reads; only x, y, z differ per instance.
 * setupdrawVBO sets the attribute sources and draw issues the triangles, so StandardShader must be
 * in use and its locations loaded before drawing.
 */
package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.cylaria.zombieroad.Meshes.PlaneMesh;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class Terrain {

	private FloatBuffer vertexBuffer;
	private FloatBuffer textureBuffer;
	private ShortBuffer indexBuffer;
	/**
	 * Index count, taken from the mesh in init.
	 */
	int indiceslength;
	
	public float x = 0.f;
	public float y = 0.f;
	public float z = 0.f;
    public Terrain() {
    	init();
    }
    
    public void setposition(float x2,float y2,float z2) {
    	x = x2;
    	y= y2;
    	z=z2;
    }
    
    /**
     * Moves the tile only once per call: a tile at Camera.z+21 jumps to Camera.z-99.
     */
    public void update() {
    	// once the tile is 20 units behind the camera, move it 120 units ahead
    	if (z>Camera.z+20.f)
    		z-=120;
    }
	/**
	 * Positions go to attribute 0 and texture coordinates to attribute 1, matching the slots
	 * StandardShader.Load binds; it leaves Vbo[15] bound.
	 */
	void setupdrawVBO() {    
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,Globals.Vbo[14]);
        GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false,0,0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,Globals.Vbo[15]);
        GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false,0,0);            
        GLES20.glEnableVertexAttribArray(0);
        GLES20.glEnableVertexAttribArray(1);
	}		
	void draw() { 
    	GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Globals.groundTex1);
 	 	// Unit 1 carries Globals.renderTex[0] as the shadow_texture sampler in StandardShader's
 	 	// fragment shader.
 	 	GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
 	 	GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Globals.renderTex[0]);
 	 	GLES20.glUniform1i(StandardShader.Sampler, 0);
 	 	GLES20.glUniform1i(StandardShader.shadowSampler, 1);
 	 	
 	 	// Matrix helpers post-multiply, so vertices are scaled by 10 first, then rotated 90° about
 	 	// x (local y goes onto world z), then translated to the tile position.
 	 	Matrix.setIdentityM(Camera.WorldMatrix, 0);
 	 	Matrix.translateM(Camera.WorldMatrix,0,x,y,z);
 	 	Matrix.rotateM(Camera.WorldMatrix,0,90.f,1.f,0.f,0.f);
	  	Matrix.scaleM(Camera.WorldMatrix,0,10f,10.f,10f);
 	 	GLES20.glUniformMatrix4fv(StandardShader.World,1,false,Camera.WorldMatrix, 0);
 	 	GLES20.glUniformMatrix4fv(StandardShader.shadowWorld,1,false,Camera.shadowWorldMatrix, 0);
    	// Indices come from client memory, which GL reads only while no GL_ELEMENT_ARRAY_BUFFER is
    	// bound; clearVBO unbinds it.
    	GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength,GLES20.GL_UNSIGNED_SHORT, indexBuffer);
    }
    public static void clearVBO() {
    	GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    	GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
    }
	
	
	/**
	 * Sizes the direct buffers at 4 bytes per float and 2 per short, then copies the positions and
	 * texture coordinates into VBO slots 14 and 15 with GL_STATIC_DRAW.
	 */
	void init() {
		
        PlaneMesh mesh = new PlaneMesh();
    	indiceslength = mesh.indices.length;
    	ByteBuffer vbb = ByteBuffer.allocateDirect(mesh.vertices.length * 4);
        vbb.order(ByteOrder.nativeOrder());
        vertexBuffer = vbb.asFloatBuffer();
        vertexBuffer.put(mesh.vertices);
        vertexBuffer.position(0);          
    	ByteBuffer ibb = ByteBuffer.allocateDirect(mesh.indices.length * 2);
        ibb.order(ByteOrder.nativeOrder());
        indexBuffer = ibb.asShortBuffer();
        indexBuffer.put(mesh.indices);
        indexBuffer.position(0); 
    	ByteBuffer tbb = ByteBuffer.allocateDirect(mesh.texcoords.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        textureBuffer = tbb.asFloatBuffer();
        textureBuffer.put(mesh.texcoords);
        textureBuffer.position(0); 
        
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, Globals.Vbo[14]);
		GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, mesh.vertices.length*4, vertexBuffer,GLES20.GL_STATIC_DRAW);
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, Globals.Vbo[15]);
		GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, mesh.texcoords.length*4, textureBuffer,GLES20.GL_STATIC_DRAW);
	
		// Unbinding stops later calls that pass client-side buffers, such as Smoke2.setup_draw,
		// from being taken as offsets into these VBOs.
		clearVBO();
		
	}

	
	
	
	
}
