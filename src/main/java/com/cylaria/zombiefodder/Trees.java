package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.cylaria.zombieroad.Meshes.Building2Mesh;
import com.cylaria.zombieroad.Meshes.Building3Mesh;
import com.cylaria.zombieroad.Meshes.BuildingMesh;
import com.cylaria.zombieroad.Meshes.DockMesh;
import com.cylaria.zombieroad.Meshes.DockPath;
import com.cylaria.zombieroad.Meshes.DockPathNormals;
import com.cylaria.zombieroad.Meshes.DockPathTexCoords;
import com.cylaria.zombieroad.Meshes.DockTexCoords;
import com.cylaria.zombieroad.Meshes.GasStationMesh;
import com.cylaria.zombieroad.Meshes.GasStationNormals;
import com.cylaria.zombieroad.Meshes.Hospital1Mesh;
import com.cylaria.zombieroad.Meshes.LeafIndices;
import com.cylaria.zombieroad.Meshes.LeafMesh;
import com.cylaria.zombieroad.Meshes.LeafTexCoords;
import com.cylaria.zombieroad.Meshes.Tree1Mesh;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * Roadside scenery item (tree, building, gas station, hospital, dock or dock path) that is moved
 * back along z and given a new Type as the camera passes. Mesh buffers and index counts are
 * static, so every instance shares them. Placement, scale, rotation and the collision point are
 * held per instance.
 */
public class Trees {
	
	/**
	 * Type values. setparameters and checkcollision switch on these, and each typed draw method
	 * draws only when Type matches its own value.
	 */
	public final static int TREES = 0;
	public final static int GASSTATION = 1;
	public final static int BUILDING1 = 2;
	public final static int BUILDING2 = 3;
	public final static int BUILDING3 = 4;
	public final static int HOSPITAL = 5;
	public final static int DOCK = 6;
	public final static int DOCKPATH = 7;
	
	/**
	 * Starts as TREES (0) until update recycles the item and picks a new Type.
	 */
	public int Type = 0;
	
	public float x, y, z, rotatex, rotatey, rotatez;
	/**
	 * Collision centre tested by checkcollision. setparameters sets it, so it stays at 0,0 until
	 * the item's first recycle.
	 */
	public float collisionx = 0;
	public float collisionz = 0;
	/**
	 * Defaults only. setparameters overwrites all three for each Type.
	 */
	public float scalex = 2;
	public float scaley = 2;
	public float scalez = 2;
	/**
	 * Multiplies x rather than adding to it. With x = 15 and xoffset 0.8, the mesh and collision
	 * point sit at x = 12.
	 */
	float xoffset = 1;
	/**
	 * Only drawdock, drawdockpath and drawdockpathreflection read yoffset. The -0.01 set for DOCK
	 * or DOCKPATH therefore has no effect on other Types.
	 */
	float yoffset = 0;
	float zoffset = 0;
	
	//vertices
	private static FloatBuffer vertexBuffer;
	/**
	 * Number of shorts in the index array, passed as the count to glDrawElements. It must match
	 * the buffer it is drawn with.
	 */
	static int indiceslength;
	private static ShortBuffer indexBuffer;
	//texture data
	private static FloatBuffer textureBuffer;	
	//vertices
		private static FloatBuffer vertexBuffer1;
		static int indiceslength1;
		/**
		 * setposition takes its own side parameter, which hides this field inside that method.
		 */
		static int side =1;
		private static ShortBuffer indexBuffer1;
		//texture data
		private static FloatBuffer textureBuffer1;	
		
	private static FloatBuffer Building1vertexBuffer;
	static int building1indiceslength;
	private static ShortBuffer Building1indexBuffer;
	//texture data
	private static FloatBuffer Building1textureBuffer;	
	//normal data
	private static FloatBuffer Building1normalBuffer;
	
	private static FloatBuffer Building2vertexBuffer;
	static int building2indiceslength;
	private static ShortBuffer Building2indexBuffer;
	//texture data
	private static FloatBuffer Building2textureBuffer;	
	//normal data
	private static FloatBuffer Building2normalBuffer;
	
	private static FloatBuffer Building3vertexBuffer;
	static int building3indiceslength;
	private static ShortBuffer Building3indexBuffer;
	//texture data
	private static FloatBuffer Building3textureBuffer;	
	//normal data
	private static FloatBuffer Building3normalBuffer;
	
	private static FloatBuffer hospitalvertexBuffer;
	static int hospitalindiceslength;
	private static ShortBuffer hospitalindexBuffer;
	//texture data
	private static FloatBuffer hospitaltextureBuffer;	
	//normal data
	private static FloatBuffer hospitalnormalBuffer;
	
	private static FloatBuffer gasstationvertexBuffer;
	static int gasstationindiceslength;
	private static ShortBuffer gasstationindexBuffer;
	//texture data
	private static FloatBuffer gasstationtextureBuffer;	
	//normal data
	private static FloatBuffer gasstationnormalBuffer;
	
	private static FloatBuffer dockvertexBuffer;
	static int dockindiceslength;
	private static ShortBuffer dockindexBuffer;
	//texture data
	private static FloatBuffer docktextureBuffer;	
	//normal data
	private static FloatBuffer docknormalBuffer;
	
	private static FloatBuffer dockpathvertexBuffer;
	static int dockpathindiceslength;
	private static ShortBuffer dockpathindexBuffer;
	//texture data
	private static FloatBuffer dockpathtextureBuffer;	
	//normal data
	private static FloatBuffer dockpathnormalBuffer;
	
	public boolean isVisible = false;
	public boolean close = false;
	
	/**
	 * Every construction reruns all static init methods. All shared buffers are reallocated, and
	 * earlier instances also draw from the new buffers.
	 */
	public Trees(){
		init();
		initleaf();
		initbuilding1();
		initbuilding2();
		initbuilding3();
		inithospital();
		initgasstation();
		initdock();
		initdockpath();
	}
	
	/**
	 * distance is Camera.z - z. The item is hidden when distance > 45. It is also hidden when
	 * distance < -10, but only if CameraState is not 0. Example: Camera.z = 100, z = 112 gives
	 * -12, which is hidden unless CameraState is 0.
	 */
	public void checkVisible(){
		float distance;
		distance = Camera.z -z;
		if (distance < -10 && Camera.CameraState != 0)
			isVisible = false;
		else if(distance > 45)
			isVisible = false;
		else
			isVisible = true;
	}
	
	/**
	 * side multiplies a fixed 15-unit lateral offset. side = -1 with xx = 0 gives x = -15, and the
	 * item is lifted 1.5 above yy.
	 */
	public void setposition(float xx, float yy, float zz, int side){
		x = xx + (side * 15);
		y = yy + 1.5f;
		z =zz;
		 
	}
	
	//set lateral rotation
		public void setrotation(float xx, float yy, float zz){
			rotatex = xx;
			rotatey = yy;
			rotatez = zz;
		}
	
	/**
	 * Recycles the item once it is more than 20 units past the camera in +z. It jumps 80 units
	 * back and takes a new Type from the Mountain setting for its side of the road.
	 */
	public void update(){		
		float sidestreetrotation = -90; 
		float rotation = 0;
		float streetoffsetz = 0;
		int itemtype;
		
		// Example: Camera.z = 50, z = 71 moves the item to z = -9.
		if (z > Camera.z+20) {
			//recycle the item further down the road
			z = z - 80; 
			// Positive x reads the left settings, and zero or negative x reads the right ones.
			// Within 20 units past the side's transition, itemtype is forced to 5, which maps to
			// DOCKPATH.
			if(x > 0){
				itemtype = Mountain.lefttype;
				if(Camera.z < Mountain.lefttransition+20)
					itemtype = 5;
			}
			else{
				itemtype = Mountain.righttype;
				if(Camera.z < Mountain.righttransition+20)
					itemtype = 5;
			}
			// Only itemtypes 0 to 6 and 8 are mapped. Any other value keeps the previous Type but
			// still reruns setparameters with rotation 0 and offset 0.
			if(itemtype == 3) {
				Type = TREES;		
			}
			else if (itemtype == 0){
				Type = DOCKPATH;	
				rotation = sidestreetrotation;
				// rotation and streetoffsetz are read only by the DOCK case of setparameters.
				// DOCKPATH sets its own rotatey 90 and zoffset 5.
				streetoffsetz = -10;
			}
			else if (itemtype == 5){
				Type = DOCKPATH;	
				rotation = sidestreetrotation;
				streetoffsetz = -10;
			}
			else if (itemtype == 6){
				Type = DOCKPATH;	
				rotation = sidestreetrotation;
				streetoffsetz = -10;
			}
			else if (itemtype == 6){
				Type = DOCKPATH;	
				rotation = sidestreetrotation;
				streetoffsetz = -10;
			}
			else if (itemtype == 8){
				Type = DOCKPATH;	
				rotation = sidestreetrotation;
				streetoffsetz = -10;
			}
			else if (itemtype == 1){
				Type = DOCKPATH;	
				rotation = sidestreetrotation;
				streetoffsetz = -10;
			}
			else if (itemtype == 2){ 
				// nextInt(2)+1 yields 1 or 2, so GASSTATION or BUILDING1.
				Type = Globals.myrandom.nextInt(2)+1;
				rotation = sidestreetrotation;
				streetoffsetz = -10;
			}
			else if (itemtype == 4){ 
				// nextInt(5)+1 yields 1 to 5, so GASSTATION through HOSPITAL. DOCK (6) is never
				// picked here.
				Type = Globals.myrandom.nextInt(5)+1;
				rotation = sidestreetrotation;
				streetoffsetz = -10;
			}
			// Called only after z has moved, because the collision point is derived from the new x
			// and z.
			setparameters(rotation,streetoffsetz);
		} 
		else if (z > Camera.z -25)
		{
			// Set while z lies between Camera.z-25 and Camera.z+20. In this class only the TREES
			// case of setparameters sets it back to false.
			close = true;
		}
	}
	
	/**
	 * Sets scale, yaw, offsets and collision point for the current Type. For every Type except
	 * TREES, collisionx and collisionz equal the draw translation (x*xoffset, z+zoffset), so the
	 * hit box follows the drawn mesh. A Type with no case here keeps its previous values.
	 */
	void setparameters(float rotation, float streetoffsetz){
		
		switch(Type)
		{
		
		case TREES:
			// A negative x scale mirrors the tree for items on the positive-x side.
			if(x > 0) 
				scalex = -2;
			else
				scalex = 2;
			scaley = 2;
			scalez = 3;	
			close = false;
			collisionx = x;
			// The tree's collision point is 10 units ahead of its drawn position in z, and x is
			// not scaled.
			collisionz = z +10;
			break;
			
		case GASSTATION:
			scalex = 0.25f;
			scaley = 0.35f;
			scalez = 0.25f;		
			rotatex = 0;
			// Yaw of 0 on the negative-x side and 180 on the positive side, so one mesh is turned
			// to match the side it stands on.
			if (x < 0) rotatey = 0;
			else rotatey = 180;
			rotatez = 0;
			zoffset = 5;
			xoffset = 0.8f;
			// Example: x = -15 gives collisionx = -12, the same point drawbuilding1 and the other
			// building draws translate to.
			collisionx = x*xoffset;
			collisionz = z + zoffset;
			break;
			
		case BUILDING1:
			scalex = 0.5f;
			scaley = 0.35f;
			scalez = 0.5f;		
			rotatex = 0;
			if (x < 0) rotatey = 0;
			else rotatey = 180;
			rotatez = 0;
			zoffset = 5;
			xoffset = 0.8f;
			collisionx = x*xoffset;
			collisionz = z + zoffset;
			break;
			
		case BUILDING2:
			scalex = 0.5f;
			scaley = 0.35f;
			scalez = 0.5f;		
			rotatex = 0;
			if (x < 0) rotatey = 0;
			else rotatey = 180;
			rotatez = 0;
			zoffset = 5;
			xoffset = 0.8f;
			collisionx = x*xoffset;
			collisionz = z + zoffset;
			break;
			
		case BUILDING3:
			scalex = 0.5f;
			scaley = 0.35f;
			scalez = 0.5f;		
			rotatex = 0;
			if (x < 0) rotatey = 0;
			else rotatey = 180;
			rotatez = 0;
			zoffset = 5;
			xoffset = 0.8f;
			collisionx = x*xoffset;
			collisionz = z + zoffset;
			break;
			
		case HOSPITAL:
			scalex = 2.4f;
			scaley = 2.4f;
			// Negative z scale mirrors the hospital mesh along z. The yaw still follows the side
			// of the road as for the other buildings.
			scalez = -2.4f;		
			rotatex = 0;
			if (x < 0) rotatey = 0;
			else rotatey = 180;
			rotatez = 0;
			zoffset = 5;
			xoffset = 1.0f;
			collisionx = x*xoffset;
			collisionz = z + zoffset;		
			break;
			
		case DOCK:
			scalex = 35f;
			scaley = 20.0f;
			scalez = 20f;	
			rotatex = 0;
			// The only case that uses the rotation passed in by update. That is -90 for every
			// mapped street itemtype, or 0 for an unmapped one.
			rotatey = rotation;
			rotatez = 0;
			zoffset = streetoffsetz;
			xoffset = 1.0f;
			yoffset = -0.01f;
			collisionx = x*xoffset;
			collisionz = z + zoffset;
			break;
			
		case DOCKPATH:
			scalex = 2.5f;
			scaley = 2.0f;
			scalez = 2.0f;	
			rotatex = 0;
			// DOCKPATH ignores the rotation and offset passed in and always uses yaw 90 and
			// zoffset 5.
			rotatey = 90;
			rotatez = 0;
			zoffset = 5;
			xoffset = 1.2f;
			yoffset = -0.01f;
			collisionx = x*xoffset;
			collisionz = z + zoffset;
			break;
		}
	
	}
	
	/**
	 * Box test of the soldier's x/z position against the collision point, with half-widths chosen
	 * per Type. DOCK and DOCKPATH fall to default and never collide.
	 */
	public boolean checkcollision() {
		
		boolean collision = false;
		float xdistance;
		float zdistance;
		xdistance = Math.abs(Soilder.positionx - collisionx);
		zdistance = Math.abs(Soilder.positionz - collisionz);
		
		switch (Type) {
		case TREES:
			if (zdistance<6.5 && xdistance < 2.5) {
				collision = true;
			}
			break;
		case GASSTATION:
			if (zdistance < 5.8 && xdistance < 2.0f) { 
				collision = true;
			}
			break;
		case BUILDING1:
			if (zdistance < 3.6 && xdistance < 3.0f) { 
				collision = true;
			}
			break;
		case BUILDING2:
			if (zdistance < 4.0f && xdistance < 3.5) { 
				collision = true;
			}
			break;
		case BUILDING3:
			if (zdistance < 6.5 && xdistance < 4.0) { 
				// BUILDING3 collides only inside its 6.5 by 4.0 box. Within it, the z band between
				// 4.0 and 6.0 always collides, and outside that band only xdistance < 2.5
				// collides. Example: zdistance 3 with xdistance 3 gives no hit, while zdistance 5
				// with xdistance 3 gives a hit.
				if (zdistance < 6.0 && zdistance > 4.0) {
					collision = true;
				} else if (xdistance<2.5) {
					collision = true;
				} else {
					collision = false;
				}
				
			}
			break;
		case HOSPITAL:
			if (zdistance < 12 && xdistance < 6.5) { 
				collision = true;
			}
			break;
			
		default:
			collision = false;
		}
		return collision;
	}
	
	/**
	 * Binds only positions to attribute 0 and enables that array. None of the other setup methods
	 * here enable attribute arrays.
	 */
	static void setupdepthdraw() {		
		
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);		
	    GLES20.glEnableVertexAttribArray(0);
	}
	
	/**
	 * Attribute layout used throughout: 0 holds positions (3 floats), 1 holds texture coordinates
	 * (2 floats), and 2 holds normals (3 floats). A stride of 0 means tightly packed.
	 */
	public static void setupdraw( int tex) {
		
		//vertex positions
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);  		

		//texture coordinates
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
		
		// The sampler reads texture unit 7, and this method binds no texture to that unit.
		GLES20.glUniform1i(ScaleShader.Sampler, 7);
	}
	
	public static void setupdrawreflection( int tex) {
		
		// Binds tex on unit 0, and the reflection sampler is pointed at that unit.
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		//bind texture to this unit
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex);
		
		//vertex positions
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);  		

		//texture coordinates
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
		
		GLES20.glUniform1i(ReflectionShader.Sampler, 0);
	}
	
	static void setupdepthdrawleaf(int tex){
		
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		//bind texture to this unit
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex);
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer1);		
		//texture coordinates
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer1);	
		// The leaf depth pass samples the leaf texture on unit 0.
		GLES20.glUniform1i(TreeDepthShader.Sampler, 0);
	}
	
	public static void setupdrawleaf(int tex) {
		
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		//bind texture to this unit
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex);
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer1);		
		//texture coordinates
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer1);		
		GLES20.glUniform1i(ScaleShader.Sampler, 0);
	}
	
	/**
	 * Binds LightBlastTex on unit 1 and leaves unit 1 active. Sampler reads unit 7 and Sampler2
	 * reads unit 1.
	 */
	public static void setupdrawbuilding1() {
		
		// Bind Texture
		
		GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Globals.LightBlastTex);

		//vertex positions
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, Building1vertexBuffer);		
		//texture coordinates
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, Building1textureBuffer);	
		//normals
		GLES20.glVertexAttribPointer(2, 3, GLES20.GL_FLOAT, false, 0, Building1normalBuffer);
		
		GLES20.glUniform1i(ObjectShader.Sampler, 7);	
		GLES20.glUniform1i(ObjectShader.Sampler2, 1);
	}
	
	/**
	 * Sets only attribute pointers. The sampler uniforms and texture bindings left by earlier
	 * setup calls stay in effect, so call order decides what this mesh samples.
	 */
	public static void setupdrawbuilding2() {
		
		//vertex positions
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, Building2vertexBuffer);		
		//texture coordinates
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, Building2textureBuffer);	
		//normals
		GLES20.glVertexAttribPointer(2, 3, GLES20.GL_FLOAT, false, 0, Building2normalBuffer);
	}
	
	public static void setupdrawbuilding3() {
		//vertex positions
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, Building3vertexBuffer);		
		//texture coordinates
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, Building3textureBuffer);	
		//normals
		GLES20.glVertexAttribPointer(2, 3, GLES20.GL_FLOAT, false, 0, Building3normalBuffer);
	}
	
	public static void setupdrawhospital() {
		//vertex positions
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, hospitalvertexBuffer);		
		//texture coordinates
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, hospitaltextureBuffer);	
		//normals
		GLES20.glVertexAttribPointer(2, 3, GLES20.GL_FLOAT, false, 0, hospitalnormalBuffer);
	}
	
	public static void setupdrawgasstation() {
		//vertex positions
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, gasstationvertexBuffer);		
		//texture coordinates
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, gasstationtextureBuffer);	
		//normals
		GLES20.glVertexAttribPointer(2, 3, GLES20.GL_FLOAT, false, 0, gasstationnormalBuffer);
	}
	
	public static void setupdrawdock(int tex) {
		
		// Only Sampler is set here, so Sampler2 keeps whatever unit was last assigned to it.
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		//bind texture to this unit
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex);
		
		//vertex positions
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, dockvertexBuffer);		
		//texture coordinates
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, docktextureBuffer);		
		//normals
		GLES20.glVertexAttribPointer(2, 3, GLES20.GL_FLOAT, false, 0, docknormalBuffer);
		
		GLES20.glUniform1i(ObjectShader.Sampler, 0);
	}
	
	/**
	 * tex goes on unit 0 and DockSpecTex on unit 1. Unit 1 is left active after the call.
	 */
	public static void setupdrawdockpath(int tex) {
		
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		//bind texture to this unit
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex);
		
		// Bind Texture
		GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Globals.DockSpecTex);
		
		//vertex positions
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, dockpathvertexBuffer);		
		//texture coordinates
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, dockpathtextureBuffer);		
		//normals
		GLES20.glVertexAttribPointer(2, 3, GLES20.GL_FLOAT, false, 0, dockpathnormalBuffer);
		
		GLES20.glUniform1i(ObjectShader.Sampler, 0);
		GLES20.glUniform1i(ObjectShader.Sampler2, 1);
	}
	
	/**
	 * The depth setups bind texture coordinates and normals as well, in the same attribute slots
	 * as the colour pass.
	 */
	public static void setupdrawbuilding1depth() {
		//vertex positions
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, Building1vertexBuffer);		
		//texture coordinates
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, Building1textureBuffer);	
		//normals
		GLES20.glVertexAttribPointer(2, 3, GLES20.GL_FLOAT, false, 0, Building1normalBuffer);
	}
	
	public static void setupdrawbuilding2depth() {
		//vertex positions
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, Building2vertexBuffer);		
		//texture coordinates
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, Building2textureBuffer);	
		//normals
		GLES20.glVertexAttribPointer(2, 3, GLES20.GL_FLOAT, false, 0, Building2normalBuffer);
	}
	
	public static void setupdrawbuilding3depth() {
		//vertex positions
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, Building3vertexBuffer);		
		//texture coordinates
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, Building3textureBuffer);	
		//normals
		GLES20.glVertexAttribPointer(2, 3, GLES20.GL_FLOAT, false, 0, Building3normalBuffer);
	}
	
	public static void setupdrawhospitaldepth() {
		//vertex positions
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, hospitalvertexBuffer);		
		//texture coordinates
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, hospitaltextureBuffer);	
		//normals
		GLES20.glVertexAttribPointer(2, 3, GLES20.GL_FLOAT, false, 0, hospitalnormalBuffer);
	}
	
	public static void setupdrawgasstationdepth() {
		//vertex positions
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, gasstationvertexBuffer);		
		//texture coordinates
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, gasstationtextureBuffer);	
		//normals
		GLES20.glVertexAttribPointer(2, 3, GLES20.GL_FLOAT, false, 0, gasstationnormalBuffer);
	}
	
	public static void setupdrawdockdepth() {
		//vertex positions
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, dockvertexBuffer);		
		//texture coordinates
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, docktextureBuffer);	
		//normals
		GLES20.glVertexAttribPointer(2, 3, GLES20.GL_FLOAT, false, 0, docknormalBuffer);
	}
	
	public static void setupdrawdockpathdepth() {
		//vertex positions
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, dockpathvertexBuffer);		
		//texture coordinates
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, dockpathtextureBuffer);	
		//normals
		GLES20.glVertexAttribPointer(2, 3, GLES20.GL_FLOAT, false, 0, dockpathnormalBuffer);
	}
	
	/**
	 * Same leaf buffers as setupdrawleaf, with the reflection sampler pointed at unit 0.
	 */
	public static void setupdrawleafreflection(int tex) {
		
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		//bind texture to this unit
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex);
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer1);		
		//texture coordinates
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer1);			
		GLES20.glUniform1i(ReflectionShader.Sampler, 0);
	}
	
	public static void setupdrawdockpathreflection(int tex) {
		
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		//bind texture to this unit
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex);		
		
		//vertex positions
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, dockpathvertexBuffer);		
		//texture coordinates
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, dockpathtextureBuffer);		
		
		GLES20.glUniform1i(ReflectionShader.Sampler, 0);
	}

    /**
     * Draws the leaf mesh only for TREES. translateM then scaleM builds T*S, so vertices are
     * scaled in local space before they are moved to x, y, z.
     */
    void drawdepthleaf(){
    	if(isVisible == true && Type == TREES){
	    	//SetIdentity World Matrix	    	   
		    Matrix.setIdentityM(Camera.WorldMatrix, 0);
	        //Translate World Matrix
		    Matrix.translateM(Camera.WorldMatrix, 0, x, y, z);
		    Matrix.scaleM(Camera.WorldMatrix, 0, scalex, scaley, scalez);		    	     
		    //send world matrix to Program
		    GLES20.glUniformMatrix4fv(TreeDepthShader.World, 1, false, Camera.WorldMatrix, 0);
		   
    		//draw triangles
		    GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength1, GLES20.GL_UNSIGNED_SHORT, indexBuffer1);
    	}
    }
    
	void drawleaf(int tex){	
		
		if(isVisible == true && Type == TREES){
			//SetIdentity World Matrix	    	   
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
	        //Translate World Matrix
			Matrix.translateM(Camera.WorldMatrix, 0, x, y, z);
			Matrix.scaleM(Camera.WorldMatrix, 0, scalex, scaley, scalez);
			//send world matrix to Program
			GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
			//draw triangles
			GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength1, GLES20.GL_UNSIGNED_SHORT, indexBuffer1);
		}
			
	}
	
	/**
	 * World matrix is T(x*xoffset, 0, z+zoffset) * R_y(rotatey) * S. y is not used, so
	 * setposition's 1.5 lift does not apply to buildings.
	 */
	void drawbuiding1depth(){	
		
		if(isVisible == true && Type == BUILDING1){
			
			//SetIdentity World Matrix	    	   
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
	        //Translate World Matrix
			
			Matrix.translateM(Camera.WorldMatrix, 0, x*xoffset, 0, z + zoffset); 
			Matrix.rotateM(Camera.WorldMatrix, 0, rotatey, 0, 1, 0);
			Matrix.scaleM(Camera.WorldMatrix, 0, scalex, scaley, scalez);
			
			//send world matrix to Program
			GLES20.glUniformMatrix4fv(ObjectDepthShader.World, 1, false, Camera.WorldMatrix, 0);
			//draw triangles
			GLES20.glDrawElements(GLES20.GL_TRIANGLES, building1indiceslength, GLES20.GL_UNSIGNED_SHORT, Building1indexBuffer);
		}
				
	}
	   
	void drawbuiding2depth(){	
			
		if(isVisible == true && Type == BUILDING2){
			
			//SetIdentity World Matrix	    	   
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
	        //Translate World Matrix
			
			Matrix.translateM(Camera.WorldMatrix, 0, x*xoffset, 0, z + zoffset); 
			Matrix.rotateM(Camera.WorldMatrix, 0, rotatey, 0, 1, 0);
			Matrix.scaleM(Camera.WorldMatrix, 0, scalex, scaley, scalez);
			
			//send world matrix to Program
			GLES20.glUniformMatrix4fv(ObjectDepthShader.World, 1, false, Camera.WorldMatrix, 0);
			//draw triangles
			GLES20.glDrawElements(GLES20.GL_TRIANGLES, building2indiceslength, GLES20.GL_UNSIGNED_SHORT, Building2indexBuffer);
		}			
	}
	
	void drawbuiding3depth(){	
		
		if(isVisible == true && Type == BUILDING3){
			
			//SetIdentity World Matrix	    	   
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
	        //Translate World Matrix
			
			Matrix.translateM(Camera.WorldMatrix, 0, x*xoffset, 0, z + zoffset); 
			Matrix.rotateM(Camera.WorldMatrix, 0, rotatey, 0, 1, 0);
			Matrix.scaleM(Camera.WorldMatrix, 0, scalex, scaley, scalez);
			
			//send world matrix to Program
			GLES20.glUniformMatrix4fv(ObjectDepthShader.World, 1, false, Camera.WorldMatrix, 0);
			//draw triangles
			GLES20.glDrawElements(GLES20.GL_TRIANGLES, building3indiceslength, GLES20.GL_UNSIGNED_SHORT, Building3indexBuffer);
		}			
	}
	
	void drawhospitaldepth(){	
		
		if(isVisible == true && Type == HOSPITAL){
			
			//SetIdentity World Matrix	    	   
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
	        //Translate World Matrix
			
			Matrix.translateM(Camera.WorldMatrix, 0, x*xoffset, 0, z + zoffset); 
			Matrix.rotateM(Camera.WorldMatrix, 0, rotatey, 0, 1, 0);
			Matrix.scaleM(Camera.WorldMatrix, 0, scalex, scaley, scalez);
			
			//send world matrix to Program
			GLES20.glUniformMatrix4fv(ObjectDepthShader.World, 1, false, Camera.WorldMatrix, 0);
			//draw triangles
			GLES20.glDrawElements(GLES20.GL_TRIANGLES, hospitalindiceslength, GLES20.GL_UNSIGNED_SHORT, hospitalindexBuffer);
		}			
	}
	
	void drawgasstationdepth(){	
		
		if(isVisible == true && Type == GASSTATION){
			
			//SetIdentity World Matrix	    	   
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
	        //Translate World Matrix
			
			Matrix.translateM(Camera.WorldMatrix, 0, x*xoffset, 0, z + zoffset); 
			Matrix.rotateM(Camera.WorldMatrix, 0, rotatey, 0, 1, 0);
			Matrix.scaleM(Camera.WorldMatrix, 0, scalex, scaley, scalez);
			
			//send world matrix to Program
			GLES20.glUniformMatrix4fv(ObjectDepthShader.World, 1, false, Camera.WorldMatrix, 0);
			//draw triangles
			GLES20.glDrawElements(GLES20.GL_TRIANGLES, gasstationindiceslength, GLES20.GL_UNSIGNED_SHORT, gasstationindexBuffer);
		}			
	}
	 
	/**
	 * First uploads a matrix that is only the yaw, with no translation or scale, to
	 * ObjectShader.Rotation. Camera.WorldMatrix is shared scratch space, so each matrix must be
	 * uploaded before the array is reset for the next one.
	 */
	void drawbuilding1(){	
			
		if(isVisible == true && Type == BUILDING1){
			
			//SetIdentity World Matrix
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
			Matrix.rotateM(Camera.WorldMatrix, 0, rotatey, 0, 1, 0);
			//send rotation to program
			GLES20.glUniformMatrix4fv(ObjectShader.Rotation, 1, false, Camera.WorldMatrix, 0);
						
			//SetIdentity World Matrix	    	   
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
			
	        //Translate World Matrix
			Matrix.translateM(Camera.WorldMatrix, 0, x*xoffset, 0, z + zoffset); 
			Matrix.rotateM(Camera.WorldMatrix, 0, rotatey, 0, 1, 0);
			Matrix.scaleM(Camera.WorldMatrix, 0, scalex, scaley, scalez);
			
			//send world matrix to Program
			GLES20.glUniformMatrix4fv(ObjectShader.World, 1, false, Camera.WorldMatrix, 0);
			//draw triangles
			GLES20.glDrawElements(GLES20.GL_TRIANGLES, building1indiceslength, GLES20.GL_UNSIGNED_SHORT, Building1indexBuffer);
		}
				
	}
	 
	void drawbuilding2(){	
			
		if(isVisible == true && Type == BUILDING2){
			
			//SetIdentity World Matrix
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
			Matrix.rotateM(Camera.WorldMatrix, 0, rotatey, 0, 1, 0);
			//send rotation to program
			GLES20.glUniformMatrix4fv(ObjectShader.Rotation, 1, false, Camera.WorldMatrix, 0);
						
			//SetIdentity World Matrix	    	   
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
			
	        //Translate World Matrix
			Matrix.translateM(Camera.WorldMatrix, 0, x*xoffset, 0, z + zoffset); 
			Matrix.rotateM(Camera.WorldMatrix, 0, rotatey, 0, 1, 0);
			Matrix.scaleM(Camera.WorldMatrix, 0, scalex, scaley, scalez);
			
			//send world matrix to Program
			GLES20.glUniformMatrix4fv(ObjectShader.World, 1, false, Camera.WorldMatrix, 0);
			//draw triangles
			GLES20.glDrawElements(GLES20.GL_TRIANGLES, building2indiceslength, GLES20.GL_UNSIGNED_SHORT, Building2indexBuffer);
		}
				
	}
	
	void drawbuilding3(){	
			
		if(isVisible == true && Type == BUILDING3){
			
			//SetIdentity World Matrix
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
			Matrix.rotateM(Camera.WorldMatrix, 0, rotatey, 0, 1, 0);
			//send rotation to program
			GLES20.glUniformMatrix4fv(ObjectShader.Rotation, 1, false, Camera.WorldMatrix, 0);
						
			//SetIdentity World Matrix	    	   
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
			
	        //Translate World Matrix
			Matrix.translateM(Camera.WorldMatrix, 0, x*xoffset, 0, z + zoffset); 
			Matrix.rotateM(Camera.WorldMatrix, 0, rotatey, 0, 1, 0);
			Matrix.scaleM(Camera.WorldMatrix, 0, scalex, scaley, scalez);
			
			//send world matrix to Program
			GLES20.glUniformMatrix4fv(ObjectShader.World, 1, false, Camera.WorldMatrix, 0);
			//draw triangles
			GLES20.glDrawElements(GLES20.GL_TRIANGLES, building3indiceslength, GLES20.GL_UNSIGNED_SHORT, Building3indexBuffer);
		}
				
	}
	
	void drawhospital(){	
			
		if(isVisible == true && Type == HOSPITAL){
			
			//SetIdentity World Matrix
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
			Matrix.rotateM(Camera.WorldMatrix, 0, rotatey, 0, 1, 0);
			//send rotation to program
			GLES20.glUniformMatrix4fv(ObjectShader.Rotation, 1, false, Camera.WorldMatrix, 0);
						
			//SetIdentity World Matrix	    	   
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
			
	        //Translate World Matrix
			Matrix.translateM(Camera.WorldMatrix, 0, x*xoffset, 0, z + zoffset); 
			Matrix.rotateM(Camera.WorldMatrix, 0, rotatey, 0, 1, 0);
			Matrix.scaleM(Camera.WorldMatrix, 0, scalex, scaley, scalez);
			
			//send world matrix to Program
			GLES20.glUniformMatrix4fv(ObjectShader.World, 1, false, Camera.WorldMatrix, 0);
			//draw triangles
			GLES20.glDrawElements(GLES20.GL_TRIANGLES, hospitalindiceslength, GLES20.GL_UNSIGNED_SHORT, hospitalindexBuffer);
		}
				
	}
	
	void drawgasstation(){	
			
		if(isVisible == true && Type == GASSTATION){
			
			//SetIdentity World Matrix
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
			Matrix.rotateM(Camera.WorldMatrix, 0, rotatey, 0, 1, 0);
			//send rotation to program
			GLES20.glUniformMatrix4fv(ObjectShader.Rotation, 1, false, Camera.WorldMatrix, 0);
						
			//SetIdentity World Matrix	    	   
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
			
	        //Translate World Matrix
			Matrix.translateM(Camera.WorldMatrix, 0, x*xoffset, 0, z + zoffset); 
			Matrix.rotateM(Camera.WorldMatrix, 0, rotatey, 0, 1, 0);
			Matrix.scaleM(Camera.WorldMatrix, 0, scalex, scaley, scalez);
			
			//send world matrix to Program
			GLES20.glUniformMatrix4fv(ObjectShader.World, 1, false, Camera.WorldMatrix, 0);
			//draw triangles
			GLES20.glDrawElements(GLES20.GL_TRIANGLES, gasstationindiceslength, GLES20.GL_UNSIGNED_SHORT, gasstationindexBuffer);
		}
				
	}
	
	/**
	 * Same as the building draws, but with yoffset included in the translation.
	 */
	void drawdock(){
		if(isVisible == true && Type == DOCK){	 
			
			//SetIdentity World Matrix
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
			Matrix.rotateM(Camera.WorldMatrix, 0, rotatey, 0, 1, 0);
			//send rotation to program
			GLES20.glUniformMatrix4fv(ObjectShader.Rotation, 1, false, Camera.WorldMatrix, 0);
						
			//SetIdentity World Matrix	    	   
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
			
	        //Translate World Matrix
			Matrix.translateM(Camera.WorldMatrix, 0, x*xoffset, yoffset, z + zoffset); 
			Matrix.rotateM(Camera.WorldMatrix, 0, rotatey, 0, 1, 0);
			Matrix.scaleM(Camera.WorldMatrix, 0, scalex, scaley, scalez);
			//send world matrix to Program
			GLES20.glUniformMatrix4fv(ObjectShader.World, 1, false, Camera.WorldMatrix, 0);
			//draw triangles
			GLES20.glDrawElements(GLES20.GL_TRIANGLES, dockindiceslength, GLES20.GL_UNSIGNED_SHORT, dockindexBuffer);
		}
	}
	
	/**
	 * Draws the path mesh twice. The second copy is 10 units further toward -z, with the same yaw
	 * and scale.
	 */
	void drawdockpath(){
		if(isVisible == true && Type == DOCKPATH){	 
			
			//SetIdentity World Matrix
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
			Matrix.rotateM(Camera.WorldMatrix, 0, rotatey, 0, 1, 0);
			//send rotation to program
			GLES20.glUniformMatrix4fv(ObjectShader.Rotation, 1, false, Camera.WorldMatrix, 0);
						
			//SetIdentity World Matrix	    	   
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
			
	        //Translate World Matrix
			Matrix.translateM(Camera.WorldMatrix, 0, x*xoffset, yoffset, z + zoffset); 
			Matrix.rotateM(Camera.WorldMatrix, 0, rotatey, 0, 1, 0);
			Matrix.scaleM(Camera.WorldMatrix, 0, scalex, scaley, scalez);
			//send world matrix to Program
			GLES20.glUniformMatrix4fv(ObjectShader.World, 1, false, Camera.WorldMatrix, 0);
			//draw triangles
			GLES20.glDrawElements(GLES20.GL_TRIANGLES, dockpathindiceslength, GLES20.GL_UNSIGNED_SHORT, dockpathindexBuffer);
			
			//SetIdentity World Matrix
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
			Matrix.rotateM(Camera.WorldMatrix, 0, rotatey, 0, 1, 0);
			//send rotation to program
			GLES20.glUniformMatrix4fv(ObjectShader.Rotation, 1, false, Camera.WorldMatrix, 0);
						
			//SetIdentity World Matrix	    	   
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
			
	        //Translate World Matrix
			Matrix.translateM(Camera.WorldMatrix, 0, x*xoffset, yoffset, z + zoffset-10); 
			Matrix.rotateM(Camera.WorldMatrix, 0, rotatey, 0, 1, 0);
			Matrix.scaleM(Camera.WorldMatrix, 0, scalex, scaley, scalez);
			//send world matrix to Program
			GLES20.glUniformMatrix4fv(ObjectShader.World, 1, false, Camera.WorldMatrix, 0);
			//draw triangles
			GLES20.glDrawElements(GLES20.GL_TRIANGLES, dockpathindiceslength, GLES20.GL_UNSIGNED_SHORT, dockpathindexBuffer);
			
		}
	}
    
	/**
	 * Mirrors drawdockpath for the reflection shader, including the second copy at -10 in z, but
	 * uploads no separate rotation matrix.
	 */
	void drawdockpathreflection(int tex){
	
		if(isVisible == true && Type == DOCKPATH){	 
						
			//SetIdentity World Matrix	    	   
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
			
	        //Translate World Matrix
			Matrix.translateM(Camera.WorldMatrix, 0, x*xoffset, yoffset, z + zoffset); 
			Matrix.rotateM(Camera.WorldMatrix, 0, rotatey, 0, 1, 0);
			Matrix.scaleM(Camera.WorldMatrix, 0, scalex, scaley, scalez);
			//send world matrix to Program
			GLES20.glUniformMatrix4fv(ReflectionShader.World, 1, false, Camera.WorldMatrix, 0);
			//draw triangles
			GLES20.glDrawElements(GLES20.GL_TRIANGLES, dockpathindiceslength, GLES20.GL_UNSIGNED_SHORT, dockpathindexBuffer);
			
			//SetIdentity World Matrix	    	   
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
			
	        //Translate World Matrix
			Matrix.translateM(Camera.WorldMatrix, 0, x*xoffset, yoffset, z + zoffset-10); 
			Matrix.rotateM(Camera.WorldMatrix, 0, rotatey, 0, 1, 0);
			Matrix.scaleM(Camera.WorldMatrix, 0, scalex, scaley, scalez);
			//send world matrix to Program
			GLES20.glUniformMatrix4fv(ReflectionShader.World, 1, false, Camera.WorldMatrix, 0);
			//draw triangles
			GLES20.glDrawElements(GLES20.GL_TRIANGLES, dockpathindiceslength, GLES20.GL_UNSIGNED_SHORT, dockpathindexBuffer);
			
		}
	}
	
	/**
	 * Unlike drawleaf, this checks only isVisible, not Type.
	 */
	void drawleafreflection(int tex){
			
			if(isVisible == true){	    	
			//SetIdentity World Matrix
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
			//Translate World Matrix
			Matrix.translateM(Camera.WorldMatrix, 0, x, y, z);
			Matrix.scaleM(Camera.WorldMatrix, 0, scalex, scaley, scalez);
			//send world matrix to Program
			GLES20.glUniformMatrix4fv(ReflectionShader.World, 1, false, Camera.WorldMatrix, 0);
			//draw triangles
			GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength1, GLES20.GL_UNSIGNED_SHORT, indexBuffer1);
		}
	}
	
	/**
	 * The trunk draws (drawdepth, draw, drawreflection) translate to x, y, z and apply no scale,
	 * while the leaf draws apply scalex, scaley and scalez. Like drawleafreflection, they check
	 * only isVisible.
	 */
	void drawdepth(){	
		if(isVisible == true){	    	
			//SetIdentity World Matrix
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
			//Translate World Matrix
			Matrix.translateM(Camera.WorldMatrix, 0, x, y, z);
			//send world matrix to Program
			GLES20.glUniformMatrix4fv(ObjectDepthShader.World, 1, false, Camera.WorldMatrix, 0);
			//draw triangles
			GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
		}
	}
	
	void draw(int tex){	
		if(isVisible == true){	    	
	    	//SetIdentity World Matrix
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
	        //Translate World Matrix
		    Matrix.translateM(Camera.WorldMatrix, 0, x, y, z);
		    //send world matrix to Program
		    GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		   
			//draw triangles
		    GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
		}
	}
	    
	void drawreflection(int tex){	
		if(isVisible == true){	    	
			//SetIdentity World Matrix
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
			//Translate World Matrix
			Matrix.translateM(Camera.WorldMatrix, 0, x, y, z);
			//send world matrix to Program
			GLES20.glUniformMatrix4fv(ReflectionShader.World, 1, false, Camera.WorldMatrix, 0);
			//draw triangles
			GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
		}
	}
	
	/**
	 * Builds the shared trunk buffers. allocateDirect gives native memory that GL can read. The
	 * sizes are 4 bytes per float and 2 bytes per short, in the platform's native byte order.
	 */
	public static void init(){
		
  		//setup the vertex data	
		//initiaize vertex byte buffer for shape coordinates 
		Tree1Mesh obj = new Tree1Mesh();
		indiceslength = obj.indices.length;
		// After put, the position sits at the end of the data. glVertexAttribPointer reads from
		// the buffer's current position, so every buffer is rewound to 0.
		ByteBuffer vbb = ByteBuffer.allocateDirect(obj.vertices.length * 4);
		//Set the byte order of the buffer
		vbb.order(ByteOrder.nativeOrder());
		//Create a floating point bufferfrom the ByteBuffer
		vertexBuffer = vbb.asFloatBuffer();
		//Add the coords to the FloatBuffer
		vertexBuffer.put(obj.vertices);
		//set the Buffer to the first position
		vertexBuffer.position(0);     
		
		
		// Indices are drawn as GL_UNSIGNED_SHORT, so one mesh can address at most 65536 vertices.
		// Values above 32767 are stored as negative shorts and still read back as unsigned.
		ByteBuffer ibb = ByteBuffer.allocateDirect(obj.indices.length*2);
		ibb.order(ByteOrder.nativeOrder());
		indexBuffer = ibb.asShortBuffer();
		indexBuffer.put(obj.indices); 
		indexBuffer.position(0);

		//set up the texture coordinates
		ByteBuffer tbb = ByteBuffer.allocateDirect( obj.texcoords.length * 4);

		//Set the byte order of the buffer
		tbb.order(ByteOrder.nativeOrder());

		//Create a floating point bufferfrom the ByteBuffer
		textureBuffer = tbb.asFloatBuffer();

		//Add the coords to the FloatBuffer
		textureBuffer.put(obj.texcoords);

		//set the Buffer to the first position
		textureBuffer.position(0);

	}
	
	/**
	 * The leaf mesh takes its vertices, indices and texture coordinates from three separate
	 * objects. The draw count comes from LeafIndices, not LeafMesh.
	 */
	public static void initleaf(){

	LeafMesh obj = new LeafMesh();
	LeafIndices obj1 = new LeafIndices();
	LeafTexCoords obj2 = new LeafTexCoords();
	indiceslength1 = obj1.indices.length;
 	ByteBuffer bb = ByteBuffer.allocateDirect(obj.vertices.length*4);
 	bb.order(ByteOrder.nativeOrder());
 	vertexBuffer1 = bb.asFloatBuffer();
 	vertexBuffer1.put(obj.vertices);
 	vertexBuffer1.position(0);
 	 
 	 ByteBuffer ib = ByteBuffer.allocateDirect(obj1.indices.length*2);
 	 ib.order(ByteOrder.nativeOrder());
 	 indexBuffer1 = ib.asShortBuffer();
 	 indexBuffer1.put(obj1.indices);
 	 indexBuffer1.position(0); 	 
 	   	 
 	//set up the texture coordinates
 	ByteBuffer tb = ByteBuffer.allocateDirect(obj2.texcoords.length*4);
 			
 	//Set the byte order to the byte buffer to the host hardware (Little endian or big endian)
 	tb.order(ByteOrder.nativeOrder());
 			
 	//Create a floating point buffer from the byte buffer
 	textureBuffer1 = tb.asFloatBuffer();
 	textureBuffer1.put(obj2.texcoords);
 	textureBuffer1.position(0);			
 	
}
	
/**
 * Building1 buffers use the same layout as init, plus a normal buffer for attribute 2.
 */
public static void initbuilding1(){
   		
  		//setup the vertex data	
		//initiaize vertex byte buffer for shape coordinates 
		BuildingMesh obj = new BuildingMesh();
		building1indiceslength = obj.indices.length;
		ByteBuffer vbb = ByteBuffer.allocateDirect(obj.vertices.length * 4);
		//Set the byte order of the buffer
		vbb.order(ByteOrder.nativeOrder());
		//Create a floating point bufferfrom the ByteBuffer
		Building1vertexBuffer = vbb.asFloatBuffer();
		//Add the coords to the FloatBuffer
		Building1vertexBuffer.put(obj.vertices);
		//set the Buffer to the first position
		Building1vertexBuffer.position(0);     
		
		
		ByteBuffer ibb = ByteBuffer.allocateDirect(obj.indices.length*2);
		ibb.order(ByteOrder.nativeOrder());
		Building1indexBuffer = ibb.asShortBuffer();
		Building1indexBuffer.put(obj.indices); 
		Building1indexBuffer.position(0);

		//set up the texture coordinates
		ByteBuffer tbb = ByteBuffer.allocateDirect( obj.texcoords.length * 4);

		//Set the byte order of the buffer
		tbb.order(ByteOrder.nativeOrder());

		//Create a floating point bufferfrom the ByteBuffer
		Building1textureBuffer = tbb.asFloatBuffer();

		//Add the coords to the FloatBuffer
		Building1textureBuffer.put(obj.texcoords);

		//set the Buffer to the first position
		Building1textureBuffer.position(0);
		
		//Create Normal Buffer (NB)
		ByteBuffer nbb = ByteBuffer.allocateDirect( obj.normals.length * 4);

		//Set the byte order of the buffer
		nbb.order(ByteOrder.nativeOrder());

		//Create a floating point buffer from the ByteBuffer
		Building1normalBuffer = nbb.asFloatBuffer();

		//Add the coords to the FloatBuffer
		Building1normalBuffer.put(obj.normals);

		//set the Buffer to the first position
		Building1normalBuffer.position(0);

	}

public static void initbuilding2(){
   	
 	//setup the vertex data	
	//initiaize vertex byte buffer for shape coordinates 
	Building2Mesh obj = new Building2Mesh();
	building2indiceslength = obj.indices.length;
	ByteBuffer vbb = ByteBuffer.allocateDirect(obj.vertices.length * 4);
	//Set the byte order of the buffer
	vbb.order(ByteOrder.nativeOrder());
	//Create a floating point bufferfrom the ByteBuffer
	Building2vertexBuffer = vbb.asFloatBuffer();
	//Add the coords to the FloatBuffer
	Building2vertexBuffer.put(obj.vertices);
	//set the Buffer to the first position
	Building2vertexBuffer.position(0);     
	
	
	ByteBuffer ibb = ByteBuffer.allocateDirect(obj.indices.length*2);
	ibb.order(ByteOrder.nativeOrder());
	Building2indexBuffer = ibb.asShortBuffer();
	Building2indexBuffer.put(obj.indices); 
	Building2indexBuffer.position(0);

	//set up the texture coordinates
	ByteBuffer tbb = ByteBuffer.allocateDirect( obj.texcoords.length * 4);

	//Set the byte order of the buffer
	tbb.order(ByteOrder.nativeOrder());

	//Create a floating point bufferfrom the ByteBuffer
	Building2textureBuffer = tbb.asFloatBuffer();

	//Add the coords to the FloatBuffer
	Building2textureBuffer.put(obj.texcoords);

	//set the Buffer to the first position
	Building2textureBuffer.position(0);
	
	//Create Normal Buffer (NB)
	ByteBuffer nbb = ByteBuffer.allocateDirect( obj.normals.length * 4);

	//Set the byte order of the buffer
	nbb.order(ByteOrder.nativeOrder());

	//Create a floating point buffer from the ByteBuffer
	Building2normalBuffer = nbb.asFloatBuffer();

	//Add the coords to the FloatBuffer
	Building2normalBuffer.put(obj.normals);

	//set the Buffer to the first position
	Building2normalBuffer.position(0);

	}

/**
 * Uses texcoords1 for this mesh's texture coordinates.
 */
public static void initbuilding3(){
   	
 	//setup the vertex data	
	//initiaize vertex byte buffer for shape coordinates 
	Building3Mesh obj = new Building3Mesh();
	// Must run before the vertices are copied. The GL reads the direct buffer, and changing the
	// array after put would not reach it.
	obj.flipvertices();
	building3indiceslength = obj.indices.length;
	ByteBuffer vbb = ByteBuffer.allocateDirect(obj.vertices.length * 4);
	//Set the byte order of the buffer
	vbb.order(ByteOrder.nativeOrder());
	//Create a floating point bufferfrom the ByteBuffer
	Building3vertexBuffer = vbb.asFloatBuffer();
	//Add the coords to the FloatBuffer
	Building3vertexBuffer.put(obj.vertices);
	//set the Buffer to the first position
	Building3vertexBuffer.position(0);     
	
	
	ByteBuffer ibb = ByteBuffer.allocateDirect(obj.indices.length*2);
	ibb.order(ByteOrder.nativeOrder());
	Building3indexBuffer = ibb.asShortBuffer();
	Building3indexBuffer.put(obj.indices); 
	Building3indexBuffer.position(0);

	//set up the texture coordinates
	ByteBuffer tbb = ByteBuffer.allocateDirect( obj.texcoords1.length * 4);

	//Set the byte order of the buffer
	tbb.order(ByteOrder.nativeOrder());

	//Create a floating point bufferfrom the ByteBuffer
	Building3textureBuffer = tbb.asFloatBuffer();

	//Add the coords to the FloatBuffer
	Building3textureBuffer.put(obj.texcoords1);

	//set the Buffer to the first position
	Building3textureBuffer.position(0);
	
	//Create Normal Buffer (NB)
	ByteBuffer nbb = ByteBuffer.allocateDirect( obj.normals.length * 4);

	//Set the byte order of the buffer
	nbb.order(ByteOrder.nativeOrder());

	//Create a floating point buffer from the ByteBuffer
	Building3normalBuffer = nbb.asFloatBuffer();

	//Add the coords to the FloatBuffer
	Building3normalBuffer.put(obj.normals);

	//set the Buffer to the first position
	Building3normalBuffer.position(0);

	}

public static void inithospital(){
   	
 	//setup the vertex data	
	//initiaize vertex byte buffer for shape coordinates 
	Hospital1Mesh obj = new Hospital1Mesh();
	// As for Building3, this must run before the vertex copy for it to affect what is drawn.
	obj.flipvertices();
	hospitalindiceslength = obj.indices.length;
	ByteBuffer vbb = ByteBuffer.allocateDirect(obj.vertices.length * 4);
	//Set the byte order of the buffer
	vbb.order(ByteOrder.nativeOrder());
	//Create a floating point bufferfrom the ByteBuffer
	hospitalvertexBuffer = vbb.asFloatBuffer();
	//Add the coords to the FloatBuffer
	hospitalvertexBuffer.put(obj.vertices);
	//set the Buffer to the first position
	hospitalvertexBuffer.position(0);     
	
	
	ByteBuffer ibb = ByteBuffer.allocateDirect(obj.indices.length*2);
	ibb.order(ByteOrder.nativeOrder());
	hospitalindexBuffer = ibb.asShortBuffer();
	hospitalindexBuffer.put(obj.indices); 
	hospitalindexBuffer.position(0);

	//set up the texture coordinates
	ByteBuffer tbb = ByteBuffer.allocateDirect( obj.texcoords.length * 4);

	//Set the byte order of the buffer
	tbb.order(ByteOrder.nativeOrder());

	//Create a floating point bufferfrom the ByteBuffer
	hospitaltextureBuffer = tbb.asFloatBuffer();

	//Add the coords to the FloatBuffer
	hospitaltextureBuffer.put(obj.texcoords1);

	//set the Buffer to the first position
	hospitaltextureBuffer.position(0);
	
	//Create Normal Buffer (NB)
	ByteBuffer nbb = ByteBuffer.allocateDirect( obj.normals.length * 4);

	//Set the byte order of the buffer
	nbb.order(ByteOrder.nativeOrder());

	//Create a floating point buffer from the ByteBuffer
	hospitalnormalBuffer = nbb.asFloatBuffer();

	//Add the coords to the FloatBuffer
	hospitalnormalBuffer.put(obj.normals);

	//set the Buffer to the first position
	hospitalnormalBuffer.position(0);

	}

public static void initgasstation(){
   	
 	//setup the vertex data	
	//initiaize vertex byte buffer for shape coordinates 
	GasStationMesh obj = new GasStationMesh();
	// Normals come from a separate GasStationNormals object. Its length sizes the normal buffer
	// independently of the vertex count.
	GasStationNormals obj1 = new GasStationNormals();
	gasstationindiceslength = obj.indices.length;
	ByteBuffer vbb = ByteBuffer.allocateDirect(obj.vertices.length * 4);
	//Set the byte order of the buffer
	vbb.order(ByteOrder.nativeOrder());
	//Create a floating point bufferfrom the ByteBuffer
	gasstationvertexBuffer = vbb.asFloatBuffer();
	//Add the coords to the FloatBuffer
	gasstationvertexBuffer.put(obj.vertices);
	//set the Buffer to the first position
	gasstationvertexBuffer.position(0);     
	
	
	ByteBuffer ibb = ByteBuffer.allocateDirect(obj.indices.length*2);
	ibb.order(ByteOrder.nativeOrder());
	gasstationindexBuffer = ibb.asShortBuffer();
	gasstationindexBuffer.put(obj.indices); 
	gasstationindexBuffer.position(0);

	//set up the texture coordinates
	ByteBuffer tbb = ByteBuffer.allocateDirect( obj.texcoords.length * 4);

	//Set the byte order of the buffer
	tbb.order(ByteOrder.nativeOrder());

	//Create a floating point bufferfrom the ByteBuffer
	gasstationtextureBuffer = tbb.asFloatBuffer();

	//Add the coords to the FloatBuffer
	gasstationtextureBuffer.put(obj.texcoords);

	//set the Buffer to the first position
	gasstationtextureBuffer.position(0);
	
	//Create Normal Buffer (NB)
	ByteBuffer nbb = ByteBuffer.allocateDirect( obj1.normals.length * 4);

	//Set the byte order of the buffer
	nbb.order(ByteOrder.nativeOrder());

	//Create a floating point buffer from the ByteBuffer
	gasstationnormalBuffer = nbb.asFloatBuffer();

	//Add the coords to the FloatBuffer
	gasstationnormalBuffer.put(obj1.normals);

	//set the Buffer to the first position
	gasstationnormalBuffer.position(0);

	}

public static void initdock(){
   	
 	//setup the vertex data	
	//initiaize vertex byte buffer for shape coordinates 
	DockMesh obj = new DockMesh();
	// The dock's texture coordinates and normals both come from DockTexCoords. Only vertices and
	// indices come from DockMesh.
	DockTexCoords obj1 = new DockTexCoords();
	dockindiceslength = obj.indices.length;
	ByteBuffer vbb = ByteBuffer.allocateDirect(obj.vertices.length * 4);
	//Set the byte order of the buffer
	vbb.order(ByteOrder.nativeOrder());
	//Create a floating point bufferfrom the ByteBuffer
	dockvertexBuffer = vbb.asFloatBuffer();
	//Add the coords to the FloatBuffer
	dockvertexBuffer.put(obj.vertices);
	//set the Buffer to the first position
	dockvertexBuffer.position(0);     
	
	
	ByteBuffer ibb = ByteBuffer.allocateDirect(obj.indices.length*2);
	ibb.order(ByteOrder.nativeOrder());
	dockindexBuffer = ibb.asShortBuffer();
	dockindexBuffer.put(obj.indices); 
	dockindexBuffer.position(0);

	//set up the texture coordinates
	ByteBuffer tbb = ByteBuffer.allocateDirect( obj1.texcoords.length * 4);

	//Set the byte order of the buffer
	tbb.order(ByteOrder.nativeOrder());

	//Create a floating point bufferfrom the ByteBuffer
	docktextureBuffer = tbb.asFloatBuffer();

	//Add the coords to the FloatBuffer
	docktextureBuffer.put(obj1.texcoords);

	//set the Buffer to the first position
	docktextureBuffer.position(0);
	
	//Create Normal Buffer (NB)
	ByteBuffer nbb = ByteBuffer.allocateDirect( obj1.normals.length * 4);

	//Set the byte order of the buffer
	nbb.order(ByteOrder.nativeOrder());

	//Create a floating point buffer from the ByteBuffer
	docknormalBuffer = nbb.asFloatBuffer();

	//Add the coords to the FloatBuffer
	docknormalBuffer.put(obj1.normals);

	//set the Buffer to the first position
	docknormalBuffer.position(0);

	}

public static void initdockpath(){
   	
 	//setup the vertex data	
	//initiaize vertex byte buffer for shape coordinates 
	DockPath obj = new DockPath();
	// Vertices and indices come from DockPath, normals from DockPathNormals, and texture
	// coordinates from DockPathTexCoords. The three must describe the same vertex count for the
	// attributes to line up.
	DockPathNormals obj1 = new DockPathNormals();
	DockPathTexCoords obj2 = new DockPathTexCoords();
	dockpathindiceslength = obj.indices.length;
	ByteBuffer vbb = ByteBuffer.allocateDirect(obj.vertices.length * 4);
	//Set the byte order of the buffer
	vbb.order(ByteOrder.nativeOrder());
	//Create a floating point bufferfrom the ByteBuffer
	dockpathvertexBuffer = vbb.asFloatBuffer();
	//Add the coords to the FloatBuffer
	dockpathvertexBuffer.put(obj.vertices);
	//set the Buffer to the first position
	dockpathvertexBuffer.position(0);     
	
	
	ByteBuffer ibb = ByteBuffer.allocateDirect(obj.indices.length*2);
	ibb.order(ByteOrder.nativeOrder());
	dockpathindexBuffer = ibb.asShortBuffer();
	dockpathindexBuffer.put(obj.indices); 
	dockpathindexBuffer.position(0);

	//set up the texture coordinates
	ByteBuffer tbb = ByteBuffer.allocateDirect( obj2.texcoords.length * 4);

	//Set the byte order of the buffer
	tbb.order(ByteOrder.nativeOrder());

	//Create a floating point bufferfrom the ByteBuffer
	dockpathtextureBuffer = tbb.asFloatBuffer();

	//Add the coords to the FloatBuffer
	dockpathtextureBuffer.put(obj2.texcoords);

	//set the Buffer to the first position
	dockpathtextureBuffer.position(0);
	
	//Create Normal Buffer (NB)
	ByteBuffer nbb = ByteBuffer.allocateDirect( obj1.normals.length * 4);

	//Set the byte order of the buffer
	nbb.order(ByteOrder.nativeOrder());

	//Create a floating point buffer from the ByteBuffer
	dockpathnormalBuffer = nbb.asFloatBuffer();

	//Add the coords to the FloatBuffer
	dockpathnormalBuffer.put(obj1.normals);

	//set the Buffer to the first position
	dockpathnormalBuffer.position(0);

	}

}
