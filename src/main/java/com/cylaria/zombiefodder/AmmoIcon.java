/*
 * Draws HUD elements as a flat quad: bars for boost and fuel and a row of ammo ticks, all from
 * static buffers shared by every instance. init() builds one vertex buffer, one index buffer and
 * six texture-coordinate sets, each cut from the same plane mesh. The type constants pick one set
 * in setup_draw(). A caller binds with setup_draw(type) and then calls drawboost, drawfuel or
 * draw. Each of these builds its transform in the shared Camera.WorldMatrix, sets the blend
 * uniform to 1.0 and issues one draw call per quad.
 */
package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.cylaria.zombieroad.Meshes.PlaneMesh;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class AmmoIcon {
private static ShortBuffer indexBuffer;
private static FloatBuffer vertexBuffer;
private static FloatBuffer textureBuffer;
private static FloatBuffer textureBuffer1;
private static FloatBuffer textureBuffer2;
private static FloatBuffer textureBuffer3;
private static FloatBuffer textureBuffer4;
private static FloatBuffer textureBuffer5;
private static int indiceslength;
public volatile float scalex=1.0f;
public volatile float scaley=1.0f;
public volatile float scalez=1.0f;
public volatile float positionx=0.0f;
public volatile float positiony=0.0f;
public volatile float positionz=0.0f;
public volatile float rotatex=0.0f;
public volatile float rotatey=0.0f;
public volatile float rotatez=0.0f;
public float blend;
public float speed;
public float rotation=0.0f;
public static int tex;
public static int index=0;
public static int count=10;
public static double lastfiretime=10;
/**
 * Type codes for setup_draw(), each selecting one of the six texture-coordinate buffers built in
 * init().
 */
public static final int BOOST=0;
public static final int AMMOICON=1;
public static final int FUEL=2;
public static final int SHOTGUNICON=3;
public static final int RPGICON=4;
public static final int PLASMAFUEL=5;
public volatile boolean isVisible;
public static void setup_draw(int type)
    {
    	GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
    	// Values outside 0 to 5 match no case, so attribute 1 keeps its previous binding.
    	switch(type)
    		{
    		case BOOST: GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer1);break;
    		case AMMOICON: GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);break;
    		case FUEL: GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer2);break;
    		case SHOTGUNICON: GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer3);break;
    		case RPGICON: GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer4);break;
    		case PLASMAFUEL: GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer5);break;
    		}
    GLES20.glUniform1i(BlendShader.Sampler, 5);
    }
    public void drawboost(float level)
    {
	    Matrix.setIdentityM(Camera.WorldMatrix, 0);
	    // The x offset equals the x scale, both level/20. For example, level 10 puts the center at
	    // -0.41 with a width factor of 0.5, so the center moves right by as much as the width
	    // factor grows.
	    Matrix.translateM(Camera.WorldMatrix, 0, -0.91f+(level/20.0f), 0.0f, 0.7f);
	    // Turns the quad 180 degrees about z, flipping its image in both x and y.
	    Matrix.rotateM(Camera.WorldMatrix, 0, 180.0f, 0.0f, 0.0f, 1.0f);
	    Matrix.scaleM(Camera.WorldMatrix, 0, level/20.0f, 0.03f, 0.03f);
        GLES20.glUniform1f(BlendShader.Blend, 1.0f);
        GLES20.glUniformMatrix4fv(BlendShader.World, 1, false, Camera.WorldMatrix, 0);
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
    }
	public void drawfuel(float level)
    {
	    Matrix.setIdentityM(Camera.WorldMatrix, 0);
	    // The offset divides by 24 while the width below divides by 20. For example, level 12 puts
	    // the center at -0.41 with a width factor of 0.6.
	    Matrix.translateM(Camera.WorldMatrix, 0, -0.91f+(level/24.0f), 0.0f, 0.8f);
	    Matrix.rotateM(Camera.WorldMatrix, 0, 180.0f, 0.0f, 0.0f, 1.0f);
	    Matrix.scaleM(Camera.WorldMatrix, 0, level/20.0f, 0.03f, 0.025f);
        GLES20.glUniform1f(BlendShader.Blend, 1.0f);
        GLES20.glUniformMatrix4fv(BlendShader.World, 1, false, Camera.WorldMatrix, 0);
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
    }
	/**
	 * Draws one thin quad per unit of ammo, left to right from x = -0.90 in steps of 0.02. Ammo 3
	 * places them at -0.90, -0.88 and -0.86, and zero or negative ammo draws nothing.
	 */
	public void draw(int ammo)
    {
	    float pos=-0.90f;
	    for(int i=0;i<ammo;i++)
	    	{
		    Matrix.setIdentityM(Camera.WorldMatrix, 0);
		    Matrix.translateM(Camera.WorldMatrix, 0, pos, 0.0f, 0.8f);
		    Matrix.rotateM(Camera.WorldMatrix, 0, 180.0f, 0.0f, 0.0f, 1.0f);
		    // Each tick is narrow in x (0.01) and taller in y (0.05).
		    Matrix.scaleM(Camera.WorldMatrix, 0, 0.01f, 0.05f, 0.05f);
	        GLES20.glUniform1f(BlendShader.Blend, 1.0f);
	        GLES20.glUniformMatrix4fv(BlendShader.World, 1, false, Camera.WorldMatrix, 0);
	    	GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
	    	pos+=0.02f;
	    	}
    }
	/**
	 * Builds the shared buffers, and because the constructor also calls it, every new instance
	 * rebuilds them.
	 */
	public static void init() 
    {   
    PlaneMesh planemesh=new PlaneMesh();

    planemesh.resettexcoords(0.875f,0.125f,0.125f);
    indiceslength=planemesh.indices11.length;
    
    //vertices
    ByteBuffer vbb = ByteBuffer.allocateDirect(planemesh.vertices11.length*4);
    vbb.order(ByteOrder.nativeOrder());
    vertexBuffer = vbb.asFloatBuffer();
    vertexBuffer.put(planemesh.vertices11);
    vertexBuffer.position(0);

    //indices
    ByteBuffer ibb = ByteBuffer.allocateDirect(planemesh.indices11.length*2);
    ibb.order(ByteOrder.nativeOrder());
    indexBuffer = ibb.asShortBuffer();
    indexBuffer.put(planemesh.indices11);
    indexBuffer.position(0);

    //texcoords
    ByteBuffer tbb = ByteBuffer.allocateDirect(planemesh.newtexcoords.length*4);
    tbb.order(ByteOrder.nativeOrder());
    textureBuffer = tbb.asFloatBuffer();
    textureBuffer.put(planemesh.newtexcoords);
    textureBuffer.position(0);
    
    // newtexcoords is copied right after each resettexcoords call, so every buffer holds that
    // call's mapping. This one, textureBuffer1, serves BOOST, while the first set serves AMMOICON.
    planemesh.resettexcoords(0.75f,0.0f,0.125f);
    tbb = ByteBuffer.allocateDirect(planemesh.newtexcoords.length*4);
    tbb.order(ByteOrder.nativeOrder());
    textureBuffer1 = tbb.asFloatBuffer();
    textureBuffer1.put(planemesh.newtexcoords);
    textureBuffer1.position(0);

    planemesh.resettexcoords(0.0f,0.38f,0.125f);
    tbb = ByteBuffer.allocateDirect(planemesh.newtexcoords.length*4);
    tbb.order(ByteOrder.nativeOrder());
    textureBuffer2 = tbb.asFloatBuffer();
    textureBuffer2.put(planemesh.newtexcoords);
    textureBuffer2.position(0); 
    
    planemesh.resettexcoords(0.25f,0.375f,0.125f);
    tbb = ByteBuffer.allocateDirect(planemesh.newtexcoords.length*4);
    tbb.order(ByteOrder.nativeOrder());
    textureBuffer3 = tbb.asFloatBuffer();
    textureBuffer3.put(planemesh.newtexcoords);
    textureBuffer3.position(0);   
    
    planemesh.resettexcoords(0.375f,0.375f,0.125f);
    tbb = ByteBuffer.allocateDirect(planemesh.newtexcoords.length*4);
    tbb.order(ByteOrder.nativeOrder());
    textureBuffer4 = tbb.asFloatBuffer();
    textureBuffer4.put(planemesh.newtexcoords);
    textureBuffer4.position(0);
    
    planemesh.resettexcoords(0.125f,0.375f,0.125f);
    tbb = ByteBuffer.allocateDirect(planemesh.newtexcoords.length*4);
    tbb.order(ByteOrder.nativeOrder());
    textureBuffer5 = tbb.asFloatBuffer();
    textureBuffer5.put(planemesh.newtexcoords);
    textureBuffer5.position(0);
    
    }
    public void setposition(float x, float y, float z)
	{
	this.positionx=x;
	this.positiony=y;
	this.positionz=z;
	}
    public void setscale(float s1,float s2, float s3)
    {
    this.scalex=s1;
    this.scaley=s2;
    this.scalez=s3;
    }
    public void setrotation(float x, float y, float z)
	{
	this.rotatex=x;
	this.rotatey=y;
	this.rotatez=z;
	}

    public AmmoIcon()
    {
    init();
    }
}
