/*
 * Drives an Android game. The view builds every game object and sound up front and hands them to a
 * MainRenderer for drawing. A separate daemon thread runs a loop that handles one state of
 * Globals.GameState per pass: the main screen, the equip menu, gameplay or game over. Touch and
 * accelerometer callbacks are queued onto the GL thread with queueEvent, and they only write
 * shared fields (touch flags, normalized coordinates, the soldier's angle command) that the game
 * thread reads on its next pass. During gameplay the loop updates objects, tests distances between
 * zombies, bullets, fire, plasma, grenades, rockets, items and obstacles, and moves ammunition
 * between the player's pools in Globals and the soldier's loaded amount. Much of the state lives
 * in static fields of other classes, so the order of calls inside a pass matters.
 */
package com.cylaria.zombiefodder;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

/**
 * Acts as the GL surface, the touch and sensor listener, and the owner of the game thread. Its
 * public fields are written by queued input runnables and read by GameLoop and updatetouch.
 */
public class MainView extends GLSurfaceView implements SensorEventListener {
	
	private SensorManager sensorMgr = null;
	public MainRenderer myrenderer;
	public Thread GameThread;

	/**
	 * GameLoop checks this on every pass and sets it true on entry; volatile makes a write from
	 * another thread visible to the game thread.
	 */
	public volatile boolean running = true;
	/**
	 * touchflag is true while a finger is down; fireflag and boostflag track a finger on the right
	 * or left half; touchup marks a release and is cleared by whichever handler consumes it.
	 */
	public boolean touchflag,fireflag,boostflag,touchup;
	/**
	 * Seconds accumulated while on the equip screen; a held touch is acted on there only once this
	 * passes 1.
	 */
	public double buttonwait = 0;
	/**
	 * touchx and touchy are the touch-down position and movex and movey the latest move position,
	 * each divided by screen size so they run from 0 to 1; menurate is the list scroll velocity
	 * and weaponsoffsetinitial the list offset saved at touch-down.
	 */
	public float touchx,touchy,touchid,movex,movey,menurate,weaponsoffsetinitial;
	/**
	 * Pointer ids of the fire and boost fingers, matched on pointer-up so only that finger's flag
	 * is cleared.
	 */
	public int boostid,gunid;	
	
	/**
	 * System.nanoTime readings of the last touch-down and touch-up, used to turn a menu drag into
	 * menurate.
	 */
	public double touchdowntime = 0,touchuptime = 0;
	/**
	 * Stream id of the looping fire sound; 0 means no stream is playing, which is also what
	 * SoundPool.play returns when it fails.
	 */
	public int firesoundID = 0;
	public double playtime = 0;
	
	public SoundPool sounds;
	public SoundPool loopsounds;
	public MediaPlayer mymedia;
	
	//sound effects
	public int gunsound,zombienoise1,impactsound,coin3sound,grenadesound,firesound,rpgsound
	,plasmagunsound,selectweaponsound;
		
	
	public boolean menudone = true;//set to false when GameState is set to 1 to reload menu
	/**
	 * Start of the 60-slot window of fire and plasma particles tested on this pass; it cycles
	 * through 0, 60 and 120.
	 */
	public int collisioncount = 0;
	
	/**
	 * Builds everything before the game thread starts, because GameLoop and the renderer index
	 * these arrays and fields without null checks.
	 */
	public MainView(Context context) {
		super(context);
		
		// Set first: every sound load below and every MainActivity cast later on goes through
		// Globals.context.
		Globals.context = context;
		// Accelerometer readings arrive at UI rate in onSensorChanged.
		sensorMgr = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		sensorMgr.registerListener(
	          this, sensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
	          SensorManager.SENSOR_DELAY_UI);
		
		myrenderer = new MainRenderer();
	
		//SoundPool(int(max sounds,stream type,source quality))
		sounds = new SoundPool(8, AudioManager.STREAM_MUSIC,0);
		// Each load returns a sample id that is kept in a field and later passed to sounds.play;
		// SoundPool loads asynchronously, so a play issued before its load finishes may produce
		// nothing.
		gunsound = sounds.load(Globals.context, R.raw.gunsound1, 1);
		zombienoise1 = sounds.load(Globals.context, R.raw.zombienoise1, 1);
		selectweaponsound = sounds.load(Globals.context, R.raw.selectweapon, 1);
		coin3sound = sounds.load(Globals.context, R.raw.coins3, 1);
		grenadesound = sounds.load(Globals.context, R.raw.grenade, 1);
		plasmagunsound = sounds.load(Globals.context, R.raw.plasmagun, 1);
		rpgsound = sounds.load(Globals.context, R.raw.missilesound, 1);
		impactsound = sounds.load(Globals.context, R.raw.imact, 1);
		
		// A separate one-stream pool holds the looping fire sound, so stopping that stream does
		// not touch the short effects in the other pool.
		loopsounds = new SoundPool(1, AudioManager.STREAM_MUSIC,0);
		firesound =  loopsounds.load(Globals.context, R.raw.torch, 1);
//////////////////////////////////////////////////////////////////////////////////		  
		//instantiate objects
		myrenderer.zombie1 = new Zombie1 [myrenderer.zombiecount];
		myrenderer.mountains = new Mountain();
		int i;
				
		// Fills the zombie array in quarters with types 1, 2, 3 and 3. The last loop runs up to
		// zombiecount, so any integer-division remainder still gets an object. With zombiecount
		// 10: indices 0-1 get type 1, 2-4 type 2, 5 type 3 and 6-9 type 3.
		for(i=0;i<myrenderer.zombiecount/4;i++){
			myrenderer.zombie1 [i] = new Zombie1(1);
		}
		
		for(i=myrenderer.zombiecount/4;i<myrenderer.zombiecount/2;i++){
			myrenderer.zombie1 [i] = new Zombie1(2);
		}
		
		for(i=myrenderer.zombiecount/2;i<myrenderer.zombiecount/4*3;i++){
			myrenderer.zombie1 [i] = new Zombie1(3);
		}
		
		for(i=myrenderer.zombiecount/4*3;i<myrenderer.zombiecount;i++){
			myrenderer.zombie1[i] = new Zombie1(3);
		}
		
	    myrenderer.soldier = new Soilder ();
	    
	    
	    // For bullets, sawhorses, blood and smoke, the class's static init runs before any
	    // instance of it is constructed.
	    myrenderer.bullets = new Bullets[Bullets.bulletcount];
	    Bullets.init();//create shared buffers
	    for(i=0;i<Bullets.bulletcount;i++){
	    	myrenderer.bullets[i] = new Bullets();
	    }	    
	    
	    myrenderer.sawhorse = new Barriers[myrenderer.sawhorsecount];
	    Barriers.initsawhorse();
		for(i=0;i<myrenderer.sawhorsecount;i++){
			myrenderer.sawhorse[i] = new Barriers();
		}
		
		myrenderer.guardrail = new Barriers();
		Barriers.initguardrail();
				
		myrenderer.blood1 = new Blood[Blood.count];
		Blood.init();
		for(i=0;i<Blood.count;i++){
			myrenderer.blood1[i] = new Blood();
		}
		
		myrenderer.smoke1 = new Smoke[Smoke.count];
		Smoke.init();
		for(i=0;i<Smoke.count;i++){
			myrenderer.smoke1[i] = new Smoke();
		}
		
		 // Static setup calls; the matching static update and spawn calls are made from GameLoop
		 // and updatetouch.
		 Soilder.initweapon();
		 
		 M16.initialize();
	
		 Fire.init();//firepoints are in fire class not soilder class
		    
		 Blood2.init();
		 Smoke2.init();
		 
		BioStuff.init();
		
		// Four slots shared by grenades and flares. updatetouch passes 0 as the last newBullet
		// argument for a grenade and 1 for a flare.
		myrenderer.grenade = new Grenade[4];
		for(i=0;i<4;i++){
			myrenderer.grenade[i] = new Grenade();
		}
		
		// Four rocket slots; updatetouch launches into the one at RPG.index.
		myrenderer.rpg = new RPG[4];
		for(i=0;i<4;i++){
			myrenderer.rpg[i] = new RPG();
		}
				
		myrenderer.trees = new Trees[myrenderer.treecount];
		for(i=0;i<myrenderer.treecount;i++){
			myrenderer.trees[i] = new Trees();
		}
		
		myrenderer.ammo = new AmmoBox();
		myrenderer.ammoicon = new AmmoIcon();
		
		myrenderer.roadtiles = new Roads[myrenderer.roadtilecount];
		for(i=0;i<myrenderer.roadtilecount;i++){
			myrenderer.roadtiles[i] = new Roads();
		}
		
		myrenderer.roadsign = new RoadSigns();
		myrenderer.roadsign2 = new RoadSigns();
		
		myrenderer.gasstation =  new Buildings(0);
		
		myrenderer.car1 = new WreckedCars(0);
		
		myrenderer.car2 = new WreckedCars2(0);
		
		myrenderer.bus = new WreckedBus();
		
		myrenderer.marker = new Marker();
		
		myrenderer.buttons = new Buttons();
		Buttons.init();
		
		myrenderer.coins = new Coins();
		
//////////////////////////////////////////////////////////////////////////////////		
		setEGLContextClientVersion(2);

		// The background track loops at half volume and starts when GameLoop begins.
		mymedia = MediaPlayer.create(context,R.raw.dangerplay);
	    mymedia.setLooping(true);
	    mymedia.setVolume(.5f, .5f);//0.0f min, 1.0 max
	    
		// The view plane is attached before setRenderer, which starts the rendering thread and
		// needs the GLES 2 context version to have been chosen beforehand.
		myrenderer.viewplane = new ViewPlane();
		setRenderer(myrenderer);
		Fonts.init();
		// Called last, so GameLoop only ever sees fully built objects.
		startGameThread();
	}
	
	/**
	 * Runs on the game thread for the life of the view. It first blocks on renderer.loadobject
	 * until some thread notifies it, then shows the main screen and resets a run. Each unpaused
	 * pass handles the current GameState and then waits on the renderer object, so the update pace
	 * follows whoever calls notify on it.
	 */
	public void GameLoop() {
		running = true;
		mymedia.start();
		
		synchronized (myrenderer.loadobject) {
    	       try {
				myrenderer.loadobject.wait();
			} catch (InterruptedException e) {
				// An interrupt while waiting ends the game thread with an unchecked exception.
				throw new RuntimeException(e);
			}
        }
		
		Globals.GameState = Globals.MAINSCREEN;
		// Places roads, props and zombies and loads the stock counts before the first state is
		// handled.
		gamereset();
		while (running) { //Main Game Loop
			// While paused, both the switch and the renderer wait are skipped; only the unpause
			// check at the bottom runs.
			if(Globals.paused == false){

				switch(Globals.GameState){
					case Globals.GAMEOVER:{
			//if player taps the right side start a new game or open the menu
						if(touchflag){
							
							// Only right-edge taps count: the bottom-right corner restarts a run
							// and the 0.4-0.6 band opens the equip menu. touchflag is then cleared
							// so that one touch acts only once.
							if(touchx > 0.8){
								if (touchy > 0.8){
									
									Globals.GameState = Globals.RUNNING;
									gamereset();
								}
								
								if (touchy < 0.6 && touchy > 0.4){
									Globals.GameState = Globals.EQUIPSCREEN;
									myrenderer.drawmenuflag = true;
								}
							}		
							touchflag = false;			
						}		
					break;
					}
				
					case Globals.RUNNING: {//update for gameplay state
						
						// Objects and effect pools update first, so the collision tests below use
						// this pass's positions.
						myrenderer.mountains.checkvisible();
						Fire.update();				 
						Blood2.update();
						Smoke2.update();
						BioStuff.update();
						
						
						// States 7 and up count as dead. pausetime adds the elapsed time on each
						// pass, and the results block fires after 3 seconds; it runs only once
						// because it also moves GameState off RUNNING.
						if(myrenderer.soldier.animationstate >= 7){//if player dies switch to menu again, wait 3 seconds first
							Globals.pausetime = Globals.pausetime + Globals.elapsedtime;
							
							if(Globals.pausetime > 3){
								
								// The score is kills times 100 plus distance, so 12 kills over a
								// distance of 350 submit 1550.
								Globals.GameState = Globals.GAMEOVER;
								menudone = false;
															
								//send results
								((MainActivity)Globals.context).sumbithighscore(Globals.zombiekills*100 + Globals.Distance,0);
								((MainActivity)Globals.context).sumbithighscore(Globals.zombiekills,1);
								((MainActivity)Globals.context).sumbithighscore(Globals.Distance,2);
								
								//save results
								Globals.setvalue(16010,Globals.zombiekills*100 + Globals.Distance);//send the score to the internal data array							
								Globals.setvalue(16011,1);//register that the player completed one run
								Globals.setvalue(16012,Globals.zombiekills);//send the number of kills to internal array
								Globals.setvalue(16014,Globals.zombiekills);//set total kills
								Globals.setvalue(16015,Globals.Distance);//add to lifetime distance					 
								Globals.setvalue(16016,Globals.Distance);//keep max distance
								//save prearranged rewards
								
								Globals.setvalue(18017,Globals.Flares);
								Globals.setvalue(18018,Globals.Grenades);
								// Rounds still loaded in the soldier's weapon are added back to
								// the pool before saving.
								Globals.setvalue(18019,Globals.Ammo+myrenderer.soldier.ammo);
								Globals.setvalue(18020,(int)Globals.Fuel);
								Globals.setvalue(18021,Globals.RPGRounds);
								Globals.setvalue(18022,(int)Globals.PlasmaFuel);
								Globals.setvalue(18023,Globals.ShotgunShells);
								// getvalue leaves its answer in Globals.data[7], which the next
								// check reads.
								Globals.getvalue(8025);//x2 coins
								
								// Zero stores the run's coins as they are; any other value stores
								// them twice, so 40 coins are saved as 80.
								if(Globals.data[7] == 0){
								    Globals.setvalue(7777,Globals.Coins);
								}else{
									Globals.setvalue(7777,Globals.Coins + Globals.Coins);
								}
								Globals.setvalue(18124,0);////check for megacoins achievement
								
								// submitachievement receives whatever this getvalue left in
								// data[7].
								Globals.getvalue(8024);//great swarm of flesh
								((MainActivity)Globals.context).submitachievement(Globals.data[7]);
								
								((MainActivity)Globals.context).savesettings();
							}										
						}else{
							Globals.pausetime = 0;//keep pause time at zero
						}
//check collisions between zombies and objects
						for(int i=0;i<myrenderer.zombiecount;i++){
						
							 // Per zombie, in this order: visibility, movement, explosion tests,
							 // targeting, obstacles, soldier contact and burn spreading.
							 myrenderer.zombie1[i].checkVisible();// Check if it's visible
							 myrenderer.zombie1[i].update();// Update zombie's tracking info
							 
			 //check collision with grenade
							 checkgrenadecollision(i);	
			 //check collision with rpg
							 if(Globals.activeweapon == Globals.RPG){
								 checkrpgcollision(i);	
							 }			 
			 //set zombie target
							 myrenderer.zombie1[i].settarget(Soilder.positionx,Soilder.positionz);
			 //set flare target when its visible
							 for(int j=0;j<4;j++){
								 // settarget is called again for each visible grenade or flare
								 // after the soldier's position, in slot order.
								 if(myrenderer.grenade[j].isVisible){
									 myrenderer.zombie1[i].settarget(myrenderer.grenade[j].x,myrenderer.grenade[j].z);
								 }							
							 }			 
			 //set car1 obstacle
							 myrenderer.zombie1[i].setobstacle(myrenderer.car1.x,myrenderer.car1.z,0);
			 //set car2 obstacle
							 myrenderer.zombie1[i].setobstacle(myrenderer.car2.x,myrenderer.car2.z,0);
			 //set sawhorse obstacle
							 for(int j=0;j<myrenderer.sawhorsecount;j++){
								 // Sawhorses pass 1 as the last argument, while the two cars pass
								 // 0.
								 myrenderer.zombie1[i].setobstacle(myrenderer.sawhorse[j].x,myrenderer.sawhorse[j].z,1);
							 }						
			 //check zombie collision - only when zombie is in a state to move
							 if(myrenderer.zombie1[i].animationstate < 3){
								 checkzombiecollsion(i);
							 }
			 //if this zombie covered in fire, attack nearby zombies
							 if(myrenderer.zombie1[i].fireburntime >= 0.01f && myrenderer.zombie1[i].fireburntime < 5 ){
								 Fire.newZombieFire(myrenderer.zombie1[i].positionx, 0, myrenderer.zombie1[i].positionz);
								 Fire.newZombieFire(myrenderer.zombie1[i].positionx, 0, myrenderer.zombie1[i].positionz);
								 Fire.newZombieFire(myrenderer.zombie1[i].positionx, 0, myrenderer.zombie1[i].positionz);
								 Fire.newZombieFire(myrenderer.zombie1[i].positionx, 0, myrenderer.zombie1[i].positionz);
								 Fire.newZombieFire(myrenderer.zombie1[i].positionx, 0, myrenderer.zombie1[i].positionz);
								 myrenderer.zombie1[i].fireburntime = myrenderer.zombie1[i].fireburntime + Globals.elapsedtime;
							 }
							 
			 //if this zombie covered in plasma, attack nearby zombies
							 if(myrenderer.zombie1[i].plasmaburntime >= 0.01f && myrenderer.zombie1[i].plasmaburntime < 5 ){
								 BioStuff.newZombieFire(myrenderer.zombie1[i].positionx, 0, myrenderer.zombie1[i].positionz);
								 BioStuff.newZombieFire(myrenderer.zombie1[i].positionx, 0, myrenderer.zombie1[i].positionz);
								 BioStuff.newZombieFire(myrenderer.zombie1[i].positionx, 0, myrenderer.zombie1[i].positionz);
								 BioStuff.newZombieFire(myrenderer.zombie1[i].positionx, 0, myrenderer.zombie1[i].positionz);
								 BioStuff.newZombieFire(myrenderer.zombie1[i].positionx, 0, myrenderer.zombie1[i].positionz);
								 myrenderer.zombie1[i].plasmaburntime = myrenderer.zombie1[i].plasmaburntime + Globals.elapsedtime;
							 }
							 
						 
						}
				
		 //check collision between fire and zombies		 
						for(int i=collisioncount;i<collisioncount+60;i++){
								if(Fire.timearray[i] < 1){
									checkfirecollision(i);//input is fire position, loops throug zombies
								}				
						}
						//check plasma collision with zombies
						for(int i=collisioncount;i<collisioncount+60;i++){
							if(BioStuff.timearray[i] < 1){
								checkplasmacollision(i);//input is plasma position, loops throug zombies
							}				
					}
						
						// The window advances 0, 60, 120; then 180 exceeds 120 and resets to 0.
						// Slots 0-179 are therefore each tested once every three passes, so both
						// particle arrays need at least 180 entries.
						collisioncount = collisioncount + 60;
						if(collisioncount > 120){
							collisioncount = 0;
						}
				
						
				//detect bullet hits
						for(int i=0;i<Bullets.bulletcount;i++){
							// Zombies are tested first, then each car and the road edges beyond x
							// = ±5.8. Each of those hits hides the bullet and plays the impact
							// sound with three smoke puffs and one fire burst.
							myrenderer.bullets[i].update();
									
							if(myrenderer.bullets[i].isVisible){
								checkcollision(i);//tests the i th bullet
								
								if(myrenderer.car1.checkcollision(myrenderer.bullets[i].positionx,myrenderer.bullets[i].positionz)){
									myrenderer.bullets[i].isVisible = false;
									//spawn sparks and smoke
									sounds.play(impactsound, 0.25f, 0.25f, 1, 0, 1.5f);//play hit sound
									Smoke2.newSmoke(myrenderer.bullets[i].positionx,myrenderer.bullets[i].positiony,myrenderer.bullets[i].positionz);
									Smoke2.newSmoke(myrenderer.bullets[i].positionx,myrenderer.bullets[i].positiony,myrenderer.bullets[i].positionz);
									Smoke2.newSmoke(myrenderer.bullets[i].positionx,myrenderer.bullets[i].positiony,myrenderer.bullets[i].positionz);
									Fire.newRpg(myrenderer.bullets[i].positionx,myrenderer.bullets[i].positiony,myrenderer.bullets[i].positionz);
									
								}
								if(myrenderer.car2.checkcollision(myrenderer.bullets[i].positionx,myrenderer.bullets[i].positionz)){
									myrenderer.bullets[i].isVisible = false;
									//spawn sparks and smoke
									sounds.play(impactsound, 0.25f, 0.25f, 1, 0, 1.5f);//play hit sound
									Smoke2.newSmoke(myrenderer.bullets[i].positionx,myrenderer.bullets[i].positiony,myrenderer.bullets[i].positionz);
									Smoke2.newSmoke(myrenderer.bullets[i].positionx,myrenderer.bullets[i].positiony,myrenderer.bullets[i].positionz);
									Smoke2.newSmoke(myrenderer.bullets[i].positionx,myrenderer.bullets[i].positiony,myrenderer.bullets[i].positionz);
									Fire.newRpg(myrenderer.bullets[i].positionx,myrenderer.bullets[i].positiony,myrenderer.bullets[i].positionz);
									
								}
								
								if(myrenderer.bullets[i].positionx > 5.8 || myrenderer.bullets[i].positionx < -5.8){
									myrenderer.bullets[i].isVisible = false;
									//spawn sparks and smoke
									sounds.play(impactsound, 0.25f, 0.25f, 1, 0, 1.5f);//play hit sound
									Smoke2.newSmoke(myrenderer.bullets[i].positionx,myrenderer.bullets[i].positiony,myrenderer.bullets[i].positionz);
									Smoke2.newSmoke(myrenderer.bullets[i].positionx,myrenderer.bullets[i].positiony,myrenderer.bullets[i].positionz);
									Smoke2.newSmoke(myrenderer.bullets[i].positionx,myrenderer.bullets[i].positiony,myrenderer.bullets[i].positionz);
									Fire.newRpg(myrenderer.bullets[i].positionx,myrenderer.bullets[i].positiony,myrenderer.bullets[i].positionz);
									
								}
							}
						}
						

						
						for(int i=0;i<myrenderer.treecount;i++){
							myrenderer.trees[i].update();
							myrenderer.trees[i].checkVisible();
						}

						
						// Reads the touch flags to fire, throw and boost. It runs after the
						// collision tests, so shots fired now are first tested on the next pass.
						updatetouch();
						myrenderer.roadsign.update();
						myrenderer.roadsign2.update();
						myrenderer.gasstation.update();
						myrenderer.car1.update(); 
						myrenderer.car2.update();
						myrenderer.bus.update();
						myrenderer.ammo.update();
						for(int i=0;i<4;i++){
							myrenderer.grenade[i].update();
						}
						
						for(int i=0;i<4;i++){
							myrenderer.rpg[i].update();
						}
						
						for(int i=0;i<myrenderer.sawhorsecount;i++){
							myrenderer.sawhorse[i].update();
						}
						
						myrenderer.guardrail.updateguardrail();
						
						// Item pickup and obstacle tests use the positions after this pass's
						// updates.
						checkitemcollision();
						checkcarcollision();
						
						//play sound effect
						if(Globals.myrandom.nextFloat()<0.01f)
						{sounds.play(zombienoise1, 1f, 1f, 1, 0, 1);}
				
						// The flag is cleared once played, so each time it is set the sound plays
						// once.
						if(Globals.playgrenadesound){
							sounds.play(grenadesound, 1f, 1f, 1, 0, 1);
							Globals.playgrenadesound = false;
						}				
						break; 
					}//end case 2
				
					case Globals.MAINSCREEN: { //opening credits wait for tap	

						// Asks the renderer for the main menu on every pass until a release in the
						// middle third of the width (0.33-0.66) opens the equip screen.
						myrenderer.drawstate = MainRenderer.DRAWMAINMENU;//show logo
						
						if(touchup){
							touchup = false; 
							if(touchx < 0.66f && touchx > 0.33f){
								Globals.GameState = Globals.EQUIPSCREEN;
							}					
								touchflag = false;				
						}
					
					
						break;
					}

					case Globals.EQUIPSCREEN: { //Menu State, increase waitime every loop
						// Accumulates seconds spent on this screen, gating held touches below.
						buttonwait = buttonwait+Globals.elapsedtime;	
						myrenderer.soldier.updatemenu();
						
						((MainActivity)Globals.context).checkSignIn();
						
						//handle menu touches once a touch has been held for a second or released
						if(touchflag && buttonwait > 1 || touchup){
							
							// && binds before ||, so a held touch counts once buttonwait passes 1
							// second and a release counts at once. In the left strip (x below 0.2)
							// the list moves by four times the vertical drag, starting from the
							// offset saved at touch-down. It is clamped to 0 through
							// weaponcount*0.5-2, which is 4 for 12 entries.
							if(touchx < 0.2f){
								Globals.weaponmenuoffset = weaponsoffsetinitial + (touchy - movey)*4f; //fix this to scroll with movement
								// Drag distance is divided by the nanoseconds from touch-down to
								// touch-up and scaled by 1e8: a drag of 0.2 over 0.5 s (5e8 ns)
								// gives 0.04. The up time used is the latest one recorded.
								menurate =  (float) (((touchy - movey)/(touchuptime-touchdowntime))*100000000);
								
								if (Globals.weaponmenuoffset < 0){
									Globals.weaponmenuoffset = 0;
								}
								if (Globals.weaponmenuoffset > Globals.weaponcount*.5-2){
									Globals.weaponmenuoffset = Globals.weaponcount*.5f-2.0f;}
							}//end if touchx < 0.2f
					
							//google play stuff
							if(touchx > 0.25 && touchx < 0.42 && touchy > 0.6 && touchy < 0.8 && touchup){
								// The three button cells in the 0.6-0.8 row mean different actions
								// depending on menudisplay; only releases trigger them.
								if(Globals.menudisplay == Globals.PLAYDISPLAY){
									//sign in to game services
									((MainActivity)Globals.context).GameServiceSignIn();
								}
							}
							
							if(touchx > 0.42 && touchx < 0.58 && touchy > 0.6 && touchy < 0.8 && touchup){
								if(Globals.menudisplay == Globals.PLAYDISPLAY){
									//call method display achievements									
                                    ((MainActivity)Globals.context).displayachievments();
								}
							}
							
							if(touchx > 0.58 && touchx < 0.75 && touchy > 0.6 && touchy < 0.8 && touchup){
								if(Globals.menudisplay == Globals.PLAYDISPLAY){
									//call method display leaderboards								
									((MainActivity)Globals.context).displayhighscores();
								}
							}
							
							
							
							//facebook button stuff
							if(touchx > 0.25 && touchx < 0.42 && touchy > 0.6 && touchy < 0.8 && touchup){
								if(Globals.menudisplay == Globals.LINKDISPLAY){
									//call method facebook button pressed								
									((MainActivity)Globals.context).displayfacebook();
								}
							}
							
							if(touchx > 0.42 && touchx < 0.58 && touchy > 0.6 && touchy < 0.8 && touchup){
								if(Globals.menudisplay == Globals.LINKDISPLAY){
									//call method twitter button pressed	
									((MainActivity)Globals.context).displaytwitter();
								}
							}
							
							
							
						   // Starts a run only if the active weapon index is below weaponcount,
						   // which each tab sets differently (12, 7 or 5). From the coin tab, a
						   // weapon index of 5 or more blocks the start.
						   if(touchx > 0.8f && touchy > 0.8f && Globals.activeweapon < Globals.weaponcount){
							   gamereset();
							   Globals.GameState = Globals.RUNNING;
							   myrenderer.drawstate = MainRenderer.DRAWSHADOW;
							}
					
						   if(touchx < 0.2f && touchup && Math.abs(touchy-movey) < 0.1f){
							   
							   // On the gun list, a release that moved less than 0.1 picks a row
							   // with index = (int)(touchy*4 + offset*2); touchy 0.3 at offset 1
							   // gives 3. Clearing touchup here keeps the generic list handler
							   // further down from handling this same release.
							   if(Globals.menudisplay == Globals.GUNDISPLAY){
							   
								   touchup = false;//weapons list
								   int index = (int)(touchy*4f + Globals.weaponmenuoffset*2f);
	
							       // The query's status lands in Globals.data[13]. One value
							       // equips the weapon through Soilder.initweapon and plays the
							       // select sound; any other value only highlights the row as
							       // purchaseitem.
							       Globals.getvalue(17100+index);
							       if(Globals.data[13] == 5431){
							    	   Soilder.initweapon();//flash current weapon if touch is up
							           sounds.play(selectweaponsound, 1, 1, 1, 0, 1);
							   	   }else{
							   		Globals.purchaseitem = index;
							   	   }			   
							   }						   
						   }
					
						   // On the coin tab the middle button buys the highlighted pack. Item 0
						   // is offered only when getvalue(8025) leaves 0 in data[7].
						   if(touchx > 0.42 && touchx < 0.58 && touchy > 0.6 && touchy < 0.8 && touchup){
							   if(Globals.menudisplay == Globals.COINDISPLAY){//if get coins screen is active
								   if(Globals.purchaseitem == 4){
									   ((MainActivity)Globals.context).PurchaseItem("400000coinpack");
								   }
								   if(Globals.purchaseitem == 3){
									   ((MainActivity)Globals.context).PurchaseItem("150000coinpack");
								   }
								   if(Globals.purchaseitem == 2){
									   ((MainActivity)Globals.context).PurchaseItem("50000coinpack");
								  }
								   if(Globals.purchaseitem == 1){
									   ((MainActivity)Globals.context).PurchaseItem("5000coinpack");
								   }
								   if(Globals.purchaseitem == 0){
									   Globals.getvalue(8025);//check player has not already bought doubler
									   if(Globals.data[7] == 0){
										   ((MainActivity)Globals.context).PurchaseItem("coindoubler");
									   }
								   }
							   }
						   }
						   
						   if(touchx > 0.42 && touchx < 0.58 && touchy > 0.6 && touchy < 0.8 && touchup){
							   if(Globals.menudisplay == Globals.ITEMDISPLAY){//if upgrades screen is active
								   // An upgrade needs the value read into data[7] to exceed 49.
								   // Items 0-6 each write their own setvalue code, play the coin
								   // sound and save settings; any other item number does nothing.
								   Globals.getvalue(2348);
								   int value = Globals.data[7];
								   
									   if(Globals.purchaseitem == 6 && value > 49){
										   Globals.setvalue(18122,0);
										   sounds.play(coin3sound, 1, 1, 1, 0, 1);
										   ((MainActivity)Globals.context).savesettings();										   
									   }
									   
									   if(Globals.purchaseitem == 5 && value > 49){
										   Globals.setvalue(18120,0);
										   sounds.play(coin3sound, 1, 1, 1, 0, 1);	
										   ((MainActivity)Globals.context).savesettings();
									   }
									   
									   if(Globals.purchaseitem == 4 && value > 49){
											Globals.setvalue(18123,0);
										    sounds.play(coin3sound, 1, 1, 1, 0, 1);	
											((MainActivity)Globals.context).savesettings();
										}
									   
									   if(Globals.purchaseitem == 3 && value > 49){
										   Globals.setvalue(18121,0);
										   sounds.play(coin3sound, 1, 1, 1, 0, 1);	
										   ((MainActivity)Globals.context).savesettings();
									   }
									   
									   if(Globals.purchaseitem == 2 && value > 49){
										   Globals.setvalue(18118,0);
										   sounds.play(coin3sound, 1, 1, 1, 0, 1);	
										   ((MainActivity)Globals.context).savesettings();
									   }
									   
									   if(Globals.purchaseitem == 1 && value > 49){
										   Globals.setvalue(18117,0);
										   sounds.play(coin3sound, 1, 1, 1, 0, 1);	
										   ((MainActivity)Globals.context).savesettings();
									   }
									   
									   if(Globals.purchaseitem == 0 && value > 49){
										   Globals.setvalue(18119,0);
										   sounds.play(coin3sound, 1, 1, 1, 0, 1);	
										   ((MainActivity)Globals.context).savesettings();
									   }  
							   
							   }

						   }//end of upgrades touch
					
					
					
						   // The top row (below 0.2) switches tabs and sets the list length that
						   // bounds scrolling; the bottom row (above 0.8) switches info pages
						   // without changing it.
						   if(touchx > 0.25 && touchx < 0.42 && touchy < 0.2)
						   { Globals.menudisplay = Globals.GUNDISPLAY;
							 Globals.weaponcount = 12;
						     Globals.purchaseitem = Globals.activeweapon;//make the active weapon bold
						   }
						   if(touchx > 0.42 && touchx < 0.58 && touchy < 0.2)
						   { Globals.menudisplay = Globals.ITEMDISPLAY;
						     Globals.weaponcount = 7;
						  }
						   if(touchx > 0.58 && touchx < 0.75 && touchy < 0.2)
						   { 
							   setcoinmenu();
							   
						   }
						   if(touchx > 0.25 && touchx < 0.42 && touchy > 0.8)
						   { Globals.menudisplay = Globals.STATSDISPLAY;
						   }
						   if(touchx > 0.42 && touchx < 0.58 && touchy > 0.8)
						   { Globals.menudisplay = Globals.PLAYDISPLAY;
						   }
						   if(touchx > 0.58 && touchx < 0.75 && touchy > 0.8)
						   { Globals.menudisplay = Globals.LINKDISPLAY;
						   }
						   
						   
///***************************************************************************************
						   if(touchx < 0.2f && touchup && Math.abs(touchy-movey) < 0.1f){
							   // Runs on any tab except the gun list, whose handler above already
							   // cleared touchup; it only highlights the tapped row.
							   touchup = false;//weapons list
							   int index = (int)(touchy*4f + Globals.weaponmenuoffset*2f);							   
							   Globals.purchaseitem = index;
						   }					
						   
						   // The buy-or-equip button for the highlighted gun. setvalue(8100, item)
						   // leaves a status in data[13]. One value shows a message and switches
						   // to the coin tab, another equips the gun, and anything else saves
						   // settings and plays the coin sound.
						   if(touchx > 0.6 && touchx < 0.7 && touchy > 0.6f && touchy < 0.7 && touchup){
							   if(Globals.menudisplay == Globals.GUNDISPLAY){
								   Globals.setvalue(8100,Globals.purchaseitem);
								   if(Globals.data[13] == 16648){
									   Globals.DisplayText = true;
									   Globals.Displaytime = 0;
									   Globals.message = "YOU_NEED_MORE_COINS";
									   setcoinmenu();
								   }else if(Globals.data[13] == 16649){
									   	Globals.activeweapon = Globals.purchaseitem;
									   	Soilder.initweapon();
										sounds.play(selectweaponsound, 1, 1, 1, 0, 1);
								   }else{
									    					      
									   ((MainActivity)Globals.context).savesettings();
									   sounds.play(coin3sound, 1, 1, 1, 0, 1);
								   }
								   touchup = false;
							   }
						   }
						   
///***************************************************************************************
						   if(touchup){
							   // Any release not consumed above is dropped here, so it cannot
							   // trigger anything on a later pass.
							   touchup = false;
						   }	
																	   
					   }else{//reposition weaponmenu based on touch velocity
						   // Inertial scroll between touches: the offset moves by
						   // menurate*elapsed*10 and menurate decays by 0.9 each pass, leaving
						   // about 35% of the speed after 10 passes.
						   Globals.weaponmenuoffset = (float) (Globals.weaponmenuoffset + menurate*Globals.elapsedtime*10);
						   if (Globals.weaponmenuoffset < 0){
							   Globals.weaponmenuoffset = 0;
						   }
						   if (Globals.weaponmenuoffset > Globals.weaponcount*.5-2){
							   Globals.weaponmenuoffset = Globals.weaponcount*.5f-2.0f;
						   }
						   menurate = menurate*0.9f; 
					   }
						
						break; 
					}//end case 9 
				}//end switch
				
				
				// Blocks until notify reaches the renderer object; an interrupt ends the thread.
				synchronized (myrenderer){
			        try {
						myrenderer.wait();
					} catch (InterruptedException e) {
						throw new RuntimeException(e);
					}
				}
			
			}
				
			// While paused in RUNNING, a release clears the pause. Paused passes never wait, so
			// the loop repeats straight away.
			if(Globals.paused && Globals.GameState == Globals.RUNNING){
				  if(touchup){
					  touchup = false;
					  Globals.paused = false;
				  }					  
			}		
		}
	}
	

/**
 * Turns the current touch flags into actions for this pass. It refills and then fires or streams
 * the active weapon, launches a pending grenade or flare, trails smoke behind flying grenades, and
 * decides between a throw and a boost for a left-side touch.
 */
public void updatetouch(){
	// Debug-only movement at 10 units per second: a left touch moves in +x, and a right touch
	// moves according to its height band.
	if (Globals.DEBUG){
		if(boostflag){
			Soilder.positionx = (float) (Soilder.positionx + 10*Globals.elapsedtime);
		}
		if(fireflag){
			if(touchy < 0.33){		
				Soilder.positionz = (float) (Soilder.positionz -  10 * Globals.elapsedtime);
			}else if(touchy >0.33 && touchy < 0.66){
			    Soilder.positionx = (float) (Soilder.positionx -  10 * Globals.elapsedtime);
			}else if(touchy >0.66){
			    Soilder.positionz = (float) (Soilder.positionz +  10 * Globals.elapsedtime);
			}
		}
	}
	
	// Seconds since the last shot. Each weapon's fire test compares it with its interval and
	// zeroes it on firing.
	Bullets.lastfiretime = Bullets.lastfiretime+Globals.elapsedtime;//time between shots

	switch(Globals.activeweapon){

		case Globals.M16:
		case Globals.M249: 
		case Globals.AK47: 
		case Globals.MP40: 
		case Globals.RPG:  
		case Globals.UMP45: {		
			// The refill runs first, so an empty weapon reloads on the same pass. Firing then
			// needs loaded ammo, the weapon's rate elapsed and animationstate below 4.
			updateammo();			
			if(fireflag  &&  Bullets.lastfiretime > Globals.activefirerate && myrenderer.soldier.animationstate < 4 && myrenderer.soldier.ammo > 0){
				
				if(Globals.activeweapon != Globals.RPG){
			        // The RPG case launches into the rocket slots instead of the bullet slots.
			        myrenderer.bullets[Bullets.bulletindex].newBullet(myrenderer.soldier.positionx,myrenderer.soldier.positionz,myrenderer.soldier.rotationy);
				}else{
					myrenderer.rpg[RPG.index].newBullet(myrenderer.soldier.positionx,myrenderer.soldier.positionz,myrenderer.soldier.rotationy,1);
				}
				Soilder.lightblast = 0;
				//play sound effect
				if(Globals.activeweapon == Globals.PLASMARIFLE){
					sounds.play(plasmagunsound, 1f, 1f, 1, 0, 1);
				}else if(Globals.activeweapon == Globals.RPG){
					sounds.play(rpgsound, 1f, 1f, 1, 0, 1);
				}else if(Globals.activeweapon == Globals.M249){
					// The M249 plays the shared gun sample at half rate.
					sounds.play(gunsound, 1.0f, 1.0f, 1, 0, 0.5f);
				}else{
					sounds.play(gunsound, 1.0f, 1.0f, 1, 0, 1f);
				}												
				Bullets.lastfiretime = 0;
				myrenderer.soldier.ammo = myrenderer.soldier.ammo-1;
			}
			break;			
		}
		

		case Globals.SHOTGUN: 
		case Globals.SOSHOTGUN:{
		//shotgun update
			updateshotgunammo();
		
			// Fires ten pellets per shot at a fixed 0.2-second interval rather than the active
			// fire rate. The pellets are fire particles, so checkfirecollision scores their hits.
			if(fireflag && Bullets.lastfiretime > 0.2f && myrenderer.soldier.animationstate < 4 && myrenderer.soldier.ammo > 0){
				for(int i=0;i<10;i++){
					Fire.newShotgunFire(myrenderer.soldier.positionx,myrenderer.soldier.positionz,myrenderer.soldier.rotationy);
				}	
				
				sounds.play(gunsound, 1.0f, 1.0f, 1, 0, 1.0f);				
				Bullets.lastfiretime = 0;
				myrenderer.soldier.ammo = myrenderer.soldier.ammo-1;	
			}
			break;
		}
			
		case Globals.FLAMETHROWER:{		
			//flamethrower update
			updatefuel();
			
			// Streams while held: six flame particles per pass, fuel dropping 0.5 per second, and
			// allowed up to animationstate 7 rather than 4.
			if(fireflag && myrenderer.soldier.animationstate < 7 && myrenderer.soldier.fuel > 0){			
				
				for(int j=0;j<6;j++){
					Fire.newFlamethrower(myrenderer.soldier.positionx,myrenderer.soldier.positionz,myrenderer.soldier.rotationy);
				}
				
				myrenderer.soldier.fuel = (float) (myrenderer.soldier.fuel - (Globals.elapsedtime*0.5));	
				Soilder.lightblast = 0;				
				
				if(firesoundID == 0){//only one looping sound plays at a time
					// A loop count of -1 repeats the sample until it is stopped.
					firesoundID = loopsounds.play(firesound, 1f, 1f, 1, -1, 1);
				}
				playtime = playtime + Globals.elapsedtime;
																			
			}else{
				// On release or an empty tank the loop stops and the id returns to 0, so the next
				// burst starts a new stream.
				loopsounds.stop(firesoundID);
				firesoundID = 0;
			}
			
			break;
		}
		
		case Globals.PLASMARIFLE:{
			//plasma gun update
			updatefuel();
		
			// One bolt per shot at the active rate, costing 0.1 fuel; a full 5-unit tank gives 50
			// shots.
			if(fireflag && Bullets.lastfiretime > Globals.activefirerate && myrenderer.soldier.animationstate < 4 && myrenderer.soldier.fuel > 0){				

				myrenderer.bullets[Bullets.bulletindex].newBullet(myrenderer.soldier.positionx,myrenderer.soldier.positionz,myrenderer.soldier.rotationy);

				sounds.play(plasmagunsound, 1f, 1f, 1, 0, 1);
				Soilder.lightblast = 0;				
				Bullets.lastfiretime = 0;
				myrenderer.soldier.fuel = myrenderer.soldier.fuel - 0.1f;
			 											
			}
			break;
		}		
		
		
		case Globals.BIOSHOTGUN:{
			//plasma shotgun update
			updatefuel();
		
			if(fireflag && Bullets.lastfiretime > Globals.activefirerate && myrenderer.soldier.animationstate < 4 && myrenderer.soldier.fuel > 0){
				// Ten plasma pellets per shot cost 0.5 fuel, so a full tank gives 10 shots.
				for(int i=0;i<10;i++){
					BioStuff.newShotgunFire(myrenderer.soldier.positionx,myrenderer.soldier.positionz,myrenderer.soldier.rotationy);
				}
				
				sounds.play(plasmagunsound, 1f, 1f, 1, 0, 0.5f);
				Soilder.lightblast = 0;
				Bullets.lastfiretime = 0;
				myrenderer.soldier.fuel = myrenderer.soldier.fuel - 0.5f;
			}				
			break;
		}
		
		case Globals.ENERGYWEAPON:{
			//plasma flamethrower update
			updatefuel();
	
			// Works like the flamethrower but uses plasma particles, burns 0.25 fuel per second
			// and plays the loop sound at 1.5x rate.
			if(fireflag && myrenderer.soldier.animationstate < 7 && myrenderer.soldier.fuel > 0){
				myrenderer.soldier.fuel = (float) (myrenderer.soldier.fuel - 0.25*(Globals.elapsedtime));
				
				for(int j=0;j<6;j++){
					BioStuff.newFlamethrower(myrenderer.soldier.positionx,myrenderer.soldier.positionz,myrenderer.soldier.rotationy);
				}
			
				Soilder.lightblast = 0;
				
				if(firesoundID == 0){//only one looping sound plays at a time
					firesoundID = loopsounds.play(firesound, 1f, 1f, 1, -1, 1.5f);
				}
				playtime = playtime + Globals.elapsedtime;
																			
			}else{
				loopsounds.stop(firesoundID);
				firesoundID = 0;
			}
			break;
		}
			
		default:{
			break;
		}
			
	}	
	
	
	
	//throw grenade
	if(myrenderer.soldier.throwgrenade){
		// A pending throw waits until the soldier reaches animationstate 6, then launches from
		// slot Grenade.index and clears the flag. With no stock left, the flag stays set.
		if(myrenderer.soldier.animationstate == 6){
			if(Globals.Grenades > 0){
				myrenderer.grenade[Grenade.index].newBullet(myrenderer.soldier.positionx,myrenderer.soldier.positionz,myrenderer.soldier.rotationy,0);			
				myrenderer.soldier.throwgrenade  = false;
				Globals.Grenades--;
			}
		}		
	}
	
	//throw flare
	if(myrenderer.soldier.throwflare){
		if(myrenderer.soldier.animationstate == 6){
			if(Globals.Flares > 0){
				// Flares use the same slots, with 1 as the last argument.
				myrenderer.grenade[Grenade.index].newBullet(myrenderer.soldier.positionx,myrenderer.soldier.positionz,myrenderer.soldier.rotationy,1);		
				myrenderer.soldier.throwflare  = false;
				Globals.Flares--;
				}
			}
		
	}
	

//spawn smoke for grenade
	for(int i=0;i<4;i++){
		// Each visible grenade or flare adds smoke from the shared Smoke pool on every pass.
		if(myrenderer.grenade[i].isVisible){
			myrenderer.smoke1[Smoke.index].newgrenadeSmoke(myrenderer.grenade[i].x,myrenderer.grenade[i].y,myrenderer.grenade[i].z);
        }
	}
						
//Melee Attack Stuff
	if(boostflag){
		// A left-side finger whose last position has x below 0.2 selects by height: 0.2-0.4 throws
		// a flare and 0.4-0.6 a grenade, each needing stock and animationstate below 5. Anything
		// else boosts. The position read is movex/movey, which ACTION_DOWN also sets.
		if(movey < 0.4 && movex < 0.2 && movey > 0.2 && myrenderer.soldier.animationstate < 5  && Globals.Flares > 0 ){
			myrenderer.soldier.set_melee_state();
			myrenderer.soldier.throwflare = true;
		}else if(movey > 0.4 && movex < 0.2 && movey < 0.6 && myrenderer.soldier.animationstate < 5   && Globals.Grenades > 0 ){
			myrenderer.soldier.set_melee_state();
			myrenderer.soldier.throwgrenade = true;
		}else{
			//otherwise the left side touch boosts the soldier
			myrenderer.soldier.boostenable = true;
		}
		
	}else{
		// Lifting the left finger ends the boost.
		myrenderer.soldier.boostenable = false;
	}

}




/**
 * Returns a run to its start. It resets the camera, soldier and mountains, reloads each stock
 * count from saved data through getvalue and data[7], and empties the loaded weapon. It then lays
 * out roads, props, obstacles, zombies and trees from z 10000 downward.
 */
public void gamereset(){	
	
	Camera.reset();
	myrenderer.soldier.reset();
	myrenderer.mountains.reset();
	
	Globals.playgrenadesound = false;	
	Globals.getvalue(8017);//Flares
	Globals.Flares = Globals.data[7];

	Globals.getvalue(8018);//Grenades
	Globals.Grenades = Globals.data[7];
	
	Globals.getvalue(8019);//Ammo
	Globals.Ammo = Globals.data[7];
	
	Globals.getvalue(8020);//Fuel
	Globals.Fuel = Globals.data[7];

	Globals.getvalue(8021);//RPG
	Globals.RPGRounds = Globals.data[7];
	
	Globals.getvalue(8022);//Plasma Fuel
	Globals.PlasmaFuel = Globals.data[7];

	Globals.getvalue(8023);//Shotgun shells
	Globals.ShotgunShells = Globals.data[7];
	
	Globals.getvalue(8025);//coin doubler
	Globals.temp_data = Globals.data[7];
	
	Globals.Coins = 0;
	myrenderer.elapsedtimeoffset = 0;
	// Zero loaded ammo and fuel make updatetouch refill from the pools on the first gameplay pass.
	myrenderer.soldier.ammo = 0;
	myrenderer.soldier.fuel = 0;
	myrenderer.elapsedtimeoffset = 0; 
	
	// Tiles go three to a row at x -14, 0 and 14, with each row 20 lower in z: tile 3 lands at
	// (-14, 9980) and tile 5 at (14, 9980). Each type comes from Roads.array, which must hold
	// roadtilecount entries.
	float xoffset = -14;
	float zoffset = 10000.0f;
	
	for(int i=0;i<myrenderer.roadtilecount;i++){		
		myrenderer.roadtiles[i].setposition(xoffset,0,zoffset);
		myrenderer.roadtiles[i].index = i;
		myrenderer.roadtiles[i].type = Roads.array[i];
		myrenderer.roadtiles[i].isVisible = true;
		xoffset = xoffset + 14;
		
		if(xoffset > 14){
			xoffset = -14;
			zoffset = zoffset - 20;
		}
	}
	
	myrenderer.roadsign.setposition(-7,0,9950);
	myrenderer.roadsign.setrotation(-90, 90, 0);
	
	myrenderer.roadsign2.setposition(7,0,9910);
	myrenderer.roadsign2.setrotation(-90, -90, 0);
	
	myrenderer.ammo.setposition(0,0,9950);
	
	Globals.zombiekills = 0;
	
	myrenderer.gasstation.setposition(-20,0,10200);
	
	myrenderer.car1.setposition(-5,0.6f,10280);
	
	myrenderer.car2.setposition(-5,0.6f,10250);

	myrenderer.bus.setposition(-5,0.6f,9840);	
	
	// Each run gets a fresh Marker object.
	myrenderer.marker = new Marker();
	
	for(int i=0;i<myrenderer.sawhorsecount;i++){
		// Sawhorses sit 5 apart starting at z 10220, on x -5 like the cars and bus.
		myrenderer.sawhorse[i].setposition(-5,0,10220+i*5);
	}
	
	for(int i=0;i<myrenderer.zombiecount;i++){
		myrenderer.zombie1[i].reset();
	}
	
	int offset = 10000;
	
	// Two rows of trees, each starting at z 10000 in steps of 20. The fourth argument is 1 for the
	// first half and -1 for the second.
	for(int i=0;i<myrenderer.treecount/2;i++){
		myrenderer.trees[i].setposition(0,0,offset,1);
		myrenderer.trees[i].Type = 0;
		myrenderer.trees[i].setparameters(0,0);
		offset = offset - 20;
	}
	
	offset = 10000;
	
	for(int i=myrenderer.treecount/2;i<myrenderer.treecount;i++){
		myrenderer.trees[i].setposition(0,0,offset,-1);
		myrenderer.trees[i].Type = 0;
		myrenderer.trees[i].setparameters(0,0);			
		offset = offset - 20;
	}
		
	Globals.Last_x = 0;
	Globals.Last_z = 9900;

}

/**
 * Kills the soldier on contact with either car or any sawhorse; testing stops at the first hit.
 */
public void checkcarcollision(){
	boolean collision = false;
	
	collision = myrenderer.car1.checkcollision(myrenderer.soldier.positionx, myrenderer.soldier.positionz);
	
	if(!collision){
		collision = collision = myrenderer.car2.checkcollision(myrenderer.soldier.positionx, myrenderer.soldier.positionz);
	}	
	
	if(!collision){
		for(int i=0;i<myrenderer.sawhorsecount;i++){
			if(!collision){
				collision = myrenderer.sawhorse[i].checkcollision(myrenderer.soldier.positionx, myrenderer.soldier.positionz);	
			}
		}		 
	}
		
	if(collision){
		myrenderer.soldier.set_death1_state();
		}
	
}

/**
 * Picks up the single item box within 0.9 of the soldier, and only while it is visible. Type 0
 * adds stock for the active weapon family: gun ammo 5-25, shells 5-10, rockets 1-5, or fuel and
 * plasma fuel from 1 to under 5. It then rolls a 20% chance of a flare and a separate 10% chance
 * of a grenade. Type 1 adds 5-10 coins. Either type hides the box.
 */
public void checkitemcollision(){
	
	
	float dz = myrenderer.ammo.z - myrenderer.soldier.positionz;
	float dx = myrenderer.ammo.x - myrenderer.soldier.positionx;
	float distance = (float) Math.sqrt(dx*dx + dz*dz);
	
	if(distance < 0.9f){//adjust this to line up with pick up location
		
		if(myrenderer.ammo.type == 0 && myrenderer.ammo.isVisible == true){
			//ammo pickup
			switch(Globals.activeweapon){
			case Globals.M16:
			case Globals.M249: 
			case Globals.AK47: 
			case Globals.MP40: 
			case Globals.UMP45: { //guns
				Globals.Ammo = Globals.Ammo + Globals.myrandom.nextInt(21)+5; 
				break; 
				}
				
			case Globals.SHOTGUN://shotgun
			case Globals.SOSHOTGUN:{
				Globals.ShotgunShells = Globals.ShotgunShells + Globals.myrandom.nextInt(6)+5; 
				break; 
				}
				
			case Globals.RPG: {
				Globals.RPGRounds = Globals.RPGRounds + Globals.myrandom.nextInt(5)+1; 
				break; 
				}
				
			case Globals.FLAMETHROWER: {
				Globals.Fuel = Globals.Fuel + (Globals.myrandom.nextFloat()*4.0f)+1; 
				break; 
				}
				
			case Globals.PLASMARIFLE: 
			case Globals.BIOSHOTGUN: 
			case Globals.ENERGYWEAPON:  {
				Globals.PlasmaFuel = Globals.PlasmaFuel + (Globals.myrandom.nextFloat()*4.0f)+1; 
				break; 
				}
				
			default:  
				break; 
			}//end switch
			
			//recharge flares and grenades too sometimes...
			float test = Globals.myrandom.nextFloat();
			if(test < 0.2){Globals.Flares++;}
			if(Globals.myrandom.nextFloat() < 0.1){Globals.Grenades++;}
			
			myrenderer.ammo.isVisible = false;
			sounds.play(selectweaponsound, 1, 1, 1, 0, 1);
		}else if(myrenderer.ammo.type == 1 && myrenderer.ammo.isVisible == true){
			//coins pickup
			Globals.Coins = Globals.Coins + Globals.myrandom.nextInt(6)+5; 
			myrenderer.ammo.isVisible = false;
			sounds.play(coin3sound, 1, 1, 1, 0, 1);}					
	}	
}




/**
 * Called for a zombie in a movable state. Within 0.5 the soldier dies, the camera is set to state
 * 2 and the zombie eats; within 15 a random roll may set it running.
 */
public void checkzombiecollsion(int index){
	//kill the soldier if the zombie reaches him, otherwise sometimes make nearby zombies run
	
	float dz = myrenderer.zombie1[index].positionz - myrenderer.soldier.positionz;
	float dx = myrenderer.zombie1[index].positionx - myrenderer.soldier.positionx;
	float distance = (float) Math.sqrt(dx*dx + dz*dz);
	
	if(distance < 0.5f){
		myrenderer.soldier.set_death1_state();
		Camera.CameraState = 2;//if soldier is eaten set camera to orbit
		myrenderer.zombie1[index].set_eat_state();
		
	}else if(distance < 15){
		
		float temp = Globals.myrandom.nextFloat();//chase soldier if in range
		
		// The zombie runs on a roll below 0.01, except for rolls below 0.005 when its z is greater
		// than the soldier's. That makes 1% per pass behind or level and 0.5% ahead.
		if(!(temp < 0.005f && dz > 0) && temp < 0.01f){
			myrenderer.zombie1[index].setrun();
		}
	}		
}

//test the i th bullet
//input is the bullet number
public void  checkcollision(int index){
	// A zombie below state 8 within 0.9 of the bullet dies and the bullet is hidden at once. The
	// isVisible test then skips every later zombie, so one bullet kills at most one. The blood
	// uses the zombie's x and height but the bullet's z.
	for(int i=0;i<myrenderer.zombiecount;i++){
		if(myrenderer.zombie1[i].animationstate < 8 && myrenderer.bullets[index].isVisible == true){										
				float dz = (float) (myrenderer.zombie1[i].positionz - myrenderer.bullets[index].positionz);
				float dx = (float) (myrenderer.zombie1[i].positionx - myrenderer.bullets[index].positionx);
				float distance = (float) Math.sqrt(dx*dx + dz*dz);
				
				if(distance < 0.9f){
					myrenderer.zombie1[i].set_death_state();
					myrenderer.bullets[index].isVisible = false;
					Blood2.newBlood(myrenderer.zombie1[i].positionx,myrenderer.zombie1[i].positiony,myrenderer.bullets[index].positionz);
					Blood2.newBlood(myrenderer.zombie1[i].positionx,myrenderer.zombie1[i].positiony,myrenderer.bullets[index].positionz);
					Blood2.newBlood(myrenderer.zombie1[i].positionx,myrenderer.zombie1[i].positiony,myrenderer.bullets[index].positionz);
					
				}			
		}		
	}	
}

//grenade explosion
public void checkgrenadecollision(int index){
	//detect explosion collision - proximity based
	if(myrenderer.zombie1[index].animationstate < 8 && Globals.explosiontime < 0.2){										
				// While explosiontime is under 0.2, the blast at (explosionx, explosionz) throws
				// zombies within 3 along (dx, dz) and kills those from 3 to 5 away.
				float dz = (float) (myrenderer.zombie1[index].positionz - Globals.explosionz);
				float dx = (float) (myrenderer.zombie1[index].positionx - Globals.explosionx);
				float distance = (float) Math.sqrt(dx*dx + dz*dz);				
				if(distance < 3){
					myrenderer.zombie1[index].set_explode_state(dx, dz);
				}else if(distance < 5){
					myrenderer.zombie1[index].set_death_state();
				}
	}

	//detect bounce collision
	for(int i=0;i<4;i++){
		
		// Independent of the blast: a zombie within 0.5 of a grenade moving slower than 0.1 eats
		// it, and an idle zombie (state 0) within 7 runs.
		if(myrenderer.zombie1[index].animationstate < 8  && myrenderer.grenade[i].isVisible == true){										
				float dz = (float) (myrenderer.zombie1[index].positionz - myrenderer.grenade[i].z);
				float dx = (float) (myrenderer.zombie1[index].positionx - myrenderer.grenade[i].x);
				float distance = (float) Math.sqrt(dx*dx + dz*dz);
				
				if(distance < 0.5 && myrenderer.grenade[i].speed < 0.1f){//eat stationary grenade
					myrenderer.zombie1[index].set_eat_state();
				}else if(distance < 7 && myrenderer.zombie1[index].animationstate == 0 ){//run from (bouncing) grenade			
					myrenderer.zombie1[index].setrun();
				}			
		}				
	}
				
}

/**
 * A live zombie within 1 of any visible rocket explodes, and so does the rocket; GameLoop calls
 * this only while the RPG is the active weapon.
 */
public void checkrpgcollision(int index){
	//detect explosion collision - proximity based
	for(int i=0;i<4;i++){
			if(myrenderer.zombie1[index].animationstate < 8 && myrenderer.rpg[i].isVisible == true){										
				float dz = (float) (myrenderer.zombie1[index].positionz - myrenderer.rpg[i].z);
				float dx = (float) (myrenderer.zombie1[index].positionx - myrenderer.rpg[i].x);
				float distance = (float) Math.sqrt(dx*dx + dz*dz);
				
				if(distance < 1){
					myrenderer.rpg[i].setexplodestate();//set RPG missile to explode state
					myrenderer.zombie1[index].set_explode_state(dx, dz);//explode zombie
				}			
			}			
	}				
}

//input is fire position, output is zombie position set to burn/kill state
public void checkfirecollision(int index){
	// Tests one fire particle against every visible zombie below state 8; only particles younger
	// than 0.25 kill. Shotgun pellets are fire particles, so with a shotgun each kill also sprays
	// ten blood.
	for(int i=0;i<myrenderer.zombiecount;i++){
		if(myrenderer.zombie1[i].animationstate < 8 && myrenderer.zombie1[i].isVisible){										
				float dz = (float) (myrenderer.zombie1[i].positionz - Fire.positionz[index]);
				float dx = (float) (myrenderer.zombie1[i].positionx - Fire.positionx[index]);
				float distance = (float) Math.sqrt(dx*dx + dz*dz);
				
				if(distance < 0.9f && Fire.timearray[index] < 0.25f){
					myrenderer.zombie1[i].set_death_state();
					
					if(Globals.activeweapon == Globals.SHOTGUN || Globals.activeweapon == Globals.SOSHOTGUN){//if using shotgun spawn gunblood too
						for(int k=0;k<10;k++){
							Blood2.newBlood(myrenderer.zombie1[i].positionx,myrenderer.zombie1[i].positiony,myrenderer.zombie1[i].positionz);
						}
					}
				}			
		}		
	}	
}

//input is plasma position, output is zombie position set to to death state
public void checkplasmacollision(int index){
	// Same test for a plasma particle, reading the BioStuff arrays. The shotgun blood check looks
	// at the active weapon, not at where the particle came from.
	for(int i=0;i<myrenderer.zombiecount;i++){
		if(myrenderer.zombie1[i].animationstate < 8 && myrenderer.zombie1[i].isVisible){										
				float dz = (float) (myrenderer.zombie1[i].positionz - BioStuff.positionz[index]);
				float dx = (float) (myrenderer.zombie1[i].positionx - BioStuff.positionx[index]);
				float distance = (float) Math.sqrt(dx*dx + dz*dz);
				
				if(distance < 0.9f && BioStuff.timearray[index] < 0.25f){
					myrenderer.zombie1[i].set_death_state();
					
					if(Globals.activeweapon == Globals.SHOTGUN || Globals.activeweapon == Globals.SOSHOTGUN){//if using shotgun spawn gunblood too
						for(int k=0;k<10;k++){
							Blood2.newBlood(myrenderer.zombie1[i].positionx,myrenderer.zombie1[i].positiony,myrenderer.zombie1[i].positionz);
						}
					}
				}			
		}		
	}	
}


/**
 * Shows the coin tab with 5 entries, which caps the list offset at 0.5, and highlights item 0.
 */
public void setcoinmenu(){
	Globals.menudisplay = Globals.COINDISPLAY;
	Globals.weaponcount = 5;
	Globals.purchaseitem = 0;
}



/**
 * Acts only once loaded ammo is 0 or less. Guns take a full clip of activeclipsize from
 * Globals.Ammo, or whatever remains: with a clip of 30 and 45 in the pool, 30 load and 15 remain,
 * then 15 load and 0 remain, and after that firing stops. Rockets load five at a time from
 * RPGRounds. Each load calls set_reloadstate.
 */
public void updateammo(){
    //check if active weapon has run out of ammunition and update
	
	if(myrenderer.soldier.ammo <= 0){
		switch(Globals.activeweapon){
			case Globals.M16: 
			case Globals.M249: 
			case Globals.AK47: 
			case Globals.MP40: 
			case Globals.UMP45: {
		    	if(Globals.Ammo >= Globals.activeclipsize){
		    		myrenderer.soldier.ammo = Globals.activeclipsize;
		    		Globals.Ammo =  Globals.Ammo - Globals.activeclipsize;//remove used ammo from player pool
		    		myrenderer.soldier.set_reloadstate();
		    	}else if(Globals.Ammo > 0){
		    		myrenderer.soldier.ammo = Globals.Ammo; 
		    		Globals.Ammo = 0;
		    		myrenderer.soldier.set_reloadstate();
		    	}
		        break; 
		    }
			
			case Globals.RPG: {
				if(Globals.RPGRounds >= 5){
		    		myrenderer.soldier.ammo = 5; 
		    		Globals.RPGRounds =  Globals.RPGRounds - 5;//remove used clip from player pool
		    		myrenderer.soldier.set_reloadstate();
		    	}else if(Globals.RPGRounds > 0){
		    		myrenderer.soldier.ammo = Globals.RPGRounds; 
		    		Globals.RPGRounds = 0; 
		    		myrenderer.soldier.set_reloadstate();
		    	}
		        break; 
		        }		
			default: break; 
		}
	}
	
}

/**
 * Shells load ten at a time, so 23 shells give loads of 10, 10 and then 3.
 */
public void updateshotgunammo(){
	if(myrenderer.soldier.ammo <= 0){
		if(Globals.ShotgunShells >= 10){
    		myrenderer.soldier.ammo = 10; 
    		Globals.ShotgunShells =  Globals.ShotgunShells- 10;//remove used ammo from player pool
    		myrenderer.soldier.set_reloadstate();
    	}else if(Globals.ShotgunShells > 0){
    		myrenderer.soldier.ammo = Globals.ShotgunShells; 
    		Globals.ShotgunShells = 0; 
    		myrenderer.soldier.set_reloadstate();
    	}	
	}		
}

/**
 * Each tank holds 5. The case for 8 draws from Globals.Fuel, and the three plasma weapons share
 * PlasmaFuel: 7.5 plasma fuel loads 5 and then 2.5.
 */
public void updatefuel(){
	if(myrenderer.soldier.fuel <= 0){
		switch(Globals.activeweapon)
		{case 8:{
			//flamethrower update
			if(Globals.Fuel >= 5.0f){
	    		myrenderer.soldier.fuel = 5.0f; 
	    		Globals.Fuel =  Globals.Fuel - 5.0f;//remove used ammo from player pool
	    		myrenderer.soldier.set_reloadstate();
	    	}else if(Globals.Fuel > 0){
	    		myrenderer.soldier.fuel = Globals.Fuel; 
	    		Globals.Fuel = 0; 
	    		myrenderer.soldier.set_reloadstate();
	    	}				
			
			break;
		}
		
		case Globals.PLASMARIFLE:{
			//plasma gun update
			if(Globals.PlasmaFuel >= 5.0f){
	    		myrenderer.soldier.fuel = 5.0f; 
	    		Globals.PlasmaFuel =  Globals.PlasmaFuel - 5.0f;//remove used ammo from player pool
	    		myrenderer.soldier.set_reloadstate();
	    	}else if(Globals.PlasmaFuel > 0){
	    		myrenderer.soldier.fuel = Globals.PlasmaFuel; 
	    		Globals.PlasmaFuel = 0; 
	    		myrenderer.soldier.set_reloadstate();
	    	}	
				
			break;
				}		
		
		
		case Globals.BIOSHOTGUN:{
				//plasma shotgun update
				if(Globals.PlasmaFuel >= 5.0f){
		    		myrenderer.soldier.fuel = 5.0f; 
		    		Globals.PlasmaFuel =  Globals.PlasmaFuel - 5.0f;//remove used ammo from player pool
		    		myrenderer.soldier.set_reloadstate();
		    	}else if(Globals.PlasmaFuel > 0){
		    		myrenderer.soldier.fuel = Globals.PlasmaFuel; 
		    		Globals.PlasmaFuel = 0; 
		    		myrenderer.soldier.set_reloadstate();
		    	}	
					
				break;
			}
		
		case Globals.ENERGYWEAPON:{
				//plasma flamethrower update
				if(Globals.PlasmaFuel >= 5.0f){
		    		myrenderer.soldier.fuel = 5.0f; 
		    		Globals.PlasmaFuel =  Globals.PlasmaFuel - 5.0f;//remove used ammo from player pool
		    		myrenderer.soldier.set_reloadstate();
		    	}else if(Globals.PlasmaFuel > 0){
		    		myrenderer.soldier.fuel = Globals.PlasmaFuel; 
		    		Globals.PlasmaFuel = 0; 
		    		myrenderer.soldier.set_reloadstate();
		    	}	
					
				break;
			}
				
			default:
				break;
			}
		}
	}

	/**
	 * Runs GameLoop on a daemon thread, which does not keep the JVM alive. The field is nulled
	 * after start, so no reference to the thread is held here.
	 */
	public synchronized void startGameThread(){
		GameThread = new Thread(new Runnable(){
			@Override
			    public void run(){GameLoop();}
			});
		GameThread.setDaemon(true);
		GameThread.start();
		GameThread = null;
	}

	/**
	 * Copies the event because the framework may reuse the original once this returns. The copy is
	 * handled on the GL thread through queueEvent and recycled there. Returning true keeps the
	 * rest of the gesture arriving.
	 */
	@Override
	public boolean onTouchEvent(final MotionEvent event){
	
		final MotionEvent copy = MotionEvent.obtain(event);
		queueEvent(new Runnable(){ 
		@Override
		public void run() {
		MotionEvent event = copy;
		int action = event.getAction();

		switch (action & MotionEvent.ACTION_MASK){
		case MotionEvent.ACTION_DOWN:
			int pid = event.getPointerId(event.getActionIndex());
			float px = event.getX(event.getActionIndex());
			float py = event.getY(event.getActionIndex());
					
			// Coordinates are divided by screen size, giving 0 to 1 from the top-left. The move
			// position starts equal to the down position, so a tap with no move reads as zero
			// drag.
			touchx = px/Camera.ScreenWidth;
			touchy = py/Camera.ScreenHeight;
			touchdowntime = System.nanoTime();
			
			movex = touchx; 
			movey = touchy;
			touchup = false;
					
			// The right half arms firing and the left half arms boost; exactly 0.5 arms neither.
			if(px/Camera.ScreenWidth > 0.5f){
				fireflag = true;
				gunid = pid;
			}
				
			if(px/Camera.ScreenWidth < 0.5f){
				boostflag = true;
				boostid = pid;
			}
			touchflag = true;
			
			// Saved so that a menu drag scrolls from where the list was at touch-down.
			weaponsoffsetinitial = Globals.weaponmenuoffset;
			
			break;
		case MotionEvent.ACTION_UP:
			// Last finger up: every flag is cleared and the release is stored for the game thread
			// to consume.
			touchflag = false;
			boostflag = false;
			fireflag = false;
			
			touchup = true;
			touchuptime = System.nanoTime();	
			
			break;
			
		case MotionEvent.ACTION_POINTER_DOWN:
			int p1id = event.getPointerId(event.getActionIndex());
			float px1 = event.getX(event.getActionIndex());
			float py1 = event.getY(event.getActionIndex());
		
			
			// A second finger arms the half it lands on but leaves touchx, touchy and touchflag
			// unchanged.
			if(px1/Camera.ScreenWidth > 0.5f){
				fireflag = true;
				gunid = p1id;
			}
						
			if(px1/Camera.ScreenWidth < 0.5f){
				boostflag = true;
				boostid = p1id;
			}
			
			break;		
			
			case MotionEvent.ACTION_MOVE: 
				// For move events the action index is 0, so only the first pointer is read. It
				// re-arms the half it is over, but moving across the middle does not clear the
				// other flag.
				int pid2 = event.getPointerId(event.getActionIndex());
				float px2 = event.getX(event.getActionIndex());
				float py2 = event.getY(event.getActionIndex());
			
				movex = px2/Camera.ScreenWidth;
				movey = py2/Camera.ScreenHeight;
					
				if(px2/Camera.ScreenWidth > 0.5f){
					fireflag = true;
					gunid = pid2;
				}
					
				if(px2/Camera.ScreenWidth < 0.5f){
					boostflag = true;
					boostid = pid2;
				}
			
				
				break;
		
			case MotionEvent.ACTION_POINTER_UP: 
				int pid3 = event.getPointerId(event.getActionIndex());	
					
				// Only the flag whose pointer lifted is cleared.
				if(pid3 == gunid){
					fireflag = false;
				}
					
				if(pid3 == boostid){
					boostflag = false;
				}
				break;
			}
		event.recycle();
		}
	}); 
	
		return true; 
	}
	
	
	
	@Override  
	public void onAccuracyChanged(Sensor sensor, int accuracy) {}@Override  
	public void onSensorChanged(final SensorEvent event) { 
		// Applied on the GL thread. The steering command follows one accelerometer axis only while
		// Camera.y exceeds 4; otherwise it is set to zero.
		queueEvent(new Runnable(){ public void run() {
		int type = event.sensor.getType();
		 
		if (type == Sensor.TYPE_ACCELEROMETER){
			
			// A nonzero screenrotation uses the negated second axis; zero uses the first axis as
			// it is.
			if(Camera.screenrotation != 0){//is portrait 
				//x axis alters y rotation;y axis alters x rotation			
				if(Camera.y > 4) {//some dead zone around 0
					myrenderer.soldier.anglecommand = -event.values[1];
				}else{
					myrenderer.soldier.anglecommand = 0;
				}
			
			}else{//is landscape
				//x axis alters x rotation y axis alters y rotation
				if(Camera.y > 4) {//some dead zone around 0
					myrenderer.soldier.anglecommand = event.values[0];
				}else{
					myrenderer.soldier.anglecommand = 0;
				}
			}//end if orienation
		}//end if type
		}
		});
	
	}
	

}
