/*
 * Drives whole runs by touches, tilts and frames and checks the soldier's shooting, steering,
 * throws, pickups and death through Globals. It tests the turn rate of a zombie and of the soldier
 * on their own. It also checks how a run ends: game over more than 2.5 s after death, coins
 * doubled into the balance, stock and kill statistics stored in data2, and scores and the rank
 * achievement sent to the signed-in games client.
 */
package com.cylaria.zombiefodder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;

public class RunTest extends GameTest {

	MainRenderer renderer() {
		return game.view.myrenderer;
	}

	@Test
	public void theSoldierRunsShootsSteersThrowsPicksUpAndDiesOnACar() {
		game.onGLThread(() -> {
			// Sets rounds to 100 and flares and grenades to 5 before the run loads them. 100 less
			// a clip of 20 gives the 80 asserted below.
			Globals.setvalue(18019, 100);
			Globals.setvalue(18017, 5);
			Globals.setvalue(18018, 5);
		});
		menu();
		run();
		assertEquals(5, Globals.Flares);
		assertEquals(5, Globals.Grenades);
		game.frames(4);
		assertEquals(80, Globals.Ammo);// a clip of 20 loaded from the stock
		int distance = Globals.Distance;
		assertTrue(game.framesUntil(() -> Globals.Distance > distance + 4, 120));

		game.touch(MotionEvent.ACTION_DOWN, 0.9f, 0.5f);
		// With fire held, the first zombie is put 10 units ahead of the soldier before each batch
		// of 10 frames. This repeats until a kill counts, at most 40 times.
		for (int i = 0; i < 40 && Globals.zombiekills == 0; i++) {
			game.onGLThread(() -> {// a zombie straight ahead
				renderer().zombie1[0].positionx = Soilder.positionx;
				renderer().zombie1[0].positionz = Soilder.positionz - 10;
			});
			game.frames(10);
		}
		assertEquals(1, Globals.zombiekills);
		assertTrue(renderer().soldier.ammo < 20);
		game.touch(MotionEvent.ACTION_UP, 0.9f, 0.5f);

		assertTrue(game.framesUntil(() -> Camera.y > 4, 300));// the camera's climb ends the dead zone
		float x = Soilder.positionx;
		// A tilt of 5 must carry the soldier more than 0.5 to the right within 30 frames. Tilt 0
		// then stops the steering so it cannot affect the throws.
		game.tilt(5);
		game.frames(30);
		assertTrue(Soilder.positionx > x + 0.5f);
		game.tilt(0);

		game.touch(MotionEvent.ACTION_DOWN, 0.1f, 0.3f);// left edge, upper: a flare
		assertTrue(game.framesUntil(() -> Globals.Flares == 4, 60));
		game.touch(MotionEvent.ACTION_UP, 0.1f, 0.3f);
		game.touch(MotionEvent.ACTION_DOWN, 0.1f, 0.5f);// left edge, middle: a grenade
		assertTrue(game.framesUntil(() -> Globals.Grenades == 4, 60));
		game.touch(MotionEvent.ACTION_UP, 0.1f, 0.5f);

		int ammo = Globals.Ammo;
		// A box of type 0 placed 3 units ahead is taken once it turns invisible, and must add at
		// least 5 rounds.
		game.onGLThread(() -> {
			renderer().ammo.setposition(Soilder.positionx, 0, Soilder.positionz - 3);
			renderer().ammo.type = 0;
			renderer().ammo.isVisible = true;
		});
		assertTrue(game.framesUntil(() -> !renderer().ammo.isVisible, 60));
		assertTrue(Globals.Ammo >= ammo + 5);

		game.onGLThread(() -> {// the soldier runs into a car
			Soilder.positionx = renderer().car1.x;
			Soilder.positionz = renderer().car1.z + 5;
		});
		assertTrue(game.framesUntil(() -> renderer().soldier.animationstate >= Soilder.DEATH1, 60));
	}

	@Test
	public void turnsTakeTheShortWayAtTheStatedRate() {
		float[] turned = new float[2];
		// With elapsedtime 0.02 both turns are expected to move 0.02 rad, one radian per second.
		// The zombie heads at -PI+0.1 and its target lies at PI-0.1, 0.2 rad away across the ±PI
		// seam, so the short way lowers its angle by 0.02. The reloading soldier sits 0.2 rad
		// short of its command and gains 0.02.
		game.onGLThread(() -> {
			Globals.elapsedtime = 0.02;
			Zombie1 zombie = new Zombie1(0);// heading just past -PI, its target just short of PI
			zombie.positionx = 5;
			zombie.positionz = Camera.z;
			zombie.currentangle = (float) -Math.PI + 0.1f;
			zombie.targetx = 5 + 20 * (float) Math.cos(Math.PI - 0.1);
			zombie.targetz = Camera.z + 20 * (float) Math.sin(Math.PI - 0.1);
			zombie.update();
			turned[0] = zombie.currentangle - ((float) -Math.PI + 0.1f);

			Soilder soldier = renderer().soldier;// reloading, 0.2 rad off its command
			soldier.animationstate = Soilder.RELOAD;
			soldier.anglecommand = 0;
			soldier.currentangle = (float) -Math.PI / 2 - 0.2f;
			soldier.update2();
			turned[1] = soldier.currentangle - ((float) -Math.PI / 2 - 0.2f);
		});
		assertEquals(-0.02f, turned[0], 1e-4f);
		assertEquals(0.02f, turned[1], 1e-4f);
	}

	@Test
	public void deathEndsTheRunAfterThreeSecondsAndBanksTheResults() {
		// Turns the doubler on and sets lifetime kills to 24 and flares to 3. The run's one kill
		// then makes 25 kills.
		game.onGLThread(() -> {
			Globals.setvalue(18025, 1);
			Globals.setvalue(16014, 24);
			Globals.setvalue(18017, 3);
		});
		game.activity.games.signIn();
		menu();
		run();
		game.onGLThread(() -> {// a box of coins at the soldier's feet
			renderer().ammo.setposition(Soilder.positionx, 0, Soilder.positionz - 0.5f);
			renderer().ammo.type = 1;
			renderer().ammo.isVisible = true;
		});
		assertTrue(game.framesUntil(() -> Globals.Coins > 0, 30));
		Globals.zombiekills = 1;
		killSoldier();
		assertTrue(game.framesUntil(() -> renderer().soldier.animationstate >= Soilder.DEATH1, 10));
		// Time starts at the death animation, and game over must come more than 2.5 s of wall time
		// later.
		long death = System.nanoTime();
		assertTrue(game.framesUntil(() -> Globals.GameState == Globals.GAMEOVER, 400));
		assertTrue(System.nanoTime() - death > 2_500_000_000L);

		assertEquals(2 * Globals.Coins, game.value(2348));
		assertEquals(3, game.value(8017));
		// 24 lifetime kills plus this run's 1 make 25, which takes the rank at 8024 from 0 to 1.
		assertEquals(25, game.value(16014));
		assertEquals(1, game.value(8024));
		String saved = game.activity.settings().getString("data2", null);
		// The 49th comma-separated field of the saved data2 string holds the doubled balance.
		assertEquals(String.valueOf(2 * Globals.Coins), saved.split(",")[48]);
		assertEquals("{leaderboard_distance=" + Globals.Distance + ", leaderboard_highscore="
				+ (100 + Globals.Distance) + ", leaderboard_zombie_kills=1}",
				game.activity.games.getBestScores().toString());
		assertEquals("[achievement_private_first_class]", game.activity.games.getUnlocked().toString());
		assertFalse(Globals.paused);
	}
}
