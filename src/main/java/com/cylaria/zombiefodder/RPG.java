/*
 * A projectile that is either a rocket (type 0) or a flare (type 1) moves along its heading, sinks
 * and speeds up each update, leaves a trail of fire particles, and sets up a ground explosion
 * through Globals when it drops below y=0. All instances share static GPU-side buffers for three
 * meshes (grenade, flare, rounds), and every constructor call rebuilds them. Drawing runs in two
 * steps: a static setup method first points GL attributes 0 and 1 at one mesh's buffers, then each
 * instance's draw method loads its own world matrix and issues the indexed draw. newBullet resets
 * one instance for reuse, and hidden instances are skipped by every non-menu draw.
 */
package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.cylaria.zombieroad.Meshes.FlareMesh;
import com.cylaria.zombieroad.Meshes.GrenadeMesh;
import com.cylaria.zombieroad.Meshes.RoundsMesh;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class RPG
{
	public float x;
	public float y;
	public float z;
	/**
	 * Vertical velocity in units per second before the factor of 2 in update; newBullet sets it to
	 * -1.5.
	 */
	public float y_vel;
	public float rotatex;
	/**
	 * Heading in degrees: update moves along +z at 0 and along +x at 90.
	 */
	public float rotatey;
	public float rotatez;
	public boolean isVisible=true;
	/**
	 * Selects the mesh: draw and drawdepth render only type 0, drawflare and drawflaredepth only
	 * type 1.
	 */
	public int type=0;
	public float speed;
	public double lifetime=0;
	/**
	 * Static, so it is shared by every instance; each newBullet call sets it back to 5.0 for all
	 * of them.
	 */
	public static double maxlife = 5.0;
	static int indiceslength;
    /**
     * Filled by init from the grenade mesh and shared by all instances; the element count sits in
     * indiceslength.
     */
    private static FloatBuffer vertexBuffer;
    private static ShortBuffer indexBuffer;
    private static FloatBuffer textureBuffer; 
	
	static int flareindiceslength;
    private static FloatBuffer flarevertexBuffer;
    private static ShortBuffer flareindexBuffer;
    private static FloatBuffer flaretextureBuffer; 
    
	static int roundsindiceslength;
    private static FloatBuffer roundsvertexBuffer;
    private static ShortBuffer roundsindexBuffer;
    private static FloatBuffer roundstextureBuffer; 
   
    public static int bulletindex=0;
    public static int bulletcount=20;
    /**
     * newBullet advances this and wraps it from 3 back to 0.
     */
    public static int index=0;
    public static double lastfiretime=10.0;
    
    /**
     * The mesh buffers are static, so every new instance replaces the buffers built for earlier
     * instances.
     */
    public RPG()
    {
        init();
        initflare();
        initrounds();    
    }
    
    /**
     * Does the same work as the ground-impact branch in update: hides the projectile, publishes
     * its x/z as the explosion point, restarts the explosion timer and spawns 100 fire particles
     * at ground level.
     */
    public void setexplodestate()
    {
        isVisible=false;
        Globals.playgrenadesound = true;
        Globals.explosionx=x;
        Globals.explosionz=z;
        Globals.explosiontime = 0.0f;
        	
        for (int i=0;i<100;i++)
        	Fire.newFire(x,0.0f,z);	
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
     * Does nothing once hidden, so impact, timeout or setexplodestate each end all motion and
     * drawing.
     */
    public void update()
    {
        if (isVisible)
		{
			// Heading converted to radians; at rotatey=90, speed=4 and elapsed 0.1 s, x grows by
			// 0.4 and z barely moves.
			float radians = (float)(rotatey*Math.PI/180.0);
			z += Globals.elapsedtime*Math.cos(radians)*speed;
			x += Globals.elapsedtime*Math.sin(radians)*speed;
			// With y_vel=-1.5 from newBullet, height falls 3 units per second, so from y=1.5 the
			// rocket reaches ground after about 0.5 s.
			y += y_vel*Globals.elapsedtime*2.0;
			// Acceleration of 100 per second; from the starting 4.0 the speed is about 54 after
			// 0.5 s.
			speed +=  Globals.elapsedtime*100.0;
			for (int i=0;i<5;i++)
			   Fire.newRpg(x,y,z); 
			
			// Ground impact sets the explosion state once, because hiding the projectile keeps
			// this branch from running again.
			if (y<0.0f)
			{
			   isVisible = false;
               Globals.playgrenadesound = true;
               Globals.explosionx=x;
               Globals.explosionz=z;
               Globals.explosiontime = 0.0f;
	           for (int i=0;i<100;i++)
	              Fire.newFire(x,0.0f,z);	
			}
            
            // A projectile that never reaches ground is hidden when its time runs out, with no
            // explosion.
            lifetime += Globals.elapsedtime;
            if (lifetime>maxlife)
                isVisible=false;
		}
    }
    
    /**
     * Resets an instance so it can fire again; for newrot=0 it starts at (newx-0.1, 1.5,
     * newz+1.8). The spawn offset uses newrot, while the flight heading is turned 2 degrees less.
     */
    public void newBullet(float newx, float newz, float newrot, int newtype)
    {// x and rotate type
    	type = newtype;
        speed = 4.0f;
        maxlife = 5.0;
        lifetime = 0.0;
        isVisible=true;
        float radians = (float)(newrot*Math.PI/180.0);
        x = (float)(newx-0.1f+1.8*Math.sin(radians));
        y = 1.5f;
        z = (float)(newz+1.8*Math.cos(radians));
        y_vel=-1.5f;
        rotatey=newrot-2.0f;	
        
        
        index++;
        if (index>=4)
        	index=0;
    	
    }
    
    /**
     * Used for the depth pass: only positions are needed, so only attribute 0 is set and enabled.
     */
    static void setupdepthdraw()
    {
       GLES20.glVertexAttribPointer ( 0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer );
       GLES20.glEnableVertexAttribArray (0);        
    }
    
    static void setupflaredepthdraw()
    {
       GLES20.glVertexAttribPointer ( 0, 3, GLES20.GL_FLOAT, false, 0, flarevertexBuffer );
       GLES20.glEnableVertexAttribArray (0);        
    }
    
    /**
     * Binds no texture and points the sampler at unit 5, so the texture must already be bound
     * there. The uniform write goes to the program currently in use.
     */
    static void setupdraw()
    {
       // Load the vertex data
   	   GLES20.glVertexAttribPointer ( 0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer );
       GLES20.glVertexAttribPointer ( 1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer );    
   	   GLES20.glUniform1i(ScaleShader.Sampler, 5);
    }
    
    static void setupdrawflare()
    {
       // Load the vertex data
   	   GLES20.glVertexAttribPointer ( 0, 3, GLES20.GL_FLOAT, false, 0, flarevertexBuffer );
       GLES20.glVertexAttribPointer ( 1, 2, GLES20.GL_FLOAT, false, 0, flaretextureBuffer );    
   	   GLES20.glUniform1i(ScaleShader.Sampler, 5);
    }
    
    /**
     * Binds Globals.M249Tex to unit 0 itself, because the rounds use a different texture from the
     * unit-5 meshes.
     */
    static void setupdrawrounds()
    {
   	   GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
       GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Globals.M249Tex );
       // Load the vertex data
   	   GLES20.glVertexAttribPointer ( 0, 3, GLES20.GL_FLOAT, false, 0, roundsvertexBuffer );
       GLES20.glVertexAttribPointer ( 1, 2, GLES20.GL_FLOAT, false, 0, roundstextureBuffer );  

       GLES20.glUniform1i(ScaleShader.Sampler, 0);
    }
    
    
    /**
     * Needs setupdepthdraw first. The world matrix is translate, then a 10° roll about z, then a
     * non-uniform scale, and it is loaded into the depth shader's World uniform.
     */
    public void drawdepth()
    {
    	if (isVisible)
		{
		   if (type==0)
		   {
               Matrix.setIdentityM(Camera.WorldMatrix , 0);
               Matrix.translateM(Camera.WorldMatrix, 0, x, y, z);
               Matrix.rotateM(Camera.WorldMatrix, 0, (float) (10.0f), 0.0f, 0.0f, 1.0f);
               Matrix.scaleM(Camera.WorldMatrix , 0, (float)0.03, (float)0.04, (float)0.05);
               GLES20.glUniformMatrix4fv(ObjectDepthShader.World,1,false,  Camera.WorldMatrix, 0);
               GLES20.glDrawElements ( GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer );
	       }
	       
	    }
    }
    
    /**
     * Needs setupflaredepthdraw first; the flare mesh is scaled uniformly by 0.25.
     */
    public void drawflaredepth()
    {
    	if (isVisible)
		{
			if (type==1)
			{
               Matrix.setIdentityM(Camera.WorldMatrix , 0);
               Matrix.translateM(Camera.WorldMatrix, 0, x, y, z);
               Matrix.scaleM(Camera.WorldMatrix , 0, 0.25f, 0.25f, 0.25f);
               GLES20.glUniformMatrix4fv(ScaleShader.World,1,false,  Camera.WorldMatrix, 0);
               GLES20.glDrawElements ( GLES20.GL_TRIANGLES, flareindiceslength, GLES20.GL_UNSIGNED_SHORT, flareindexBuffer );
	       }
	       
	    }
    }
    
    
    /**
     * Uses the same transform as drawdepth but loads it into ScaleShader and relies on setupdraw
     * for the attributes.
     */
    void draw()
    {
    	if (isVisible)
		{
			if (type==0)
			{
               Matrix.setIdentityM(Camera.WorldMatrix , 0);
               Matrix.translateM(Camera.WorldMatrix, 0, x, y, z);
               Matrix.rotateM(Camera.WorldMatrix, 0, (float) (10.0f), 0.0f, 0.0f, 1.0f);
               Matrix.scaleM(Camera.WorldMatrix , 0, 0.03f, 0.04f, 0.05f);
               GLES20.glUniformMatrix4fv(ScaleShader.World,1,false,  Camera.WorldMatrix, 0);
               GLES20.glDrawElements ( GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer );
	        }
	       
	    }
    }
    
    
    /**
     * Ignores isVisible and type. It is shifted along z by Globals.weaponmenuoffset and drawn at
     * half the in-flight scale.
     */
    void drawmenu()
    {
        Matrix.setIdentityM(Camera.WorldMatrix , 0);
        Matrix.translateM(Camera.WorldMatrix, 0, x, y, z+Globals.weaponmenuoffset);
        Matrix.rotateM(Camera.WorldMatrix, 0, (float) (10.0f), 0.0f, 0.0f, 1.0f);
        Matrix.scaleM(Camera.WorldMatrix , 0, 0.015f, 0.02f, 0.025f);
        GLES20.glUniformMatrix4fv(ScaleShader.World,1,false,  Camera.WorldMatrix, 0);
        GLES20.glDrawElements ( GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer );
	       
	    
    }
    
    void drawflare()
    {
    	if (isVisible)
		{
			if (type==1)
			{
                Matrix.setIdentityM(Camera.WorldMatrix , 0);
                Matrix.translateM(Camera.WorldMatrix, 0, x, y, z);
                Matrix.scaleM(Camera.WorldMatrix , 0, 0.25f, 0.25f, 0.25f);
                GLES20.glUniformMatrix4fv(ScaleShader.World,1,false,  Camera.WorldMatrix, 0);
                GLES20.glDrawElements ( GLES20.GL_TRIANGLES, flareindiceslength, GLES20.GL_UNSIGNED_SHORT, flareindexBuffer );
	        }
	       
	    }
    }
    
    
    /**
     * Tilted 90° about x for the menu view; needs setupdrawflare first.
     */
    void drawmenuflare()
    {
        Matrix.setIdentityM(Camera.WorldMatrix , 0);
        Matrix.translateM(Camera.WorldMatrix, 0, x, y, z+Globals.weaponmenuoffset);
        Matrix.rotateM(Camera.WorldMatrix, 0, (float) (90.0f), 1.0f, 0.0f, 0.0f);
        Matrix.scaleM(Camera.WorldMatrix , 0, 0.1f, 0.175f, 0.2f);
        GLES20.glUniformMatrix4fv(ScaleShader.World,1,false,  Camera.WorldMatrix, 0);
        GLES20.glDrawElements ( GLES20.GL_TRIANGLES, flareindiceslength, GLES20.GL_UNSIGNED_SHORT, flareindexBuffer );
	       
	    
    }
    
    /**
     * Placed at a fixed offset from this instance's position; needs setupdrawrounds first.
     */
    void drawmenurounds()
    {
       Matrix.setIdentityM(Camera.WorldMatrix , 0);
       Matrix.translateM(Camera.WorldMatrix, 0, x-0.16f, y+0.2f, z+0.25f+Globals.weaponmenuoffset);
       Matrix.rotateM(Camera.WorldMatrix, 0, (float) (90.0f), 1.0f, 0.0f, 0.0f);
       Matrix.scaleM(Camera.WorldMatrix , 0, 0.5f, 0.5f, 0.5f);
       GLES20.glUniformMatrix4fv(ScaleShader.World,1,false,  Camera.WorldMatrix, 0);
       GLES20.glDrawElements ( GLES20.GL_TRIANGLES, roundsindiceslength, GLES20.GL_UNSIGNED_SHORT, roundsindexBuffer );
	      
	    
    }
    
    
	/**
	 * Grenade geometry: settexcoords must run before texcoords1 is copied. Each buffer is direct
	 * and in native byte order so GL can read it in place, and it is rewound to position 0 after
	 * the put so GL reads from the first element.
	 */
	static void init()
	{
		GrenadeMesh m = new GrenadeMesh();
		
		m.settexcoords(0.25f,0.75f, 0.125f);
		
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
       
       ByteBuffer vbtex1 = ByteBuffer.allocateDirect(m.texcoords1.length * 4); // (# of coordinate values * 4 bytes per float)
       vbtex1.order(ByteOrder.nativeOrder());
       textureBuffer = vbtex1.asFloatBuffer(); 
       textureBuffer.put(m.texcoords1); 
       textureBuffer.position(0);		
		
	}
	/**
	 * Builds the flare buffers the same way as init, with the flare's own texture-coordinate
	 * settings.
	 */
	static void initflare()
	{
		FlareMesh m = new FlareMesh();
		m.settexcoords(0.375f,0.75f, 0.1f);
  	   flareindiceslength = m.indices.length;
       ByteBuffer vbb = ByteBuffer.allocateDirect(m.vertices.length * 4); // (# of coordinate values * 4 bytes per float)
       vbb.order(ByteOrder.nativeOrder());
       flarevertexBuffer = vbb.asFloatBuffer(); 
       flarevertexBuffer.put(m.vertices); 
       flarevertexBuffer.position(0);

       ByteBuffer vbi = ByteBuffer.allocateDirect(m.indices.length * 2); // (# of indices * 2 bytes per short)
       vbi.order(ByteOrder.nativeOrder());
       flareindexBuffer = vbi.asShortBuffer(); 
       flareindexBuffer.put(m.indices); 
       flareindexBuffer.position(0);
       
       ByteBuffer vbtex1 = ByteBuffer.allocateDirect(m.texcoords1.length * 4); // (# of coordinate values * 4 bytes per float)
       vbtex1.order(ByteOrder.nativeOrder());
       flaretextureBuffer = vbtex1.asFloatBuffer(); 
       flaretextureBuffer.put(m.texcoords1); 
       flaretextureBuffer.position(0);
		
	}
	
	/**
	 * Copies the rounds mesh's texcoords without calling settexcoords first.
	 */
	static void initrounds()
	{
		RoundsMesh m = new RoundsMesh();
		
		
  	   roundsindiceslength = m.indices.length;
       // Load the vertex data
       ByteBuffer vbb = ByteBuffer.allocateDirect(m.vertices.length * 4); // (# of coordinate values * 4 bytes per float)
       vbb.order(ByteOrder.nativeOrder());
       roundsvertexBuffer = vbb.asFloatBuffer(); 
       roundsvertexBuffer.put(m.vertices); 
       roundsvertexBuffer.position(0);

       ByteBuffer vbi = ByteBuffer.allocateDirect(m.indices.length * 2); // (# of indices * 2 bytes per short)
       vbi.order(ByteOrder.nativeOrder());
       roundsindexBuffer = vbi.asShortBuffer(); 
       roundsindexBuffer.put(m.indices); 
       roundsindexBuffer.position(0);
       
       ByteBuffer vbtex1 = ByteBuffer.allocateDirect(m.texcoords.length * 4); // (# of coordinate values * 4 bytes per float)
       vbtex1.order(ByteOrder.nativeOrder());
       roundstextureBuffer = vbtex1.asFloatBuffer(); 
       roundstextureBuffer.put(m.texcoords); 
       roundstextureBuffer.position(0);		
		
	}
	
}
