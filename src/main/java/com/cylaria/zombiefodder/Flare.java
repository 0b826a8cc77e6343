/*
 * A thrown flare projectile. newBullet launches it, and update moves it each frame by
 * Globals.elapsedtime under a falling vertical velocity and ground friction. Once it nearly stops
 * on the ground, it may burst into 100 Fire instances and signal an explosion through Globals.
 * Mesh buffers are static and are rebuilt by each constructor call, so all instances share one
 * grenade body and one glow mesh. Before drawing, call the matching static setup method to bind
 * attribute pointers; then the per-instance draw method sets the world matrix and issues the
 * indexed draw.
 */
package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.cylaria.zombieroad.Meshes.FlareMesh;
import com.cylaria.zombieroad.Meshes.GrenadeMesh;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class Flare {

	public static int bulletindex = 0;
	public static int bulletcount = 20;
	/**
	 * Seconds since newBullet, added to in update and compared against maxlife.
	 */
	public double lifetime = 0;
	public float x;
	public float y;
	public float z;
	public float rotatex;
	public float rotatey;
	public float rotatez;
	/**
	 * Vertical velocity; update lowers it by 3 per second.
	 */
	public float y_vel;
	public float speed;
	public boolean isVisible = true;
	public int type = 0;
	
    public static double lastfiretime = 10;
    /**
     * Shared by every flare, and each newBullet call sets it back to 5.
     */
    public static double maxlife = 5;
    
    
    
    private static FloatBuffer vertexBuffer;  // buffer holding the vertices
    private static FloatBuffer textureBuffer;  // buffer holding the texture coordinates
    private static ShortBuffer indexBuffer;
    static int indiceslength;    
    private static FloatBuffer flarevertexBuffer;  // buffer holding the vertices
    private static FloatBuffer flaretextureBuffer;  // buffer holding the texture coordinates
    private static ShortBuffer flareindexBuffer;
    static int flareindiceslength;

	public Flare(){
		
		init();
		initflare();
	}
	
	// Method to set world position
	public void setposition (float x1, float y1, float z1){
		
		x= x1;
		y = y1;
		z = z1;
		
	}
	
	public void setrotation (float x1, float y1, float z1){
		
		rotatex= x1;
		rotatey= y1;
		rotatez= z1;
	}

	public void update(){
	
		if (isVisible == false){
			return;
		}
		
        
		// rotatey is in degrees; a heading of 0 moves along +z, since z takes the cosine and x
		// takes the sine.
		float rotationRadians = (float) (rotatey * Math.PI / 180f);
        z+=Globals.elapsedtime*Math.cos(rotationRadians)*speed;
        x+= Globals.elapsedtime*Math.sin(rotationRadians)*speed;
        
        // Height changes at twice y_vel. From newBullet's start (y 1.5, y_vel -1.5), a 0.1 s frame
        // gives y = 1.5 - 0.3 = 1.2.
        y+=y_vel*Globals.elapsedtime*2;
        y_vel -=Globals.elapsedtime*3;
        
        // The flare is clamped to ground height 0.1 and slows by 15 per second there, so a speed
        // of 14 reaches 0 after about 0.93 s of contact.
        if (y< 0.1f){
        	y=0.1f;
        	speed-=Globals.elapsedtime*15;
        	if (speed <0){
        		speed=0;
        	}
        	float test = Globals.myrandom.nextFloat();
        
        	// Once speed is below 1, each frame has a 10% chance to explode, so the expected delay
        	// depends on frame rate.
        	if (test < 0.1f && speed < 1.0f){
        		isVisible = false;
        		
        		Globals.playgrenadesound = true;
        		Globals.explosionx = x;
        		Globals.explosionz = z;
        		Globals.explosiontime = 0;
        		
        		// Spawns a burst of 100 fires at ground level on the flare's final x and z.
        		for (int i=0; i< 100; i++){
        			
        			Fire.newFire(x, 0, z);
        		}

        	}
        }
        
        // Runs even on the ground, so a flare that never explodes is hidden without any effect
        // once maxlife passes.
        lifetime += Globals.elapsedtime;
        
        if (lifetime > maxlife){
        	isVisible = false;
        }
		
	}
	
	/**
	 * Reuses this instance as a fresh throw. It starts 1.8 units ahead of (x1, z1) along heading
	 * r1 and 0.1 to the left in x, at height 1.5 and already falling. Its travel heading is r1 - 2
	 * degrees, while the spawn point uses r1.
	 */
	public void newBullet (float x1, float z1, float r1){
		
		speed = 14;
		maxlife = 5;
		lifetime = 0;
		isVisible= true;
		float rotationRadians = (float) (r1* Math.PI / 180);
		
		x= (float) (x1-0.1f + Math.sin(rotationRadians)*1.8);
		y= 1.5f;
		z= (float) (z1+ Math.cos(rotationRadians)*1.8);
		
		y_vel = -1.5f;
		
		rotatey = r1-2;
	}
	
    
    /**
     * Binds only positions to attribute 0, for the depth pass that drawdepth completes.
     */
    static void setupdepthdraw (){
    	
    	GLES20.glVertexAttribPointer ( 0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
    	GLES20.glEnableVertexAttribArray ( 0 );
    	
		return;
    }
    
    /**
     * Binds grenade positions and texture coordinates and points the sampler at texture unit 5;
     * call before draw or drawmenu.
     */
    static void setupdraw(){
    
    	GLES20.glVertexAttribPointer ( 0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
    	GLES20.glVertexAttribPointer ( 1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
    	GLES20.glUniform1i(ScaleShader.Sampler, 5);
    	
    }
    
    /**
     * Binds the glow mesh instead; call before drawflare, since it draws with the flare index
     * buffer.
     */
    static void setupdrawflare(){
        
    	GLES20.glVertexAttribPointer ( 0, 3, GLES20.GL_FLOAT, false, 0, flarevertexBuffer);
    	GLES20.glVertexAttribPointer ( 1, 2, GLES20.GL_FLOAT, false, 0, flaretextureBuffer);
    	GLES20.glUniform1i(ScaleShader.Sampler, 5);
    	
    }
    
    
	/**
	 * Uses the same transform as draw but uploads it to the depth shader, so both must change
	 * together to keep the depth pass matching.
	 */
	void drawdepth(){
		
		if (isVisible == false){
			return;
		}
		
		// Translates to the position, tilts 10 degrees about z, then scales unevenly.
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0, x, y, z);
		Matrix.rotateM(Camera.WorldMatrix, 0, 10, 0, 0, 1);
		Matrix.scaleM(Camera.WorldMatrix, 0, 0.03f, 0.04f, 0.05f);
    	GLES20.glUniformMatrix4fv (ObjectDepthShader.World, 1, false, Camera.WorldMatrix, 0);
    	GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);

	}
	
	// world position drawn already set by setposition
	void draw(){	
	
		if (isVisible == false){
			return;
		}
		
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0, x, y, z);
		Matrix.rotateM(Camera.WorldMatrix, 0, 10, 0, 0, 1);
		Matrix.scaleM(Camera.WorldMatrix, 0, 0.03f, 0.04f, 0.05f);
		
    	GLES20.glUniformMatrix4fv (ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
    	GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);

	}
	
	/**
	 * Draws with no visibility check at half of draw's scale, shifted in z by weaponmenuoffset.
	 */
	void drawmenu(){	
	
		
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0, x, y, z+Globals.weaponmenuoffset);
		Matrix.rotateM(Camera.WorldMatrix, 0, 10, 0, 0, 1);
		Matrix.scaleM(Camera.WorldMatrix, 0, 0.015f, 0.02f, 0.025f);
		
    	GLES20.glUniformMatrix4fv (ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
    	GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);

	}
	
	/**
	 * Draws the glow at uniform half scale with no tilt.
	 */
	void drawflare(){	
		
		if (isVisible == false){
			return;
		}
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0, x, y, z);
		Matrix.scaleM(Camera.WorldMatrix, 0, 0.5f, 0.5f, 0.5f);
		
    	GLES20.glUniformMatrix4fv (ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
    	GLES20.glDrawElements(GLES20.GL_TRIANGLES, flareindiceslength, GLES20.GL_UNSIGNED_SHORT, flareindexBuffer);
	
		
	}
	
/**
 * Copies the grenade mesh into direct native-order buffers (4 bytes per float, 2 per short). Each
 * buffer is rewound to position 0 so GL reads from the start.
 */
static  void init(){
		
		GrenadeMesh mesh = new GrenadeMesh();
		mesh.settexcoords(0.25f, 0.75f, 0.125f);
		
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
        
        ByteBuffer tbb = ByteBuffer.allocateDirect(mesh.texcoords1.length * 4); 
		tbb.order(ByteOrder.nativeOrder());
        textureBuffer = tbb.asFloatBuffer();
        textureBuffer.put(mesh.texcoords1);
        textureBuffer.position(0);
        
	}

/**
 * Same steps as init for the glow mesh, using a different texture region.
 */
static  void initflare(){
	
	FlareMesh mesh = new FlareMesh();
	mesh.settexcoords(0.375f, 0.625f, 0.125f);
	
	flareindiceslength = mesh.indices.length;
	
	ByteBuffer vbb = ByteBuffer.allocateDirect(mesh.vertices.length * 4); 
	vbb.order(ByteOrder.nativeOrder());
    flarevertexBuffer = vbb.asFloatBuffer();
    flarevertexBuffer.put(mesh.vertices);
    flarevertexBuffer.position(0);
         
    ByteBuffer ibb = ByteBuffer.allocateDirect(mesh.indices.length * 2);
    ibb.order(ByteOrder.nativeOrder());
    flareindexBuffer = ibb.asShortBuffer();
    flareindexBuffer.put(mesh.indices);
    flareindexBuffer.position(0);
    
    ByteBuffer tbb = ByteBuffer.allocateDirect(mesh.texcoords1.length * 4); 
	tbb.order(ByteOrder.nativeOrder());
    flaretextureBuffer = tbb.asFloatBuffer();
    flaretextureBuffer.put(mesh.texcoords1);
    flaretextureBuffer.position(0);
    
}
}
