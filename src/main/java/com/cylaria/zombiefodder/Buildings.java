/*
 * Places one building in world space and draws its mesh in a depth pass or a textured pass. The
 * mesh buffers are static, so all instances share the most recently loaded mesh. A caller binds
 * them once with setupdepthdraw or setupdraw, with the matching shader in use, then calls
 * drawdepth or draw per instance.
 */
package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.cylaria.zombieroad.Meshes.GasStationMesh;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class Buildings {

	
	public float x,y,z,rotatex,rotatey,rotatez;
	int indiceslength;
	private static FloatBuffer textureBuffer;
	private static FloatBuffer vertexBuffer;
	private static ShortBuffer indexBuffer;
	
	public Buildings(int index)
	{
		// Only index 0 loads a mesh. Any other index leaves indiceslength at 0, so draws emit no
		// triangles.
		if (index ==0) initgasstation();
	}
	
	public void setposition(float nx,float ny,float nz)
	{
		x=nx;
		y=ny;
		z=nz;
	}

	public void setrotation(float nx,float ny,float nz)
	{
		rotatex=nx;
		rotatey=ny;
		rotatez=nz;
	}
	
	public void update()
	{
		// The camera looks toward smaller z, so once the building falls 10 units behind it jumps
		// 79.4 ahead. With Camera.z = 100, z = 110.5 becomes 31.1.
		if (z > Camera.z +10.f) z-= 79.4f;
	}
	
	static void setupdepthdraw()
	{

		// attribute 0: position
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
		GLES20.glEnableVertexAttribArray(0);
	}
	
	/**
	 * Enables no arrays itself, so attributes 0 and 1 must already be enabled. The sampler
	 * location comes from ScaleShader, which must be the active program.
	 */
	static void setupdraw(int tex)
	{
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex);
		// attribute 0: position, attribute 1: texture coordinates
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
		GLES20.glUniform1i(ScaleShader.Sampler, 0 );
		
	}
	void drawdepth()
	{
		// Camera.WorldMatrix is shared scratch rebuilt per draw. The composed calls scale the mesh
		// by half, turn it -90° about X, then move it to (x, y, z).
		Matrix.setIdentityM(Camera.WorldMatrix,0);
		Matrix.translateM(Camera.WorldMatrix,0,x,y, z);
		Matrix.rotateM(Camera.WorldMatrix,0,-90.0f,1.0f, 0.0f, 0.0f);
		Matrix.scaleM(Camera.WorldMatrix,0,0.5f,0.5f,0.5f);
		GLES20.glUniformMatrix4fv(ObjectDepthShader.World, 1, false, Camera.WorldMatrix, 0);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
	}
	
	void draw()
	{
		Matrix.setIdentityM(Camera.WorldMatrix,0);
		Matrix.translateM(Camera.WorldMatrix,0,x,y, z);
		Matrix.rotateM(Camera.WorldMatrix,0,-90.0f,1.0f, 0.0f, 0.0f);
		Matrix.scaleM(Camera.WorldMatrix,0,0.5f,0.5f,0.5f);
		GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
	}
	
	void initgasstation()
	{
	
	GasStationMesh gasstation = new GasStationMesh();
	indiceslength = gasstation.indices.length;
	
	// GL reads direct native-order buffers, at 4 bytes per float and 2 per short. position(0)
	// after put makes reads start at the first element.
	ByteBuffer vbb = ByteBuffer.allocateDirect(gasstation.vertices.length * 4);
	vbb.order(ByteOrder.nativeOrder());
	vertexBuffer = vbb.asFloatBuffer();
	vertexBuffer.put(gasstation.vertices);
	vertexBuffer.position(0);

	ByteBuffer ibb = ByteBuffer.allocateDirect(gasstation.indices.length * 2);
	ibb.order(ByteOrder.nativeOrder());
	indexBuffer = ibb.asShortBuffer();
	indexBuffer.put(gasstation.indices);
	indexBuffer.position(0);

	ByteBuffer tbb = ByteBuffer.allocateDirect(gasstation.texcoords.length * 4);
	tbb.order(ByteOrder.nativeOrder());
	textureBuffer = tbb.asFloatBuffer();
	textureBuffer.put(gasstation.texcoords);
	textureBuffer.position(0);
		
	}
}
