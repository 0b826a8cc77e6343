/*
 * Holds the game's shared mutable state as static fields: the Android Context, the game and menu
 * state, the weapon selection and its stats, purchase flags, inventory counts, GL texture handles
 * and GL object-name arrays. Any code in the program can read and write these fields directly. The
 * three loaders each open a raw resource through context, decode it to a Bitmap, create a GL
 * texture, set its wrapping and filtering, upload the pixels and return the texture name. context
 * must be assigned and a GL context must be current on the calling thread before any loader runs.
 * setuptextures only binds handles that earlier loads stored in the texture fields.
 */
package com.cylaria.zombiefodder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Random;

import static android.opengl.GLES20.*;

public class Globals {
	public static int ScreenWidth;
	public static int ScreenHeight;
	/**
	 * Every loader reads resources through this field, so it must be non-null before the first
	 * load or openRawResource throws a NullPointerException.
	 */
	public static Context context;
	public static int[] data = new int[256];
	public static int[] data2 = new int[256];
	public static int menudisplay = 0;			// Selects menu item on Start Screen
	public static boolean DEBUG = false;		// Used for debugging
	/**
	 * The values come from the constants PAUSED (0), GAMEOVER (1), RUNNING (2) and MAINSCREEN (3)
	 * declared further down.
	 */
	public static int GameState = 3;			// Selects state of the game (paused, running, etc.) Default is Main Screen
	public static boolean paused = false;		// tracks pause state of the program
	public static int ActiveMarine = 0;			// selects the active marine for control
	public static boolean playgrenadesound = false;			// flag to play grenade explosion sound once
	public static float explosionx =0;			// x-position for grenade explosion
	public static float explosionz =0;			// z-position for grenade explosion
	public static float explosiontime = 10.0f;	// time to display grenade explosion
	public static double elapsedtime;			// tracks amount of time that program is running for
	public static double pausetime;				// tracks time that program has been paused
	public static int activeweapon = 0;			// tracks which weapon is selected
	public static float activefirerate = .1f;	// tracks firerate of the active weapon
	public static int activeclipsize = 20;		// tracks clipsize for the active weapon
	public static float walk_x;
	public static float walk_z;
	public static float fire_x;
	public static float fire_z;
	public static float command_x;
	public static float command_z;
	public static final String BASE_64_KEY = 			// Base64-encoded public key
			"YOUR_BASE64_PUBLIC_KEY";
	public static boolean mSignedIn=false;		// Tracks sign-in status
	public static int purchaseitem=0;			// Tracks which item is selected for purchase
	public static double Displaytime=0;			// Duration to display on-screen string on Main Menu
	public static boolean DisplayText = false;	// Tracks Display state of on-screen string
	public static String message = "DEFAULT";	// on screen string to display
	/**
	 * Matches the weapon ids below, which run without gaps from M16 = 0 to ENERGYWEAPON = 11, so
	 * valid ids are 0 to weaponcount - 1.
	 */
	public static int weaponcount = 12;			// total number of weapons
	public static float weaponmenuoffset = 0.0f;
	public static int weapondamage = 50;		// damage for the active weapon chosen
	// Weapons used in game
		public static final int M16 = 0;
		public static final int SHOTGUN = 1;
		public static final int M249 = 2;
		public static final int AK47 = 3;
		public static final int MP40 = 4;
		public static final int RPG = 5;
		public static final int UMP45 = 6;
		public static final int SOSHOTGUN = 7;
		public static final int FLAMETHROWER = 8;
		public static final int PLASMARIFLE = 9;
		public static final int BIOSHOTGUN = 10;
		public static final int ENERGYWEAPON = 11;
		public static int FemaleTex1;
		public static int FemaleTex2;
	public static int temp_data = 0;
	// Which weapons are purchasable
		public static boolean M16purchase = true;	
		public static boolean SHOTGUNpurchase = false;
		public static boolean M249purchase = false;
		public static boolean AK47purchase = false;
		public static boolean MP40purchase = false;
		public static boolean RPGpurchase = false;
		public static boolean UMP45purchase = false;
		public static boolean SOSHOTGUNpurchase = false;
		public static boolean FLAMETHROWERpurchase = false;
		public static boolean PLASMARIFLEpurchase = false;
		public static boolean BIOSHOTGUNpurchase = false;
		public static boolean ENERGYWEAPONpurchase = false;
	// Marines
	public static final int MARINE0 = 1;
	public static final int MARINE1 = 2;
	public static final int MARINE2 = 3;
	public static final int MARINE3 = 4;
	public static int SDK_VERSION;
	
	/**
	 * Binds ten loaded texture handles to texture units 2 through 11, leaving units 0 and 1
	 * untouched. glBindTexture acts on the unit most recently chosen by glActiveTexture, so each
	 * pair must stay in this order. For example, swapping the first two calls would put
	 * RoadTileTex on whatever unit was active before. Unit 11 is left active on return. A handle
	 * still at 0 binds GL's default texture, so this must run after the loaders have filled these
	 * fields.
	 */
	static void setuptextures()
	{
		// bind default object textures
		glActiveTexture(GL_TEXTURE0+2);
		glBindTexture(GL_TEXTURE_2D, RoadTileTex);
		glActiveTexture(GL_TEXTURE0+3);
		glBindTexture(GL_TEXTURE_2D, DirtTex);
		glActiveTexture(GL_TEXTURE0+4);
		glBindTexture(GL_TEXTURE_2D, BlockTileTex);
		glActiveTexture(GL_TEXTURE0+5);
		glBindTexture(GL_TEXTURE_2D, ButtonTex);
		glActiveTexture(GL_TEXTURE0+6);
		glBindTexture(GL_TEXTURE_2D, RockTileTex);
		glActiveTexture(GL_TEXTURE0+7);
		glBindTexture(GL_TEXTURE_2D, Building1Tex);
		glActiveTexture(GL_TEXTURE0+8);
		glBindTexture(GL_TEXTURE_2D, ZombieTex0);
		glActiveTexture(GL_TEXTURE0+9);
		glBindTexture(GL_TEXTURE_2D, ZombieTex1);
		glActiveTexture(GL_TEXTURE0+10);
		glBindTexture(GL_TEXTURE_2D, ZombieTex2);
		glActiveTexture(GL_TEXTURE0+11);
		glBindTexture(GL_TEXTURE_2D, ZombieTex3);
	}

	public static int[] Vbo = new int[17];
	public static boolean MipMapFlag = true;	
	public static int[] renderTex = new int[3];
	public static int[] fbo = new int[3];
	public static int[] depthRb = new int[3];
	
	public static int testswitch = 0;
	
	// Texture handles
	public static int WreckedCar1Tex;
	public static int WreckedCar1Tex2;
	public static int WreckedCar1Tex3;
	public static int WreckedCar2Tex;
	public static int WreckedCar2Tex2;
	public static int WreckedCar2Tex3;
	public static int M16Tex;
	public static int AxeTex;
	public static int GunLightTex;
	public static int TreeTex;
	public static int ZombieTex0;
	public static int ZombieTex1;
	public static int ZombieTex2;
	public static int ZombieTex3;
	public static int ZombieTex4;
	public static int ZombieTex5;
	public static int ZombieTex6;
	public static int ZombieTex7;
	public static int ZombieTex8;
	public static int ZombieTex9;
	public static int CoinTex;
	public static int CoinBoxTex;
	public static int DirtTex;
	public static int RoadTileTex;
	public static int SawHorseTex;
	public static int GuardRailTex;
	public static int BioTex;
	public static int BioTex2;
	public static int BlockTileTex;
	public static int BusTex;
	public static int BackgroundTex;
	public static int fontTex;
	public static int fontTex2;
	public static int SmokeTex;
	public static int BoostBarTex;
	public static int groundTex1;
	public static int ShotGunBlastTex;
	public static int SOShotgunTex;
	public static int BIOShotgunTex;
	public static int LightBlastTex;
	public static int FireTex;
	public static int FireTex2;
	public static int ShotgunTex;
	public static int ESwordTex;
	public static int CloudTex;
	public static int road2Tex;
	public static int RoadDirtTex;
	public static int DockTex;
	public static int DockSpecTex;
	public static int MainMenuTex;
	public static int RockTileTex;
	public static int MarineTex0;
	public static int MarineTex1;
	public static int MarineTex2;
	public static int MarineTex3;
	public static int ButtonTex;
	public static int AK47Tex;
	public static int Building1Tex;
	public static int DarkTex;
	public static int AmmoBoxTex;
	public static int AmmoIcon;
	public static int WaterNormalTex;
	public static int M249Tex;
	public static int MP40Tex;
	public static int RPGTex;
	public static int UMP45Tex;
	public static int Blood1Tex;
	public static int GunTex;
	public static int LeafTex;
	// ********** menu displays and game states ***********
	public static final int GUNDISPLAY = 0;
	public static final int ITEMDISPLAY = 1;
	public static final int COINDISPLAY = 2;
	public static final int STATSDISPLAY = 3;
	public static final int PLAYDISPLAY = 4;
	public static final int LINKDISPLAY = 5;
	public static final int EQUIPSCREEN = 9;
	public static final int GAMEOVER = 1;
	public static final int PAUSED = 0;
	public static final int RUNNING = 2;
	public static final int MAINSCREEN = 3;
	public static float Last_x;
	public static float Last_z;
	public static int targetid;
	public static int MaxAmmo = 20;
	
	public static int Coins = 0;
	public static int Distance = 0;
	public static int Grenades = 0;
	public static int Flares = 0;
	public static int Ammo = 0; 
	public static int ShotgunShells = 0;
	public static float Fuel = 0.0f;
	public static int RPGRounds = 0;
	public static float PlasmaFuel = 0.0f;
	/**
	 * One shared generator for the whole program, created without a seed, so its sequence differs
	 * on each run.
	 */
	public static Random myrandom = new Random();
	public static boolean newcommand=false;
	public static boolean fireflag = false;	// marker to determine when a shot has been fired for sound
	public static int zombiekills = 0;		// tracks number of zombies killed
	public static boolean purchaseflag = false;
	



	/**
	 * These bind to native code, so the library that provides them must already be loaded, or the
	 * first call throws UnsatisfiedLinkError.
	 */
	public static native void setvalue(int index,int value);
	public static native void getvalue(int index);

	// Loads a texture with repeat wrapping and mipmaps
	public static int loadtex(int ID)
	{
		// Produces a mipmapped, repeating, linearly filtered texture and returns its GL name,
		// leaving it bound to GL_TEXTURE_2D on the active texture unit.
		InputStream is;
		int[] texmem = new int[1];
		is = Globals.context.getResources().openRawResource(ID);
		Bitmap bitmap;

		// The finally block closes the stream even if decoding throws. If the data can't be
		// decoded, decodeStream returns null and the getHeight call below throws.
		try {
		    bitmap = BitmapFactory.decodeStream(is);

		    } finally {
		        try {
		            is.close();
		        } catch(IOException e) {
		            // Ignore.
		        }
		}
		// The buffer holds four bytes per pixel, one per RGBA channel; a 256x256 image gives
		// 256*256*4 = 262,144 zeroed bytes. glTexImage2D uses it to allocate level 0 in RGBA, and
		// GLUtils.texImage2D later replaces that level with the real pixels.
		ByteBuffer texbb = ByteBuffer.allocateDirect(bitmap.getHeight()*bitmap.getWidth()*4);
		texbb.order(ByteOrder.nativeOrder());
		texbb.position(0);
		glGenTextures(1,texmem,0);
		// The texture must be bound before the glTexImage2D and glTexParameterf calls, because
		// they act on whatever is currently bound to GL_TEXTURE_2D.
		glBindTexture(GL_TEXTURE_2D,texmem[0]);
		glTexImage2D(GL_TEXTURE_2D, 0, GL_RGBA, bitmap.getWidth(), bitmap.getHeight(), 0, GL_RGBA, GL_UNSIGNED_BYTE, texbb);
		// This changes global render state rather than texture state: every load disables
		// back-face culling for all drawing that follows.
		glDisable(GL_CULL_FACE);
		// Under OpenGL ES 2.0, GL_REPEAT and mipmapping require power-of-two dimensions. A bitmap
		// of another size leaves the texture incomplete, and it then samples as black.
		glTexParameterf( GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_REPEAT); 
		glTexParameterf( GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_REPEAT);
		// This minification filter reads the mipmap chain, so the glGenerateMipmap call below is
		// required; without it the texture would be incomplete.
		glTexParameterf(GL_TEXTURE_2D,GL_TEXTURE_MIN_FILTER, GL_LINEAR_MIPMAP_LINEAR);
		glTexParameterf(GL_TEXTURE_2D,GL_TEXTURE_MAG_FILTER, GL_LINEAR);
		GLUtils.texImage2D(GL_TEXTURE_2D, 0, bitmap, 0); 
		bitmap.recycle();
		// Mipmaps are built from level 0, so this has to come after the upload.
		glGenerateMipmap(GL_TEXTURE_2D);
		return(texmem[0]);
	}
	
	// Loads a texture with repeat wrapping and nearest filtering, no mipmaps
	public static int loadtex2(int ID)
	{
		// Produces a repeating texture with nearest-neighbour filtering and no mipmaps, so texels
		// show as sharp blocks when scaled.
		InputStream is;
		int[] texmem = new int[1];
		is = context.getResources().openRawResource(ID);
		Bitmap bitmap;

		try {
		    bitmap = BitmapFactory.decodeStream(is);

		    } finally {
		        try {
		            is.close();
		        } catch(IOException e) {
		            // Ignore.
		        }
		}
		ByteBuffer texbb = ByteBuffer.allocateDirect(bitmap.getHeight()*bitmap.getWidth()*4);
		texbb.order(ByteOrder.nativeOrder());
		texbb.position(0);
		glGenTextures(1,texmem,0);
		glBindTexture(GL_TEXTURE_2D,texmem[0]);
		glTexImage2D(GL_TEXTURE_2D, 0, GL_RGBA, bitmap.getWidth(), bitmap.getHeight(), 0, GL_RGBA, GL_UNSIGNED_BYTE, texbb);
		glDisable(GL_CULL_FACE);
		glTexParameterf( GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_REPEAT); 
		glTexParameterf( GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_REPEAT);
		// GL_NEAREST does not sample mipmaps, so this loader skips glGenerateMipmap and the
		// texture is still complete.
		glTexParameterf( GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_NEAREST);
		glTexParameterf( GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_NEAREST);
		GLUtils.texImage2D(GL_TEXTURE_2D, 0, bitmap, 0); 
		bitmap.recycle();
		return(texmem[0]);
	}
	
	// Loads a texture with mirrored repeat wrapping and mipmaps
	public static int loadtexmirror(int ID)
	{
		// Same steps as loadtex except for the wrap mode, so the result is also mipmapped and
		// linearly filtered.
		InputStream is;
		int[] texmem = new int[1];
		is = context.getResources().openRawResource(ID);
		Bitmap bitmap;

		try {
		    bitmap = BitmapFactory.decodeStream(is);

		    } finally {
		        try {
		            is.close();
		        } catch(IOException e) {
		           // Ignore.
		        }
		}
		ByteBuffer texbb = ByteBuffer.allocateDirect(bitmap.getHeight()*bitmap.getWidth()*4);
		texbb.order(ByteOrder.nativeOrder());
		texbb.position(0);
		glGenTextures(1,texmem,0);
		glBindTexture(GL_TEXTURE_2D,texmem[0]);
		glTexImage2D(GL_TEXTURE_2D, 0, GL_RGBA, bitmap.getWidth(), bitmap.getHeight(), 0, GL_RGBA, GL_UNSIGNED_BYTE, texbb);
		glDisable(GL_CULL_FACE);
		// Mirrored repeat flips every other tile. For example, a coordinate of 1.25 samples the
		// same texel as 0.75, so adjacent tiles meet without a visible seam at their edges.
		glTexParameterf( GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_MIRRORED_REPEAT); 
		glTexParameterf( GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_MIRRORED_REPEAT);
		glTexParameterf(GL_TEXTURE_2D,GL_TEXTURE_MIN_FILTER, GL_LINEAR_MIPMAP_LINEAR);
		glTexParameterf(GL_TEXTURE_2D,GL_TEXTURE_MAG_FILTER, GL_LINEAR);
		GLUtils.texImage2D(GL_TEXTURE_2D, 0, bitmap, 0); 
		bitmap.recycle();
		// Needed here for the same reason as in loadtex, because the minification filter above
		// uses mipmaps.
		glGenerateMipmap(GL_TEXTURE_2D);
		return(texmem[0]);
	}

}
