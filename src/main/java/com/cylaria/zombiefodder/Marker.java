/*
 * Marker builds a flat mesh from PlaneMesh once, turns a screen touch into a ground point, and
 * draws the mesh there. setposition maps normalized screen coordinates through the Camera state to
 * x, y and z. It also copies x and z into Globals and raises the newcommand flag. draw sets
 * uniforms through StandardShader locations on whatever program is bound, and it overwrites the
 * shared Camera.WorldMatrix. The constructor calls init, which fills the buffers that draw reads.
 */
package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.cylaria.zombieroad.Meshes.PlaneMesh;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class Marker 
{
	public float x;
	public float y;
	public float z;

	int indiceslength;
	
	private FloatBuffer vertexBuffer;
    private ShortBuffer indexBuffer;    
    private FloatBuffer textureBuffer;
	
	public Marker()
	{
	   init();
	}
	
	// converts a normalized screen position into a ground position and issues it as a new command
	public void setposition(float x_pos,float y_pos)
	{
		float rotation_x;
		float rotation_y;
		float angle1;
		float angle2;
		float mag;
		float Z1;
		
		rotation_x = Math.abs(Camera.z-Camera.lookat_z);			// ground distance between camera and look-at point
		rotation_y = Camera.y;
		
		// The vertical view spans the look-down angle plus or minus PI/8, 45 degrees in total.
		angle1 = (float) ((float) Math.atan2(rotation_x,rotation_y) - Math.PI/8);
		angle2 = (float) ((float) Math.atan2(rotation_x,rotation_y) + Math.PI/8);
		
		// y_pos 0 picks angle2 and y_pos 1 picks angle1; 0.5 gives the centre angle.
		rotation_x = angle1 + (angle2 - angle1) * (1-y_pos);
		
		// x_pos 0.5 gives 0; x_pos 1 gives 0.5*3.2*22.5 = 36 degrees.
		rotation_y = (float) ((x_pos-0.5f)*3.2*22.5*Math.PI/180);		// horizontal plane angle
		
		Z1 = Camera.z - (float) (Math.tan(rotation_x)*Camera.y)-1;
		
		mag = Math.abs(Camera.z - Z1);
		mag = (float) Math.sqrt(mag*mag + Camera.y*Camera.y) ;					// magnitude from origin to our desination
		// For example, mag 10 at 36 degrees gives x ≈ 10*0.7265 ≈ 7.27.
		x = (float) (mag*Math.tan(rotation_y));
		
		// The height is fixed at 0.1 whatever the terrain beneath.
		y = (float) 0.1;
		z = Z1;
		Globals.command_x = x;
		Globals.command_z = z;
		Globals.newcommand = true;
	}
		
	
	void draw()
	{   	
		   GLES20.glActiveTexture(GLES20.GL_TEXTURE0);	
		   GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Globals.groundTex1);
		   		   
		   // bind the shadow render texture to texture unit 1
		   GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
		   GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Globals.renderTex[0]);
		   
		   
	       GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
	  
	       GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
	       	       
	       GLES20.glEnableVertexAttribArray(0);
	       GLES20.glEnableVertexAttribArray(1);
	           
	       // Sampler units 0 and 1 match the textures bound to GL_TEXTURE0 and GL_TEXTURE1 above.
	       GLES20.glUniform1i(StandardShader.Sampler, 0);
	       GLES20.glUniform1i(StandardShader.shadowSampler, 1);
		       	   	       
	       Matrix.setIdentityM(Camera.WorldMatrix, 0);
		   Matrix.translateM(Camera.WorldMatrix, 0, x, y, z);
		   // Because translate is applied first in the matrix, vertices are rotated before they
		   // are moved to x, y, z.
		   Matrix.rotateM(Camera.WorldMatrix, 0, 90f, 1.0f, 0.0f, 0.0f);		   
		   Matrix.scaleM(Camera.WorldMatrix, 0, 1.0f, 1.0f, 1.0f);
	       GLES20.glUniformMatrix4fv(StandardShader.World, 1, false, Camera.WorldMatrix, 0);
	       GLES20.glUniformMatrix4fv(StandardShader.shadowWorld, 1, false, Camera.shadowWorldMatrix, 0);
		   		   
		   GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);		   
	}
		  
	void init()
	{
		PlaneMesh mesh = new PlaneMesh();
		indiceslength = mesh.indices.length;


	    // Four bytes per float; GL needs native byte order, and position(0) makes GL read from the
	    // start.
	    ByteBuffer vbb = ByteBuffer.allocateDirect(mesh.vertices.length * 4);
	    vbb.order(ByteOrder.nativeOrder());
	    vertexBuffer = vbb.asFloatBuffer();
	    vertexBuffer.put(mesh.vertices);
	    vertexBuffer.position(0);
		
		// Two bytes per short index, matching GL_UNSIGNED_SHORT in draw.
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
	    
	}
}
