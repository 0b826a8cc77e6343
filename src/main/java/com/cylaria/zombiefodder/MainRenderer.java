/*
 * Renders every frame of the game on the GL thread through a small state machine in onDrawFrame.
 * The first frames load the splash textures, the offscreen targets, the models and the textures;
 * after that the renderer either draws the menus straight to the screen or runs the game. During
 * play, frames alternate between two passes. One moves the soldier and camera, fills the shadow
 * and reflection targets and presents the last image; the other renders the world and HUD into an
 * offscreen texture and presents it. State is shared through static Globals and Camera fields, so
 * matrices and GL settings left by one method carry into the next.
 */
package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Implements GLSurfaceView.Renderer, so the view calls onSurfaceCreated, then onSurfaceChanged,
 * then onDrawFrame repeatedly on its own rendering thread; every GL call in this class runs on
 * that thread.
 */
public class MainRenderer implements GLSurfaceView.Renderer {

	  public static final int[] resolution={1280,720};
	    
	  /**
	   * Object counts that bound the draw loops below; each matching array must hold at least that
	   * many elements because the loops index from 0 to count-1. zombiecount also sets the four
	   * texture groups in DrawScene.
	   */
	  public  int firecount=40,
		      treecount=8,
		      zombiecount=80,
		      soildercount=1,
		      roadtilecount=12,
		      sawhorsecount=4,
		      gamecoincount=15;
			
		/**
		 * Scene objects used by the pass methods; single objects are drawn once per pass and
		 * arrays are walked with the counts above.
		 */
		public Mountain mountains;
		public Trees[] trees;
		public Roads[] roadtiles;
		public Zombie1[] zombie1;
		public RoadSigns roadsign;
		public RoadSigns roadsign2;
		public Blood[] blood1;
		public Barriers[] sawhorse;
		public Marker marker;
		public Buttons buttons;
		public ViewPlane viewplane;
		public WreckedCars car1;
		public WreckedCars2 car2;
		public Bullets[] bullets;
		public Smoke[] smoke1;
		public Grenade[] grenade;
		public Barriers guardrail;
		public Buildings gasstation;
		public WreckedBus bus;
		public RPG[] rpg;
		public Soilder soldier;
		public Grenade flare;
		public AmmoBox ammo;
		public Coins coins;
		public AmmoIcon ammoicon;
		
		/**
		 * Last surface size, copied in onSurfaceChanged; loadRenderTextures reads it to size the
		 * scene target, so it must be set before the SPLASHSCREEN frame runs.
		 */
		public static int viewportwidth;
		public static int viewportheight;
		
		/**
		 * Edge length of the square shadow and reflection targets, used for their viewports;
		 * loadRenderTexture2 and loadRenderTexture3 allocate 1024 directly, so the constant and
		 * those sizes must change together.
		 */
		public static final int offscreensize = 1024;

		/**
		 * Clock readings in seconds from System.nanoTime, kept between calls of setElapsedTime.
		 */
		public double newtime;
		public double oldtime;
		/**
		 * Accumulated capped time and frame count for the current FPS window of just over one
		 * second.
		 */
		public double frameratetime;
		public double frameratecount;
	    /**
	     * Frame count of the last completed FPS window.
	     */
	    int FPS = 0;
		/**
		 * Request to leave the game loop; only the DRAWSHADOW case reads it, switching to
		 * DRAWMAINMENU and clearing it, so a request takes effect within two frames and is
		 * honoured once.
		 */
		public boolean drawmenuflag=false;

		/**
		 * Values of drawstate; onDrawFrame defines the order the renderer moves through them.
		 */
		public static final int DRAWSHADOW = 0;
		public static final int DRAWSCENE = 1;
		public static final int DRAWMAINMENU = 2;
		public static final int SPLASHSCREEN = 3;
		public static final int LOADING = 4;
		public static final int LOADING2 = 5;
		
		/**
		 * Starts in LOADING so the first frame loads the splash textures before anything else is
		 * drawn.
		 */
		public int drawstate = LOADING;
		/**
		 * Grows by one microsecond on every setElapsedTime call and is added to each frame's
		 * elapsed time.
		 */
		public double elapsedtimeoffset=0;

		/**
		 * Monitor that loadtextures notifies once all models and textures are loaded, so a thread
		 * waiting on it can continue after loading.
		 */
		public volatile Object loadobject = new Object();
		
/**
 * Runs once per frame. LOADING and SPLASHSCREEN last one frame each. This method never leaves
 * DRAWMAINMENU by itself. DRAWSHADOW and DRAWSCENE alternate, so during play the time step,
 * soldier update and camera update happen every second frame.
 */
@Override
public void onDrawFrame(GL10 g) {
	switch(drawstate){
	
	case LOADING:
    // The splash needs only the font and menu textures, so these are loaded first and shown while
    // the heavier loading of the next frame runs.
    loadspalshscreen();
	DrawSplashView();
	drawstate = SPLASHSCREEN;
	break;
	
	case LOADING2:
	
	break;
	
	case SPLASHSCREEN:
	// Drawn again before the long load, so the frame swapped after loading still shows the splash.
	DrawSplashView();
	// Render targets must exist before any DRAWSCENE or DRAWSHADOW pass binds Globals.fbo; they
	// are sized from viewportwidth and viewportheight, which onSurfaceChanged has set before the
	// first frame.
	loadRenderTextures();
	loadtextures();
		
	drawstate = DRAWMAINMENU;
	break;
	
	case DRAWMAINMENU:
		
	// Time is advanced before waking waiters, so a thread woken by the notify sees this frame's
	// Globals.elapsedtime.
	setElapsedTime();
	// Wakes every thread waiting on this renderer's monitor, once per menu frame.
	synchronized(this){ notifyAll(); }
	DrawMenuView();
		
	break;
	case DRAWSCENE:
		
	// Renders the world and HUD into fbo[0]; the state flips to DRAWSHADOW before presenting so
	// the next frame runs the update pass.
	DrawScene();
	drawstate = DRAWSHADOW;
		
	// Copies renderTex[0], just written, to the screen.
	DrawGameView();
		
	break;
	case DRAWSHADOW:
		
	// During play only this case advances time, so game time moves once per pair of frames.
	setElapsedTime();
	synchronized(this){ notifyAll(); }
	// Moves the soldier and camera, then fills the shadow target; the reflection pass after it
	// uses the camera as updated here.
	DrawShadowBuffer();
	
	DrawReflection();

	// No scene was rendered this frame, so this presents the image DrawScene left in renderTex[0]
	// on the previous frame.
	DrawGameView();
		
	// The menu request is checked only after a full update and present, and the flag is cleared so
	// a single request switches once.
	if(drawmenuflag == false){
	drawstate = DRAWSCENE;	
	}else{ 
		drawstate = DRAWMAINMENU;
		drawmenuflag=false;
		}
	
	break;
		}//switch
	}//onDrawFrame()

/**
 * Renders the depth-only shadow pass into fbo[1] with a fixed orthographic light box that follows
 * the camera. While paused, the soldier and camera stay put but the pass is still redrawn.
 */
public void DrawShadowBuffer() {
	
	if(Globals.paused == false){
	soldier.update2();
	// The camera follows the soldier's x and z, so the light box below, centred on Camera.x and
	// Camera.z, tracks the player.
	Camera.update(Soilder.positionx, Soilder.positionz);
	}
	
	// fbo[1] holds renderTex[1], the 1024 by 1024 target made by loadRenderTexture2, so the
	// viewport is offscreensize on both axes.
	GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, Globals.fbo[1]);
	GLES20.glViewport(0, 0, offscreensize, offscreensize);
		
	GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
	GLES20.glEnable(GLES20.GL_DEPTH_TEST);
	
	GLES20.glEnable(GLES20.GL_CULL_FACE);
	// Both the live projection and the shadow copy get the same 40 by 40 box with depth 1 to 100.
	// The live one drives these depth draws; shadowProjectionMatrix and shadowViewMatrix are
	// written only in this method and keep this frame's light transform.
	Camera.setOrthographic(Camera.ProjectionMatrix,-20.0f,20.0f,20f,-20.0f, 1.0f, 100.0f);
	Camera.setOrthographic(Camera.shadowProjectionMatrix,-20.0f,20.0f,20f,-20.0f, 1.0f, 100.0f);

	Matrix.setIdentityM(Camera.WorldMatrix,0);

	// The light sits 10 units toward negative x and 15 up from a point 15 units behind the camera
	// along z, looking across at that point at height 1. With the camera at x 0, z 100, the eye is
	// (-10, 15, 85) and the target is (0, 1, 85).
	Matrix.setLookAtM(Camera.ViewMatrix, 0, Camera.x-10.0f, 15.0f, Camera.z-15.0f, Camera.x, 1.0f, Camera.z-15.0f, 0.0f, 1.0f, 0.0f);
    Matrix.setLookAtM(Camera.shadowViewMatrix, 0, Camera.x-10.0f, 15.0f, Camera.z-15.0f, Camera.x, 1.0f, Camera.z-15.0f, 0.0f, 1.0f, 0.0f);
          
    // ObjectDepthShader covers the five building groups; each setup call binds one mesh, and the
    // loop after it draws every tree slot's instance of that mesh.
    ObjectDepthShader.Use();

    Trees.setupdrawbuilding1depth();
    for(int i=0;i<treecount;i++){
    trees[i].drawbuiding1depth();
    }
    Trees.setupdrawbuilding2depth();
    for(int i=0;i<treecount;i++){
    trees[i].drawbuiding2depth();
    }
    Trees.setupdrawbuilding3depth();
    for(int i=0;i<treecount;i++){
    trees[i].drawbuiding3depth();    
    }
    Trees.setupdrawhospitaldepth();
    for(int i=0;i<treecount;i++){
    trees[i].drawhospitaldepth();    
    }
    Trees.setupdrawgasstationdepth();
    for(int i=0;i<treecount;i++){
    trees[i].drawgasstationdepth();    
    }
    // Leaves switch to TreeDepthShader with the leaf texture passed in, unlike the buildings
    // above, which take no texture.
    TreeDepthShader.Use();
    Trees.setupdepthdrawleaf(Globals.LeafTex);
    for(int i=0;i<treecount;i++){
    trees[i].drawdepthleaf();
    }
    // Zombie bodies and the soldier share the skinned depth shader, whose sampler is pointed at
    // texture unit 0; bodies use draw() here and drawskinned() in the scene pass.
    Zombie1DepthShader.Use();
	GLES20.glUniform1i(Zombie1DepthShader.Sampler, 0);
	Zombie1.setupDrawDepth();
	for(int i=0;i<zombiecount;i++){
	  zombie1[i].draw();
	}
	
	Soilder.setupDrawDepth();
	soldier.draw();
	
	// Heads, arms and legs are separate meshes drawn with the plain object depth shader: one setup
	// call per part, then a loop over all zombies.
	ObjectDepthShader.Use();

	Zombie1.setupheaddepthdraw();
	for(int i=0;i<zombiecount;i++){  
	  zombie1[i].drawhead();
	}
	Zombie1.setuparm1depthdraw();
	for(int i=0;i<zombiecount;i++){
	  zombie1[i].drawarm1();
	  
	}
	Zombie1.setupleg1depthdraw();
	for(int i=0;i<zombiecount;i++){
	  zombie1[i].drawleg1();
	}
	
	// The weapon mesh and texture are chosen by Globals.activeweapon, so switching weapons changes
	// the shadow too.
	WeaponDepthShader.Use();
	M16.setupDraw(Soilder.weapontex, Globals.activeweapon);
	soldier.m16.draw(Globals.activeweapon);
	
	//Helmet
	HelmutShader.Use();
	Helmet.setupDraw();
	soldier.helmet.draw();
	
	ObjectDepthShader.Use();
	RoadSigns.setupdepthdraw();
	roadsign.drawdepth();
	roadsign2.drawdepth();
	
	// Cars, barriers, the ammo box and grenades are drawn with front faces culled in this pass.
	// Back-face culling is restored at the end so the next pass starts from the usual state.
	GLES20.glEnable(GLES20.GL_CULL_FACE);
	GLES20.glCullFace(GLES20.GL_FRONT);
	
	WreckedCars.setupdepthdraw();
	car1.drawdepth();
	
	WreckedCars2.setupdepthdraw();
	car2.drawdepth();
	
	Barriers.setupdepthdraw();
	for(int i=0;i<sawhorsecount;i++){
	   sawhorse[i].drawdepth();
	}
	//guardrail
	Barriers.setupdepthdrawguardrail();
   guardrail.drawguardraildepth();
	
   AmmoBox.setupdepthdraw();
   ammo.drawdepth();
   
   Grenade.setupdepthdraw();
   // The grenade array must hold at least four entries, since both loops index 0 to 3 whatever the
   // count fields say.
   for(int i=0;i<4;i++){
   grenade[i].drawdepth();
   }
   Grenade.setupflaredepthdraw();
   for(int i=0;i<4;i++){
	   grenade[i].drawflaredepth();
   }	
	   
	GLES20.glCullFace(GLES20.GL_BACK);
	
	
}//DrawShadowBuffer

/**
 * Renders the mirrored clouds and mountains into fbo[2], cleared to a fixed tan colour. It uses
 * its own projection and view matrices so the main Camera matrices stay free for the scene pass.
 * The clear colour set here stays in GL state, which is why DrawScene sets its own before
 * clearing.
 */
public void DrawReflection(){
	
	    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER,Globals.fbo[2]);
	    GLES20.glViewport(0,0,offscreensize, offscreensize);
		
	    GLES20.glClearColor(0.60f, 0.60f, 0.45f, 1f);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
		
		// A 65 degree perspective from near 1 to far 100, wider and shorter than the 45 degree, 1
		// to 1000 projection of the main scene.
		Camera.setPerspective(Camera.ReflectionProjectionMatrix,(float)Math.toRadians(65),Camera.ScreenWidth/Camera.ScreenHeight,1,100);
		Matrix.setIdentityM(Camera.WorldMatrix,0);
		// The eye's height is mirrored: with Camera.y at 5, the eye sits at -3.5 and looks toward
		// height -0.5, so the scene is seen from below the reflecting plane.
		Matrix.setLookAtM(Camera.ReflectionViewMatrix, 0, Camera.x,-Camera.y+1.5f, Camera.z, Camera.lookat_x, -.5f, Camera.lookat_z, 0.0f, 1.0f, 0.0f);
		
		
		// Clouds are drawn with depth testing off so they never hide what follows; depth testing
		// goes back on for the mountains.
		GLES20.glDisable(GLES20.GL_DEPTH_TEST);
		ReflectionShader.Use();
		Roads.setupdrawcloudreflection(Globals.CloudTex);
		roadtiles[0].drawcloud();
		
		GLES20.glEnable(GLES20.GL_DEPTH_TEST);
		
		mountains.drawreflection();
		
		Trees.setupdrawreflection(Globals.TreeTex);
		}

/**
 * Renders the full game frame into fbo[0] in a fixed order: terrain and water, skinned characters,
 * props, blended effects, buildings, grenades and bullets, leaves, then the HUD and, on game over,
 * the result screen. Each step relies on the culling, blending and depth-write state left by the
 * step before.
 */
public void DrawScene(){
	
	// Called at the start of every scene and menu frame, before any draw.
	Globals.setuptextures();
	
	// fbo[0] holds renderTex[0], sized to the screen by loadRenderTexture, so the viewport is the
	// full screen size.
	GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, Globals.fbo[0]);
	GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
	
	GLES20.glViewport(0,0, Globals.ScreenWidth, Globals.ScreenHeight);
			
	GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT);
	// The shadow pass overwrote ProjectionMatrix with its orthographic box, so the 45 degree, 1 to
	// 1000 perspective must be rebuilt here every scene frame.
	Camera.setPerspective(Camera.ProjectionMatrix,(float)Math.toRadians(45),Camera.ScreenWidth/Camera.ScreenHeight,1,1000);
	GLES20.glEnable(GLES20.GL_CULL_FACE);
	Matrix.setIdentityM(Camera.WorldMatrix,0);
	// Looks from the camera position to its look-at point at a fixed height of 1.
	Matrix.setLookAtM(Camera.ViewMatrix, 0, Camera.x, Camera.y, Camera.z, Camera.lookat_x, 1.0f, Camera.lookat_z, 0.0f, 1.0f, 0.0f);
		
	GLES20.glEnable(GLES20.GL_DEPTH_TEST);
	GLES20.glDisable(GLES20.GL_BLEND);
	
	StandardShader.Use();
	mountains.draw();
	
	
	// Water uses the water normal texture and is drawn after the mountains, with blending left
	// off.
	WaterShader.Use();
	Roads.setupdrawwater(Globals.WaterNormalTex);
	mountains.drawwater();
			
	GLES20.glDisable(GLES20.GL_BLEND);
	
	
	
	GLES20.glCullFace(GLES20.GL_BACK);
	
	// Zombies are split into four runs, each reading its texture from unit 8, 9, 10 or 11. With
	// zombiecount 80 the runs are 0-19, 20-39, 40-59 and 60-79. With 81 they would be 0-19, 20-39,
	// 40-59 and 60-80, so the last run takes any remainder.
	Zombie1Shader.Use();
	Zombie1.setupDraw();
	
	GLES20.glUniform1i(Zombie1Shader.Sampler, 8);
	for(int i=0;i<zombiecount/4;i++){	
	zombie1[i].drawskinned();
	}
	GLES20.glUniform1i(Zombie1Shader.Sampler, 9);
	for(int i=zombiecount/4;i<zombiecount/2;i++){	
	zombie1[i].drawskinned();
	}
	GLES20.glUniform1i(Zombie1Shader.Sampler, 10);
	for(int i=zombiecount/2;i<(zombiecount/4)*3;i++){
	zombie1[i].drawskinned();
	}
	GLES20.glUniform1i(Zombie1Shader.Sampler, 11);
	for(int i=(zombiecount/4)*3;i<zombiecount;i++){
	zombie1[i].drawskinned();
	}
	// Body buffers are released before the head, arm and leg passes bind their own meshes.
	Zombie1.clearVBO();
	//Zombie Head
	ObjectShader.Use();
	Zombie1.setupHeadDraw();
	GLES20.glUniform1i(ObjectShader.Sampler, 8);
	for(int i=0;i<zombiecount/4;i++){
	 zombie1[i].drawheadskinned();
	}
	GLES20.glUniform1i(ObjectShader.Sampler, 9);
	for(int i=zombiecount/4;i<zombiecount/2;i++){
	  zombie1[i].drawheadskinned();
	}
	GLES20.glUniform1i(ObjectShader.Sampler, 10);
	for(int i=zombiecount/2;i<(zombiecount/4)*3;i++){
	  zombie1[i].drawheadskinned();
	}
	GLES20.glUniform1i(ObjectShader.Sampler, 11);
	for(int i=(zombiecount/4)*3;i<zombiecount;i++){
	  zombie1[i].drawheadskinned();
	}
	//Zombie Head END
	Zombie1.setupArm1Draw();
	GLES20.glUniform1i(ObjectShader.Sampler, 8);
	for(int i=0;i<zombiecount/4;i++){
	  zombie1[i].drawarm1skinned();
	  
	}
	GLES20.glUniform1i(ObjectShader.Sampler, 9);
	for(int i=zombiecount/4;i<zombiecount/2;i++){
	  zombie1[i].drawarm1skinned();
	}
	GLES20.glUniform1i(ObjectShader.Sampler, 10);
	for(int i=zombiecount/2;i<(zombiecount/4)*3;i++){
	  zombie1[i].drawarm1skinned();
	}
	GLES20.glUniform1i(ObjectShader.Sampler, 11);
	for(int i=(zombiecount/4)*3;i<zombiecount;i++){
	  zombie1[i].drawarm1skinned();
	}
	Zombie1.setupleg1Draw();//leg1
	GLES20.glUniform1i(ObjectShader.Sampler, 8);
	for(int i=0;i<zombiecount/4;i++){
	  zombie1[i].drawleg1skinned();
	}
	GLES20.glUniform1i(ObjectShader.Sampler, 9);
	for(int i=zombiecount/4;i<zombiecount/2;i++){
	  zombie1[i].drawleg1skinned();
	}
	GLES20.glUniform1i(ObjectShader.Sampler, 10);
	for(int i=zombiecount/2;i<(zombiecount/4)*3;i++){
	  zombie1[i].drawleg1skinned();
	}
	GLES20.glUniform1i(ObjectShader.Sampler, 11);
	for(int i=(zombiecount/4)*3;i<zombiecount;i++){
	  zombie1[i].drawleg1skinned();
	}
	
	// The soldier is skinned with BonesShader, then the helmet and the active weapon follow with
	// their own shaders, as in the depth pass.
	BonesShader.Use();
	Soilder.setupDraw();
	Soilder.setTexture();
	soldier.drawskinned();
	Soilder.clearVBO();
	
	//Helmet
	HelmutShader.Use();
	Helmet.setupDraw();
	soldier.helmet.drawskinned();
	
	WeaponsShader.Use();
	M16.setupDraw(Soilder.weapontex, Globals.activeweapon);
	soldier.m16.drawskinned(Globals.activeweapon);
		
	// Cars, barriers and signs are drawn with front faces culled, matching the depth pass.
	GLES20.glCullFace(GLES20.GL_FRONT);
	ObjectShader.Use();
	WreckedCars.setupdrawVBO();
	car1.draw();
	WreckedCars.clearVBO();
	
	WreckedCars2.setupdrawVBO();
	car2.draw();
	WreckedCars2.clearVBO();
	
	Barriers.setupdraw(Globals.SawHorseTex);
	for(int i=0;i<sawhorsecount;i++){
	   sawhorse[i].draw();
	}
	Barriers.setupdrawguardrail(Globals.GuardRailTex);
	guardrail.drawguardrail();
	
	ScaleShader.Use();
	RoadSigns.setupdraw(Globals.road2Tex);
	roadsign.draw();
	roadsign2.draw();
	
	// Culling is off for the ammo box, the coin setup and the blended effects that follow.
	GLES20.glDisable(GLES20.GL_CULL_FACE);
	
    AmmoBox.setupdraw();
    ammo.draw();
 
    Coins.setupdrawcoin();
    
    // Blood, smoke, fire and bio effects are blended without writing depth, so they do not hide
    // each other or the buildings drawn later, yet are still hidden by the opaque geometry drawn
    // before.
    GLES20.glDepthMask(false);
    GLES20.glEnable(GLES20.GL_BLEND);
        
    BloodShader.Use();
    Blood2.setup_draw(Globals.Blood1Tex);
    Blood2.draw();
    Smoke2.setup_draw(Globals.SmokeTex);
    Smoke2.draw();
    
    // Additive blending for fire and bio effects: each colour is added scaled by its alpha, so
    // overlapping flames brighten. Standard alpha blending is restored right after.
    GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
    FireShader.Use();
    Fire.setup_draw();
    Fire.draw();
    // Bio effects are drawn only when the energy weapon or the bio shotgun is active.
    if(Globals.activeweapon == Globals.ENERGYWEAPON || Globals.activeweapon == Globals.BIOSHOTGUN){
    BioStuff.setup_draw();
    BioStuff.draw();
    }
    
    GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
    
    // Depth writes, depth testing and back-face culling are restored for the opaque buildings.
    GLES20.glDepthMask(true);
    GLES20.glDisable(GLES20.GL_BLEND);
    GLES20.glEnable(GLES20.GL_DEPTH_TEST);
    GLES20.glEnable(GLES20.GL_CULL_FACE);
    
    GLES20.glCullFace(GLES20.GL_BACK);
    ObjectShader.Use();
    
    Trees.setupdrawbuilding1();
    for(int i=0;i<treecount;i++){
    trees[i].drawbuilding1();
    }
    Trees.setupdrawbuilding2();
    for(int i=0;i<treecount;i++){
    trees[i].drawbuilding2();
    }
    Trees.setupdrawbuilding3();
    for(int i=0;i<treecount;i++){
    trees[i].drawbuilding3();
    }
    Trees.setupdrawhospital();
    for(int i=0;i<treecount;i++){
    trees[i].drawhospital();
    }
    Trees.setupdrawgasstation();
    for(int i=0;i<treecount;i++){
    trees[i].drawgasstation();
    }
    // Grenades and flares are drawn with front faces culled, then blending is turned on for the
    // bullets.
    GLES20.glCullFace(GLES20.GL_FRONT);
    
    ScaleShader.Use();
   
    Grenade.setupdraw();
    for(int i=0;i<4;i++){
    grenade[i].draw();
    }
    Grenade.setupdrawflare();
    for(int i=0;i<4;i++){
  	   grenade[i].drawflare();
    }
    
    GLES20.glEnable(GLES20.GL_BLEND);
    
    Bullets.setup_draw();
    // Bullets.bulletcount bounds this loop, so the bullets array must be at least that long.
    for(int i=0;i<Bullets.bulletcount;i++){
    bullets[i].draw();
    }
 
    GLES20.glCullFace(GLES20.GL_BACK);
    
    ScaleShader.Use();
    //leaves
    GLES20.glDepthMask(false);
    Trees.setupdrawleaf(Globals.LeafTex);
	for(int i=(treecount/2)-1;i>=0;i--){
	   trees[i].drawleaf(Globals.LeafTex);
	}
	GLES20.glCullFace(GLES20.GL_FRONT);
	for(int i=treecount-1;i>=(treecount/2);i--){
	   trees[i].drawleaf(Globals.LeafTex);
	}
	GLES20.glCullFace(GLES20.GL_BACK);
	GLES20.glDepthMask(true);

	// HUD space is an orthographic -1 to 1 box seen from straight above with z as up, and depth
	// testing is off so the overlay always draws over the scene.
	Camera.setOrthographic(Camera.ProjectionMatrix,-1.0f,1.0f,1.0f,-1.0f, 0.1f, 10f);
	Matrix.setLookAtM(Camera.ViewMatrix, 0, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f);
	
	GLES20.glDisable(GLES20.GL_DEPTH_TEST);
	
	ScaleShader.Use();
	
	Buttons.setupdrawflare();
	buttons.drawflare();
	
    Buttons.setupdrawgrenade();
    buttons.drawgrenade();
    
	Fonts.setfont(Globals.fontTex);	
	// Distance is frozen once the game is over, so the HUD and the result screen show the same
	// value. It is (10000 - positionz) times 4, cast to int: at positionz 9000 it is 4000.
	if(Globals.GameState != Globals.GAMEOVER){
	Globals.Distance=(int)((10000-Soilder.positionz)*4);	
	}
	String distance= Integer.toString(Globals.Distance)+'M';
	// Text is shifted left by its length over 25 so longer numbers stay inside the right edge:
	// "4000M" has 5 characters and starts at 0.75.
	Fonts.drawfont(distance, 0.95f-(distance.length() / 25f), 0.80f, 0.04f);
	//ammo
	int temp = getammo();
	Fonts.drawfont(Integer.toString(temp), -0.8f, 0.9f, 0.05f);
	
	// Flare and grenade counts are drawn at the left, at heights 0.3 and 0.
	Fonts.drawfont(Integer.toString(Globals.Flares), -0.88f, 0.3f, 0.03f);
	Fonts.drawfont(Integer.toString(Globals.Grenades), -0.88f, 0.0f, 0.03f);
	
	String coinstext= Integer.toString(Globals.Coins);
	// The coin count is shifted by its length over 20: three digits start at 0.75.
	Fonts.drawfont(coinstext, 0.9f-(coinstext.length() / 20f), 0.90f, 0.05f);
	
	String message;
	// Debug text prints x without its sign: a position of -12.7 shows as x:_12. z is printed as it
	// is.
	if(Globals.DEBUG == true){
	if(Soilder.positionx < 0.0f){
		message="x:_"+ Integer.toString((int)-Soilder.positionx);	
	}else{
		message="x:_"+ Integer.toString((int)Soilder.positionx);
	}
	message.length();
	Fonts.drawfont(message,-0.9f,-0.8f,0.05f);
	
	message="z:_"+Integer.toString((int)Soilder.positionz);	
	message.length();
	Fonts.drawfont(message,-0.9f,-0.9f,0.05f);
	}	
	coins.drawcoin();
  
  // The icon index depends on the weapon group: 1 for rifles and submachine guns, 3 for shotguns,
  // 4 for the RPG, 2 for the flamethrower and 5 for the plasma, bio and energy weapons. The first
  // three groups show soldier.ammo and the last two soldier.fuel. A weapon in none of these cases
  // gets no weapon icon.
  BlendShader.Use();
  GLES20.glEnable(GLES20.GL_BLEND);
  switch(Globals.activeweapon){
  case Globals.M16:
  case Globals.M249:
  case Globals.AK47:
  case Globals.MP40:
  case Globals.UMP45:
	  
  AmmoIcon.setup_draw(1);
  ammoicon.draw(soldier.ammo);
  break;
  case Globals.SHOTGUN:
  case Globals.SOSHOTGUN:	  
  AmmoIcon.setup_draw(3);
  ammoicon.draw(soldier.ammo);
  break;
  case Globals.RPG:
	 AmmoIcon.setup_draw(4);
	 ammoicon.draw(soldier.ammo);
  break;
  case Globals.FLAMETHROWER:
	 AmmoIcon.setup_draw(2);
	 ammoicon.drawfuel(soldier.fuel);
  break;
  case Globals.PLASMARIFLE:
  case Globals.BIOSHOTGUN:
  case Globals.ENERGYWEAPON:
	 AmmoIcon.setup_draw(5);
	 ammoicon.drawfuel(soldier.fuel);
  break;  
  
  }//switch activeweapon
  
  // The boost bar is drawn with icon index 0 after the weapon icon, whatever weapon is active.
  AmmoIcon.setup_draw(0);
  ammoicon.drawboost((float)soldier.boost);
  Fonts.setfont(Globals.fontTex);
  GLES20.glDisable(GLES20.GL_BLEND);
  
  // Game over draws the result screen on top of the HUD, inside the same offscreen target.
  if(Globals.GameState == Globals.GAMEOVER){
  drawgameovermenu();
  }
  
}//DrawScene

/**
 * Draws the result panel, its two buttons with front faces culled and blending on, then the kills,
 * distance, score and coin lines. Score is kills times 100 plus distance: 25 kills and 4000
 * distance give 6500.
 */
void drawgameovermenu(){
	
	  ScaleShader.Use();
	  GLES20.glDisable(GLES20.GL_DEPTH_TEST);
	  buttons.drawgameoverscreen();
	  
	  GLES20.glCullFace(GLES20.GL_FRONT);
	  GLES20.glEnable(GLES20.GL_BLEND);
	  
	  buttons.drawmainmenubutton();
	  buttons.drawrunagainbutton();
	  
	  GLES20.glCullFace(GLES20.GL_BACK);
	  
	  GLES20.glEnable(GLES20.GL_DEPTH_TEST);
	  Fonts.setfont(Globals.fontTex);
	  Fonts.drawfont("KILLS", -0.6f, 0.5f, 0.055f);
	  Fonts.drawfont(Integer.toString(Globals.zombiekills), 0.1f, 0.5f, 0.055f);
	  Fonts.drawfont("DISTANCE", -0.6f, 0.3f, 0.055f);
	  Fonts.drawfont(Integer.toString(Globals.Distance), 0.1f, 0.3f, 0.055f);
	  Fonts.drawfont("SCORE", -0.6f, 0.1f, 0.055f);
	  Fonts.drawfont(Integer.toString(Globals.zombiekills *100 + Globals.Distance), 0.1f, 0.1f, 0.055f);
	  Fonts.drawfont("COINS_EARNED", -0.6f, -0.1f, 0.045f);
	  Fonts.drawfont(Integer.toString(Globals.Coins), 0.1f, -0.1f, 0.055f);
	  
	  // The extra line appears only when the lookup leaves 1 in Globals.data[7]; it repeats
	  // Globals.Coins.
	  Globals.getvalue(8025);
	  if(Globals.data[7] == 1){
	  Fonts.drawfont("COIN_DOUBLER", -0.6f, -0.3f, 0.055f);
	  Fonts.drawfont(Integer.toString(Globals.Coins), 0.1f, -0.3f, 0.055f);
	  }
	  
}//drawgameovermenu

/**
 * Copies the offscreen scene to the screen: binds the default framebuffer, clears it and draws a
 * full-screen plane textured with renderTex[0] through an orthographic -1 to 1 box, with depth
 * testing off.
 */
public void DrawGameView() {
	 GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
	 GLES20.glViewport(0,0, Globals.ScreenWidth, Globals.ScreenHeight);
	 
	 GLES20.glEnable(GLES20.GL_CULL_FACE);
	 GLES20.glDisable(GLES20.GL_DEPTH_TEST);
	 GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
	 
	 Camera.setOrthographic(Camera.ProjectionMatrix,-1.0f,1.0f,1.0f,-1.0f, 0.1f, 10f);
	 // The eye sits just off the origin at z -1 with y as up, unlike the splash and menu views,
	 // which look from y -5 with z as up.
	 Matrix.setLookAtM(Camera.ViewMatrix, 0, 0.0f, 0.01f, -1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
	 						
	 ScaleShader.Use();
	 
	 ViewPlane.setupdraw();
	 viewplane.draw(Globals.renderTex[0]);
}

/**
 * Draws the title image and a LOADING label straight to the screen, using only the textures that
 * loadspalshscreen loads.
 */
public void DrawSplashView() {
			
	GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
	GLES20.glViewport(0,0, Globals.ScreenWidth, Globals.ScreenHeight);
	GLES20.glDisable(GLES20.GL_CULL_FACE);
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
	 
	Camera.setOrthographic(Camera.ProjectionMatrix,-1.0f,1.0f,1.0f,-1.0f, 0.1f, 10f);
	Matrix.setLookAtM(Camera.ViewMatrix, 0, 0.0f, -5.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f);
	
	ScaleShader.Use();
	ViewPlane.setupdraw();
	viewplane.drawbackground(Globals.MainMenuTex);	
	
	Fonts.setfont(Globals.fontTex2);
	Fonts.drawfont("LOADING", -0.2f, -0.7f, 0.08f);
	
}//DrawSplashView()

/**
 * Draws the menus straight to the screen according to Globals.GameState. The start screen is a
 * background and a label. The equip screen draws tabs, buttons and one panel chosen by
 * Globals.menudisplay, then a 3D preview of the soldier and active weapon, then an optional timed
 * message. Any other game state leaves only the cleared screen.
 */
public void DrawMenuView(){
	
	Globals.setuptextures();
	
	GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
	GLES20.glViewport(0,0, Globals.ScreenWidth, Globals.ScreenHeight);
	
	GLES20.glDisable(GLES20.GL_CULL_FACE);
	GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
	
	Camera.setOrthographic(Camera.ProjectionMatrix,-1.0f,1.0f,1.0f,-1.0f, 0.1f, 10f);
	Matrix.setLookAtM(Camera.ViewMatrix, 0, 0.0f, -5.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f);
	
	switch(Globals.GameState){
			
	case Globals.MAINSCREEN://start menu
	ScaleShader.Use();
	ViewPlane.setupdraw();
	viewplane.drawbackground(Globals.MainMenuTex);	
	
	Fonts.setfont(Globals.fontTex2);
	Fonts.drawfont("START", -0.2f, -0.7f, 0.08f);
	
	
	break;
	case Globals.EQUIPSCREEN://game setup menu
	ScaleShader.Use();
	ViewPlane.setupdraw();
	viewplane.drawbackground(Globals.BackgroundTex);
		
	ScaleShader.Use();
	GLES20.glDisable(GLES20.GL_DEPTH_TEST);
	
	buttons.drawbuyweapon();
	if(Globals.menudisplay <= 2){
	buttons.drawequipscreen();
	}
	
	GLES20.glEnable(GLES20.GL_BLEND);
	
	if(Globals.menudisplay == Globals.GUNDISPLAY){
	buttons.drawbuybutton();
	}
	
	// The start button appears only while activeweapon is below weaponcount.
	if(Globals.activeweapon < Globals.weaponcount){
	buttons.drawstartbutton();
	}
	
	if(Globals.menudisplay == Globals.PLAYDISPLAY){
	buttons.drawplaygamesbutton();
	buttons.drawachievementsbutton();
	buttons.drawhighscoresbutton();
	}
	if(Globals.menudisplay == Globals.LINKDISPLAY){
	buttons.drawfacebookbutton();
	buttons.drawtwitterbutton();
	}
	
	buttons.drawslider();

	GLES20.glDisable(GLES20.GL_BLEND);
	
	Fonts.setfont(Globals.fontTex2);
	
	// Weapon labels are spaced 0.5 apart down the list and all move by weaponmenuoffset, so
	// scrolling shifts the whole list: with an offset of 1.0 the SHOTGUN label sits at 1.05.
	if(Globals.menudisplay == Globals.GUNDISPLAY){//Weapons
	Fonts.drawfont("M16",    -0.9f, 0.55f + Globals.weaponmenuoffset, 0.025f);
	Fonts.drawfont("SHOTGUN",    -0.9f, 0.05f + Globals.weaponmenuoffset, 0.025f);
	Fonts.drawfont("M249",    -0.9f, -0.45f + Globals.weaponmenuoffset, 0.025f);
	Fonts.drawfont("AK47",    -0.9f, -0.95f + Globals.weaponmenuoffset, 0.025f);
	Fonts.drawfont("MP40",    -0.9f, -1.45f + Globals.weaponmenuoffset, 0.025f);
	Fonts.drawfont("RPG",    -0.9f, -1.95f + Globals.weaponmenuoffset, 0.025f);
	Fonts.drawfont("UMP45",    -0.9f, -2.45f + Globals.weaponmenuoffset, 0.025f);
	Fonts.drawfont("SAWED_OFF_SHOTGUN",    -0.9f, -2.95f + Globals.weaponmenuoffset, 0.025f);
	
	Fonts.drawfont("FLAME_THOWER",    -0.9f, -3.45f + Globals.weaponmenuoffset, 0.025f);	
	Fonts.drawfont("PLASMA_RIFLE",    -0.9f, -3.95f + Globals.weaponmenuoffset, 0.025f);
	Fonts.drawfont("BIO_SHOTGUN",    -0.9f, -4.45f + Globals.weaponmenuoffset, 0.025f);
	Fonts.drawfont("ENERGY_GUN",    -0.9f, -4.95f + Globals.weaponmenuoffset, 0.025f);
	
	}else if(Globals.menudisplay == Globals.COINDISPLAY){//Coin Doubler
	Fonts.drawfont("Coin_Doubler",    -0.9f, 0.55f + Globals.weaponmenuoffset, 0.025f);
	Fonts.drawfont("5K_coins",    -0.9f, 0.05f + Globals.weaponmenuoffset, 0.025f);
	Fonts.drawfont("50K_coins",    -0.9f, -0.45f + Globals.weaponmenuoffset, 0.025f);
	Fonts.drawfont("150K_coins",    -0.9f, -0.95f + Globals.weaponmenuoffset, 0.025f);
	Fonts.drawfont("400K_coins",    -0.9f, -1.45f + Globals.weaponmenuoffset, 0.025f);
	}
	
	Fonts.setfont(Globals.fontTex);
		
	// The coin total shown in the menus comes from the native lookup, not from Globals.Coins, and
	// is placed with the same length shift as the HUD.
	getvalue(2348);
	String coinstext= Integer.toString(Globals.data[7]);
	Fonts.drawfont(coinstext, 0.9f-(coinstext.length() / 20f), 0.90f, 0.05f);
	
	Fonts.setfont(Globals.fontTex2);
    Fonts.setfont(Globals.fontTex2);
    Fonts.drawfont("Weapons", -0.4f, 0.75f, 0.025f);
    Fonts.drawfont("Items", -0.1f, 0.75f, 0.025f);
    Fonts.drawfont("Store", 0.17f, 0.75f, 0.025f);
    
    Fonts.drawfont("Stats", -0.4f, -0.95f, 0.025f);
    Fonts.drawfont("Play", -0.1f, -0.95f, 0.025f);
    Fonts.drawfont("Links", 0.17f, -0.95f, 0.025f);
	
	coins.drawcoin();
    
	// List models are drawn for items 0 to 11, each index picking both its slot in the list and
	// the model. Culling and depth testing are off, so the flat items draw in call order.
	if(Globals.menudisplay == Globals.GUNDISPLAY){//Weapons
	WeaponsShader.Use();
	GLES20.glDisable(GLES20.GL_DEPTH_TEST);
	GLES20.glDisable(GLES20.GL_CULL_FACE);
		
	M16.setupDraw(Globals.M16Tex,0);//M16
	soldier.m16.drawitem(0);
	
	M16.setupDraw(Globals.ShotgunTex,1);
	soldier.m16.drawitem(1);
	
	M16.setupDraw(Globals.M249Tex,2);
	soldier.m16.drawitem(2);
	
	M16.setupDraw(Globals.AK47Tex,3);
	soldier.m16.drawitem(3);
	
	M16.setupDraw(Globals.MP40Tex,4);
	soldier.m16.drawitem(4);
	
	M16.setupDraw(Globals.MP40Tex,5);
	soldier.m16.drawitem(5);
		
	M16.setupDraw(Globals.UMP45Tex,6);
	soldier.m16.drawitem(6);
	
	M16.setupDraw(Globals.SOShotgunTex,7);
	soldier.m16.drawitem(7);
	
	M16.setupDraw(Globals.M16Tex, 8);
	soldier.m16.drawitem(8);
	
	M16.setupDraw(Globals.BIOShotgunTex, 9);
	soldier.m16.drawitem(9);
	
	M16.setupDraw(Globals.BIOShotgunTex, 10);
	soldier.m16.drawitem(10);
	
	M16.setupDraw(Globals.BIOShotgunTex, 11);
	soldier.m16.drawitem(11);
	
	// Only the selected purchaseitem shows its large model, plus an equip button unless that
	// weapon is already active. For the later items the price text is drawn only when that item's
	// lookup leaves a value other than 5431 in data[7].
	if(Globals.purchaseitem == 0){//M16
	M16.setupDraw2(Globals.M16Tex,0);	
	soldier.m16.drawbuymenu(0);
	
	GLES20.glEnable(GLES20.GL_BLEND);
	
	ScaleShader.Use();//equip
	if(Globals.activeweapon != Globals.M16){
	buttons.drawequip(Globals.purchaseitem);
	}
	GLES20.glEnable(GLES20.GL_BLEND);
	}
	
	if(Globals.purchaseitem == 1){//Shotgun
	M16.setupDraw2(Globals.ShotgunTex,1);	
	soldier.m16.drawbuymenu(1);
	
	GLES20.glEnable(GLES20.GL_BLEND);
	
	ScaleShader.Use();//equip
	if(Globals.activeweapon != Globals.SHOTGUN){
	buttons.drawequip(Globals.purchaseitem);
	}
	
	Fonts.setfont(Globals.fontTex);
	
	Globals.getvalue(7101);
	if(Globals.data[7] != 5431){
	Fonts.drawfont("7500_GOLD_COINS", -0.28f, -0.55f, 0.04f);	
	}
	
	GLES20.glEnable(GLES20.GL_BLEND);
	}
	
	if(Globals.purchaseitem == 2){//M249
	M16.setupDraw2(Globals.M249Tex,2);	
	soldier.m16.drawbuymenu(2);
	GLES20.glEnable(GLES20.GL_BLEND);
	
	ScaleShader.Use();
	if(Globals.activeweapon != Globals.M249){
	buttons.drawequip(Globals.purchaseitem);
	}
	
	Fonts.setfont(Globals.fontTex);
	Globals.getvalue(7102);
	if(Globals.data[7] != 5431){
	Fonts.drawfont("10000_GOLD_COINS", -0.28f, -0.55f, 0.04f);	
	}
	
	GLES20.glEnable(GLES20.GL_BLEND);
	}
	
	if(Globals.purchaseitem == 3){//AK47
	M16.setupDraw2(Globals.AK47Tex,3);	
	soldier.m16.drawbuymenu(3);
	
	GLES20.glEnable(GLES20.GL_BLEND);
	
	ScaleShader.Use();
	if(Globals.activeweapon != Globals.AK47){
	buttons.drawequip(Globals.purchaseitem);
	}
	
	Fonts.setfont(Globals.fontTex);
	
	Globals.getvalue(7103);
	if(Globals.data[7] != 5431){
	Fonts.drawfont("5000_GOLD_COINS", -0.28f, -0.55f, 0.04f);	
	}
	
	GLES20.glEnable(GLES20.GL_BLEND);
	}
	
	if(Globals.purchaseitem == 4){//MP40
	M16.setupDraw2(Globals.MP40Tex,4);	
	soldier.m16.drawbuymenu(4);
	
	GLES20.glEnable(GLES20.GL_BLEND);
	ScaleShader.Use();
	if(Globals.activeweapon != Globals.MP40){
	buttons.drawequip(Globals.purchaseitem);
	}
	
	Fonts.setfont(Globals.fontTex);
	Globals.getvalue(7104);
	if(Globals.data[7] != 5431){
	Fonts.drawfont("10000_GOLD_COINS", -0.28f, -0.55f, 0.04f);	
	}
	
	GLES20.glEnable(GLES20.GL_BLEND);
	}
	
	if(Globals.purchaseitem == 5){//RPG Launcher
	M16.setupDraw2(Globals.MP40Tex,5);	
	                    soldier.m16.drawbuymenu(5);
	
	GLES20.glEnable(GLES20.GL_BLEND);
	ScaleShader.Use();
	if(Globals.activeweapon != Globals.RPG){
	buttons.drawequip(Globals.purchaseitem);
	}
	
	Fonts.setfont(Globals.fontTex);
	
	Globals.getvalue(7105);
	if(Globals.data[7] != 5431){
	Fonts.drawfont("15000_GOLD_COINS", -0.28f, -0.55f, 0.04f);
	}
	
	GLES20.glEnable(GLES20.GL_BLEND);
	}
	
	if(Globals.purchaseitem == 6){//UMP45
	M16.setupDraw2(Globals.UMP45Tex,6);	
	soldier.m16.drawbuymenu(6);
	
	GLES20.glEnable(GLES20.GL_BLEND);
	ScaleShader.Use();
	if(Globals.activeweapon != Globals.UMP45){
	buttons.drawequip(Globals.purchaseitem);
	}
	
	Fonts.setfont(Globals.fontTex);
	
	Globals.getvalue(7106);
	if(Globals.data[7] != 5431){
	Fonts.drawfont("10000_GOLD_COINS", -0.28f, -0.55f, 0.04f);
	}
	
	GLES20.glEnable(GLES20.GL_BLEND);
	}
	
	if(Globals.purchaseitem == 7){//Sawed-off Shotgun
	M16.setupDraw2(Globals.SOShotgunTex,7);	
	soldier.m16.drawbuymenu(7);
	
	GLES20.glEnable(GLES20.GL_BLEND);
	
	ScaleShader.Use();
	if(Globals.activeweapon != Globals.SOSHOTGUN){
	buttons.drawequip(Globals.purchaseitem);
	}
	
	Fonts.setfont(Globals.fontTex);
	
	Globals.getvalue(7107);
	if(Globals.data[7] != 5431){
	Fonts.drawfont("7500_GOLD_COINS", -0.28f, -0.55f, 0.04f);	
	}
	
	GLES20.glEnable(GLES20.GL_BLEND);
	}
	
	if(Globals.purchaseitem == 8){
	M16.setupDraw2(Globals.M16Tex, 8);	
	soldier.m16.drawbuymenu(8);
	
	GLES20.glEnable(GLES20.GL_BLEND);
	
	ScaleShader.Use();//equip
	if(Globals.activeweapon != Globals.FLAMETHROWER){
	buttons.drawequip(Globals.purchaseitem);
	}
	
	Fonts.setfont(Globals.fontTex);
	
	Globals.getvalue(7108);
	if(Globals.data[7] != 5431){
	Fonts.drawfont("20000_GOLD_COINS", -0.28f, -0.55f, 0.04f);	
	}
	
	GLES20.glEnable(GLES20.GL_BLEND);
	}
	
	if(Globals.purchaseitem == 9){
	M16.setupDraw2(Globals.BIOShotgunTex, 9);	
	soldier.m16.drawbuymenu(9);
	
	GLES20.glEnable(GLES20.GL_BLEND);
	
	ScaleShader.Use();//equip
	if(Globals.activeweapon != Globals.PLASMARIFLE){
	buttons.drawequip(Globals.purchaseitem);
	}
	
	Fonts.setfont(Globals.fontTex);
	
	Globals.getvalue(7109);
	if(Globals.data[7] != 5431){
	Fonts.drawfont("15000_GOLD_COINS", -0.28f, -0.55f, 0.04f);	
	}
	
	GLES20.glEnable(GLES20.GL_BLEND);
	}
	
	if(Globals.purchaseitem == 10){
	M16.setupDraw2(Globals.BIOShotgunTex, 10);	
	soldier.m16.drawbuymenu(10);
	
	GLES20.glEnable(GLES20.GL_BLEND);
	
	ScaleShader.Use();//equip
	if(Globals.activeweapon != Globals.BIOSHOTGUN){
	buttons.drawequip(Globals.purchaseitem);
	}
	
	Fonts.setfont(Globals.fontTex);
	Globals.getvalue(7110);
	if(Globals.data[7] != 5431){
	Fonts.drawfont("20000_GOLD_COINS", -0.28f, -0.55f, 0.04f);	
	}
	
	GLES20.glEnable(GLES20.GL_BLEND);
	}
	
	if(Globals.purchaseitem == 11){
	M16.setupDraw2(Globals.BIOShotgunTex, 11);	
	soldier.m16.drawbuymenu(11);
	
	GLES20.glEnable(GLES20.GL_BLEND);
	
	ScaleShader.Use();//equip
	if(Globals.activeweapon != Globals.ENERGYWEAPON){
		buttons.drawequip(Globals.purchaseitem);
	}
	
	Fonts.setfont(Globals.fontTex);
	
	Globals.getvalue(7111);
	if(Globals.data[7] != 5431){
	Fonts.drawfont("25000_GOLD_COINS", -0.28f, -0.55f, 0.04f);	
	}
	
	GLES20.glEnable(GLES20.GL_BLEND);
	}	
	}else if(Globals.menudisplay == Globals.ITEMDISPLAY){//Items
	// One grenade object is moved to three nearby positions per row and drawn at each. This gives
	// five rows of three ammo models plus two single canister models, and each row's setup call
	// binds its mesh before its draws.
	ScaleShader.Use();
	
	Grenade.setupdrawrounds();
	grenade[0].setposition(-0.77f, 0.0f, 0.77f);
	grenade[0].drawmenurounds();
	
	grenade[0].setposition(-0.81f, 0.0f, 0.75f);
	grenade[0].drawmenurounds();
	
	grenade[0].setposition(-0.85f, 0.0f, 0.73f);
	grenade[0].drawmenurounds();
	
	Grenade.setupdrawflare();
	grenade[0].setposition(-0.77f, 0.0f, 0.27f);
	grenade[0].drawmenuflare();
	
	grenade[0].setposition(-0.78f, 0.0f, 0.24f);
	grenade[0].drawmenuflare();
	
	grenade[0].setposition(-0.79f, 0.0f, 0.21f);
	grenade[0].drawmenuflare();
	
	Grenade.setupdraw();
	grenade[0].setposition(-0.73f, 0.0f, -0.23f);
	grenade[0].drawmenu();
	
	grenade[0].setposition(-0.77f, 0.0f, -0.25f);
	grenade[0].drawmenu();
	
	grenade[0].setposition(-0.81f, 0.0f, -0.27f);
	grenade[0].drawmenu();
	
	Grenade.setupdrawRPGrounds();
	grenade[0].setposition(-0.73f, 0.0f, -0.73f);
	grenade[0].drawmenuRPGrounds();
	
	grenade[0].setposition(-0.77f, 0.0f, -0.75f);
	grenade[0].drawmenuRPGrounds();
	
	grenade[0].setposition(-0.81f, 0.0f, -0.77f);
	grenade[0].drawmenuRPGrounds();
	
	Grenade.setupdrawshotgunshells();
	grenade[0].setposition(-0.73f, 0.0f, -1.23f);
	grenade[0].drawshotgunshellsmenu();
	
	grenade[0].setposition(-0.77f, 0.0f, -1.25f);
	grenade[0].drawshotgunshellsmenu();
	
	grenade[0].setposition(-0.81f, 0.0f, -1.27f);
	grenade[0].drawshotgunshellsmenu();
	
	Grenade.setupdrawcanister();
	grenade[0].setposition(-0.73f, 0.0f, -1.73f);
	grenade[0].drawmenucanisterrounds();
	
	Grenade.setupdrawcanister2();
	grenade[0].setposition(-0.73f, 0.0f, -2.23f);
	grenade[0].drawmenucanisterrounds();
		
	Fonts.setfont(Globals.fontTex);	
	getvalue(2348);
	coinstext= Integer.toString(Globals.data[7]);
	Fonts.drawfont(coinstext, 0.9f-(coinstext.length() / 20f), 0.90f, 0.05f);
	
	// Each item panel shows the value its own lookup leaves in data[7], a purchase label and a
	// price label.
	GLES20.glEnable(GLES20.GL_BLEND);
    if(Globals.purchaseitem == 0){    
	Buttons.setupdrawammo();//ammo
	buttons.drawammomenu();
	
	Fonts.setfont(Globals.fontTex);
	Globals.getvalue(8019);
	Fonts.drawfont(Integer.toString(Globals.data[7]), -0.45f, 0.40f, 0.04f);
	Fonts.drawfont("PURCHASE_50_ROUNDS", -0.40f, 0.10f, 0.04f);

	Fonts.drawfont("50_GOLD_COINS", -0.28f, -0.55f, 0.04f);
	}
	
	if(Globals.purchaseitem == 1){
	Buttons.setupdrawflare();
	buttons.drawflaremenu();
	
	Fonts.setfont(Globals.fontTex);
	Globals.getvalue(8017);
	Fonts.drawfont(Integer.toString(Globals.data[7]), -0.45f, 0.40f, 0.04f);
	Fonts.drawfont("PURCHASE_10_FLARES", -0.40f, 0.10f, 0.04f);
	
	Fonts.drawfont("50_GOLD_COINS", -0.28f, -0.55f, 0.04f);
	}
	
	if(Globals.purchaseitem == 2){
	Buttons.setupdrawgrenade();//Grenade
	buttons.drawgrenademenu();
	
	Fonts.setfont(Globals.fontTex);
	Globals.getvalue(8018);
	Fonts.drawfont(Integer.toString(Globals.data[7]), -0.45f, 0.40f, 0.04f);
	Fonts.drawfont("PURCHASE_5_GRENADES", -0.40f, 0.10f, 0.04f);
	
	Fonts.drawfont("50_GOLD_COINS", -0.28f, -0.55f, 0.04f);
	}
	
	if(Globals.purchaseitem == 3){
	Buttons.setupdrawrpg();//RPG
	buttons.drawgrenademenu();
	
	Fonts.setfont(Globals.fontTex);
	Globals.getvalue(8021);
	Fonts.drawfont(Integer.toString(Globals.data[7]), -0.45f, 0.40f, 0.04f);
	Fonts.drawfont("PURCHASE_5_RPGS", -0.40f, 0.10f, 0.04f);
	
	Fonts.drawfont("50_GOLD_COINS", -0.28f, -0.55f, 0.04f);
	}
	
	if(Globals.purchaseitem == 4){
	Buttons.setupdrawshells();      //Shells
	buttons.drawgrenademenu();
	
	Fonts.setfont(Globals.fontTex);
	Globals.getvalue(8023);
	Fonts.drawfont(Integer.toString(Globals.data[7]), -0.45f, 0.40f, 0.04f);
	Fonts.drawfont("PURCHASE_10_SHELLS", -0.40f, 0.10f, 0.04f);	
	
	Fonts.drawfont("50_GOLD_COINS", -0.28f, -0.55f, 0.04f);
	}
	
	if(Globals.purchaseitem == 5){
	Buttons.setupdrawfuel();//Kerosene
	buttons.drawgrenademenu();
	
	Fonts.setfont(Globals.fontTex);
	Globals.getvalue(8020);
	Fonts.drawfont(Integer.toString(Globals.data[7]), -0.45f, 0.40f, 0.04f);
	Fonts.drawfont("PURCHASE_KEROSENE", -0.40f, 0.10f, 0.04f);
	
	Fonts.drawfont("50_GOLD_COINS", -0.28f, -0.55f, 0.04f);
	}
	
	if(Globals.purchaseitem == 6){
	Buttons.setupdrawplasma();
	buttons.drawgrenademenu();
	
	Fonts.setfont(Globals.fontTex);
	Globals.getvalue(8022);
	Fonts.drawfont(Integer.toString(Globals.data[7]), -0.45f, 0.40f, 0.04f);
	Fonts.drawfont("PURCHASE_HYDROGEN", -0.40f, 0.10f, 0.04f);
	
	Fonts.drawfont("50_GOLD_COINS", -0.28f, -0.55f, 0.04f);
	}
	GLES20.glEnable(GLES20.GL_BLEND);
	ScaleShader.Use();//buy coin
	buttons.drawbuycoin();
	
	}else if(Globals.menudisplay == Globals.COINDISPLAY){//store/buy Coin
	// Store text depends on purchaseitem: 1 to 4 show a coin pack amount. 0 shows the coin doubler
	// as for sale when its lookup leaves 0 in data[7], and as purchased otherwise.
	ScaleShader.Use();
	GLES20.glDisable(GLES20.GL_DEPTH_TEST);
	
	Fonts.setfont(Globals.fontTex2);
	
	Fonts.setfont(Globals.fontTex);
	getvalue(2348);
	String coins2= Integer.toString(Globals.data[7]);
	Fonts.drawfont(coins2, 0.9f-(coins2.length() / 20f), 0.90f, 0.05f);
		
	if(Globals.purchaseitem == 1){
	
	Fonts.drawfont("PURCHASE", -0.3f, 0.30f, 0.08f);
	Fonts.drawfont("5000", -0.3f, 0.10f, 0.08f);
	Fonts.drawfont("COINS", -0.3f, -0.10f, 0.08f);
		
	}else if(Globals.purchaseitem == 2){
				
	Fonts.drawfont("PURCHASE", -0.3f, 0.30f, 0.08f);
	Fonts.drawfont("50000", -0.3f, 0.10f, 0.08f);
	Fonts.drawfont("COINS", -0.3f, -0.10f, 0.08f);
	
	}else if(Globals.purchaseitem == 3){
	
	Fonts.drawfont("PURCHASE", -0.3f, 0.30f, 0.08f);
	Fonts.drawfont("150000", -0.3f, 0.10f, 0.08f);
	Fonts.drawfont("COINS", -0.3f, -0.10f, 0.08f);	
		
	}else if(Globals.purchaseitem == 4){
	
	Fonts.drawfont("PURCHASE", -0.3f, 0.30f, 0.08f);
	Fonts.drawfont("400000", -0.3f, 0.10f, 0.08f);
	Fonts.drawfont("COINS", -0.3f, -0.10f, 0.08f);	
			
	}else if(Globals.purchaseitem == 0){
		
	Globals.getvalue(8025);
	int temp = Globals.data[7];
	if(temp == 0){
	Fonts.drawfont("PURCHASE", -0.3f, 0.30f, 0.08f);
	Fonts.drawfont("COIN", -0.3f, 0.10f, 0.08f);
	Fonts.drawfont("DOUBLER", -0.3f, -0.10f, 0.08f);	
	}else{
	Fonts.drawfont("COIN", -0.3f, 0.30f, 0.08f);
	Fonts.drawfont("DOUBLER", -0.3f, 0.10f, 0.08f);
	Fonts.drawfont("PURCHASED", -0.3f, -0.10f, 0.08f);	
	}
		
	}
		
	coins.drawcoinmenu();
	
	GLES20.glEnable(GLES20.GL_BLEND);
	
	ScaleShader.Use();
	buttons.drawbuycoin();
	}else if(Globals.menudisplay == Globals.PLAYDISPLAY){//Google Sign In
     ScaleShader.Use();
	 
	 Fonts.setfont(Globals.fontTex2);
	 // The sign-in prompt is replaced by a short confirmation once Globals.mSignedIn is true.
	 if(Globals.mSignedIn == false){
	 Fonts.drawfont("Sign_in_to_Google_Play", -0.36f, 0.50f, 0.03f);
	 Fonts.drawfont("Games_for_High_Scores", -0.36f, 0.40f, 0.03f);
	 Fonts.drawfont("and_Achievments", -0.36f, 0.30f, 0.03f);
	 }else{
	 Fonts.drawfont("You_are_Signed_in", -0.36f, 0.50f, 0.03f);
	 }
		
	}else if(Globals.menudisplay == Globals.STATSDISPLAY){//Stats
	 ScaleShader.Use();
	 
	 Fonts.setfont(Globals.fontTex2);
	 // Each value below comes from its own lookup and is shifted left from 0.38 by its length over
	 // 25: a 4-digit value starts at 0.22.
	 Fonts.drawfont("Highscore", -0.42f, 0.40f, 0.04f);
	 Fonts.drawfont("Games_Played", -0.42f, 0.30f, 0.04f);
	 Fonts.drawfont("Kills", -0.42f, 0.20f, 0.04f);
	 Fonts.drawfont("Lifetime_Kills", -0.42f, 0.10f, 0.04f);
	 Fonts.drawfont("Max_Distance", -0.42f, 0.0f, 0.04f);
	 Fonts.drawfont("Lifetime", -0.42f, -0.10f, 0.04f);
	 Fonts.drawfont("Distance", -0.35f, -0.16f, 0.04f);
	 
	 getvalue(16010);
	 coinstext= Integer.toString(Globals.data[7]);
	 Fonts.drawfont(coinstext, 0.38f-(coinstext.length() / 25f), 0.40f, 0.04f);//highscore
	 
	 getvalue(16011);
	 coinstext= Integer.toString(Globals.data[7]);
	 Fonts.drawfont(coinstext, 0.38f-(coinstext.length() / 25f), 0.30f, 0.04f);//Games Played
	 
	 getvalue(16012);
	 coinstext= Integer.toString(Globals.data[7]);
	 Fonts.drawfont(coinstext, 0.38f-(coinstext.length() / 25f), 0.20f, 0.04f);// Kills
	 
	 getvalue(16014);
	 coinstext= Integer.toString(Globals.data[7]);
	 Fonts.drawfont(coinstext, 0.38f-(coinstext.length() / 25f), 0.10f, 0.04f);// LifeTime Kills
	 
	 getvalue(16016);
	 coinstext= Integer.toString(Globals.data[7]);
	 Fonts.drawfont(coinstext, 0.38f-(coinstext.length() / 25f), 0.0f, 0.04f);// Max Distance
	 
	 getvalue(16015);
	 coinstext= Integer.toString(Globals.data[7]);
	 Fonts.drawfont(coinstext, 0.38f-(coinstext.length() / 25f), -0.10f, 0.04f);// LifeTime Distance
	 
	}
	
	// Still inside the equip screen case: the depth buffer is cleared and a 45 degree perspective
	// set so the soldier preview draws in 3D over the flat panels. The fixed eye at (-2, 1, 4)
	// looks straight along -z at (-2, 1, 0).
	GLES20.glEnable(GLES20.GL_DEPTH_TEST);
	Camera.setPerspective(Camera.ProjectionMatrix,(float)Math.toRadians(45),Camera.ScreenWidth/Camera.ScreenHeight,1,1000);
	GLES20.glEnable(GLES20.GL_CULL_FACE);
	GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT);
		
	Matrix.setIdentityM(Camera.WorldMatrix,0);
	// Update the view matrix.
	Matrix.setLookAtM(Camera.ViewMatrix, 0, -2.0f, 1.0f, 4.0f, -2.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f);
	
	 // The soldier preview points the bones sampler at texture unit 0.
	 BonesShader.Use(); 
	 GLES20.glUniform1i(BonesShader.Sampler, 0);
	 
	 Soilder.setupDraw();
	 Soilder.setTexture();
	 soldier.drawmenuitem();
	
	 Soilder.clearVBO();
	
	 //Helmet
	 HelmutShader.Use();
	 Helmet.setupDraw();
	 soldier.helmet.drawmenu();
	 
	 WeaponsShader.Use();
	 // Culling stays on only when the flamethrower is active; every other weapon preview is drawn
	 // with culling off, and culling is turned back on afterwards.
	 if(Globals.activeweapon != Globals.FLAMETHROWER){
	 GLES20.glDisable(GLES20.GL_CULL_FACE);
	 }
	 M16.setupDraw(Soilder.weapontex, Globals.activeweapon);
	 soldier.m16.drawmenu(Globals.activeweapon);
	 
	 GLES20.glEnable(GLES20.GL_CULL_FACE);
	 
	 
		
	// Returns to the flat 2D camera before the message overlay.
	Camera.setOrthographic(Camera.ProjectionMatrix,-1.0f,1.0f,1.0f,-1.0f, 0.1f, 10f);
	Matrix.setLookAtM(Camera.ViewMatrix, 0, 0.0f, -5.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f);
	
	// A message stays up until Displaytime, increased by each frame's elapsed time, passes 3
	// seconds. It is not reset in this method, so a new message lasts the full 3 seconds only if
	// Displaytime is zeroed when DisplayText is set.
	if(Globals.DisplayText == true){
		
	 GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT);
	 GLES20.glDisable(GLES20.GL_DEPTH_TEST);
	 GLES20.glDisable(GLES20.GL_CULL_FACE);
	 
	 ScaleShader.Use();
	 
	 buttons.drawtext();
	 Fonts.setfont(Globals.fontTex);
	 Fonts.drawfont(Globals.message, -0.75f, 0.0f, 0.08f);
	 Globals.Displaytime += Globals.elapsedtime;
	   if(Globals.Displaytime > 3.0){
	   Globals.DisplayText=false;
	  }
	}
	   
	break;
	
}//GameState
}

/**
 * Called after onSurfaceCreated and on every size change. It records the new size in Camera,
 * Globals and the static viewport fields, then loads every shader into the current GL context.
 */
@Override
public void onSurfaceChanged(GL10 gl, int width, int height) {
	Camera.ScreenWidth=width;
	Camera.ScreenHeight=height;
	Globals.ScreenWidth=width;
	Globals.ScreenHeight=height;
	viewportwidth = width;
	viewportheight = height;
	
	GLES20.glViewport(0, 0, width, height);
	
	StandardShader.Load();
	Zombie1Shader.Load();
	Zombie1DepthShader.Load();
	WeaponsShader.Load();
	WeaponDepthShader.Load();
	ScaleShader.LoadStandardShader();
	ObjectDepthShader.LoadShader();
	BlendShader.LoadStandardShader();
	BonesShader.Load();
	FireShader.LoadStandardShader();
	WaterShader.LoadStandardShader();
	ReflectionShader.Load();
	TreeDepthShader.LoadShader();
	HelmutShader.Load();
	ObjectShader.LoadShader();
	BloodShader.LoadStandardShader();
	
	// Attribute arrays 0 to 4 are enabled once here; nothing in this class disables them, so every
	// draw can rely on them being on.
	GLES20.glEnableVertexAttribArray(0);
    GLES20.glEnableVertexAttribArray(1);
    GLES20.glEnableVertexAttribArray(2);
    GLES20.glEnableVertexAttribArray(3);
    GLES20.glEnableVertexAttribArray(4);
    
    
          
} //onSurfaceChanged

/**
 * Sets the default black clear colour and standard alpha blending; blending itself stays off until
 * a draw method enables it.
 */
@Override
public void onSurfaceCreated(GL10 gl, EGLConfig config) {
	      
	GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
	GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
	  
}//onSurfaceCreated

/**
 * Loads only the two font atlases and the two menu background textures that DrawSplashView and the
 * menus need. It creates textures, so it must run on the GL thread.
 */
public void loadspalshscreen(){
	
	//Main Menu
		
	Globals.fontTex = Globals.loadtex2(R.raw.fontatlas4);
	Globals.fontTex2 = Globals.loadtex2(R.raw.fontatlas2);
	Globals.MainMenuTex=Globals.loadtex(R.raw.zombiefodder);
	Globals.BackgroundTex=Globals.loadtex(R.raw.background);
	
}//loadspalshscreen()

/**
 * Creates 17 buffer names in Globals.Vbo, initialises the zombie, soldier, car and road models,
 * loads every game texture into its Globals field, then notifies loadobject. It runs within a
 * single frame on the GL thread, so the screen keeps the splash until it returns.
 */
public void loadtextures(){
	
	GLES20.glGenBuffers(17,Globals.Vbo, 0);//init vbo buffers
	
	Zombie1.init();//init buffer objects for model
	//Soldier
	Soilder.init();
	//Wrecked car
	WreckedCars.initcar1();
	WreckedCars2.initcar1();
		
	//Roads
	Roads.init();

	Globals.FireTex = Globals.loadtex(R.raw.fire);
	Globals.FireTex2 = Globals.loadtex(R.raw.fire2);
		
	Globals.MarineTex0 = Globals.loadtex(R.raw.usmarine_04);
	Globals.MarineTex1 = Globals.loadtex(R.raw.usmarine_05);
	Globals.MarineTex2 = Globals.loadtex(R.raw.usmarine_01);
	Globals.MarineTex3 = Globals.loadtex(R.raw.usmarine_03);
	
	Globals.AmmoBoxTex = Globals.loadtex(R.raw.ammobox);
	
	Globals.ZombieTex0 = Globals.loadtex(R.raw.male_zom_t01);
	Globals.ZombieTex1 = Globals.loadtex(R.raw.male_zom_t02);
	Globals.ZombieTex2 = Globals.loadtex(R.raw.male_zom_t03);
	Globals.ZombieTex3 = Globals.loadtex(R.raw.male_zom_t04);
	
	Globals.DockTex = Globals.loadtex(R.raw.dock);
	Globals.DockSpecTex = Globals.loadtex(R.raw.dockspec);
	Globals.RoadDirtTex = Globals.loadtex(R.raw.road);//Dirt Road
	Globals.road2Tex = Globals.loadtex(R.raw.roadswrecked);//Asphalt Road Signs
	Globals.DirtTex = Globals.loadtex(R.raw.commonground);//Dirt
	Globals.RockTileTex = Globals.loadtex(R.raw.desert);//Rock
	Globals.RoadTileTex = Globals.loadtex(R.raw.roadtile);//asphalt
	
	Globals.Building1Tex = Globals.loadtex(R.raw.building4);//Big Building
	
	Globals.WreckedCar1Tex = Globals.loadtex(R.raw.wreckedcar1);
	Globals.WreckedCar1Tex2 = Globals.loadtex(R.raw.wreckedcar1_blue);
	Globals.WreckedCar1Tex3 = Globals.loadtex(R.raw.wreckedcar1_yel);
	
	Globals.WreckedCar2Tex = Globals.loadtex(R.raw.wreckedcar2);
	Globals.WreckedCar2Tex2 = Globals.loadtex(R.raw.wreckedcar2_green);
	Globals.WreckedCar2Tex3 = Globals.loadtex(R.raw.wreckedcar2_purple);
	
	Globals.Blood1Tex = Globals.loadtex(R.raw.blood2);//Blood1
	
	Globals.ButtonTex = Globals.loadtex(R.raw.buttons);//Buttons
	
	Globals.SmokeTex = Globals.loadtex(R.raw.smoke);//Smoke
	
	Globals.ShotgunTex = Globals.loadtex(R.raw.shotgun);//Shotgun
	
	Globals.UMP45Tex = Globals.loadtex(R.raw.ump45);//Ump45
	
	Globals.WaterNormalTex = Globals.loadtex(R.raw.waternormal);//WaterNormal
	
	Globals.M16Tex = Globals.loadtex(R.raw.m16);//M16 Rifle
	Globals.AK47Tex = Globals.loadtex(R.raw.ak47);//AK47
	Globals.MP40Tex = Globals.loadtex(R.raw.mp40);//SMG
	Globals.M249Tex = Globals.loadtex(R.raw.m249);//M249
	Globals.BIOShotgunTex = Globals.loadtex(R.raw.bioshotgun);//bio shotgun
	Globals.SOShotgunTex = Globals.loadtex(R.raw.soshotgun);//short shotgun
	Globals.RPGTex = Globals.loadtex(R.raw.rpg);//RPG
	
	Globals.DarkTex = Globals.loadtex(R.raw.dark);//Dark
	
	Globals.LeafTex =Globals.loadtex(R.raw.forrest);//Leaf Texture
	
	Globals.CloudTex =Globals.loadtex(R.raw.clouds);
	
	Globals.LightBlastTex = Globals.loadtex(R.raw.building4spec);
	
	Globals.BlockTileTex=Globals.loadtex(R.raw.blocktile);//Blocks
	
	Globals.BioTex = Globals.loadtex(R.raw.bio);//Bio Explosion
	Globals.BioTex2 = Globals.loadtex(R.raw.bio2);//Bio Explosion
	Globals.SawHorseTex = Globals.loadtex(R.raw.sawhorse);//Saw Horse
	Globals.GuardRailTex = Globals.loadtex(R.raw.guardrail);//guardrail
	
	// Notifies only after the last texture is assigned, so a thread woken here sees every field
	// set.
	synchronized(loadobject){ loadobject.notifyAll(); }
		
}

/**
 * Measures the seconds since the previous call, caps the step at 0.1 and stores it in
 * Globals.elapsedtime. On the first call oldtime is 0, so the huge difference becomes 0.1. The
 * capped value also feeds the frame counter: once more than one second has accumulated, FPS gets
 * the count and both totals restart. The growing offset is added only after that, so it does not
 * change the FPS count.
 */
public void setElapsedTime(){
	
	newtime = System.nanoTime() / 1e9;
	double temp = newtime-oldtime;	
	// A 0.35 second gap becomes 0.1, while a 0.016 second gap passes unchanged.
	if(temp > 0.1f){
	  temp= 0.1f;
	}
	
	Globals.elapsedtime=temp;
	
	frameratetime+=Globals.elapsedtime;
	frameratecount+=1.0f;
	
	if(frameratetime > 1.0f){
		FPS=(int)frameratecount;
		frameratetime=0.0f;
		frameratecount=0.0f;
	}
	
    Globals.elapsedtime+=elapsedtimeoffset;
    elapsedtimeoffset+=0.000001;
	
    oldtime = newtime;
	
	
}

/**
 * Compiles one shader of the given type from source and returns its handle. It returns 0 if
 * glCreateShader fails or compilation fails, and a shader that fails to compile is deleted first.
 * Callers must check for 0 before using the handle.
 */
public static int LoadShader (int type, String shaderSrc) {
        
		int [] compiled = new int[1];
		int shader = GLES20.glCreateShader(type);
		
		if(shader!=0){
		    GLES20.glShaderSource(shader, shaderSrc);
		    GLES20.glCompileShader(shader);
		    GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0 );
        
		    if(compiled[0]==0){
		        GLES20.glDeleteShader(shader);
		        shader = 0;
		    } 
		}
		return shader;
		
}//LoadShader

/**
 * Creates three textures, three depth renderbuffers and three framebuffers in matching slots of
 * Globals.renderTex, depthRb and fbo. Slot 0 is sized to the screen for the scene; slots 1 and 2
 * are 1024 square for the shadow and reflection passes.
 */
public static void loadRenderTextures(){
		
	GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
	GLES20.glGenTextures(3,Globals.renderTex,0);
	GLES20.glGenRenderbuffers(3, Globals.depthRb, 0);
	GLES20.glGenFramebuffers(3,Globals.fbo,0);
			
	//Create a texture for output
	loadRenderTexture(viewportwidth, viewportheight);
	loadRenderTexture2(viewportwidth, viewportheight);
	loadRenderTexture3(viewportwidth, viewportheight);
	
}//loadRenderTextures()

/**
 * Gives renderTex[0] RGBA storage of the given size with no initial data, nearest filtering and
 * edge clamping. It adds a 16-bit depth renderbuffer of the same size and attaches both to fbo[0].
 * The framebuffer stays bound and the viewport stays set when the method returns.
 */
public static void loadRenderTexture(int tex_width, int tex_height){
		
    //Bind the output texture
    
	GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Globals.renderTex[0]);

    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S,GLES20.GL_CLAMP_TO_EDGE);
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T,GLES20.GL_CLAMP_TO_EDGE);
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,GLES20.GL_NEAREST);
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,GLES20.GL_NEAREST);
    //create a image for the FBO
                
    GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, tex_width, tex_height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE,null);

    //Bind the depth render buffer
    GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER,Globals.depthRb[0]);
    //Get the data space for the depth buffer
    GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER,GLES20.GL_DEPTH_COMPONENT16, tex_width, tex_height);
    //Bind the FBO
    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER,Globals.fbo[0]);

    //Specify the viewport size
    GLES20.glViewport(0, 0, tex_width, tex_height);

    //Associate the texture with the FBO
    GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,GLES20.GL_TEXTURE_2D, Globals.renderTex[0], 0);
                
    //Link the depth render buffer with the FBO
    GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER,GLES20.GL_DEPTH_ATTACHMENT, GLES20.GL_RENDERBUFFER, Globals.depthRb[0]);
                
    //unbind the texID
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

    GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
	
}

/**
 * Same steps as loadRenderTexture for slot 1, but the size arguments are replaced by 1024 square
 * and the colour format is 16-bit RGB 5-6-5, so this target has no alpha channel.
 */
public static void loadRenderTexture2(int tex_width, int tex_height){

	tex_width=1024;
	tex_height=1024;
	
    //Bind the output texture
	GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Globals.renderTex[1]);
	
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S,GLES20.GL_CLAMP_TO_EDGE);
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T,GLES20.GL_CLAMP_TO_EDGE);
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,GLES20.GL_NEAREST);
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,GLES20.GL_NEAREST);
    //create a image for the FBO
    
    GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0,GLES20.GL_RGB, tex_width, tex_height, 0,GLES20.GL_RGB,GLES20.GL_UNSIGNED_SHORT_5_6_5, null);
                
    //Bind the depth render buffer
    GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, Globals.depthRb[1]);
    //Get the data space for the depth buffer
    GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER,GLES20.GL_DEPTH_COMPONENT16, tex_width, tex_height);
    //Bind the FBO
    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, Globals.fbo[1]);

    //Specify the viewport size
    GLES20.glViewport(0, 0, 1024, 1024);

    //Associate the texture with the FBO
    GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,GLES20.GL_TEXTURE_2D, Globals.renderTex[1], 0);
                
    //Link the depth render buffer with the FBO
    GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER,GLES20.GL_DEPTH_ATTACHMENT, GLES20.GL_RENDERBUFFER, Globals.depthRb[1]);
                
    //unbind the texID
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

    GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
	
}//loadRenderTexture2

/**
 * Same layout as loadRenderTexture2, for slot 2, the target DrawReflection renders into.
 */
public static void loadRenderTexture3(int tex_width, int tex_height){

	tex_width=1024;
	tex_height=1024;
	
    //Bind the output texture
	GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Globals.renderTex[2]);
	
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S,GLES20.GL_CLAMP_TO_EDGE);
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T,GLES20.GL_CLAMP_TO_EDGE);
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,GLES20.GL_NEAREST);
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,GLES20.GL_NEAREST);
    //create a image for the FBO
    
    GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0,GLES20.GL_RGB, tex_width, tex_height, 0,GLES20.GL_RGB,GLES20.GL_UNSIGNED_SHORT_5_6_5, null);
                
    //Bind the depth render buffer
    GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, Globals.depthRb[2]);
    //Get the data space for the depth buffer
    GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER,GLES20.GL_DEPTH_COMPONENT16, tex_width, tex_height);
    //Bind the FBO
    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, Globals.fbo[2]);

    //Specify the viewport size
    GLES20.glViewport(0, 0, 1024, 1024);

    //Associate the texture with the FBO
    GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,GLES20.GL_TEXTURE_2D, Globals.renderTex[2], 0);
                
    //Link the depth render buffer with the FBO
    GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER,GLES20.GL_DEPTH_ATTACHMENT, GLES20.GL_RENDERBUFFER, Globals.depthRb[2]);
                
    //unbind the texID
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

    GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
	
}//loadRenderTexture3

//Native lookup; the result is read from Globals.data[7]
public static native void getvalue(int key);

/**
 * Returns the clips or loads left for the active weapon, rounding any partial one up; a weapon in
 * none of the cases returns 0. Rifles and submachine guns divide Globals.Ammo by activeclipsize:
 * 95 rounds in 30-round clips gives 3 with 5 left over, so 4.
 */
int getammo(){

int rounds=0;
			
switch(Globals.activeweapon){
			
case Globals.M16://M16
case Globals.M249://M249
case Globals.MP40://MP40
case Globals.AK47://AK47
case Globals.UMP45://UMP45
if(Globals.Ammo % Globals.activeclipsize > 0){
rounds = Globals.Ammo / Globals.activeclipsize;	
rounds++;
}else{
rounds = Globals.Ammo / Globals.activeclipsize;	
}
break;	
case Globals.SHOTGUN:	
case Globals.SOSHOTGUN://Shotguns
	
// Shells count in groups of 10: 20 shells give 2, 21 give 3 and 0 gives 0; RPG rounds below use
// groups of 5 the same way.
if(Globals.ShotgunShells % 10 > 0){
rounds = Globals.ShotgunShells / 10;	
rounds++;
}else{
rounds = Globals.ShotgunShells / 10;	
}
				
break;

case Globals.RPG://RPG

if(Globals.RPGRounds % 5 > 0){
rounds = Globals.RPGRounds / 5;
rounds++;
}else{
rounds = Globals.RPGRounds / 5;
}

break;
case Globals.PLASMARIFLE:
case Globals.BIOSHOTGUN:
case Globals.ENERGYWEAPON:
	
 // Fuel counts in units of 5 and is rounded up by comparing the quotient with its truncation: 12.5
 // fuel gives 2.5, truncated to 2, so the result is 3, while exactly 10 gives 2.
 rounds = (int)(Globals.PlasmaFuel / 5.0f );

 if((Globals.PlasmaFuel / 5.0f) - rounds > 0){
 rounds++;
 }
	
break;	
case Globals.FLAMETHROWER://Flame thrower fuel
				
 rounds = (int)(Globals.Fuel / 5.0f);

 if((Globals.Fuel / 5.0f) - rounds > 0){
	rounds++;
 }
				
break;	
			
						
}//switch activeweapon

return rounds;	
}//getammo()


}
