/*
 * Road-sign props are recycled along z: once a sign is more than 10 units past the camera on +z,
 * update moves it 80 units back toward -z. The sign mesh buffers are static and are rebuilt by
 * every constructor, while the index count is stored in each instance. For rendering,
 * setupdepthdraw or setupdraw (with a texture) prepares the attributes, then drawdepth or draw
 * loads the instance's world matrix into the depth shader or ScaleShader and draws. Both draw
 * methods build the same transform.
 */
package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.cylaria.zombieroad.Meshes.SignsMesh;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class RoadSigns
{
	public float x;
	public float y;
	public float z;
	
	public float rotatex;
	public float rotatey;
	public float rotatez;
    /**
     * Per-instance copy of the index count, filled by init during construction.
     */
    int indiceslength;
    /**
     * Shared by all signs and replaced each time a RoadSigns is constructed.
     */
    private static FloatBuffer vertexBuffer;
    private static ShortBuffer indexBuffer;
    private static FloatBuffer textureBuffer; 
    
    public RoadSigns()
    {
        init();
    }
    
    public void setposition(float newx, float newy, float newz)
    {
        x = newx;
        y = newy;
        z = newz;
    }
    
    public void setrotation(float newrotatex, float newrotatey, float newrotatez)
    {
        rotatex = newrotatex;
        rotatey = newrotatey;
        rotatez = newrotatez;
    }
    
    /**
     * Camera.z=0 and a sign at z=10.5 sends it to -69.5; only one 80-unit step is applied per
     * call.
     */
    public void update()
    {
        if (z>Camera.z+10.0f)
           z -= 80.0f; 
    }
    
    static void setupdepthdraw()
    {
       GLES20.glVertexAttribPointer ( 0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer );
       GLES20.glEnableVertexAttribArray (0);        
    }
    
    /**
     * Binds the caller's texture to unit 0 and points the sampler there, so different sign
     * textures can share the one mesh.
     */
    static void setupdraw(int Tex)
    {
   	   GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
       GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Tex );
       // Load the vertex data
   	   GLES20.glVertexAttribPointer ( 0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer );
       GLES20.glVertexAttribPointer ( 1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer );    
       GLES20.glUniform1i(ScaleShader.Sampler, 0);
    }
    
    
    
    /**
     * Needs setupdepthdraw first. Matrix.rotateM post-multiplies, so vertices are scaled, then
     * rotated by rotatey about z, then by rotatex about x, and then translated.
     */
    void drawdepth()
    {
        Matrix.setIdentityM(Camera.WorldMatrix , 0);
        Matrix.translateM(Camera.WorldMatrix, 0, x, y, z);
           Matrix.rotateM(Camera.WorldMatrix, 0, (float) (rotatex), 1.0f, 0.0f, 0.0f);
           Matrix.rotateM(Camera.WorldMatrix, 0, (float) (rotatey), 0.0f, 0.0f, 1.0f);
        Matrix.scaleM(Camera.WorldMatrix , 0, (float)0.7, (float)0.7, (float)0.4);
        GLES20.glUniformMatrix4fv(ObjectDepthShader.World,1,false,  Camera.WorldMatrix, 0);
        GLES20.glDrawElements ( GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer );       
    }
    
    /**
     * Same transform as drawdepth, but loaded into ScaleShader.World; needs setupdraw first.
     */
    void draw()
    {
           Matrix.setIdentityM(Camera.WorldMatrix , 0);
        Matrix.translateM(Camera.WorldMatrix, 0, x, y, z);
           Matrix.rotateM(Camera.WorldMatrix, 0, (float) (rotatex), 1.0f, 0.0f, 0.0f);
           Matrix.rotateM(Camera.WorldMatrix, 0, (float) (rotatey), 0.0f, 0.0f, 1.0f);
           Matrix.scaleM(Camera.WorldMatrix , 0, (float)0.7, (float)0.7, (float)0.4);
           GLES20.glUniformMatrix4fv(ScaleShader.World,1,false,  Camera.WorldMatrix, 0);
           GLES20.glDrawElements ( GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer );
    }
	/**
	 * Direct buffers in native byte order, rewound to position 0, so GL reads each array from its
	 * start.
	 */
	void init()
	{
		SignsMesh m = new SignsMesh();
  	   indiceslength = m.indices.length;
       // Load the vertex data
       ByteBuffer vbb = ByteBuffer.allocateDirect(m.vertices.length * 4); // (# of coordinate values * 4 bytes per float)
       vbb.order(ByteOrder.nativeOrder());
       vertexBuffer = vbb.asFloatBuffer(); 
       vertexBuffer.put(m.vertices); 
       vertexBuffer.position(0);

       ByteBuffer vbi = ByteBuffer.allocateDirect(m.indices.length * 2); // (# of indices * 2 bytes per short)
       vbi.order(ByteOrder.nativeOrder());
       indexBuffer = vbi.asShortBuffer(); 
       indexBuffer.put(m.indices); 
       indexBuffer.position(0);
       
       ByteBuffer vbtex1 = ByteBuffer.allocateDirect(m.texcoords.length * 4); // (# of coordinate values * 4 bytes per float)
       vbtex1.order(ByteOrder.nativeOrder());
       textureBuffer = vbtex1.asFloatBuffer(); 
       textureBuffer.put(m.texcoords); 
       textureBuffer.position(0);		
		
	}	
}
