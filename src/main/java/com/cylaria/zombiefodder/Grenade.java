package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.cylaria.zombieroad.Meshes.CanisterMesh;
import com.cylaria.zombieroad.Meshes.FlareMesh;
import com.cylaria.zombieroad.Meshes.GrenadeMesh;
import com.cylaria.zombieroad.Meshes.RPGRoundMesh;
import com.cylaria.zombieroad.Meshes.RoundsMesh;
import com.cylaria.zombieroad.Meshes.ShotgunShellsMesh;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * One thrown grenade or flare. The update step moves it along its heading with simple gravity and
 * ground friction. The static buffers hold the meshes that every instance draws, including the
 * weapon-menu models.
 */
public class Grenade
{
	//type 			0=grenade 1=flare
	
	public float x, y, z;	//position
	public float spin;		//rotation
	public boolean isVisible;
	/**
	 * 0 draws the grenade model and can explode on the ground; 1 draws the flare model and never
	 * explodes, it only expires after maxlife.
	 */
	public int type;
	
	public static int bulletindex=0;
	public static int bulletcount=20;
	/**
	 * Shared by every instance; newBullet steps it through 0..3 and wraps.
	 */
	public static int index=0;
	
	public float y_vel;
	
	public float speed;
	
	public float rotatex, rotatey, rotatez;
	
	public double lifetime;
	/**
	 * Static, so one value is shared by all instances.
	 */
	public static double lastfiretime	=10.0;
	/**
	 * Static, so a newBullet call on any instance resets the limit for all of them.
	 */
	public static double maxlife		=5.0;
	/**
	 * Each construction reloads every shared mesh buffer, and later draws use the buffers from the
	 * most recent construction.
	 */
	public Grenade(){
		spin = 0.0f;
		isVisible = true;
		type = 0;
		lifetime = 0.0;
		init();	//initialize shapes for all grenades
		initflare();
		initrounds();
		initRPGrounds();
		initCanister();
		initshotgunshells();
	}	
	public void setposition(float x1, float y1, float z1) {
		x=x1;
		y=y1;
		z=z1;	
	}
	
	public void setrotation(float x1, float y1, float z1) {
		rotatex =x1;
		rotatey =y1;
		rotatez =z1;	
	}
	
	/**
	 * Integrates one frame using Globals.elapsedtime, so all rates below are per second. Does
	 * nothing once the object is hidden.
	 */
	public void update() {
		if (isVisible){
			// rotatey is in degrees. At 0 the object moves along +z, and at 90 along +x.
			float radians = (float)((rotatey)*Math.PI/180); //match our rotation			

			// At speed 14 and a frame of 0.016 s, this moves about 0.22 units per frame.
			z +=Globals.elapsedtime*Math.cos(radians)*speed;			
			x +=Globals.elapsedtime*Math.sin(radians)*speed;
			
			// Vertical speed is doubled here but gravity is 3 per second. Starting at y 1.5 with
			// y_vel -1.5, y is about 1.5 - 3t - 3t², so it reaches the 0.1 floor after roughly
			// 0.35 s.
			y+=y_vel*Globals.elapsedtime*2;
			y_vel-=3*Globals.elapsedtime;
			
			Smoke2.newSmoke(x, y + 0.2f, z);

			// Spins at 550 degrees per second only while still moving fast, so a rolling or
			// resting object stops turning.
			if (speed>1)spin+=Globals.elapsedtime*550;
			
			// Ground contact: height is clamped to 0.1 and horizontal speed drains by 15 per
			// second. From 14 it stops in about 0.93 s.
			if (y<0.1f) {
				y=0.1f;
				speed -=Globals.elapsedtime*15;
				if (speed<0) speed =0;
				// Once slow enough, there is a 10% chance per frame to explode, so the delay after
				// stopping is random rather than fixed.
				float test = Globals.myrandom.nextFloat();
				if (test <0.1f)
					if (speed <1 && type == 0) {
					isVisible = false;
					Globals.playgrenadesound = true;
					// Publishes the blast position and restarts the global explosion timer. Only x
					// and z are stored because the blast sits on the ground.
					Globals.explosionx = x; Globals.explosionz = z;Globals.explosiontime = 0;		
					for (int i=0;i<100;i++)Fire.newFire(x, 0, z);
				}
				
			}
			
			// Hard cap: anything still visible after maxlife seconds is hidden. A grenade that
			// never passes the random check disappears without exploding.
			lifetime+=Globals.elapsedtime;
			if (lifetime>maxlife) {
				isVisible = false;
			}	
		}
	}
	//type 0=grenade 1=flare
	public void newBullet(float x1, float z1, float rotation, int type1) {

		type = type1;		
		speed = 14;
		maxlife = 5.0;
		lifetime = 0.0;

		isVisible = true;
		
		float radians = (float)((rotation)*Math.PI/180); //match our rotation		

		// Spawns 1.8 units ahead along the aim and 0.1 to the left. At rotation 0 this gives (x1 -
		// 0.1, 1.5, z1 + 1.8).
		x= (float)((x1 - 0.1f) + Math.sin(radians)*1.8);		
		y = 1.5f;
		z= (float)(z1 + Math.cos(radians)*1.8);

		// Starts already moving downward, so the arc only falls and has no upward phase.
		y_vel = -1.5f;
		rotatey=rotation - 2.0f; //offset the heading by 2 degrees from the aim
		
		index ++;
		if (index >=4) index = 0;
	}
	
	//setup the grenade model
	static int indiceslength;
	
	private static FloatBuffer vertexBuffer;//vertex coordinate buffer	
	private static ShortBuffer indexBuffer;	//index buffer

	//flare setup
	static int flareindiceslength;
	
	private static FloatBuffer flarevertexBuffer;//vertex coordinate buffer
	
	private static ShortBuffer flareindexBuffer; //index buffer
	
	
	//rounds setup
	static int roundsindiceslength;
	
	private static FloatBuffer roundsvertexBuffer;//vertex coordinate buffer
	
	private static ShortBuffer roundsindexBuffer; //index buffer
	
	//shotgun shells setup
	static int shotgunshellsindiceslength;
	
	private static FloatBuffer shotgunshellsvertexBuffer;//vertex coordinate buffer
	
	private static ShortBuffer shotgunshellsindexBuffer; //index buffer
	
	//RPGround setup
	static int RPGroundsindiceslength;
	
	private static FloatBuffer RPGroundsvertexBuffer;//vertex coordinate buffer
	
	private static ShortBuffer RPGroundsindexBuffer; //index buffer	
	
	
	//canister setup
	static int canisterindiceslength;
	
	private static FloatBuffer canistervertexBuffer;//vertex coordinate buffer
	
	private static ShortBuffer canisterindexBuffer; //index buffer
	
	private static FloatBuffer textureBuffer;		//texture coordinate buffer	
	
	private static FloatBuffer flaretextureBuffer;	//texture coordinate buffer	
	
	private static FloatBuffer roundstextureBuffer;	//texture coordinate buffer
	
	private static FloatBuffer RPGroundstextureBuffer;	//texture coordinate buffer
	
	private static FloatBuffer canistertextureBuffer;	//texture coordinate buffer
	private static FloatBuffer canistertextureBuffer2;	//second texture coordinate buffer
	
	private static FloatBuffer shotgunshellstextureBuffer;	//texture coordinate buffer
	//load a grenade model into native buffers
	static void init(){
		GrenadeMesh GrenadeMeshData = new GrenadeMesh();

		// Maps the model's texture coordinates into one region of a shared atlas.
		GrenadeMeshData.settexcoords(0.25f, 0.75f, 0.125f);

		//get the number of indices
		indiceslength = GrenadeMeshData.indices.length;
		//create a vertex buffer and copy data to it
		ByteBuffer byteBuf = ByteBuffer.allocateDirect(GrenadeMeshData.vertices.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		vertexBuffer = byteBuf.asFloatBuffer();
		vertexBuffer.put(GrenadeMeshData.vertices);
		// Rewinds to the start; GL reads from the buffer's current position, which is at the end
		// after put.
		vertexBuffer.position(0);		

		//create an index buffer and copy data to it
		ByteBuffer byteBuf2 = ByteBuffer.allocateDirect(GrenadeMeshData.indices.length * 2);
		byteBuf2.order(ByteOrder.nativeOrder());		
		indexBuffer = byteBuf2.asShortBuffer();
		// Indices are drawn as GL_UNSIGNED_SHORT, so each mesh can address at most 65536 vertices.
		indexBuffer.put(GrenadeMeshData.indices);
		indexBuffer.position(0);
		
		byteBuf = ByteBuffer.allocateDirect(GrenadeMeshData.texcoords1.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		textureBuffer = byteBuf.asFloatBuffer();
		textureBuffer.put(GrenadeMeshData.texcoords1);
		textureBuffer.position(0);
	}	
	
	//load a flare model into native buffers
	static void initflare(){
		FlareMesh FlareMeshData = new FlareMesh();

		FlareMeshData.settexcoords(0.375f, 0.75f, 0.1f);

		//get the number of indices
		flareindiceslength = FlareMeshData.indices.length;
		//create a vertex buffer and copy data to it
		ByteBuffer byteBuf = ByteBuffer.allocateDirect(FlareMeshData.vertices.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		flarevertexBuffer = byteBuf.asFloatBuffer();
		flarevertexBuffer.put(FlareMeshData.vertices);
		flarevertexBuffer.position(0);			 	

		//create an index buffer and copy data to it
		ByteBuffer byteBuf2 = ByteBuffer.allocateDirect(FlareMeshData.indices.length * 2);
		byteBuf2.order(ByteOrder.nativeOrder());		
		flareindexBuffer = byteBuf2.asShortBuffer();
		flareindexBuffer.put(FlareMeshData.indices);
		flareindexBuffer.position(0);
		
		byteBuf = ByteBuffer.allocateDirect(FlareMeshData.texcoords1.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		flaretextureBuffer = byteBuf.asFloatBuffer();
		flaretextureBuffer.put(FlareMeshData.texcoords1);
		flaretextureBuffer.position(0);
	}
	//load the rounds model
	static void initrounds(){
		RoundsMesh RoundsMeshData = new RoundsMesh();

		//get the number of indices
		roundsindiceslength = RoundsMeshData.indices.length;
		//create a vertex buffer and copy data to it
		ByteBuffer byteBuf = ByteBuffer.allocateDirect(RoundsMeshData.vertices.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		roundsvertexBuffer = byteBuf.asFloatBuffer();
		roundsvertexBuffer.put(RoundsMeshData.vertices);
		roundsvertexBuffer.position(0);			 	

		//create an index buffer and copy data to it
		ByteBuffer byteBuf2 = ByteBuffer.allocateDirect(RoundsMeshData.indices.length * 2);
		byteBuf2.order(ByteOrder.nativeOrder());		
		roundsindexBuffer = byteBuf2.asShortBuffer();
		roundsindexBuffer.put(RoundsMeshData.indices);
		roundsindexBuffer.position(0);
		
		byteBuf = ByteBuffer.allocateDirect(RoundsMeshData.texcoords.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		roundstextureBuffer = byteBuf.asFloatBuffer();
		roundstextureBuffer.put(RoundsMeshData.texcoords);
		roundstextureBuffer.position(0);
	}	
	
	//load the RPG round model
	static void initRPGrounds(){
		RPGRoundMesh RPGroundsMeshData = new RPGRoundMesh();

		//get the number of indices
		RPGroundsindiceslength = RPGroundsMeshData.indices.length;
		//create a vertex buffer and copy data to it
		ByteBuffer byteBuf = ByteBuffer.allocateDirect(RPGroundsMeshData.vertices.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		RPGroundsvertexBuffer = byteBuf.asFloatBuffer();
		RPGroundsvertexBuffer.put(RPGroundsMeshData.vertices);
		RPGroundsvertexBuffer.position(0);			 	

		//create an index buffer and copy data to it
		ByteBuffer byteBuf2 = ByteBuffer.allocateDirect(RPGroundsMeshData.indices.length * 2);
		byteBuf2.order(ByteOrder.nativeOrder());		
		RPGroundsindexBuffer = byteBuf2.asShortBuffer();
		RPGroundsindexBuffer.put(RPGroundsMeshData.indices);
		RPGroundsindexBuffer.position(0);
		
		byteBuf = ByteBuffer.allocateDirect(RPGroundsMeshData.texcoords.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		RPGroundstextureBuffer = byteBuf.asFloatBuffer();
		RPGroundstextureBuffer.put(RPGroundsMeshData.texcoords);
		RPGroundstextureBuffer.position(0);
	}
	
	static void initshotgunshells(){ //shell
		ShotgunShellsMesh ShotgunShellsMeshData = new ShotgunShellsMesh();

		//get the number of indices
		shotgunshellsindiceslength = ShotgunShellsMeshData.indices.length;
		//create a vertex buffer and copy data to it
		ByteBuffer byteBuf = ByteBuffer.allocateDirect(ShotgunShellsMeshData.vertices.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		shotgunshellsvertexBuffer = byteBuf.asFloatBuffer();
		shotgunshellsvertexBuffer.put(ShotgunShellsMeshData.vertices);
		shotgunshellsvertexBuffer.position(0);			 	

		//create an index buffer and copy data to it
		ByteBuffer byteBuf2 = ByteBuffer.allocateDirect(ShotgunShellsMeshData.indices.length * 2);
		byteBuf2.order(ByteOrder.nativeOrder());		
		shotgunshellsindexBuffer = byteBuf2.asShortBuffer();
		shotgunshellsindexBuffer.put(ShotgunShellsMeshData.indices);
		shotgunshellsindexBuffer.position(0);
		
		byteBuf = ByteBuffer.allocateDirect(ShotgunShellsMeshData.texcoords.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		shotgunshellstextureBuffer = byteBuf.asFloatBuffer();
		shotgunshellstextureBuffer.put(ShotgunShellsMeshData.texcoords);
		shotgunshellstextureBuffer.position(0);
	}
	
	
	//canister
	static void initCanister(){
		CanisterMesh CanisterMeshData = new CanisterMesh();
		
		//get the number of indices
		canisterindiceslength = CanisterMeshData.indices.length;
		//create a vertex buffer and copy data to it
		ByteBuffer byteBuf = ByteBuffer.allocateDirect(CanisterMeshData.vertices.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		canistervertexBuffer = byteBuf.asFloatBuffer();
		canistervertexBuffer.put(CanisterMeshData.vertices);
		canistervertexBuffer.position(0);			 	

		//create an index buffer and copy data to it
		ByteBuffer byteBuf2 = ByteBuffer.allocateDirect(CanisterMeshData.indices.length * 2);
		byteBuf2.order(ByteOrder.nativeOrder());		
		canisterindexBuffer = byteBuf2.asShortBuffer();
		canisterindexBuffer.put(CanisterMeshData.indices);
		canisterindexBuffer.position(0);
		
		byteBuf = ByteBuffer.allocateDirect(CanisterMeshData.texcoords.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		canistertextureBuffer = byteBuf.asFloatBuffer();
		canistertextureBuffer.put(CanisterMeshData.texcoords);
		canistertextureBuffer.position(0);
		
		byteBuf = ByteBuffer.allocateDirect(CanisterMeshData.texcoords2.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		canistertextureBuffer2 = byteBuf.asFloatBuffer();
		canistertextureBuffer2.put(CanisterMeshData.texcoords2);
		canistertextureBuffer2.position(0);
	}	
	
	/**
	 * Depth pass binds positions only, on attribute 0. It must run before drawdepth.
	 */
	static void setupdepthdraw(){		 
		 //Set the vertex attribute to the vertex buffer.
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);	
		GLES20.glEnableVertexAttribArray(0); 		
	}	

	
	static void setupflaredepthdraw(){		 
		//Set the vertex attribute to the vertex buffer.
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, flarevertexBuffer);	
		GLES20.glEnableVertexAttribArray(0); 		
	}	
	
	/**
	 * Attribute 0 holds positions (3 floats) and attribute 1 holds texture coordinates (2 floats).
	 * The sampler reads texture unit 5, and nothing is bound to that unit here. Call this before
	 * draw or drawmenu, since those draws use whatever pointers are current.
	 */
	static void setupdraw(){		
		//Set the vertex attribute to the vertex buffer.
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);	
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
		
		GLES20.glUniform1i(ScaleShader.Sampler,5);
	}
	
	static void setupdrawcanister(){		 
		//Set the vertex attribute to the vertex buffer.
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, canistervertexBuffer);	
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, canistertextureBuffer);
		
		GLES20.glUniform1i(ScaleShader.Sampler,5);
	}	
	
	static void setupdrawshotgunshells(){		 
		//Set the vertex attribute to the vertex buffer.
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, shotgunshellsvertexBuffer);	
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, shotgunshellstextureBuffer);
		
		GLES20.glUniform1i(ScaleShader.Sampler,5);
	}
	
	/**
	 * Same canister geometry as setupdrawcanister but with the second texture coordinate set,
	 * giving an alternate skin without a second mesh.
	 */
	static void setupdrawcanister2(){		 
		//Set the vertex attribute to the vertex buffer.
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, canistervertexBuffer);	
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, canistertextureBuffer2);
		
		GLES20.glUniform1i(ScaleShader.Sampler,5);	
	}
	
	static void setupdrawflare(){		 
		//Set the vertex attribute to the vertex buffer.
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, flarevertexBuffer);	
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, flaretextureBuffer);
		
		GLES20.glUniform1i(ScaleShader.Sampler,5);
	}
	
	/**
	 * Unlike the unit-5 setups, this binds its own texture to unit 0 and points the sampler there.
	 */
	static void setupdrawrounds(){
		
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Globals.M249Tex);
		
		//Set the vertex attribute to the vertex buffer.
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, roundsvertexBuffer);	
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, roundstextureBuffer);
		
		GLES20.glUniform1i(ScaleShader.Sampler,0);
	}	
	
	static void setupdrawRPGrounds(){
		
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Globals.RPGTex);
		
		//Set the vertex attribute to the vertex buffer.
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, RPGroundsvertexBuffer);	
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, RPGroundstextureBuffer);
		
		GLES20.glUniform1i(ScaleShader.Sampler,0);
	}	

	//draw the grenade into the depth pass
	public void drawdepth() {
		if (isVisible) 
			if (type == 0) {
				// Camera.WorldMatrix is shared scratch space, so it is rebuilt from identity for
				// every object and uploaded before drawing. The calls post-multiply, so vertices
				// are scaled first, then spun about y, then tilted 10 degrees about z, then moved
				// to (x, y, z).
				Matrix.setIdentityM(Camera.WorldMatrix, 0);          // Reset mWorldMatrix.
				Matrix.translateM(Camera.WorldMatrix, 0, x, y, z);   // Move to the grenade position.
				Matrix.rotateM(Camera.WorldMatrix, 0, 10, 0.0f, 0.0f, 1.0f);  // rotate around z
				Matrix.rotateM(Camera.WorldMatrix, 0, spin, 0.0f, 1.0f, 0.0f);  // rotate around y
				Matrix.scaleM(Camera.WorldMatrix, 0, 0.03f, 0.04f, 0.05f); 
				GLES20.glUniformMatrix4fv(ObjectDepthShader.World, 1, false, Camera.WorldMatrix, 0);
				GLES20.glDrawElements( GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
			}
	}
	
	//shadow for flares
	public void drawflaredepth() {
		if (isVisible) 
			if (type == 1) {
				Matrix.setIdentityM(Camera.WorldMatrix, 0);          // Reset mWorldMatrix.
				Matrix.translateM(Camera.WorldMatrix, 0, x, y, z);   // Move to the flare position.
				Matrix.rotateM(Camera.WorldMatrix, 0, spin, 0.0f, 1.0f, 0.0f);  // rotate around y
				Matrix.scaleM(Camera.WorldMatrix, 0, 0.25f, 0.25f, 0.25f); 
				// Uploads to ScaleShader.World, not ObjectDepthShader.World as drawdepth does.
				GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
				GLES20.glDrawElements( GLES20.GL_TRIANGLES, flareindiceslength, GLES20.GL_UNSIGNED_SHORT, flareindexBuffer);
			}
	}
	
	void draw() {
		
		if (isVisible) 
			if (type == 0) {
				Matrix.setIdentityM(Camera.WorldMatrix, 0);          // Reset mWorldMatrix.
				Matrix.translateM(Camera.WorldMatrix, 0, x, y, z);   // Move to the grenade position.
				Matrix.rotateM(Camera.WorldMatrix, 0, 10, 0.0f, 0.0f, 1.0f);  // rotate around z
				Matrix.rotateM(Camera.WorldMatrix, 0, spin, 0.0f, 1.0f, 0.0f);  // rotate around y
				Matrix.scaleM(Camera.WorldMatrix, 0, 0.03f, 0.04f, 0.05f); 
				GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
				GLES20.glDrawElements( GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
			}
	}
	
	/**
	 * Menu drawing ignores isVisible and type. It uses half the in-game scale and is shifted by
	 * Globals.weaponmenuoffset along z.
	 */
	void drawmenu() {
	Matrix.setIdentityM(Camera.WorldMatrix, 0);          // Reset mWorldMatrix.
	Matrix.translateM(Camera.WorldMatrix, 0, x, y, z + Globals.weaponmenuoffset);   // Move to the menu position.
	Matrix.rotateM(Camera.WorldMatrix, 0, 10, 0.0f, 0.0f, 1.0f);  // rotate around z
	Matrix.scaleM(Camera.WorldMatrix, 0, 0.015f, 0.020f,0.025f); 
	GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		GLES20.glDrawElements( GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
	}	
	
	
	void drawflare() {
		if (isVisible) 
			if (type == 1) {
				Matrix.setIdentityM(Camera.WorldMatrix, 0);          // Reset mWorldMatrix.
				Matrix.translateM(Camera.WorldMatrix, 0, x, y, z);   // Move to the flare position.
				Matrix.rotateM(Camera.WorldMatrix, 0, spin, 0.0f, 1.0f, 0.0f);  // rotate around y
				Matrix.scaleM(Camera.WorldMatrix, 0, 0.25f, 0.25f, 0.25f); 
				GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
				GLES20.glDrawElements( GLES20.GL_TRIANGLES, flareindiceslength, GLES20.GL_UNSIGNED_SHORT, flareindexBuffer);
			}
	}	
	
	
	void drawmenuflare() {
		Matrix.setIdentityM(Camera.WorldMatrix, 0);          // Reset mWorldMatrix.
		Matrix.translateM(Camera.WorldMatrix, 0, x, y, z + Globals.weaponmenuoffset);   // Move to the menu position.
		// Stands the model upright for the menu by turning it 90 degrees about x.
		Matrix.rotateM(Camera.WorldMatrix, 0, 90, 1.0f, 0.0f, 0.0f);  // rotate around x
		Matrix.scaleM(Camera.WorldMatrix, 0, 0.1f, 0.175f, 0.2f); 
		GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		
		GLES20.glDrawElements( GLES20.GL_TRIANGLES, flareindiceslength, GLES20.GL_UNSIGNED_SHORT, flareindexBuffer);
	}
	
	void drawmenuRPGrounds() {
		Matrix.setIdentityM(Camera.WorldMatrix, 0);          // Reset mWorldMatrix.
		Matrix.translateM(Camera.WorldMatrix, 0, x - 0.1f, y, z + Globals.weaponmenuoffset);   // Move to the menu position.
		Matrix.rotateM(Camera.WorldMatrix, 0, 90, 1.0f, 0.0f, 0.0f);  // rotate around x
		Matrix.scaleM(Camera.WorldMatrix, 0, 0.1f, 0.175f, 0.2f); 
		GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		
		GLES20.glDrawElements( GLES20.GL_TRIANGLES, RPGroundsindiceslength, GLES20.GL_UNSIGNED_SHORT, RPGroundsindexBuffer);
	}
	
	
	void drawmenucanisterrounds() {
		Matrix.setIdentityM(Camera.WorldMatrix, 0);          // Reset mWorldMatrix.
		Matrix.translateM(Camera.WorldMatrix, 0, x - 0.025f, y, z + Globals.weaponmenuoffset);   // Move to the menu position.
		Matrix.rotateM(Camera.WorldMatrix, 0, 90, 1.0f, 0.0f, 0.0f);  // rotate around x
		Matrix.scaleM(Camera.WorldMatrix, 0, 0.1f, 0.1f, 0.1f); 
		GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		
		GLES20.glDrawElements( GLES20.GL_TRIANGLES, canisterindiceslength, GLES20.GL_UNSIGNED_SHORT, canisterindexBuffer);
	}
	
	void drawmenurounds() {
		Matrix.setIdentityM(Camera.WorldMatrix, 0);          // Reset mWorldMatrix.
		Matrix.translateM(Camera.WorldMatrix, 0, x - 0.16f, y + 0.2f, z + 0.25f + Globals.weaponmenuoffset);   // Move to the menu position.
		Matrix.rotateM(Camera.WorldMatrix, 0, 90, 1.0f, 0.0f, 0.0f);  // rotate around x
		Matrix.scaleM(Camera.WorldMatrix, 0, 0.5f, 0.5f, 0.5f); 
		GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		
		GLES20.glDrawElements( GLES20.GL_TRIANGLES, roundsindiceslength, GLES20.GL_UNSIGNED_SHORT, roundsindexBuffer);
	}	
	
	void drawshotgunshellsmenu() {
		Matrix.setIdentityM(Camera.WorldMatrix, 0);          // Reset mWorldMatrix.
		Matrix.translateM(Camera.WorldMatrix, 0, x, y, z + Globals.weaponmenuoffset);   // Move to the menu position.
		Matrix.rotateM(Camera.WorldMatrix, 0, 90, 1.0f, 0.0f, 0.0f);  // rotate around x
		Matrix.scaleM(Camera.WorldMatrix, 0, 0.025f, 0.100f, 0.025f); 
		GLES20.glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		
		GLES20.glDrawElements( GLES20.GL_TRIANGLES, shotgunshellsindiceslength, GLES20.GL_UNSIGNED_SHORT, shotgunshellsindexBuffer);
	}		
} //end Grenade Class
