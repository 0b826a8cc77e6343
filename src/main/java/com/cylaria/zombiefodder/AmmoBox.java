/*
 * Pickup boxes that scroll past the camera, drawn as textured cubes from static vertex, index and
 * texture-coordinate buffers that every instance shares. update() recycles a box that has passed
 * the camera to a new spot ahead with a random type. Rendering binds the shared buffers once with
 * setupdepthdraw() or setupdraw(), then calls drawdepth() or draw() for each box. Each draw writes
 * its transform into the shared Camera.WorldMatrix.
 */
package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.cylaria.zombieroad.Meshes.BoxMesh;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class AmmoBox {
	private static ShortBuffer indexBuffer;
	private static FloatBuffer vertexBuffer;
	private static FloatBuffer textureBuffer;
	private static FloatBuffer cointextureBuffer;
	static int indiceslength;
	public float rotatex;
	public float rotatey;
	public float rotatez;
	public float x;
	public float y;
	public float z;
	public boolean isVisible = true;
	/**
	 * Chooses the texture coordinates in draw(): 0 uses textureBuffer and 1 uses
	 * cointextureBuffer.
	 */
	public int type = 0;
	public AmmoBox()
	{
		// Rebuilds the static buffers on every construction, and all instances share the result.
		init();
	}
	public void setposition(float x1, float y1, float z1)
	{
	x=x1;
	y=y1;
	z=z1;
	}
	public void setrotation(float x1, float y1, float z1)
	{
	rotatex=x1;
	rotatey=y1;
	rotatez=z1;
	}
	public void update()
	{
		// Once a box is more than 10 units past the camera on z, it is reused by moving it 50
		// units back. For example, z = Camera.z + 10.5 becomes Camera.z - 39.5.
		if(this.z>(Camera.z+10.0f))
			{
			z-=50.0f;
			// The new x is uniform in [-5, 5): nextFloat() in [0, 1), times 10, minus 5.
			x=Globals.myrandom.nextFloat()*10.0f-5.0f;
			float temp=Globals.myrandom.nextFloat();
			if(temp<0.5)
				type=0;
			else
				type=1;
			isVisible=true;
			}
	}
	static void setupdepthdraw()
    {
	GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
    GLES20.glEnableVertexAttribArray(0);
    }
	static void setupdraw()
    {
	GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
	GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
	// The texture is read from texture unit 5, and attribute 1 starts on the type-0 mapping until
	// draw() rebinds it.
	GLES20.glUniform1i(ScaleShader.Sampler, 5);
    }
	void drawdepth()
    {
	if(isVisible)
		{
        Matrix.setIdentityM(Camera.WorldMatrix, 0);
	    Matrix.translateM(Camera.WorldMatrix, 0, x, y, z);
	    // The negative x scale mirrors the box along x while halving its size on every axis.
	    Matrix.scaleM(Camera.WorldMatrix, 0, -0.5f, 0.5f, 0.5f);
        GLES20.glUniformMatrix4fv(ObjectDepthShader.World, 1, false, Camera.WorldMatrix, 0);
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
		}
    }
	void draw()
    {
	if(isVisible)
		{
		// Any type other than 0 or 1 keeps whichever texture coordinates were bound last.
		if(type==0)
			GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
		else if(type==1)
			GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, cointextureBuffer);
        Matrix.setIdentityM(Camera.WorldMatrix, 0);
	    Matrix.translateM(Camera.WorldMatrix, 0, x, y, z);
	    Matrix.scaleM(Camera.WorldMatrix, 0, -0.5f, 0.5f, 0.5f);
        GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
		}
    }
	static void init() 
    {   
    BoxMesh boxmesh=new BoxMesh();
    boxmesh.resettexcoords(0.75f,0.75f,0.25f);
    indiceslength=boxmesh.indices.length;

    //vertices
    ByteBuffer vbb = ByteBuffer.allocateDirect(boxmesh.vertices.length*4);
    // These are direct buffers in native byte order, sized at 4 bytes per float and 2 per short.
    // Each position is reset to 0 so GL reads from the first element.
    vbb.order(ByteOrder.nativeOrder());
    vertexBuffer = vbb.asFloatBuffer();
    vertexBuffer.put(boxmesh.vertices);
    vertexBuffer.position(0);
    
    //indices
    ByteBuffer ibb = ByteBuffer.allocateDirect(boxmesh.indices.length*2);
    ibb.order(ByteOrder.nativeOrder());
    indexBuffer = ibb.asShortBuffer();
    indexBuffer.put(boxmesh.indices);
    indexBuffer.position(0);

    //texcoords
    ByteBuffer tbb = ByteBuffer.allocateDirect(boxmesh.newtexcoords.length*4);
    tbb.order(ByteOrder.nativeOrder());
    textureBuffer = tbb.asFloatBuffer();
    textureBuffer.put(boxmesh.newtexcoords);
    textureBuffer.position(0);
    
    
    //texcoords
    boxmesh.resettexcoords2(0.25f,0.75f,0.25f);
    // newtexcoords is copied again after resettexcoords2, giving the second mapping that draw()
    // uses for type 1.
    tbb = ByteBuffer.allocateDirect(boxmesh.newtexcoords.length*4);
    tbb.order(ByteOrder.nativeOrder());
    cointextureBuffer = tbb.asFloatBuffer();
    cointextureBuffer.put(boxmesh.newtexcoords);
    cointextureBuffer.position(0);
    
    }

}
