/*
 * Shares one helmet mesh across all instances and draws it once per instance at that instance's
 * position, Y rotation, animation state and pose offset. init() must run first: it fills the pose
 * tables and builds the static buffers. setupDraw() then points vertex attributes 0–2 and the
 * sampler and light uniforms at that data. Each instance's draw, drawskinned or drawmenu uploads
 * one 4x4 pose matrix, builds its world matrix in the shared Camera.WorldMatrix scratch array and
 * issues an indexed triangle draw.
 */
package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.cylaria.zombieroad.Meshes.HelmetMesh;
import com.cylaria.zombieroad.Meshes.PlaceholderGeometry;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class Helmet 
{
	private static FloatBuffer vertexBuffer;
	private static ShortBuffer indexBuffer;
	private static FloatBuffer textureBuffer;
	private static FloatBuffer normalBuffer;
	/**
	 * Index count passed to glDrawElements, taken from the mesh in init().
	 */
	private static int indiceslength;
	/**
	 * A float offset, not a frame number, into the chosen pose table: frame n starts at n*16, so
	 * frame 2 is 32 and the last walk frame is 30*16 = 480.
	 */
	public int framecount; 
	/**
	 * Pose tables shared by every helmet, 16 floats (one column-major 4x4 matrix) per frame; the
	 * multipliers are frame counts.
	 */
	public static float[] walkpointer = new float[31*16],death1pointer = new float[46*16],
			runnogunpointer= new float[31*16],meleepointer = new float[51*16],idlepointer = new float[201*16],
			death2pointer = new float[46*16],reloadpointer = new float[31*16];
	public volatile float offset = 1;
	public volatile float positionx=0,positiony=0,positionz=0,
					      rotationx=0,rotationy=0,rotationz=0;
    /**
     * Picks the pose table: 0 walk, 3 run, 4 reload, 5 and 6 melee, 7 and 8 deaths; any other
     * value uploads no pose, so Transforms keeps what was last set.
     */
    public volatile int animationstate = 0;
    
    public void setpositions(float x, float y, float z)
	  {
		  positionx = x; positiony=y; positionz=z;
	  }
    
    public void setrotation(float x, float y, float z)
    {
    	rotationx = x; rotationy = y; rotationz = z;
    }
    
	/**
	 * Attribute indices 0, 1 and 2 match the locations HelmutShader.Load binds to vPosition,
	 * texCoord and vNormals, read as 3, 2 and 3 floats per vertex from client memory; call after
	 * init().
	 */
	public static void setupDraw()
	{
		 GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
		 GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
		 GLES20.glVertexAttribPointer(2, 3, GLES20.GL_FLOAT, false, 0, normalBuffer	 );
	      // Tell the texture uniform sampler to use this texture in the shader by binding to texture unit 0.
	     GLES20.glUniform1i(HelmutShader.Sampler, 0);
	     // The shader's lightblast uses xyz as a direction and w as a strength.
	     GLES20.glUniform4f(HelmutShader.LightBlast,Soilder.lightvector[0],
		Soilder.lightvector[1], Soilder.lightvector[2], Soilder.lightvector[3]);
	}
 
	public void draw()
	{
		switch(animationstate)
		{
		case 0: GLES20.glUniformMatrix4fv(WeaponDepthShader.Transforms, 1, false, walkpointer,framecount); break;
		case 3: GLES20.glUniformMatrix4fv(WeaponDepthShader.Transforms, 1, false, runnogunpointer,framecount);break;
		case 4: GLES20.glUniformMatrix4fv(WeaponDepthShader.Transforms, 1, false, reloadpointer,framecount);break;
		case 5: case 6: GLES20.glUniformMatrix4fv(WeaponDepthShader.Transforms, 1, false, meleepointer,framecount);break;
		case 7: GLES20.glUniformMatrix4fv(WeaponDepthShader.Transforms, 1, false, death1pointer,framecount);break;
		case 8: GLES20.glUniformMatrix4fv(WeaponDepthShader.Transforms, 1, false, death2pointer,framecount);break;
		default: break;
		}
	     // Camera.WorldMatrix is scratch space overwritten on every draw; translating then
	     // rotating gives World = T·R, so the mesh turns rotationy degrees about its own origin
	     // before it is moved.
	     Matrix.setIdentityM(Camera.WorldMatrix,0);
	     Matrix.translateM(Camera.WorldMatrix,0,positionx, positiony, positionz);
		 Matrix.rotateM(Camera.WorldMatrix,0,rotationy,0f, 1f, 0f); 
		 GLES20.glUniformMatrix4fv(WeaponDepthShader.World,1,false,Camera.WorldMatrix,0);
		 GLES20.glDrawElements ( GLES20.GL_TRIANGLES, indiceslength ,GLES20.GL_UNSIGNED_SHORT, indexBuffer );
	}
	
	public void drawskinned()
	{
		switch(animationstate)
		{
		case 0: GLES20.glUniformMatrix4fv(HelmutShader.Transforms, 1, false, walkpointer,framecount); break;
		case 3: GLES20.glUniformMatrix4fv(HelmutShader.Transforms, 1, false, runnogunpointer,framecount);break;
		case 4: GLES20.glUniformMatrix4fv(HelmutShader.Transforms, 1, false, reloadpointer,framecount);break;
		case 5: case 6: GLES20.glUniformMatrix4fv(HelmutShader.Transforms, 1, false, meleepointer,framecount);break;
		case 7: GLES20.glUniformMatrix4fv(HelmutShader.Transforms, 1, false, death1pointer,framecount);break;
		case 8: GLES20.glUniformMatrix4fv(HelmutShader.Transforms, 1, false, death2pointer,framecount);break;
		default: break;
		}
	     Matrix.setIdentityM(Camera.WorldMatrix,0);
		 // The rotation-only matrix turns normals through the Rotation uniform, then the scratch
		 // matrix is rebuilt with translation for World.
		 Matrix.rotateM(Camera.WorldMatrix,0,rotationy,0.0f, 1.0f, 0.0f);
	     GLES20.glUniformMatrix4fv(HelmutShader.Rotation,1,false,Camera.WorldMatrix,0);
	     Matrix.setIdentityM(Camera.WorldMatrix,0);
	     Matrix.translateM(Camera.WorldMatrix,0,positionx, positiony, positionz);
		 Matrix.rotateM(Camera.WorldMatrix,0,rotationy,0.0f, 1.0f, 0.0f);
		 GLES20.glUniformMatrix4fv(HelmutShader.World,1,false,Camera.WorldMatrix,0);
		 GLES20.glDrawElements ( GLES20.GL_TRIANGLES, indiceslength ,GLES20.GL_UNSIGNED_SHORT, indexBuffer );
	}

	public void drawmenu()
	{
		// Uses the 201-frame idle table with identity Rotation and World, so the helmet sits
		// unrotated at the model origin.
		GLES20.glUniformMatrix4fv(HelmutShader.Transforms, 1, false, idlepointer,framecount);
	     Matrix.setIdentityM(Camera.WorldMatrix,0);
	     GLES20.glUniformMatrix4fv(HelmutShader.Rotation,1,false,Camera.WorldMatrix,0);
		 GLES20.glUniformMatrix4fv(HelmutShader.World,1,false,Camera.WorldMatrix,0);
		 GLES20.glDrawElements ( GLES20.GL_TRIANGLES, indiceslength ,GLES20.GL_UNSIGNED_SHORT, indexBuffer );
	}
	
	
	public static void init()
	  {
		PlaceholderGeometry.identityposes(walkpointer, death1pointer, runnogunpointer, meleepointer, idlepointer,
				death2pointer, reloadpointer);
		HelmetMesh mesh = new HelmetMesh();
		  indiceslength=mesh.indices.length;
		  // GL reads client arrays from direct, native-order buffers: 4 bytes per float, 2 per
		  // index; each position is reset to 0 so reads start at the first element.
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
	      
	      ByteBuffer tbb = ByteBuffer.allocateDirect(mesh.texcoords.length* 4);
	      tbb.order(ByteOrder.nativeOrder());
	      textureBuffer = tbb.asFloatBuffer();
	      textureBuffer.put(mesh.texcoords);
	      textureBuffer.position(0);
	      
	      ByteBuffer nbb = ByteBuffer.allocateDirect(mesh.normals.length* 4);
	      nbb.order(ByteOrder.nativeOrder());
	      normalBuffer = nbb.asFloatBuffer();
	      normalBuffer.put(mesh.normals);
	      normalBuffer.position(0);
	  }

}
