/*
 * Spawns, recycles, hit-tests and draws the saw-horse obstacles, and draws two rows of guard rails
 * along the road edges. Both meshes live in static direct buffers that are shared by every
 * instance. initsawhorse and initguardrail must run before any setup or draw call, because those
 * calls point vertex attributes 0–2 at the buffers. Each frame an instance runs update or
 * updateguardrail, then one setup* call binds the mesh, and draw* loads a per-instance World
 * matrix and issues glDrawElements. update places each recycled obstacle relative to
 * Globals.Last_z, so obstacles end up in a strictly receding chain.
 */
package com.cylaria.zombiefodder;

import android.opengl.GLES20;

import com.cylaria.zombieroad.Meshes.GuardRailMesh;
import com.cylaria.zombieroad.Meshes.SawHorseMesh;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class Barriers
{

	/**
	 * Z of the nearest guard-rail segment. It is always a multiple of 6 and is set by
	 * updateguardrail.
	 */
	public float guardrailoffset = 0;
	
	//saw horse mesh
	private static FloatBuffer vertexBuffer;
	private static FloatBuffer textureBuffer;
    private static FloatBuffer normalBuffer;
	private static ShortBuffer indexBuffer; 
	private static int indiceslength;
	
	//guard rail mesh
	private static FloatBuffer vertexBuffer1;
	private static FloatBuffer textureBuffer1;
    private static FloatBuffer normalBuffer1;
	private static ShortBuffer indexBuffer1; 
	private static int indiceslength1;

	public float rotatex,rotatey,rotatez;	
	public float x,y,z;
	public boolean isVisible=true;
	
	public void setposition (float newx,float newy,float newz)
	{
		// The caller's position is jittered by up to ±10 on x and z, while y is kept exactly.
		x=newx+(Globals.myrandom.nextFloat()-0.5f)*20;
		y=newy;
		z=newz+(Globals.myrandom.nextFloat()-0.5f)*20;
	}
	public void setrotation (float newx,float newy,float newz)
	{
		rotatex=newx;
		rotatey=newy;
		rotatez=newz;
	}
	public void update()
	{
		// An obstacle more than 10 units past the camera, or beyond z 9900, is recycled ahead of
		// the camera instead of being destroyed.
		if (z>Camera.z+10 || z>990*10)
		{
			boolean collision=true;
			while(collision)
			{
				// Steps back by a random 0–5 units and rerolls x in [-5,5) on each pass. Example:
				// with Camera.z=100, Last_z=70 and z=115, the loop runs until z<60, because both
				// 65 and 60 are upper bounds.
				z-=Globals.myrandom.nextFloat()*5;
				x=Globals.myrandom.nextFloat()*10-5;
				
				// keep moving back until clear of the last placed obstacle and well behind the camera
				if (!(z<Globals.Last_z-5 && z<Camera.z-40))
					collision=true;
				else
					collision=false;
			}
			// Records this placement so the next recycled obstacle lands at least 5 units beyond
			// it.
			Globals.Last_x=x;
	    	Globals.Last_z=z;			

			rotatex=0;
			// Yields 0, 180, 360 or 540 degrees.
			rotatey=Globals.myrandom.nextInt(4)*180;
			rotatez=0;
		}
		
		// The obstacle is drawn only when it lies 2 to 35 units ahead of the camera (Camera.z
		// minus z), so nearly-passed and distant obstacles are skipped.
		float distance=Camera.z-z;
		if (distance<2)
			isVisible=false;
		else if (distance>35)
				isVisible=false;
		else
			isVisible=true;
	}
	public void updateguardrail()
	{
		// The cast truncates toward zero, which snaps the rails to a 6-unit grid. Camera.z=25
		// gives offset 4 and guardrailoffset 24, while Camera.z=-7 gives -1 and -6.
		int offset=(int)(Camera.z/6);
		guardrailoffset=offset*6;
	}
    /**
     * Binds only positions (attribute 0) from the client-side saw-horse buffer, which is all the
     * depth pass reads.
     */
    static void setupdepthdraw ()
    {
        GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);

		GLES20.glEnableVertexAttribArray(0);
    }  

    static void setupdepthdrawguardrail ()
    {
        GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer1);

		GLES20.glEnableVertexAttribArray(0);
    }     
     
    
	/**
	 * Sources positions, texcoords and normals from Globals.Vbo[9], [10] and [11]. With a buffer
	 * bound, the final 0 argument is a byte offset into that buffer, not a pointer.
	 * GL_ARRAY_BUFFER stays bound afterwards, so clearVBO is needed before client-side pointer
	 * calls.
	 */
	static void setupdrawVBO(int tex)
    {		
	 	GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex);          
	 	
	 	GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, Globals.Vbo[9]);
        GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, 0);
	 	
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, Globals.Vbo[10]);
        GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, 0);

	 	GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, Globals.Vbo[11]);
        GLES20.glVertexAttribPointer(2, 3, GLES20.GL_FLOAT, false, 0, 0);
	 	       		
		GLES20.glEnableVertexAttribArray(0);
		GLES20.glEnableVertexAttribArray(1);
		GLES20.glEnableVertexAttribArray(2);
		GLES20.glUniform1i(ObjectShader.Sampler,0);
    }  	 	
	
	
    /**
     * Points attributes 0–2 at the client-side saw-horse buffers but does not enable them. The
     * arrays must already be enabled for the pointers to take effect.
     */
    static void setupdraw(int tex)
    {
	 	GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex);              	
        
        GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glVertexAttribPointer(2, 3, GLES20.GL_FLOAT, false, 0, normalBuffer);

		GLES20.glUniform1i(ObjectShader.Sampler,0);
    }  
    
    static void setupdrawguardrail(int tex)
    {
        
 	 	GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex);              	
       
        GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer1);
        GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer1);
        GLES20.glVertexAttribPointer(2, 3, GLES20.GL_FLOAT, false, 0, normalBuffer1);
				       
		GLES20.glUniform1i(ObjectShader.Sampler,0);
    }      
    
    /**
     * Uses the same translate and scale as draw, so the depth and colour passes produce matching
     * geometry.
     */
    void drawdepth() // saw horses
    {
    	if (isVisible)
    	{
    		android.opengl.Matrix.setIdentityM(Camera.WorldMatrix, 0);  
    		android.opengl.Matrix.translateM(Camera.WorldMatrix, 0, x, y, z);    	
    		android.opengl.Matrix.scaleM(Camera.WorldMatrix, 0, .2f, .3f, .2f);   
	    	
	    	GLES20.glUniformMatrix4fv(ObjectDepthShader.World, 1, false, Camera.WorldMatrix, 0);
    		
            // Draw the object
            GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);    			
    	}
    }
    void drawguardraildepth() // guard rails
    {
		// Five 6-unit segments per side cover 30 units, running from guardrailoffset down to
		// guardrailoffset-24.
		for (int i=0; i<5; i++)
		{
	        android.opengl.Matrix.setIdentityM(Camera.WorldMatrix,0);
	        android.opengl.Matrix.translateM(Camera.WorldMatrix,0,-6.0f,.65f,guardrailoffset-(i*6));
	        
	        // The left rail at x=-6 is yawed -90 degrees and the right rail at x=6 is yawed +90
	        // degrees, so each faces the road.
	        android.opengl.Matrix.rotateM(Camera.WorldMatrix, 0, -90, 0, 1, 0);
	        android.opengl.Matrix.scaleM(Camera.WorldMatrix, 0, 10, 10, 10);

	    	GLES20.glUniformMatrix4fv(ObjectDepthShader.World, 1, false, Camera.WorldMatrix, 0);	    	
	    		    	
	        // Draw the object
	        GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength1, GLES20.GL_UNSIGNED_SHORT, indexBuffer1);	
		}

		for (int i=0; i<5; i++)
		{
	        android.opengl.Matrix.setIdentityM(Camera.WorldMatrix,0);
	        android.opengl.Matrix.translateM(Camera.WorldMatrix,0,6.0f,.65f,guardrailoffset-(i*6));
	        
	        android.opengl.Matrix.rotateM(Camera.WorldMatrix, 0, 90, 0, 1, 0);
	        android.opengl.Matrix.scaleM(Camera.WorldMatrix, 0, 10, 10, 10);

	    	GLES20.glUniformMatrix4fv(ObjectDepthShader.World, 1, false, Camera.WorldMatrix, 0);	    	
	    		    	
	        // Draw the object
	        GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength1, GLES20.GL_UNSIGNED_SHORT, indexBuffer1);	
		}
    }    
    
    /**
     * Axis-aligned square test with half-width 0.5. Example: an obstacle at (1,10) hits (1.4,10.3)
     * but misses (1.6,10).
     */
    boolean checkcollision(float soilderx, float soilderz)
    {
    	boolean isCollision=false;
    	
    	// check square collision
    	float dx=Math.abs(soilderx-x);
    	float dz=Math.abs(soilderz-z);
    	if (dx<0.5f && dz<0.5f)
    		isCollision=true;
    	
    	return isCollision; 
    }    

	void draw() // saw horses
    {
    	if (isVisible)
    	{
    		// Loads an identity Rotation matrix, so the saw-horse normals are left unrotated.
    		android.opengl.Matrix.setIdentityM(Camera.WorldMatrix, 0);
	    	GLES20.glUniformMatrix4fv(ObjectShader.Rotation, 1, false, Camera.WorldMatrix, 0);
    		
    		android.opengl.Matrix.setIdentityM(Camera.WorldMatrix, 0);  
    		android.opengl.Matrix.translateM(Camera.WorldMatrix, 0, x, y, z);    	
    		android.opengl.Matrix.scaleM(Camera.WorldMatrix, 0, .2f, .3f, .2f);   	    	
    	      	
	    	GLES20.glUniformMatrix4fv(ObjectShader.World, 1, false, Camera.WorldMatrix, 0);	    	
    		
            // Draw the object
            GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);    			
    	}
    }    
    
    void drawguardrail() // guard rails
    {
        android.opengl.Matrix.setIdentityM(Camera.WorldMatrix,0);
        // Before each side's loop, Rotation is set to that side's yaw so the rail normals turn
        // with the mesh.
        android.opengl.Matrix.rotateM(Camera.WorldMatrix, 0, -90, 0, 1, 0);
    	GLES20.glUniformMatrix4fv(ObjectShader.Rotation, 1, false, Camera.WorldMatrix, 0);
        
        
		for (int i=0; i<5; i++)
		{
	        android.opengl.Matrix.setIdentityM(Camera.WorldMatrix,0);
	        android.opengl.Matrix.translateM(Camera.WorldMatrix,0,-6.0f,.65f,guardrailoffset-(i*6));
	        
	        android.opengl.Matrix.rotateM(Camera.WorldMatrix, 0, -90, 0, 1, 0);
	        android.opengl.Matrix.scaleM(Camera.WorldMatrix, 0, 10, 10, 10);

	    	GLES20.glUniformMatrix4fv(ObjectShader.World, 1, false, Camera.WorldMatrix, 0);	    	
	    		    	
	        // Draw the object
	        GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength1, GLES20.GL_UNSIGNED_SHORT, indexBuffer1);	
		}
        
        
        android.opengl.Matrix.setIdentityM(Camera.WorldMatrix,0);
        android.opengl.Matrix.rotateM(Camera.WorldMatrix, 0, 90, 0, 1, 0);
    	GLES20.glUniformMatrix4fv(ObjectShader.Rotation, 1, false, Camera.WorldMatrix, 0);
        
        
		for (int i=0; i<5; i++)
		{
	        android.opengl.Matrix.setIdentityM(Camera.WorldMatrix,0);
	        android.opengl.Matrix.translateM(Camera.WorldMatrix,0,6.0f,.65f,guardrailoffset-(i*6));
	        
	        android.opengl.Matrix.rotateM(Camera.WorldMatrix, 0, 90, 0, 1, 0);
	        android.opengl.Matrix.scaleM(Camera.WorldMatrix, 0, 10, 10, 10);

	    	GLES20.glUniformMatrix4fv(ObjectShader.World, 1, false, Camera.WorldMatrix, 0);	    	
	    		    	
	        // Draw the object
	        GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength1, GLES20.GL_UNSIGNED_SHORT, indexBuffer1);	
		}
    }        
    
    /**
     * Unbinds both buffer targets, so later client-side calls such as setupdraw read from Java
     * buffers rather than from a bound VBO.
     */
    public static void clearVBO()
    {
    	GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);  
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
    }	  
   
    /**
     * Copies the mesh arrays into direct native-order buffers for GL, at 4 bytes per float and 2
     * per short. Each buffer is rewound to position 0 so GL reads from the start.
     */
    static void initsawhorse()
    {
		SawHorseMesh data=new SawHorseMesh();
		// Saved for glDrawElements, which reads this many unsigned-short indices.
		indiceslength=data.indices.length;
        
		ByteBuffer vbb = ByteBuffer.allocateDirect(data.vertices.length * 4);
        vbb.order(ByteOrder.nativeOrder());
        vertexBuffer = vbb.asFloatBuffer();
        vertexBuffer.put(data.vertices);
        vertexBuffer.position(0);

        ByteBuffer ibb = ByteBuffer.allocateDirect(data.indices.length * 2);
        ibb.order(ByteOrder.nativeOrder());
        indexBuffer = ibb.asShortBuffer();
        indexBuffer.put(data.indices);
        indexBuffer.position(0);        
        
        ByteBuffer bb = ByteBuffer.allocateDirect(data.texcoords.length * 4); 
        bb.order(ByteOrder.nativeOrder()); 
        textureBuffer = bb.asFloatBuffer();
        textureBuffer.put(data.texcoords);
        textureBuffer.position(0);  
        
        ByteBuffer cc = ByteBuffer.allocateDirect(data.normals.length * 4); 
        cc.order(ByteOrder.nativeOrder()); 
        normalBuffer = cc.asFloatBuffer();
        normalBuffer.put(data.normals);
        normalBuffer.position(0);  
        
    }  
    /**
     * Same layout as initsawhorse, but it fills the separate guard-rail buffers.
     */
    static void initguardrail()
    {
		GuardRailMesh data=new GuardRailMesh();
		indiceslength1=data.indices.length;
        
		ByteBuffer vbb = ByteBuffer.allocateDirect(data.vertices.length * 4);
        vbb.order(ByteOrder.nativeOrder());
        vertexBuffer1 = vbb.asFloatBuffer();
        vertexBuffer1.put(data.vertices);
        vertexBuffer1.position(0);

        ByteBuffer ibb = ByteBuffer.allocateDirect(data.indices.length * 2);
        ibb.order(ByteOrder.nativeOrder());
        indexBuffer1 = ibb.asShortBuffer();
        indexBuffer1.put(data.indices);
        indexBuffer1.position(0);        
        
        ByteBuffer bb = ByteBuffer.allocateDirect(data.texcoords.length * 4); 
        bb.order(ByteOrder.nativeOrder()); 
        textureBuffer1 = bb.asFloatBuffer();
        textureBuffer1.put(data.texcoords);
        textureBuffer1.position(0);  
        
        ByteBuffer cc = ByteBuffer.allocateDirect(data.normals.length * 4); 
        cc.order(ByteOrder.nativeOrder()); 
        normalBuffer1 = cc.asFloatBuffer();
        normalBuffer1.put(data.normals);
        normalBuffer1.position(0);  
        
    }	      
}
