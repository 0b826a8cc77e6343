/*
 * Simulates and draws one zombie: update() steers the body toward a target point, steps an offset
 * into shared pose tables at a fixed frame rate, and after an explosion moves separate head, arm
 * and leg pieces under gravity with bounces. The set* methods change animationstate, and they
 * check the current state so that dead or exploding zombies ignore most requests. The static
 * init() must run once, with a current GL context and generated names in Globals.Vbo, to fill the
 * pose tables and the mesh buffers that every instance shares. Each frame a caller runs update(),
 * then checkVisible(), whose flags gate the draw methods, then a setup method that points vertex
 * attributes at the matching data, then a draw method. Every draw method rebuilds the shared
 * Camera.WorldMatrix before uploading it.
 */
package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.cylaria.zombieroad.Meshes.PlaceholderGeometry;
import com.cylaria.zombieroad.Meshes.SkinWeightsMesh;
import com.cylaria.zombieroad.Meshes.Zombie1Normals;
import com.cylaria.zombieroad.Meshes.ZombieArm1Mesh;
import com.cylaria.zombieroad.Meshes.ZombieHeadMesh;
import com.cylaria.zombieroad.Meshes.ZombieIndices;
import com.cylaria.zombieroad.Meshes.ZombieMesh;
import com.cylaria.zombieroad.Meshes.ZombieTexCoords;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

// zombie 1: walk, run, run fast, hit1-3, death1-3, eat, explode

public class Zombie1 {

	/**
	 * The numeric order of these state codes matters: setrun, setrunfast and set_death_state treat
	 * every value below DEATH1 as a living state, and set_eat_state uses EATSTART as its cut-off.
	 */
	public static final int	WALK	= 0;
	public static final int	RUN	= 1;			
	public static final int	RUNFAST	= 2;
	public static final int	HIT1	= 3;
	public static final int	HIT2	= 4;
	public static final int	HIT3	= 5;
	public static final int	EATSTART= 6;
	public static final int	EATLOOP	= 7;
	public static final int	DEATH1	= 8;
	public static final int	DEATH2	= 9;
	public static final int	DEATH3	= 10;
	public static final int	EXPLODE	= 11;

	
	/**
	 * Pose tables shared by all zombies. Each frame takes 384 floats, which is 24 4x4 matrices,
	 * and framecount is a float offset into one table that always moves in steps of 384. The
	 * trailing comments give each table's frame count.
	 */
	public static float[] walkpointer = new float[19584]; //51 x 384
	public static float[] death1pointer = new float[23424]; // 61 x 384
	public static float[] runpointer = new float[15744]; //41 x 384
	public static float[] death2pointer = new float[27264]; // 71 x 384
	public static float[] death3pointer = new float[31104]; // 81 x 384
	public static float[] runfastpointer = new float[8064]; // 21 x 384
	public static float[] hit1pointer = new float[19584]; //51 x 384
	public static float[] hit2pointer = new float[19584]; //51 x 384
	public static float[] hit3pointer = new float[19584]; //51 x 384 
	public static float[] eatstartpointer = new float[15744]; // 41 x 384
	public static float[] eatlooppointer = new float[34944]; // 91 x 384
	
	/**
	 * Hit points. set_death_state subtracts a random even amount per hit and starts a death once
	 * the value falls below zero; reset restores 100.
	 */
	private int	Damage = 100;
	
	/**
	 * Selects both the branch that update runs and the pose table that draw and drawskinned
	 * upload.
	 */
	public	int animationstate= 0;

	public float	rotation=0;
	/**
	 * Exploded head motion. headrate is its vertical speed and headratex/headratez its horizontal
	 * speeds, in units per second. The head piece moves the zombie's own position and rotation
	 * fields rather than separate ones.
	 */
	private float	headrate=0f,headratex = 0f,headratez =0f;
	/**
	 * Head spin rates in degrees per second, added to rotationx/y/z during EXPLODE.
	 */
	private float	headrotatex,headrotatey,headrotatez;
	/**
	 * Arm piece vertical and horizontal speeds, decayed and bounced the same way as the head's.
	 */
	private float	arm1rate=0f,arm1ratex = 0f,arm1ratez =0f;
	/**
	 * Arm piece accumulated rotation angles in degrees, fed to rotateM in drawarm1 and
	 * drawarm1skinned.
	 */
	private float	arm1rotatex,arm1rotatey,arm1rotatez;
	/**
	 * Leg piece vertical and horizontal speeds, handled like the arm's.
	 */
	private float	leg1rate=0f,leg1ratex = 0f,leg1ratez =0f;
	private float	leg1rotatex,leg1rotatey,leg1rotatez;
	
	// arm piece animation values
	private float	arm1positionx,arm1positiony,arm1positionz;
	/**
	 * Arm spin rates in degrees per second, each between -180 and 180 as set by set_explode_state.
	 */
	private float	arm1rotateratex,arm1rotateratey,arm1rotateratez;


	// leg piece animation values
	private float	leg1positionx,leg1positiony,leg1positionz;
	/**
	 * Leg spin rates in degrees per second, chosen like the arm's.
	 */
	private float	leg1rotateratex,leg1rotateratey,leg1rotateratez;

	
	
	public float frame=0;
	/**
	 * Offset into the current pose table. Every state change sets it to 0 so that the new sequence
	 * starts at its first frame.
	 */
	public int framecount;
	public float time;
	/**
	 * Set by checkVisible and tested by draw and drawskinned before they draw the body.
	 */
	public boolean isVisible = false;
	/**
	 * Set true only by set_explode_state. It gates the piece draw methods and makes checkVisible
	 * hide the body; reset clears it.
	 */
	public boolean isHeadVisible = false;
	
	public volatile float	scalex=1f,scaley=1f,scalez=1f;	
	/**
	 * positiony stays 0 outside EXPLODE, because reset and recycling set it to 0 and only the
	 * EXPLODE branch changes it.
	 */
	public volatile float	positionx =0,positiony =0f,positionz =0;
	public volatile float	rotationx=0,rotationy = 0,rotationz = 0;

	/**
	 * Seconds spent in RUNFAST. setrunfast zeroes it, and update returns the zombie to walking
	 * once it passes 5.
	 */
	public volatile double	fastruntime = 0d;
	
	public float[]	head= new float[16];	

	public float[]	Lupperarm= new float [16];
	public float[]	Llowerarm= new float [16];
	public float[]	Lhand= new float [16];

	public float[]	spine1= new float [16];	
	public float[]	spine= new float [16];			

	public float[]	pelvis= new float [16];	
	
	/**
	 * Static mesh data shared by every instance and filled once by init. The body data is also
	 * copied into the VBOs; the head, arm and leg data stay as client-side buffers.
	 */
	private static FloatBuffer	textureBuffer;
	private static FloatBuffer	vertexBuffer;
	private static ShortBuffer	indexBuffer;
	private static int	indiceslength;
	
	private static FloatBuffer	weightindexBuffer;
	private static FloatBuffer	weightsBuffer;
	private static FloatBuffer	normalBuffer;
	
	private static FloatBuffer headtextureBuffer;
	private static FloatBuffer headvertexBuffer;	
	private static ShortBuffer headindexBuffer;
	private static int headindiceslength;
	private static FloatBuffer headnormalBuffer;
	
	private static FloatBuffer arm1textureBuffer;
	private static FloatBuffer arm1vertexBuffer;	
	private static ShortBuffer arm1indexBuffer;
	private static int arm1indiceslength;
	private static FloatBuffer arm1normalBuffer;
	
	private static FloatBuffer leg1textureBuffer;
	private static FloatBuffer leg1vertexBuffer;	
	private static ShortBuffer leg1indexBuffer;
	private static int leg1indiceslength;
	private static FloatBuffer leg1normalBuffer;
	
	
	/**
	 * Seconds not yet turned into animation frames. Each frame step subtracts one period, so
	 * leftover time carries over to the next update.
	 */
	public double	framechange=0;
	public   double	time1=0;
	/**
	 * reset sets this to 10, and set_death_state sets it to 0.01 on a flamethrower kill.
	 */
	public   double	fireburntime=0;
	public   double	plasmaburntime=0;
	
	
	

	/**
	 * Point that the steering in WALK, RUN and RUNFAST aims at, written by settarget and
	 * setobstacle.
	 */
	public float	targetx;
	public float	targetz;
	private float	scale =0.1f;
	
	/**
	 * Largest heading error, in radians, acted on per update. With the factor of 5 in update, the
	 * heading turns at most 1 radian per second.
	 */
	private static final float	turnlimit =0.2f;
	/**
	 * Heading in radians in the x-z plane. Movement adds cos(angle) to x and sin(angle) to z.
	 */
	public float	currentangle;
	public	int type;
	
	public Zombie1(int type1)
	{
		type = type1;
		reset(); 
	}
	
	/**
	 * Spawns the zombie in a band of the road on a random walk frame, so zombies spawned together
	 * are out of step. With nextFloat 0.5 for both draws, x is 0 and z is 9300. It also restores
	 * health, the burn timer and the hidden piece state.
	 */
	public void reset()
	{
		positionx = Globals.myrandom.nextFloat()*18-9;
		positionz = 9900-Globals.myrandom.nextFloat()*1200;// 1200 zombie range
		positiony = 0;
		
		// The frame index is multiplied by 384 so the offset lands on a frame boundary.
		framecount = Globals.myrandom.nextInt(51)*384;
		animationstate = WALK; 
		fireburntime= 10f;
		Damage = 100;
		isHeadVisible = false;
	}
	
	/**
	 * Spawns in a narrow strip at the far end of reset's band, already running. It leaves Damage,
	 * fireburntime and isHeadVisible as they were.
	 */
	public void reset2()
	{
		positionx = Globals.myrandom.nextFloat()*18-9;
		
		positionz = 9990+Globals.myrandom.nextFloat()*10;
		
		framecount = Globals.myrandom.nextInt(15)*384;
		animationstate = RUN; 
	}
	
	/**
	 * Advances one zombie by Globals.elapsedtime seconds: recycling, lane clamp, then the branch
	 * for the current state.
	 */
	public void	update()
	{
		
		time1 += Globals.elapsedtime;
		framechange += Globals.elapsedtime;
		

		// A zombie more than 100 units beyond the camera in +z is moved back to a smaller z in
		// front of the camera. The spread shrinks as Globals.Distance grows. For example, Distance
		// 4000 gives offset 500 and a new z between Camera.z-540 and Camera.z-40. From Distance
		// 4500 on, the new z is always Camera.z-40.
		if(positionz > Camera.z+100)
		{
			float	offset =  4500-Globals.Distance;
			if(offset<0) offset = 0;
			
			positionz = Camera.z-Globals.myrandom.nextFloat()*offset-40;
			positiony = 0;
			positionx = Globals.myrandom.nextFloat()*30-15+Camera.x;
			
			
			animationstate = WALK;
			isHeadVisible = false;
		}
		
		
		// Keeps x within plus or minus 5.5 on every update, including right after recycling, which
		// can pick an x up to 15 from Camera.x.
		if(positionx > 5.5) positionx = 5.5f;
		if(positionx < -5.5) positionx = -5.5f;
		
		
		switch (	animationstate) 
		{
			case WALK:
				
				// Aim vector to the target. Within 10 units the aim's z is lowered by dist/1.5; at
				// dist 6, for example, the aim z drops by 4.
				float tx = targetx-positionx;
				float tz = targetz-positionz;
				float dist = (float) Math.sqrt(tx*tx + tz*tz);
				if(dist<10)tz -= (dist/1.5f);

				// The heading error is wrapped into [-π, π] so the zombie turns the short way. An
				// error of 5 rad becomes about -1.28 rad.
				float angle = (float) Math.atan2(tz, tx)-currentangle;			
				while(angle>Math.PI)angle -= Math.PI*2.0;
				while(angle<-Math.PI)angle += Math.PI*2.0;
							
				// Clamping before scaling by 5*elapsedtime caps the turn rate at 1 rad/s whatever
				// the error.
				if(angle> turnlimit) angle = turnlimit;
				if(angle<-turnlimit)angle = -turnlimit;
				currentangle += angle*Globals.elapsedtime*5;
				// Walking covers 1.5 units per second along the heading.
				positionz += Math.sin(currentangle)*Globals.elapsedtime*1.5;
				positionx += Math.cos(currentangle)*Globals.elapsedtime*1.5;	
				
				// Converts the heading to a Y rotation in degrees. A heading of -π/2, moving
				// toward -z, gives 180.
				rotationy = -(float) (currentangle*180f/Math.PI) +90;
				
				// Fixed-step animation at one frame per 0.025 s. A framechange of 0.06 takes two
				// steps, adds 768 to framecount and leaves 0.01.
				if(framechange>0.025f)
				{
					while(framechange>0.025f)
					{
						framechange-=0.025f;
						framecount += 384;	
						// The limit is 19199, so the step from offset 18816 (frame 49) wraps to 0.
						// Frames 0 to 49 play in a loop.
						if(framecount>=(50*384)-1) 
						{
							framecount = 0;
						}
						
					}
						
				}
				
			break;
			
			// Same steering as WALK, at 3 units per second, with a 40-frame loop.
			case RUN:
			{
				float t1x = targetx-positionx;
				float t1z = targetz-positionz;
				float dist1 = (float) Math.sqrt(t1x*t1x + t1z*t1z);
				if(dist1<10)t1z -= (dist1/1.5f);

				float angle1 = (float) Math.atan2(t1z, t1x)-currentangle;			
				while(angle1>Math.PI)angle1 -= Math.PI*2.0;
				while(angle1<-Math.PI)angle1 += Math.PI*2.0;
							
				if(angle1> turnlimit) angle1 = turnlimit;
				if(angle1<-turnlimit)angle1 = -turnlimit;
				currentangle += angle1*Globals.elapsedtime*5;
				positionz += Math.sin(currentangle)*Globals.elapsedtime*3.0;
				positionx += Math.cos(currentangle)*Globals.elapsedtime*3.0;	
				
				rotationy = -(float) (currentangle*180f/Math.PI) +90;
				
				if(framechange>0.025f)
				{
					while(framechange>0.025f)
					{
						framechange-=0.025f;
						framecount += 384;	
						// The wrap comes when the offset reaches 15360, so frames 0 to 39 play.
						if(framecount>=(40*384)) 
						{
							framecount = 0;
						}
						
					}
						
				}
					
			}
			break;
			// Same steering at 7 units/s along z and 5.9 along x, with a 20-frame loop. After 5 s
			// it falls back to WALK.
			case RUNFAST:
			{
				fastruntime += Globals.elapsedtime;
				float t1x = targetx-positionx;
				float t1z = targetz-positionz;
				float dist1 = (float) Math.sqrt(t1x*t1x + t1z*t1z);
				if(dist1<10)t1z -= (dist1/1.5f);

				float angle1 = (float) Math.atan2(t1z, t1x)-currentangle;			
				while(angle1>Math.PI)angle1 -= Math.PI*2.0;
				while(angle1<-Math.PI)angle1 += Math.PI*2.0;
							
				if(angle1> turnlimit) angle1 = turnlimit;
				if(angle1<-turnlimit)angle1 = -turnlimit;
				currentangle += angle1*Globals.elapsedtime*5;
				positionz += Math.sin(currentangle)*Globals.elapsedtime*7.0;
				positionx += Math.cos(currentangle)*Globals.elapsedtime*5.9f;	
				
				rotationy = -(float) (currentangle*180f/Math.PI) +90;
				if(framechange>0.025f)
				{
					while(framechange>0.025f)
					{
						framechange-=0.025f;
						framecount += 384;	
						if(framecount>=(20*384)) 
						{
							framecount = 0;
						}
						
					}
						
				}
				// setwalk also zeroes framecount, so the walk cycle restarts at frame 0.
				if(fastruntime>5)setwalk();
			}
			
				break;
			// Hit reactions step one frame per 0.033 s for 50 frames, about 1.65 s, and then
			// return to WALK at frame 0. The zombie does not move during them.
			case HIT1:
				if(framechange>0.033f)
				{
					while(framechange>0.033f)
					{
						framechange-=0.033f;
						framecount += 384;	
						if(framecount>=(50*384)-1) 
						{
							framecount = 0;
							animationstate = WALK;
						}
						
					}
						
				}
		
			
				break;
				
			case HIT2:
				
				if(framechange>0.033f)
				{
					while(framechange>0.033f)
					{
						framechange-=0.033f;
						framecount += 384;	
						if(framecount>=(50*384)-1) 
						{
							framecount = 0;
							animationstate = WALK;
						}
						
					}
						
				}
				break;
			case HIT3:
				if(framechange>0.033f)
				{
					while(framechange>0.033f)
					{
						framechange-=0.033f;
						framecount += 384;	
						if(framecount>=(50*384)-1) 
						{
							framecount = 0;
							animationstate = WALK;  
						}
						
					}
						
				}
				break;
			// Plays 40 frames, then switches to EATLOOP at frame 0.
			case EATSTART:
				if(framechange>0.033f)
				{
					while(framechange>0.033f)
					{
						framechange-=0.033f;
						framecount += 384;	
						if(framecount>=(40*384)-1) 
						{
							framecount = 0;
							animationstate = EATLOOP;
						}
						
					}
						
				}
				break;
				
			// Loops frames 0 to 89 with no exit of its own; only the set* methods leave this
			// state.
			case EATLOOP:
				if(framechange>0.033f)
				{
					while(framechange>0.033f)
					{
						framechange-=0.033f;
						framecount += 384;	
						if(framecount>=(90*384-1)) 
						{
							framecount = 0;
							
						}
						
					}
						
				}
				break;
				
			// Death sequences step one frame per 0.033 s and then hold: DEATH1 stays on frame 59,
			// DEATH2 on frame 69 and DEATH3 on frame 79.
			case DEATH1:
				if(framechange>0.033f)
				{
					while(framechange>0.033f)
					{
						framechange-=0.033f;
						framecount += 384;	
						if(framecount>=(59*384)) 
						{
							framecount = (59*384);
						}
						
					}
						
				}
				break;
			
			case DEATH2:
				if(framechange>0.033f)
				{
					while(framechange>0.033f)
					{
						framechange-=0.033f;
						framecount += 384;	
						if(framecount>=(69*384)) 
						{
							framecount = (69*384);
						}
						
					}
						
				}
				break;
			case DEATH3:
				if(framechange>0.033f)
				{
					while(framechange>0.033f)
					{
						framechange-=0.033f;
						framecount += 384;	
						if(framecount>=(79*384)) 
						{
							framecount = 79*384;
						}
						
					}
						
				}
				break;
			// Each of the three pieces moves ballistically. Gravity lowers its upward speed by 3
			// per second, and its horizontal speeds and spin rates integrate into its position and
			// angles.
			case EXPLODE:
				// update positions of Body Parts
			
			positiony += headrate*Globals.elapsedtime;
			headrate -= Globals.elapsedtime*3f;
			positionx += headratex*Globals.elapsedtime;
			positionz += headratez*Globals.elapsedtime;
			rotationx += headrotatex*Globals.elapsedtime;
			rotationy += headrotatey*Globals.elapsedtime;
			rotationz += headrotatez*Globals.elapsedtime;

			// On reaching the ground, the vertical speed flips and halves, so -4 becomes 2, and
			// the horizontal speeds keep only 20%.
			if(positiony<0)
			{
				positiony = 0;
				headrate *= -0.5f;
				headratex *= 0.2f;
				headratez *= 0.2f;
			}
			// Blood spawns on every update while the piece still rises faster than 1 unit/s, that
			// is, only early in each bounce.
			if(headrate > 1.0f) Blood2.newBlood(positionx,positiony,positionz);
			
			// The arm follows the same rules with its own fields.
			arm1positiony += arm1rate*Globals.elapsedtime;
			arm1rate -= Globals.elapsedtime*3f;
			arm1positionx += arm1ratex*Globals.elapsedtime;
			arm1positionz += arm1ratez*Globals.elapsedtime;
			arm1rotatex += arm1rotateratex*Globals.elapsedtime;
			arm1rotatey += arm1rotateratey*Globals.elapsedtime;
			arm1rotatez += arm1rotateratez*Globals.elapsedtime;

			if(arm1positiony<0)
			{
				arm1positiony = 0;
				arm1rate *= -0.5f;
				arm1ratex *= 0.2f;
				arm1ratez *= 0.2f;
			}
			if(arm1rate > 1.0f) Blood2.newBlood(arm1positionx,arm1positiony,arm1positionz);

			// The leg follows the same rules with its own fields.
			leg1positiony += leg1rate*Globals.elapsedtime;
			leg1rate -= Globals.elapsedtime*3f;
			leg1positionx += leg1ratex*Globals.elapsedtime;
			leg1positionz += leg1ratez*Globals.elapsedtime;
			leg1rotatex += leg1rotateratex*Globals.elapsedtime;
			leg1rotatey += leg1rotateratey*Globals.elapsedtime;
			leg1rotatez += leg1rotateratez*Globals.elapsedtime;
			
			if(leg1positiony<0)
			{
				leg1positiony = 0;
				leg1rate *= -0.5f;
				leg1ratex *= 0.2f;
				leg1ratez *= 0.2f;
			}
			if(leg1rate > 1.0f) Blood2.newBlood(leg1positionx,leg1positiony,leg1positionz);
			
			break;	
		}
	}
	
	/**
	 * Only DEATH1 blocks this change; every other state, including EXPLODE, is switched to WALK.
	 */
	public void	setwalk()
	{
		if(animationstate != DEATH1)
		{
			animationstate = WALK;
			framecount=0;
		}
	}
	
	/**
	 * Accepts only living states other than RUN and RUNFAST, so a run request never slows a fast
	 * runner or restarts a running cycle.
	 */
	public void	setrun()
	{
		if(animationstate < DEATH1&&animationstate != RUN&&animationstate != RUNFAST)
		{
			animationstate = RUN; 
			framecount=0;
		}
	}
	
	/**
	 * Accepts living states other than RUNFAST, and restarts the 5 s fast-run timer.
	 */
	public void	setrunfast()
	{
		if(animationstate < DEATH1&&animationstate != RUNFAST)
		{
			animationstate = RUNFAST; 
			framecount=0;
			fastruntime = 0d;
		}
	}
	
	public void settarget(float x,float z)
	{
		targetx = x;
		targetz = z;
	}
	
	/**
	 * When an obstacle is close in z (within 4 units for type 0, within 1 for type 1), moves the
	 * target to a point relative to the zombie's current position. That point is away from the
	 * obstacle in x and one unit toward Soilder in z. The sideways step is 1 unit when the
	 * obstacle is within 1 unit in x, otherwise 0.1. An obstacle 0.5 to the right puts targetx at
	 * positionx-1. Other type values and exact alignment in x add no sideways step.
	 */
	public void setobstacle(float obx,float obz,int type)
	{
		float z = obz-positionz;
		float x =obx-positionx;
		float soilderz = (float) Math.signum(Soilder.positionz-positionz);
		float soilderx = (float) Math.signum(Soilder.positionx-positionx);
		float dist = (float) Math.sqrt(x*x+z*z);
		switch (type)
		{
		case 0:
			if(z<4&&z>-4)
			{
				if(Math.abs(x)<1)
				{
					targetx = positionx-Math.signum(x);
					targetz = positionz+soilderz;
				}
				else
				{
				targetx = positionx-0.1f*Math.signum(x);
				targetz = positionz+soilderz;
				}
			}
			
			break;
		case 1:
			if(z<1&&z>-1)
			{
				if(Math.abs(x)<1)
				{
					targetx = positionx-Math.signum(x);
					targetz = positionz+soilderz;
				}
				else
				{
				targetx = positionx-0.1f*Math.signum(x);
				targetz = positionz+soilderz;
				}
			}
			break;
		}
	}

	/**
	 * Binds the texture to unit 0.
	 */
	public static void setTexture(int tex)
	{
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex); 
	}	
	/**
	 * Points the four body attributes at client-side buffers: position (3 floats), texcoord,
	 * weight index and weight (2 floats each), in slots 0 to 3. GL_ARRAY_BUFFER must be unbound,
	 * as clearVBO leaves it, because GL reads the pointer as an offset into any bound buffer. This
	 * method does not enable the arrays.
	 */
	public static void setupDrawHeadDepth()
	{
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
		GLES20.glVertexAttribPointer(2, 2, GLES20.GL_FLOAT, false, 0, weightindexBuffer);
		GLES20.glVertexAttribPointer(3, 2, GLES20.GL_FLOAT, false, 0, weightsBuffer);
	}
	
	/**
	 * Sets the same client-side layout as setupDrawHeadDepth, with the same unbound-buffer
	 * requirement.
	 */
	public static void setupDrawDepth()
	{
	
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
		GLES20.glVertexAttribPointer(2, 2, GLES20.GL_FLOAT, false, 0, weightindexBuffer);
		GLES20.glVertexAttribPointer(3, 2, GLES20.GL_FLOAT, false, 0, weightsBuffer);
	}
	
	/**
	 * Depth layout from the VBOs: positions in slot 0, texcoords (Vbo[2]) in slot 1 and weight
	 * indices (Vbo[3]) in slot 2. It leaves Vbo[3] bound until clearVBO runs.
	 */
	public static void setupDrawDepthVBO()
	{
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, Globals.Vbo[0]);
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, 0);

		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, Globals.Vbo[2]);
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, 0);

		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, Globals.Vbo[3]);
		GLES20.glVertexAttribPointer(2, 2, GLES20.GL_FLOAT, false, 0, 0);

		GLES20.glEnableVertexAttribArray(0);
		GLES20.glEnableVertexAttribArray(1);
		GLES20.glEnableVertexAttribArray(2);
	}
	/**
	 * Must run before any client-side pointer call or client-side index draw, because a bound
	 * buffer would make GL treat those Java buffers as offsets.
	 */
	public static void clearVBO()
	{
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
		GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);

	}
	
	/**
	 * Position-only head layout for a depth pass, with attribute 0 enabled here.
	 */
	static void setupheaddepthdraw()
	{
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, headvertexBuffer);
		GLES20.glEnableVertexAttribArray(0);
	}
	/**
	 * Head layout for shading: position, texcoord and normal in slots 0 to 2. This method does not
	 * enable the arrays.
	 */
	public static void setupHeadDraw()
	{
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, headvertexBuffer);
		
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, headtextureBuffer);
		GLES20.glVertexAttribPointer(2, 3, GLES20.GL_FLOAT, false, 0, headnormalBuffer);

	}
	/**
	 * Position-only arm layout for a depth pass, with attribute 0 enabled here.
	 */
	static void setuparm1depthdraw()
	{
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, arm1vertexBuffer);
		GLES20.glEnableVertexAttribArray(0);
	}
	public static void setupArm1Draw()
	{
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, arm1vertexBuffer);
		
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, arm1textureBuffer);
		GLES20.glVertexAttribPointer(2, 3, GLES20.GL_FLOAT, false, 0, arm1normalBuffer);

	}
	
	/**
	 * Points attribute 0 at arm1vertexBuffer and enables it.
	 */
	static void setupleg1depthdraw()
	{
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, arm1vertexBuffer);
		GLES20.glEnableVertexAttribArray(0);
	}
	/**
	 * Points slots 0 to 2 at the arm1 position, texcoord and normal buffers.
	 */
	public static void setupleg1Draw()
	{
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, arm1vertexBuffer);
		
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, arm1textureBuffer);
		GLES20.glVertexAttribPointer(2, 3, GLES20.GL_FLOAT, false, 0, arm1normalBuffer);

	}
	/**
	 * Full skinned layout from the VBOs: position in slot 0, normal in 1, texcoord in 2 and weight
	 * index in 3, with all four enabled. The slot numbers differ from setupDrawDepthVBO, so each
	 * must be paired with its own shader.
	 */
	public static void setupDraw()
	{
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, Globals.Vbo[0]);
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, 0);


		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, Globals.Vbo[1]);
		GLES20.glVertexAttribPointer(1, 3, GLES20.GL_FLOAT, false, 0, 0);

		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, Globals.Vbo[2]);
		GLES20.glVertexAttribPointer(2, 2, GLES20.GL_FLOAT, false, 0, 0);

		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, Globals.Vbo[3]);
		GLES20.glVertexAttribPointer(3, 2, GLES20.GL_FLOAT, false, 0, 0);
		
		GLES20.glEnableVertexAttribArray(0);
		GLES20.glEnableVertexAttribArray(1);
		GLES20.glEnableVertexAttribArray(2);
		GLES20.glEnableVertexAttribArray(3);
		
	}
	
	/**
	 * Shows the body only while it is 4 to 27 units in front of the camera along -z and has not
	 * exploded. With Camera.z at 100, a zombie at z 90 is 10 away and visible.
	 */
	public void checkVisible()
	{
		
		float z = Camera.z-positionz;
		if(z<4|| z>27)
		{
			isVisible = false;
		}else if(isHeadVisible)
		{
			isVisible = false;
		}else
		{
			isVisible = true;
		}
	}

	/**
	 * Depth pass for the body with Zombie1DepthShader. It uploads the current pose frame, then a
	 * world matrix, then draws from the client-side indexBuffer, so GL_ELEMENT_ARRAY_BUFFER must
	 * be unbound.
	 */
	public void	draw()
	{
		if(isVisible)
		{
		switch(	animationstate ) 
		{
			case WALK:
				// Uploads 24 matrices, one full 384-float frame, starting at framecount.
				GLES20.glUniformMatrix4fv(Zombie1DepthShader.Transforms,24,false, walkpointer, framecount);
				break;
			case RUN:
				GLES20.glUniformMatrix4fv(Zombie1DepthShader.Transforms,25,false, runpointer, framecount);
				break;
			case RUNFAST:
				GLES20.glUniformMatrix4fv(Zombie1DepthShader.Transforms,25,false, runfastpointer, framecount);
				break;
			case HIT1:
				GLES20.glUniformMatrix4fv(Zombie1DepthShader.Transforms,25,false, hit1pointer, framecount);
				break;
			case HIT2:
				GLES20.glUniformMatrix4fv(Zombie1DepthShader.Transforms,25,false, hit2pointer, framecount);
				break;
			case HIT3:
				GLES20.glUniformMatrix4fv(Zombie1DepthShader.Transforms,25,false, hit3pointer, framecount);
				break;
			case EATSTART:
				GLES20.glUniformMatrix4fv(Zombie1DepthShader.Transforms,25,false, eatstartpointer, framecount);
				break;
			case EATLOOP:
				GLES20.glUniformMatrix4fv(Zombie1DepthShader.Transforms,25,false, eatlooppointer, framecount);
				break;
			case DEATH1:
				GLES20.glUniformMatrix4fv(Zombie1DepthShader.Transforms,25,false, death1pointer, framecount);
				break;
			case DEATH2:
				GLES20.glUniformMatrix4fv(Zombie1DepthShader.Transforms,25,false, death2pointer, framecount);
				break;
			case DEATH3:
				GLES20.glUniformMatrix4fv(Zombie1DepthShader.Transforms,25,false, death3pointer, framecount);
				break;
		}
		
		
		
		
		// Camera.WorldMatrix is a shared scratch array. rotateM multiplies on the right, so
		// vertices are rotated about Y first and then translated.
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0, positionx, positiony, positionz);
		Matrix.rotateM(Camera.WorldMatrix, 0, rotationy, 0f, 1f, 0f);
		
		GLES20.glUniformMatrix4fv(Zombie1DepthShader.World, 1, false, Camera.WorldMatrix, 0);
		
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength-333, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
		}
	}
	
	/**
	 * Colour pass for the body with Zombie1Shader; the state switch matches draw's.
	 */
	public void	drawskinned()
	{
		if(isVisible)
		{
			
			switch(	animationstate ) 
			{
				case WALK:
					GLES20.glUniformMatrix4fv(Zombie1Shader.Transforms,24,false, walkpointer, framecount);
					break;
				case RUN:
					GLES20.glUniformMatrix4fv(Zombie1Shader.Transforms,25,false, runpointer, framecount);
					break;
				case RUNFAST:
					GLES20.glUniformMatrix4fv(Zombie1Shader.Transforms,25,false, runfastpointer, framecount);
					break;
				case HIT1:
					GLES20.glUniformMatrix4fv(Zombie1Shader.Transforms,25,false, hit1pointer, framecount);
					break;
				case HIT2:
					GLES20.glUniformMatrix4fv(Zombie1Shader.Transforms,25,false, hit2pointer, framecount);
					break;
				case HIT3:
					GLES20.glUniformMatrix4fv(Zombie1Shader.Transforms,25,false, hit3pointer, framecount);
					break;
				case EATSTART:
					GLES20.glUniformMatrix4fv(Zombie1Shader.Transforms,25,false, eatstartpointer, framecount);
					break;
				case EATLOOP:
					GLES20.glUniformMatrix4fv(Zombie1Shader.Transforms,25,false, eatlooppointer, framecount);
					break;
				case DEATH1:
					GLES20.glUniformMatrix4fv(Zombie1Shader.Transforms,25,false, death1pointer, framecount);
					break;
				case DEATH2:
					GLES20.glUniformMatrix4fv(Zombie1Shader.Transforms,25,false, death2pointer, framecount);
					break;
				case DEATH3:
					GLES20.glUniformMatrix4fv(Zombie1Shader.Transforms,25,false, death3pointer, framecount);
					break;
			}
			
			
			// A rotation-only matrix goes to the Rotation uniform first. The same scratch array is
			// then rebuilt with the translation for World, so this order must stay.
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
			Matrix.rotateM(Camera.WorldMatrix, 0, rotationy, 0f, 1f, 0f);
			
			GLES20.glUniformMatrix4fv(Zombie1Shader.Rotation, 1, false, Camera.WorldMatrix, 0);
			
			
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
			Matrix.translateM(Camera.WorldMatrix, 0, positionx, positiony, positionz);
			Matrix.rotateM(Camera.WorldMatrix, 0, rotationy, 0f, 1f, 0f);
			
			GLES20.glUniformMatrix4fv(Zombie1Shader.World, 1, false, Camera.WorldMatrix, 0);
			
			GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength-333, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
		}
	}
	
	/**
	 * Draws the exploded head with ObjectShader at the zombie's own position. The matrix is
	 * T*Rx*Ry*Rz, so vertices are rotated about Z first, then Y, then X.
	 */
	public void	drawheadskinned()
	{
		if(isHeadVisible)
		{
			
			
			
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
			Matrix.translateM(Camera.WorldMatrix, 0, positionx, positiony, positionz);

			
			Matrix.rotateM(Camera.WorldMatrix, 0, rotationx, 1f, 0f, 0f);
			Matrix.rotateM(Camera.WorldMatrix, 0, rotationy, 0f, 1f, 0f);
			Matrix.rotateM(Camera.WorldMatrix, 0, rotationz, 0f, 0f, 1f);
			
			GLES20.glUniformMatrix4fv(ObjectShader.World, 1, false, Camera.WorldMatrix, 0);
			
			
			
			
			GLES20.glDrawElements(GLES20.GL_TRIANGLES, headindiceslength,GLES20.GL_UNSIGNED_SHORT, headindexBuffer);
						
					
		}
	}
	
	/**
	 * Depth-pass version of drawheadskinned, uploading to ObjectDepthShader.World.
	 */
	public void	drawhead()
	{
		if(isHeadVisible)
		{
			
			
			
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
			Matrix.translateM(Camera.WorldMatrix, 0, positionx, positiony, positionz);

			
			Matrix.rotateM(Camera.WorldMatrix, 0, rotationx, 1f, 0f, 0f);
			Matrix.rotateM(Camera.WorldMatrix, 0, rotationy, 0f, 1f, 0f);
			Matrix.rotateM(Camera.WorldMatrix, 0, rotationz, 0f, 0f, 1f);
			
			GLES20.glUniformMatrix4fv(ObjectDepthShader.World, 1, false, Camera.WorldMatrix, 0);
			
			
			
			
			GLES20.glDrawElements(GLES20.GL_TRIANGLES, headindiceslength, GLES20.GL_UNSIGNED_SHORT, headindexBuffer);
						
					
		}
	}
	/**
	 * Draws the arm piece with ObjectShader at its own position and angles, which are written only
	 * during EXPLODE.
	 */
	public void	drawarm1skinned()
	{
		if(isHeadVisible)
		{
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
			Matrix.translateM(Camera.WorldMatrix, 0, arm1positionx, arm1positiony, arm1positionz);
			Matrix.rotateM(Camera.WorldMatrix, 0, arm1rotatex, 1f, 0f, 0f);
			Matrix.rotateM(Camera.WorldMatrix, 0, arm1rotatey, 0f, 1f, 0f);
			Matrix.rotateM(Camera.WorldMatrix, 0, arm1rotatez, 0f, 0f, 1f);
			
			GLES20.glUniformMatrix4fv(ObjectShader.World, 1, false, Camera.WorldMatrix, 0);
						
			GLES20.glDrawElements(GLES20.GL_TRIANGLES, arm1indiceslength, GLES20.GL_UNSIGNED_SHORT, arm1indexBuffer);
						
					
		}
	}
	
	/**
	 * Depth-pass version of drawarm1skinned.
	 */
	public void	drawarm1()
	{
		if(isHeadVisible)
		{
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
			Matrix.translateM(Camera.WorldMatrix, 0, arm1positionx, arm1positiony, arm1positionz);
			Matrix.rotateM(Camera.WorldMatrix, 0, arm1rotatex, 1f, 0f, 0f);
			Matrix.rotateM(Camera.WorldMatrix, 0, arm1rotatey, 0f, 1f, 0f);
			Matrix.rotateM(Camera.WorldMatrix, 0, arm1rotatez, 0f, 0f, 1f);
			
			GLES20.glUniformMatrix4fv(ObjectDepthShader.World, 1, false, Camera.WorldMatrix, 0);
			
			
			GLES20.glDrawElements(GLES20.GL_TRIANGLES, arm1indiceslength, GLES20.GL_UNSIGNED_SHORT, arm1indexBuffer);
						
					
		}
	}
	
	/**
	 * Draws the leg piece with ObjectShader at its own position and angles.
	 */
	public void	drawleg1skinned()
	{
		if(isHeadVisible)
		{
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
			Matrix.translateM(Camera.WorldMatrix, 0, leg1positionx, leg1positiony, leg1positionz);
			Matrix.rotateM(Camera.WorldMatrix, 0, leg1rotatex, 1f, 0f, 0f);
			Matrix.rotateM(Camera.WorldMatrix, 0, leg1rotatey, 0f, 1f, 0f);
			Matrix.rotateM(Camera.WorldMatrix, 0, leg1rotatez, 0f, 0f, 1f);
			
			GLES20.glUniformMatrix4fv(ObjectShader.World, 1, false, Camera.WorldMatrix, 0);
						
			GLES20.glDrawElements(GLES20.GL_TRIANGLES, leg1indiceslength, GLES20.GL_UNSIGNED_SHORT, leg1indexBuffer);
						
					
		}
	}
	
	/**
	 * Depth-pass version of drawleg1skinned.
	 */
	public void	drawleg1()
	{
		if(isHeadVisible)
		{
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
			Matrix.translateM(Camera.WorldMatrix, 0, leg1positionx, leg1positiony, leg1positionz);
			Matrix.rotateM(Camera.WorldMatrix, 0, leg1rotatex, 1f, 0f, 0f);
			Matrix.rotateM(Camera.WorldMatrix, 0, leg1rotatey, 0f, 1f, 0f);
			Matrix.rotateM(Camera.WorldMatrix, 0, leg1rotatez, 0f, 0f, 1f);

			GLES20.glUniformMatrix4fv(ObjectDepthShader.World, 1, false, Camera.WorldMatrix, 0);


			GLES20.glDrawElements(GLES20.GL_TRIANGLES, leg1indiceslength, GLES20.GL_UNSIGNED_SHORT, leg1indexBuffer);
			
			
		}
	}
	
	/**
	 * One-time static setup of the pose tables, the client-side mesh buffers and the body VBOs. It
	 * must run on the GL thread before any instance draws.
	 */
	public static void	init()
	{
		// The pose tables are filled before any buffer work.
		PlaceholderGeometry.identityposes(walkpointer, death1pointer, runpointer, death2pointer, death3pointer,
				runfastpointer, hit1pointer, hit2pointer, hit3pointer, eatstartpointer, eatlooppointer);
		

		ZombieMesh mesh = new ZombieMesh();
		ZombieIndices	meshindex = new ZombieIndices();
		ZombieTexCoords	meshtex = new ZombieTexCoords();
		SkinWeightsMesh	skins = new SkinWeightsMesh();
		Zombie1Normals normals = new Zombie1Normals();
		
		indiceslength = meshindex.indices.length;
		
		// Buffers for GL use native memory in native byte order. After each put, the position is
		// reset to 0 so that GL reads from the first element.
		ByteBuffer vbb = ByteBuffer.allocateDirect(mesh.vertices.length * 4);
        vbb.order(ByteOrder.nativeOrder());
        vertexBuffer = vbb.asFloatBuffer();
        vertexBuffer.put(mesh.vertices);
        ((Buffer) vertexBuffer).position(0);
        
		ByteBuffer ibb = ByteBuffer.allocateDirect(meshindex.indices.length * 2);
        ibb.order(ByteOrder.nativeOrder());
        indexBuffer = ibb.asShortBuffer();
        indexBuffer.put(meshindex.indices);
        ((Buffer) indexBuffer).position(0);
        
        ByteBuffer tbb = ByteBuffer.allocateDirect(meshtex.texcoords.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        textureBuffer = tbb.asFloatBuffer();
        textureBuffer.put(meshtex.texcoords);
        ((Buffer) textureBuffer).position(0);
		
        tbb = ByteBuffer.allocateDirect(skins.weightindices.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        weightindexBuffer = tbb.asFloatBuffer();
        weightindexBuffer.put(skins.weightindices);
        ((Buffer) weightindexBuffer).position(0);
        
        tbb = ByteBuffer.allocateDirect(skins.weights.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        weightsBuffer = tbb.asFloatBuffer();
        weightsBuffer.put(skins.weights);
        ((Buffer) weightsBuffer).position(0);
        
        ByteBuffer nbb = ByteBuffer.allocateDirect(normals.normals	.length * 4);
        nbb.order(ByteOrder.nativeOrder());
        normalBuffer = nbb.asFloatBuffer();
		 normalBuffer.put(normals.normals);
		 ((Buffer) normalBuffer).position(0);
		 
		 
		 // upload the mesh data into the vertex buffer objects
		 GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, Globals.Vbo[0]);
		 GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, mesh.vertices.length*4, vertexBuffer, GLES20.GL_STATIC_DRAW);
		 GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, Globals.Vbo[1]);
		 GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, normals.normals.length*4, normalBuffer, GLES20.GL_STATIC_DRAW);
		 GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, Globals.Vbo[2]);
		 GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, meshtex.texcoords.length*4, textureBuffer, GLES20.GL_STATIC_DRAW);
		 GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, Globals.Vbo[3]);
		 GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, skins.weightindices.length*4, weightindexBuffer, GLES20.GL_STATIC_DRAW);
		 GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, Globals.Vbo[4]);
		 GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, meshindex.indices.length*2, indexBuffer, GLES20.GL_STATIC_DRAW);
		 // Unbinds both targets so that the later client-side pointer calls and index draws read
		 // the Java buffers.
		 clearVBO();
		 
		// Head buffers are client-side only; setupHeadDraw and setupheaddepthdraw point at them.
		ZombieHeadMesh	mesh1 = new ZombieHeadMesh();
				
		headindiceslength = mesh1.indices.length;
		
		
		
		
		vbb = ByteBuffer.allocateDirect(mesh1.vertices.length * 4);
        vbb.order(ByteOrder.nativeOrder());
        headvertexBuffer = vbb.asFloatBuffer();
        headvertexBuffer.put(mesh1.vertices);
        ((Buffer) headvertexBuffer).position(0);
        
		ibb = ByteBuffer.allocateDirect(mesh1.indices.length * 2);
        ibb.order(ByteOrder.nativeOrder());
        headindexBuffer = ibb.asShortBuffer();
        headindexBuffer.put(mesh1.indices);
        ((Buffer) headindexBuffer).position(0);
        
         tbb = ByteBuffer.allocateDirect(mesh1.texcoords.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        headtextureBuffer = tbb.asFloatBuffer();
        headtextureBuffer.put(mesh1.texcoords);
        ((Buffer) headtextureBuffer).position(0);
        
        nbb = ByteBuffer.allocateDirect(mesh1.normals.length * 4);
        nbb.order(ByteOrder.nativeOrder());
        headnormalBuffer = nbb.asFloatBuffer();
        headnormalBuffer.put(mesh1.normals);
        ((Buffer) headnormalBuffer).position(0);
        
        ZombieArm1Mesh	mesh2 = new ZombieArm1Mesh();
        
        arm1indiceslength = mesh2.indices.length;
        
        
        
        
        vbb = ByteBuffer.allocateDirect(mesh2.vertices.length * 4);
        vbb.order(ByteOrder.nativeOrder());
        arm1vertexBuffer = vbb.asFloatBuffer();
        arm1vertexBuffer.put(mesh2.vertices);
        ((Buffer) arm1vertexBuffer).position(0);
        
		ibb = ByteBuffer.allocateDirect(mesh2.indices.length * 2);
        ibb.order(ByteOrder.nativeOrder());
        arm1indexBuffer = ibb.asShortBuffer();
        arm1indexBuffer.put(mesh2.indices);
        ((Buffer) arm1indexBuffer).position(0);
        
         tbb = ByteBuffer.allocateDirect(mesh2.texcoords.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        arm1textureBuffer = tbb.asFloatBuffer();
        arm1textureBuffer.put(mesh2.texcoords);
        ((Buffer) arm1textureBuffer).position(0);
        
        nbb = ByteBuffer.allocateDirect(mesh2.normals.length * 4);
        nbb.order(ByteOrder.nativeOrder());
        arm1normalBuffer = nbb.asFloatBuffer();
        arm1normalBuffer.put(mesh2.normals);
        ((Buffer) arm1normalBuffer).position(0);
        
        // Leg buffers are built from ZombieArm1Mesh data as well.
        ZombieArm1Mesh	mesh3 = new ZombieArm1Mesh();
        
        leg1indiceslength = mesh3.indices.length;
        
        
        vbb = ByteBuffer.allocateDirect(mesh3.vertices.length * 4);
        vbb.order(ByteOrder.nativeOrder());
        leg1vertexBuffer = vbb.asFloatBuffer();
        leg1vertexBuffer.put(mesh2.vertices);
        ((Buffer) leg1vertexBuffer).position(0);
        
		ibb = ByteBuffer.allocateDirect(mesh3.indices.length * 2);
        ibb.order(ByteOrder.nativeOrder());
        leg1indexBuffer = ibb.asShortBuffer();
        leg1indexBuffer.put(mesh3.indices);
        ((Buffer) leg1indexBuffer).position(0);
        
        tbb = ByteBuffer.allocateDirect(mesh3.texcoords.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        leg1textureBuffer = tbb.asFloatBuffer();
        leg1textureBuffer.put(mesh3.texcoords);
        ((Buffer) leg1textureBuffer).position(0);
        
        nbb = ByteBuffer.allocateDirect(mesh3.normals.length * 4);
        nbb.order(ByteOrder.nativeOrder());
        leg1normalBuffer = nbb.asFloatBuffer();
        leg1normalBuffer.put(mesh3.normals);
        ((Buffer) leg1normalBuffer).position(0);
	}
	
	public void	setposition(float x,float y,float z)
	{
		positionx = x;
		positiony = y;
		positionz = z;
	}
	
	public void	setscale(float x,float y,float z)
	{
		scalex = x;
		scaley = y;
		scalez = z;
	}
	
	/**
	 * update recomputes rotationy from currentangle in WALK, RUN and RUNFAST, so a Y value set
	 * here lasts only in the other states.
	 */
	public void	setrotation(float x,float y,float z)
	{
		rotationx = x;
		rotationy = y;
		rotationz = z;
	}

	/**
	 * Accepts walking, running and hit states only, so a zombie already eating, dead or exploded
	 * is left alone.
	 */
	public void set_eat_state() {
		if(animationstate < EATSTART)
		{
			animationstate = EATSTART;
			framecount = 0;
		}
		
	}

	/**
	 * Applies one hit. With weapondamage 30, the loss is an even number from 0 to 58.
	 */
	public void set_death_state() {
		Damage -= Globals.myrandom.nextInt(Globals.weapondamage)*2;
		// The first time health drops below zero in a living state, this counts a kill and picks
		// one of the three deaths at random. A zombie already dead or exploded skips both
		// branches.
		if(Damage < 0 && animationstate < DEATH1)
		{
			Globals.zombiekills++;
			int	die = Globals.myrandom.nextInt(3);
			if(die == 0 ) animationstate = DEATH1;
			if(die == 1)animationstate = DEATH2;
			if(die == 2)animationstate = DEATH3;
			// Starts the matching burn timer for the weapon that made the kill.
			if(Globals.activeweapon == Globals.FLAMETHROWER)fireburntime = 0.01f;
			if(Globals.activeweapon == Globals.ENERGYWEAPON)plasmaburntime = 0.01f;
			
			framecount =0;
		}else if (animationstate < DEATH1)
		{
			int	die = Globals.myrandom.nextInt(3);
			if(die == 0 ) animationstate = HIT1;
			if(die == 1)animationstate = HIT2;
			if(die == 2)animationstate = HIT3;
			framecount=0;
		}
		
	}
	
	/**
	 * Switches to EXPLODE once, counts a kill and launches the three pieces from the zombie's
	 * spot. The arguments give the blast's horizontal direction.
	 */
	public void set_explode_state(float x,float z)
	{
		if(animationstate != EXPLODE)
		{
			isHeadVisible = true;
			animationstate = EXPLODE;
			Globals.zombiekills++;
			// Upward launch speed of 2.5 plus up to 2 more; nextFloat 0.5 gives 3.5.
			headrate = 2.5f + (Globals.myrandom.nextFloat()*2);
			headratex = x;
			headratez = z;
			// Spin rates of up to 180 degrees per second in either direction.
			headrotatex = (Globals.myrandom.nextFloat()-0.5f)*360;
			headrotatey = (Globals.myrandom.nextFloat()-0.5f)*360;
			headrotatez = (Globals.myrandom.nextFloat()-0.5f)*360;
			
			arm1rotateratex = (Globals.myrandom.nextFloat()-0.5f)*360;
			arm1rotateratey = (Globals.myrandom.nextFloat()-0.5f)*360;
			arm1rotateratez = (Globals.myrandom.nextFloat()-0.5f)*360;
			arm1rate = 2.5f + (Globals.myrandom.nextFloat()*2);
			// The arm takes half the blast direction and the leg the opposite half, each with a
			// random shift of up to 1. With x = 4, the arm's x speed is near 2 and the leg's near
			// -2.
			arm1ratex = x*0.5f+Globals.myrandom.nextFloat()*2.0f-1;
			arm1ratez = z*0.5f+Globals.myrandom.nextFloat()*2.0f-1;
			arm1positionx = positionx;
			arm1positiony = positiony;
			arm1positionz = positionz;
			
			leg1rotateratex = (Globals.myrandom.nextFloat()-0.5f)*360;
			leg1rotateratey = (Globals.myrandom.nextFloat()-0.5f)*360;
			leg1rotateratez = (Globals.myrandom.nextFloat()-0.5f)*360;
			leg1rate = 2.5f + (Globals.myrandom.nextFloat()*2);
			leg1ratex = -x*0.5f+Globals.myrandom.nextFloat()*2.0f-1;
			leg1ratez = -z*0.5f+Globals.myrandom.nextFloat()*2.0f-1;
			leg1positionx = positionx;
			leg1positiony = positiony;
			leg1positionz = positionz;
			
			// Five blood spawns at the blast point.
			for(int i = 0;i<5;i++)
			{
				Blood2.newBlood(positionx,positiony,positionz);
			}
		}
	}
}
