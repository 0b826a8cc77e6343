/*
 * Drives one animated, skinned soldier model. Per-frame update methods move it, steer its heading
 * and step through baked bone-pose tables. Draw methods upload the chosen pose and a world matrix
 * to a shader and issue an indexed draw. Static init builds the mesh buffers and uploads them to
 * Globals.Vbo[4] to [8]; setupDraw or setupDrawDepth must then bind attributes before draw,
 * drawskinned or drawmenuitem runs. Position, speed, light and weapon texture are static, so every
 * instance reads and writes the same values, and the attached M16 and Helmet objects are given the
 * same state, frame offset, position and rotation so they animate in step.
 */
package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.cylaria.zombieroad.Meshes.PlaceholderGeometry;
import com.cylaria.zombieroad.Meshes.SoilderIndices;
import com.cylaria.zombieroad.Meshes.SoilderMesh;
import com.cylaria.zombieroad.Meshes.SoilderNormals;
import com.cylaria.zombieroad.Meshes.SoilderTexCoords;
import com.cylaria.zombieroad.Meshes.SoilderWeights;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class Soilder
{

  /**
   * State codes stored in animationstate and copied to the attached weapon and helmet; update2
   * uses them to pick movement, frame rate and transitions, and the draw methods use them to pick
   * a pose table.
   */
  public static final int WALK=0;
  public static final int FIRING=1;
  public static final int IDLE=2;
  public static final int RUNNOGUN=3;
  public static final int RELOAD=4;
  public static final int MELEE=5;
  public static final int MELEE2=6;
  public static final int DEATH1=7;
  public static final int DEATH2=8;

  public int animationstate=0;
  public boolean throwgrenade=false;
  public boolean throwflare=false;

  public float rotation=0.0f; //in degrees

  public float frame=0.0f;

  public volatile float scalex=1.0f;
  public volatile float scaley=1.0f;
  public volatile float scalez=1.0f;

  public volatile float offset=0.75f;
  /**
   * Forward speed in units per second, shared by all instances; update2 sets 6 normally and 8
   * while boosting, and the reload, melee and death movement reuse whatever value was last set.
   */
  public static float speed;

  public volatile float rotationx=0.0f; //in degrees
  public volatile float rotationy=0.0f; //in degrees
  public volatile float rotationz=0.0f; //in degrees

  //data structures to hold vertex and index information for static Soilder graphics mesh
  //
  private static FloatBuffer weightindexBuffer;
  private static FloatBuffer weightsBuffer;
  private static FloatBuffer vertexBuffer;
  private static ShortBuffer indexBuffer;
  private static FloatBuffer normalBuffer;
  private static FloatBuffer textureBuffer;
  private static int indiceslength;
  /**
   * Pose tables: each frame is 25 bone matrices of 16 floats, so one frame spans 400 floats and
   * the leading multiplier is the frame count, e.g. walkpointer holds 31 frames (12400 floats).
   * framecount is a float offset into these arrays and moves in steps of 400.
   */
  public static float[] Tposepointer = new float[25*16];
  public static float[] walkpointer = new float[31 * 25*16];
  public static float[] firingpointer = new float[21 * 25*16];
  public static float[] death1pointer = new float[46 * 25*16];
  public static float[] death2pointer = new float[46 * 25*16];
  public static float[] runnogunpointer = new float[31 * 25*16];
  public static float[] meleepointer = new float[31 * 25*16];
  /**
   * The idle table holds 201 frames; updatemenu wraps before reaching frame 199.
   */
  public static float[] idlepointer = new float[201 * 25*16];
  public static float[] reloadpointer = new float[31 * 25*16];

  //transform variables for this instance of the Soilder
  //
  public volatile float anglecommand;
  /**
   * Heading in radians; position advances by cos on x and sin on z, so -PI/2 moves toward negative
   * z.
   */
  public volatile float currentangle;
  /**
   * Static, so all instances share one position; setposition writes these shared values as well.
   */
  public static volatile float positionx=0.0f, positiony=0.0f, positionz=0.0f;
  public volatile float target_x, target_z;
  public float time;
  /**
   * Float offset of the current frame in the active pose table, advancing 400 per frame; dividing
   * by 25 gives the 16-floats-per-frame offset handed to the weapon and helmet, e.g. frame 3 gives
   * 1200 and 48.
   */
  public int framecount;

  /**
   * Seconds accumulated but not yet spent on frame steps; each update adds Globals.elapsedtime and
   * the frame loops subtract one frame period at a time.
   */
  public double framechange=0.0;
  /**
   * Seconds since the last shot, counted only in FIRING; a shot needs more than 0.5.
   */
  double lastfiretime=0.0;

  public int ammo=0;
  public float fuel=0.0f;
  /**
   * Boost reserve in seconds: drains at 1 per second while boostenable is set and refills at 0.5
   * per second up to maxboost otherwise.
   */
  public double boost=0.0;
  public double maxboost=5.0;
  public boolean boostenable=false;

  //current Soilder type
  public int type;

  //weapon animation variable
  public static int weapontex=0;
  public static boolean weaponschange=false;
  /**
   * Direction in x and z plus intensity in w, uploaded as BonesShader.LightBlast by setupDraw;
   * update2 sets x and z from the heading and w from lightblast.
   */
  public static float[] lightvector = {0.0f,0.0f,0.0f,0.0f};
  /**
   * Grows by the frame time on every update2; lightvector w is nonzero only while it is below
   * 0.05.
   */
  public static float lightblast;

  public M16 m16;
  public Helmet helmet;
  volatile public int targetid;

  /**
   * Creates the weapon and helmet and runs their static init for every instance constructed.
   */
  public Soilder()
  {
    framechange=0;
    m16=new M16();

    M16.initshotgun();
    helmet=new Helmet();
    Helmet.init();
  }


  /**
   * Sets fire rate, clip size, damage and weapon texture for Globals.activeweapon. A case that
   * omits a field leaves the earlier global value in place, e.g. M16 sets no damage and keeps
   * whatever a prior weapon set; an unlisted weapon code changes nothing.
   */
  public static void initweapon()
  {
    switch(Globals.activeweapon)
    {
      case Globals.M16:
        Globals.activefirerate=0.2f;
        Globals.activeclipsize=20;
        weapontex=Globals.M16Tex;
        break;
      case Globals.MP40:
        Globals.activefirerate=0.05f;
        Globals.activeclipsize=40;
        Globals.weapondamage=50;
        weapontex=Globals.MP40Tex;
        break;
      case Globals.AK47:
        Globals.activefirerate=0.2f;
        Globals.activeclipsize=20;
        weapontex=Globals.AK47Tex;
        break;
      case Globals.M249:
        Globals.activefirerate=0.1f;
        Globals.activeclipsize=40;
        Globals.weapondamage=100;
        weapontex=Globals.M249Tex;
        break;
      case Globals.SHOTGUN:
        Globals.activefirerate=0.4f;
        Globals.activeclipsize=5;
        weapontex=Globals.ShotgunTex;
        break;
      case Globals.FLAMETHROWER:
        Globals.weapondamage=20;
        weapontex=Globals.ShotgunTex;
        break;
      case Globals.RPG:
        Globals.activefirerate=1.0f;
        Globals.activeclipsize=5;
        weapontex=Globals.RPGTex;
        break;
      case Globals.UMP45:
        Globals.activefirerate=0.05f;
        Globals.activeclipsize=40;
        Globals.weapondamage=25;
        weapontex=Globals.UMP45Tex;
        break;
      case Globals.SOSHOTGUN:
        Globals.weapondamage=200;
        weapontex=Globals.SOShotgunTex;
        break;
      case Globals.PLASMARIFLE:
        Globals.activefirerate=0.4f;
        Globals.activeclipsize=40;
        Globals.weapondamage=200;
        weapontex=Globals.BIOShotgunTex;
        break;
      case Globals.BIOSHOTGUN:
        weapontex=Globals.BIOShotgunTex;
        break;
      case Globals.ENERGYWEAPON:
        weapontex=Globals.BIOShotgunTex;
        break;
    }


  }

  /**
   * Puts the soldier at the start of a run: x 0, z 9990 with the command point matching, heading
   * -PI/2 in WALK with full boost, and a new weapon configured from the current weapon settings.
   * All frame offsets end at 0.
   */
  public void reset()
  {
    positionx=0.0f;
    positiony=0.0f;
    positionz=9990.0f;
    Globals.command_x=0.0f;
    Globals.command_z=9990.0f;

    framecount = Globals.myrandom.nextInt(31) * 25*16;
    // Type is drawn from 0 to 9.
    type = Globals.myrandom.nextInt(10);
    animationstate=Soilder.WALK;
    rotationy = 90.0f;
    // -PI/2 equals the steering command when anglecommand is 0, so the first update2 calls do not
    // turn.
    currentangle = -(float) Math.PI / 2.0f;
    rotationx=0.0f;

    m16=new M16();
    Soilder.initweapon();

    m16.setscale(1.0f,1.0f,1.0f);
    m16.animationstate=3;
    framecount=0;
    m16.framecount=0;
    helmet.framecount=0;
    boost=maxboost;
  }


  /**
   * Menu animation: forces IDLE and steps the idle table at 25 frames per second, wrapping to
   * frame 0 when frame 199 would be reached. Each step consumes 0.04 s, so starting from 0 an
   * elapsed time of 0.1 s advances two frames and leaves 0.02 s for the next call.
   */
  public void updatemenu()
  {
    animationstate= IDLE;
    m16.animationstate= IDLE;
    helmet.animationstate=IDLE;

      framechange=framechange+Globals.elapsedtime;
      // Strict greater-than means exactly one period of leftover time waits for the next call.
      if (framechange > (1.0f / 25.0f))
      {
        do
        {
          framechange = framechange - (1.0f / 25.0f);
          framecount = framecount + 400;
          // 199*400 = 79600; wrapping here keeps the 400-float upload inside the 201-frame table.
          if (framecount >= (199 * 25 * 16))
          {
            framecount = 0;
          }

          m16.framecount = framecount / 25;
          helmet.framecount = framecount / 25;

        } while (framechange > (1.0f / 25.0f));

      }
  }


  /**
   * Gameplay update, run once per frame: clamps x to [-5.5, 5.5], switches between armed and
   * unarmed walking by ammo or fuel, then runs the branch for the current state to steer, move and
   * advance frames. Afterwards it sets the light vector and copies position and rotation to the
   * weapon and helmet.
   */
  public void update2()
  {

    framechange=framechange+Globals.elapsedtime;

    if(positionx > 5.5f) positionx=5.5f;
    if(positionx < -5.5) positionx=-5.5f;
    
    // Checked before the test below, so for a fuel weapon with ammo at 0 but fuel left, the state
    // drops to RUNNOGUN and returns to WALK within the same call.
    if(animationstate== WALK && ammo <=0) //NO AMMO, DROP THE WEAPON
    {
      animationstate= RUNNOGUN;
      m16.animationstate= RUNNOGUN;
      helmet.animationstate=RUNNOGUN;
    }

    if(animationstate== RUNNOGUN)
    {
      // Ammo weapons return to WALK when ammo is positive and fuel weapons when fuel is positive;
      // any other weapon code stays in RUNNOGUN.
      switch (Globals.activeweapon)
      {
        case Globals.M16:
        case Globals.SHOTGUN:
        case Globals.M249:
        case Globals.AK47:
        case Globals.MP40:
        case Globals.RPG:
        case Globals.UMP45:
        case Globals.SOSHOTGUN:
          if (ammo > 0)//RELOAD WEAPON
          {
            animationstate = WALK;
            m16.animationstate = WALK;
            helmet.animationstate=WALK;
          }
          break;

        case Globals.FLAMETHROWER:
        case Globals.PLASMARIFLE:
        case Globals.BIOSHOTGUN:
        case Globals.ENERGYWEAPON:
          if (fuel > 0.0f)//RELOAD WEAPON
          {
            animationstate = WALK;
            m16.animationstate = WALK;
            helmet.animationstate=WALK;
          }
          break;
      }

    }



    switch(animationstate)
  {
    case RUNNOGUN:
      case WALK:
    {
      // Example: from boost 5 with boostenable set, the soldier runs at speed 8 for about 5 s,
      // then boost is held at 0 and speed falls to 6. With boostenable off, a refill from 0 to 5
      // takes 10 s.
      if(boostenable)
      {
        boost=boost-Globals.elapsedtime;
        if(boost< 0.0f)
        {
          boost=0.0f;
          speed=6.0f;
        }
        else speed=8.0f;
      }
      else
      {
        boost=boost+Globals.elapsedtime/2.0f;
        if(boost>maxboost) boost=maxboost;
        speed=6.0f;
      }


      float delta_x=Globals.walk_x-positionx;
      float delta_z=Globals.walk_z-positionz;

      float distance= (float)Math.sqrt(delta_x*delta_x + delta_z*delta_z);
      //set the angle command
      float commandangle=-(float)Math.PI/2.0f + anglecommand/4.0f;

      //add on slerp here, wrapping the angle error into [-PI, PI]
      float slerp=commandangle-currentangle;
      while(slerp>Math.PI) slerp=(float)(slerp - 2.0f*Math.PI);
      while(slerp < -Math.PI) slerp=(float)(slerp + 2.0*Math.PI);

      //apply velocity
      currentangle=(float)(currentangle + slerp*Globals.elapsedtime*5.0f);



      // The heading turns toward the command at a gain of 5 per second of the wrapped error, e.g.
      // an error of 6.0 wraps to about -0.28 and turns the short way. Then it moves along the
      // heading: at -PI/2 with speed 6 over 0.02 s, z drops by 0.12 and x is unchanged.
      positionz=(float)(positionz + Math.sin(currentangle)*Globals.elapsedtime*speed);
      positionx=(float)(positionx + Math.cos(currentangle)*Globals.elapsedtime*speed);

      //apply rotation
      rotationy = -(float) (currentangle * 180.0f / Math.PI) + 90.0f;

      // Walking runs at 50 frames per second and loops the 31-frame table; rotationy is 90 minus
      // the heading in degrees, so -PI/2 gives 180.
      if (framechange > (1.0f / 50.0f))
      {
        do {
          framechange = framechange - (1.0f / 50.0f);
          framecount = framecount + 400;

          // 31*400 = 12400, the end of walkpointer and runnogunpointer.
          if (framecount >= (31 * 25*16))
          {
            framecount = 0;
          }

            // Weapon and helmet use framecount/25, i.e. 16 floats per frame.
            m16.framecount = framecount / 25;
            helmet.framecount=framecount/25;
         }while (framechange > (1.0f / 50.0f));
        }
      break;
    }

    case FIRING:
    {
      // The shot timer is kept when leaving FIRING, so a quick return can fire at once.
      lastfiretime=lastfiretime+Globals.elapsedtime;

      float delta_x=target_x-positionx;
      float delta_z=target_z-positionz;
      float distance = (float)Math.sqrt(delta_x*delta_x+delta_z*delta_z);
      // Aim error is taken against anglecommand directly, without the -PI/2 offset and quarter
      // scale used for walking.
      float angle=anglecommand - currentangle;
      while (angle > Math.PI) angle=(float)(angle - 2.0f * Math.PI);
      while (angle < -Math.PI) angle = (float) (angle + 2.0 * Math.PI);

      //fire once more than 0.5 seconds have passed since the last shot
      //and the aim is within the angle threshold
      if(lastfiretime>0.5 && angle<0.05f && angle > -0.05f)
      {
        Globals.fireflag=true; //shoot
        // Restarting the timer enforces the 0.5 s gap between shots.
        lastfiretime=0.0;
      }


      //add on slerp here
      float slerp=angle;

      //apply velocity
      currentangle=(float)(currentangle + slerp*Globals.elapsedtime*5.0f);

      //apply rotation
      rotationy = -(float) (currentangle * 180.0f / Math.PI) + 90.0f;

      // Loops 21 frames at 50 per second, so 21*400 = 8400 resets to 0; draw and drawskinned use
      // the idle table for FIRING, so these offsets index idlepointer.
      if (framechange > (1.0f / 50.0f))
      {
        do
        {
          framechange = framechange - (1.0f / 50.0f);
          framecount = framecount + 400;
          if (framecount >=  (21 * 25 * 16)) framecount = 0;
          m16.framecount = framecount / 25;
          helmet.framecount = framecount / 25;

        } while (framechange > (1.0f / 50.0f));
      }
      break;
    }

    // During gameplay IDLE holds frame 0: every call zeroes the offsets and discards accumulated
    // time.
    case IDLE:
          animationstate= IDLE;
          m16.animationstate= IDLE;
          framechange=0.0;
          framecount=0;
          m16.framecount=0;
          break;

    // Reload plays once at 40 frames per second while steering and moving the same way as WALK.
    case RELOAD:
    {
      float commandangle=-(float)Math.PI/2.0f + anglecommand/4.0f;
      float slerp=commandangle-currentangle;
      while(slerp>Math.PI) slerp=(float)(slerp - 2.0f*Math.PI);
      while(slerp < -Math.PI) slerp=(float)(slerp + 2.0*Math.PI);
      currentangle=(float)(currentangle + slerp*Globals.elapsedtime*5.0f);

      positionz=(float)(positionz + Math.sin(currentangle)*Globals.elapsedtime*speed);
      positionx=(float)(positionx + Math.cos(currentangle)*Globals.elapsedtime*speed);


      //apply rotation
      rotationy = -(float) (currentangle * 180.0f / Math.PI) + 90.0f;

      if (framechange > (1.0f / 40.0f))
      {
        do
        {
          framechange = framechange - (1.0f / 40.0f);
          framecount = framecount + 400;
          m16.framecount = framecount / 25;
          helmet.framecount = framecount / 25;
          // At the end the offset steps back to frame 30 (12000) so the table is not overrun, and
          // the state returns to WALK, which continues from that frame and wraps on its next step.
          if (framecount >= (31 * 25 * 16))
          {
            framecount = framecount - 400;
            m16.framecount = framecount / 25;
            helmet.framecount = framecount / 25;
            animationstate = WALK;
            m16.animationstate = WALK;
            helmet.animationstate=WALK;
          }
        } while (framechange > (1.0f / 40.0f));
      }
      break;
    }

    // First half of a melee swing: a frame every 0.015 s (about 67 per second) through the
    // 31-frame melee table, then it holds frame 30 and switches to MELEE2.
    case MELEE:
    {
      float commandangle=-(float)Math.PI/2.0f + anglecommand/4.0f;
      float slerp=commandangle-currentangle;
      while(slerp>Math.PI) slerp=(float)(slerp - 2.0f*Math.PI);
      while(slerp < -Math.PI) slerp=(float)(slerp + 2.0*Math.PI);
      currentangle=(float)(currentangle + slerp*Globals.elapsedtime*5.0f);

      positionz=(float)(positionz + Math.sin(currentangle)*Globals.elapsedtime*speed);
      positionx=(float)(positionx + Math.cos(currentangle)*Globals.elapsedtime*speed);

      //apply rotation
      rotationy = -(float) (currentangle * 180.0f / Math.PI) + 90.0f;

      if (framechange > 0.015f)
      {
        do
        {
          framechange = framechange - 0.015f;
          framecount = framecount + 400;
          m16.framecount = framecount / 25;
          helmet.framecount= framecount/25;


          if (framecount >= (31 * 25 * 16))
          {
            framecount = framecount - 400;
            m16.framecount = framecount / 25;
            helmet.framecount= framecount/25;


            animationstate = MELEE2;
            m16.animationstate = MELEE2;
            helmet.animationstate=MELEE2;
          }
        } while (framechange > 0.015f);
      }
      break;
    }

    // Second half replays the same table backwards from frame 30 to 0 and then switches to
    // RUNNOGUN; the next update2 returns to WALK if ammo or fuel remains.
    case MELEE2:
    {
      float commandangle=-(float)Math.PI/2.0f + anglecommand/4.0f;
      float slerp=commandangle-currentangle;
      while(slerp>Math.PI) slerp=(float)(slerp - 2.0f*Math.PI);
      while(slerp < -Math.PI) slerp=(float)(slerp + 2.0*Math.PI);
      currentangle=(float)(currentangle + slerp*Globals.elapsedtime*5.0f);

      positionz=(float)(positionz + Math.sin(currentangle)*Globals.elapsedtime*speed);
      positionx=(float)(positionx + Math.cos(currentangle)*Globals.elapsedtime*speed);


      //apply rotation
      rotationy = -(float) (currentangle * 180.0f / Math.PI) + 90.0f;

      if (framechange > 0.015f)
      {
        do
        {
          framechange = framechange - 0.015f;
          framecount = framecount - 400;
          m16.framecount = framecount / 25;
          helmet.framecount= framecount/25;
          // Less-or-equal catches the step that would go negative and pins all offsets at 0.
          if (framecount <= 0)
          {
            framecount = 0;
            m16.framecount = 0;
            helmet.framecount=0;
            animationstate = RUNNOGUN;
            m16.animationstate = RUNNOGUN;
            helmet.animationstate=RUNNOGUN;
          }
        } while (framechange > 0.015f);
      }
      break;
    }


    //death
    case DEATH1:
    {
      // Tips the body 5 degrees per 0.02 s step up to 118 and plays the death table once, stopping
      // at frame 45 (offset 18000), whose 400 floats end exactly at the 46-frame table size.
      if (framechange > (1.0f / 50.0f))
      {
        do
        {
          rotationx=rotationx+5.0f;
          positiony=positiony;
          // Keeps positiony no lower than -0.55.
          if (positiony < -0.55f) positiony = -0.55f;
          if(rotationx >118.0f) rotationx=118.0f;
          framechange = framechange - (1.0f / 50.0f);
          if(framecount<45*25*16) framecount = framecount + 400;
          m16.framecount = framecount / 25;
          helmet.framecount=framecount/25;

        } while (framechange > (1.0f / 50.0f));
      }
      break;
    }

      // Plays once and holds the last frame; until then each step lowers y by 2*elapsedtime and
      // drifts along the heading at half speed.
      case DEATH2:
      {
        if (framechange > (1.0f / 50.0f))
        {
          do
          {
            framechange = framechange - (1.0f / 50.0f);
            framecount = framecount + 400;
            // Clamps to frame 45 so the upload stays inside death2pointer.
            if(framecount>=45*25*16) framecount=45*25*16;

            else
            {
              positiony = (float) (positiony - 2.0 * Globals.elapsedtime);
              positionz = (float) (positionz + Math.sin(currentangle)*Globals.elapsedtime*speed/2.0);
              positionx = (float) (positionx + Math.cos(currentangle)*Globals.elapsedtime*speed/2.0);
            }


            m16.framecount = framecount / 25;
            helmet.framecount=framecount/25;

          } while (framechange > (1.0f / 50.0f));
        }
        break;
      }

    default: {


      break;
    }

  } //end of switch

    // Light direction follows the heading in the xz plane; y is not written here.
    lightvector[0]=(float)Math.cos(currentangle);
    lightvector[2]=(float)Math.sin(currentangle);
    // While lightblast is under 0.05, w is random in [0.5, 1.5) for the flame and energy weapons
    // and 1 for the rest; otherwise it is 0.
    if(Soilder.lightblast<0.05)
    {
      if(Globals.activeweapon==Globals.FLAMETHROWER|| Globals.activeweapon==Globals.ENERGYWEAPON) lightvector[3] = Globals.myrandom.nextFloat()+0.5f;
      else lightvector[3] = 1.0f;
    }
    else lightvector[3]=0.0f;


    // Attached parts take the body's transform so they draw aligned with it.
    m16.setpositions(positionx, positiony, positionz);
    m16.setrotation(rotationx, rotationy, rotationz);

    helmet.setpositions(positionx, positiony, positionz);
    helmet.setrotation(rotationx, rotationy, rotationz);
    // Advances lightblast by the frame time, so the w branch above turns off 0.05 s after
    // lightblast was last at 0.
    Soilder.lightblast=(float)(Soilder.lightblast+Globals.elapsedtime);
  }



  public void set_target(float x,float z)
  {
    target_x=x; target_z=z;
  }

  /**
   * Starts a melee swing from frame 0 unless MELEE is already active; MELEE2 does not count, so a
   * call during the return half restarts the swing.
   */
  public void set_melee_state()
  {
    if(animationstate != MELEE)
    {
      animationstate= MELEE;
      m16.animationstate= MELEE;
      helmet.animationstate=MELEE;
      framecount = 0;
      m16.framecount = 0;
      helmet.framecount=framecount/25;
    }
  }

  /**
   * Enters FIRING on every call and restarts the body at frame 0. The weapon offset 240 equals
   * framecount 6000 (frame 15) divided by 25, so the weapon starts partway into its table; the
   * helmet state is left as it was.
   */
  public void set_fire_state(int target)
  {

    animationstate= FIRING;
    m16.animationstate= FIRING;
    framecount = 0;
    m16.framecount = 240;
    targetid =target;

  }

  /**
   * Ignored when Globals.DEBUG is set; otherwise starts the first death animation once and sets
   * Camera.CameraState to 2. Repeat calls while in DEATH1 keep its progress.
   */
  public void set_death1_state()
  {
    if(!Globals.DEBUG) {
      if (animationstate != DEATH1) {
        animationstate = DEATH1;
        m16.animationstate = DEATH1;
        helmet.animationstate = DEATH1;
        framecount = 0;
        m16.framecount = 0;
        helmet.framecount = 0;
        Camera.CameraState = 2;
      }
    }
  }

  /**
   * Ignored when Globals.DEBUG is set; otherwise starts the second death animation once and sets
   * Camera.CameraState to 2. Repeat calls while in DEATH2 keep its progress.
   */
  public void set_death2_state()
  {
    if(!Globals.DEBUG) {
      if (animationstate != DEATH2) {
        animationstate = DEATH2;
        m16.animationstate = DEATH2;
        helmet.animationstate = DEATH2;
        framecount = 0;
        m16.framecount = 0;
        helmet.framecount = 0;
        Camera.CameraState = 2;
      }
    }
  }

  /**
   * Besides restarting the walk at frame 0, it clears the tilt and height change that the death
   * branches apply.
   */
  public void set_walkstate()
  {
    if(animationstate != WALK)
    {
      animationstate= WALK;
      m16.animationstate= WALK;
      helmet.animationstate=WALK;
      framecount = 0;
      m16.framecount = 0;
      helmet.framecount = 0;
      rotationx=0.0f;
      positiony=0.0f;

    }
  }

  /**
   * Starts the reload from frame 0 unless one is already running.
   */
  public void set_reloadstate()
  {
    if(animationstate != RELOAD)
    {
      animationstate= RELOAD;
      m16.animationstate= RELOAD;
      helmet.animationstate=RELOAD;
      framecount = 0;
      m16.framecount = 0;
      helmet.framecount=framecount/25;
    }
  }


  /**
   * Binds one of four marine textures to unit 0, chosen by Globals.data[7] after the native
   * getvalue call; any other value leaves the texture already bound to unit 0.
   */
  public static void setTexture()
  {
    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    getvalue(5548);
    switch(Globals.data[7])
    {
      case 1: GLES20.glBindTexture(GLES20.GL_TEXTURE_2D,Globals.MarineTex0); break;
      case 2: GLES20.glBindTexture(GLES20.GL_TEXTURE_2D,Globals.MarineTex1); break;
      case 3: GLES20.glBindTexture(GLES20.GL_TEXTURE_2D,Globals.MarineTex2); break;
      case 4: GLES20.glBindTexture(GLES20.GL_TEXTURE_2D,Globals.MarineTex3); break;
    }

  }




  /**
   * With no buffer bound, pointer arguments passed as Java buffers are read from client memory;
   * while a buffer is bound GL would take them as offsets. setupDrawDepth and the indexBuffer in
   * the draw calls depend on this.
   */
  public static void clearVBO()
  {
    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,0);
    GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER,0);
  }

  /**
   * Depth-pass attributes from client memory: 0 positions, 1 textureBuffer read as 3 floats per
   * vertex, 2 weightindexBuffer read as 2. It enables no arrays itself and needs the array buffer
   * unbound first.
   */
  public static void setupDrawDepth()
  {

    GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, Soilder.vertexBuffer);
    GLES20.glVertexAttribPointer(1, 3,GLES20.GL_FLOAT, false, 0, Soilder.textureBuffer);
    GLES20.glVertexAttribPointer(2, 2,GLES20.GL_FLOAT, false, 0, Soilder.weightindexBuffer);

  }

  /**
   * Skinned-pass attributes from the buffers init filled: 0 positions and 1 normals at 3 floats, 2
   * texture coordinates, 3 weight indices and 4 weights at 2 floats each. It then uploads the
   * light vector and enables arrays 0 to 4, leaving Vbo[8] bound to GL_ARRAY_BUFFER.
   */
  public static void setupDraw()
  {
    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,Globals.Vbo[4]);
    GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, 0);
    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,Globals.Vbo[5]);
    GLES20.glVertexAttribPointer(1, 3,GLES20.GL_FLOAT, false, 0, 0);
    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,Globals.Vbo[6]);
    GLES20.glVertexAttribPointer(2, 2,GLES20.GL_FLOAT, false, 0, 0);
    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,Globals.Vbo[7]);
    GLES20.glVertexAttribPointer(3, 2,GLES20.GL_FLOAT, false, 0, 0);
    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,Globals.Vbo[8]);
    GLES20.glVertexAttribPointer(4, 2,GLES20.GL_FLOAT, false, 0, 0);

    GLES20.glUniform4f(BonesShader.LightBlast,lightvector[0],lightvector[1],lightvector[2], lightvector[3]);
    GLES20.glEnableVertexAttribArray(0);
    GLES20.glEnableVertexAttribArray(1);
    GLES20.glEnableVertexAttribArray(2);
    GLES20.glEnableVertexAttribArray(3);
    GLES20.glEnableVertexAttribArray(4);

  }

  /**
   * Depth-shader draw: uploads the 25 matrices at framecount from the table for the current state
   * (FIRING shares the idle table, MELEE2 the melee table), then the world matrix and the indexed
   * triangles. A state code not listed uploads no pose, so the previously uploaded one is used.
   */
  public void draw()
  {
    switch (animationstate)
    {
      //death
      case DEATH1:
        GLES20.glUniformMatrix4fv(Zombie1DepthShader.Transforms, 25,false,death1pointer,framecount);
        break;
      case DEATH2:
        GLES20.glUniformMatrix4fv(Zombie1DepthShader.Transforms, 25,false,death2pointer,framecount);
        break;

      case (RUNNOGUN): //WALKING NO WEAPON
        GLES20.glUniformMatrix4fv(Zombie1DepthShader.Transforms, 25,false,runnogunpointer,framecount);
        break;
      case (WALK): //WALKING
        GLES20.glUniformMatrix4fv(Zombie1DepthShader.Transforms, 25,false,walkpointer,framecount);
        break;

      case IDLE: //IDLE
      case FIRING: //FIRING
        GLES20.glUniformMatrix4fv(Zombie1DepthShader.Transforms, 25,false,idlepointer,framecount);
        break;

      case RELOAD: //RELOAD
        GLES20.glUniformMatrix4fv(Zombie1DepthShader.Transforms, 25, false, reloadpointer, framecount);
        break;

      case Soilder.MELEE: //MELEE
      case Soilder.MELEE2:
        GLES20.glUniformMatrix4fv(Zombie1DepthShader.Transforms, 25,false,meleepointer,framecount);
        break;

      default:break;
    }

    // translateM then rotateM post-multiplies, so vertices are rotated about y first and
    // translated to the shared position second.
    Matrix.setIdentityM(Camera.WorldMatrix,0);
    Matrix.translateM(Camera.WorldMatrix, 0, positionx, positiony, positionz);
    Matrix.rotateM(Camera.WorldMatrix, 0, rotationy, 0.0f, 1.0f, 0.0f);

    GLES20.glUniformMatrix4fv(Zombie1DepthShader.World,1,false,Camera.WorldMatrix,0);

    GLES20.glDrawElements(
            GLES20.GL_TRIANGLES, indiceslength,
            GLES20.GL_UNSIGNED_SHORT, indexBuffer);
  }

  /**
   * Same as draw but for the bones shader, also uploading a rotation-only matrix to
   * BonesShader.Rotation before the full world matrix.
   */
  public void drawskinned()
  {
    switch (animationstate)
    {
      //death
      case DEATH1:
        GLES20.glUniformMatrix4fv(BonesShader.Transforms, 25, false, death1pointer, framecount);
        break;
      case DEATH2:
        GLES20.glUniformMatrix4fv(BonesShader.Transforms, 25, false, death2pointer, framecount);
        break;

      case (RUNNOGUN): //WALKING NO WEAPON
        GLES20.glUniformMatrix4fv(BonesShader.Transforms, 25,false,runnogunpointer,framecount);
        break;
      case (WALK): //WALKING
        GLES20.glUniformMatrix4fv(BonesShader.Transforms, 25,false,walkpointer,framecount);
        break;

      case IDLE: //IDLE
      case FIRING: //FIRING
        GLES20.glUniformMatrix4fv(BonesShader.Transforms, 25, false, idlepointer, framecount);
        break;

      case RELOAD: //RELOAD
        GLES20.glUniformMatrix4fv(BonesShader.Transforms, 25, false, reloadpointer, framecount);
        break;

      case Soilder.MELEE: //MELEE
      case Soilder.MELEE2:
        GLES20.glUniformMatrix4fv(BonesShader.Transforms, 25, false, meleepointer, framecount);
        break;

      default:break;
    }


    Matrix.setIdentityM(Camera.WorldMatrix,0);

    Matrix.rotateM(Camera.WorldMatrix, 0, rotationy, 0.0f, 1.0f, 0.0f);

    // The upload copies the values, so Camera.WorldMatrix can be rebuilt as scratch straight
    // after.
    GLES20.glUniformMatrix4fv(BonesShader.Rotation,1,false,Camera.WorldMatrix,0);

    Matrix.setIdentityM(Camera.WorldMatrix,0);
    Matrix.translateM(Camera.WorldMatrix, 0, positionx, positiony, positionz);

    Matrix.rotateM(Camera.WorldMatrix, 0, rotationy, 0.0f, 1.0f, 0.0f);

    GLES20.glUniformMatrix4fv(BonesShader.World,1,false,Camera.WorldMatrix,0);

    GLES20.glDrawElements(
            GLES20.GL_TRIANGLES, indiceslength,
            GLES20.GL_UNSIGNED_SHORT, indexBuffer);
  }


  /**
   * Menu draw: idle pose at the offset updatemenu advances, with identity rotation and world
   * matrices so the model sits at the origin.
   */
  public void drawmenuitem()
  {
    GLES20.glUniformMatrix4fv(BonesShader.Transforms, 25, false, idlepointer, framecount);

    Matrix.setIdentityM(Camera.WorldMatrix,0);
    GLES20.glUniformMatrix4fv(BonesShader.Rotation,1,false,Camera.WorldMatrix,0);

    Matrix.setIdentityM(Camera.WorldMatrix,0);
    GLES20.glUniformMatrix4fv(BonesShader.World,1,false,Camera.WorldMatrix,0);


    GLES20.glDrawElements(
            GLES20.GL_TRIANGLES, indiceslength,
            GLES20.GL_UNSIGNED_SHORT, indexBuffer);

  }


  /**
   * Builds the shared mesh: hands every pose table to PlaceholderGeometry.identityposes, copies
   * each mesh array into a direct native-order buffer (4 bytes per float, 2 per short) and rewinds
   * it, then uploads positions, normals, texture coordinates, weight indices and weights to
   * Globals.Vbo[4] to [8]. Needs a current GL context and buffer names in those slots.
   */
  public static void init()
  {
    PlaceholderGeometry.identityposes(Tposepointer, walkpointer, firingpointer, death1pointer, death2pointer,
        runnogunpointer, meleepointer, idlepointer, reloadpointer);
    //create the soilder mesh
    SoilderMesh mesh = new SoilderMesh();
    SoilderIndices meshindex = new SoilderIndices();
    SoilderTexCoords meshtex = new SoilderTexCoords();
    SoilderWeights skins = new SoilderWeights();
    SoilderNormals normals=new SoilderNormals();

    // Index count for glDrawElements; indexBuffer stays in client memory and is not uploaded.
    indiceslength = meshindex.indices.length;

    ByteBuffer vbb = ByteBuffer.allocateDirect(mesh.vertices.length * 4);
    vbb.order(ByteOrder.nativeOrder());
    vertexBuffer = vbb.asFloatBuffer();
    vertexBuffer.put(mesh.vertices);
    // Rewinding makes GL read from the first element instead of the end left by put.
    vertexBuffer.position(0);

    ByteBuffer ibb = ByteBuffer.allocateDirect(meshindex.indices.length * 2);
    ibb.order(ByteOrder.nativeOrder());
    indexBuffer = ibb.asShortBuffer();
    indexBuffer.put(meshindex.indices);
    indexBuffer.position(0);

    ByteBuffer tbb = ByteBuffer.allocateDirect(meshtex.texcoords.length * 4);
    tbb.order(ByteOrder.nativeOrder());

    textureBuffer = tbb.asFloatBuffer();
    textureBuffer.put(meshtex.texcoords);
    textureBuffer.position(0);

    //process the weighting values (the indices and weights)
     tbb = ByteBuffer.allocateDirect(skins.weightindices.length * 4);
     tbb.order(ByteOrder.nativeOrder());
     weightindexBuffer = tbb.asFloatBuffer();
     weightindexBuffer.put(skins.weightindices);
     weightindexBuffer.position(0);

     tbb = ByteBuffer.allocateDirect(skins.weights.length * 4);
     tbb.order(ByteOrder.nativeOrder());
     weightsBuffer = tbb.asFloatBuffer();
     weightsBuffer.put(skins.weights);
     weightsBuffer.position(0);


    ByteBuffer nbb = ByteBuffer.allocateDirect(normals.normals.length * 4);
    nbb.order(ByteOrder.nativeOrder());
    normalBuffer = nbb.asFloatBuffer();
    normalBuffer.put(normals.normals);
    normalBuffer.position(0);

    //Bind VBO
    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, Globals.Vbo[4]);
    // Byte sizes use 4 per float, matching the buffers built above.
    GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, mesh.vertices.length * 4, vertexBuffer, GLES20.GL_STATIC_DRAW);


    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, Globals.Vbo[5]);
    GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, normals.normals.length * 4, normalBuffer, GLES20.GL_STATIC_DRAW);

    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, Globals.Vbo[6]);
    GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, meshtex.texcoords.length * 4, textureBuffer, GLES20.GL_STATIC_DRAW);

    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, Globals.Vbo[7]);
    GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, skins.weightindices.length * 4, weightindexBuffer, GLES20.GL_STATIC_DRAW);

    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, Globals.Vbo[8]);
    GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, skins.weights.length * 4, weightsBuffer, GLES20.GL_STATIC_DRAW);

    // Unbinds so later client-memory pointer calls are not taken as buffer offsets.
    clearVBO();

  }


  /**
   * Native method; setTexture calls it before reading Globals.data.
   */
  public static native void getvalue(int x);
  /**
   * Writes the static position, so it moves every instance.
   */
  public void setposition(float x, float y, float z) {this.positionx = x; this.positiony=y; this.positionz=z;}
  public void setscale(float x, float y, float z ) {this.scalex = x; this.scaley=y; this.scalez=z;}
  public void setrotation(float x, float y, float z) {this.rotationx = x; this.rotationy=y; this.rotationz=z;}


}
