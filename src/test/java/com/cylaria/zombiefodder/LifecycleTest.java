/*
 * Checks the game across the activity lifecycle and a finish-and-relaunch. Pausing on the menu
 * holds nothing. Pausing during a run sets Globals.paused, stops the music and freezes Distance.
 * After a resume the run stays paused until a tap. Progress written through Globals.setvalue reads
 * back by key after a relaunch, and the whole of Globals.data2 comes back unchanged.
 */
package com.cylaria.zombiefodder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class LifecycleTest extends GameTest {

	@Test
	public void leavingARunPausesItUntilATouchIsReleased() {
		menu();
		game.controller.pause();
		assertFalse(Globals.paused);// outside a run nothing is held
		game.controller.resume();
		run();
		game.tap(0.9f, 0.5f);
		game.frames(10);
		game.controller.pause();
		assertTrue(Globals.paused);
		assertFalse(game.view.mymedia.isPlaying());
		// Two frames let any update already under way finish, so the distance taken next is the
		// frozen one.
		game.frames(2);
		int distance = Globals.Distance;
		game.frames(20);
		assertEquals(distance, Globals.Distance);

		game.controller.resume();
		assertTrue(game.view.mymedia.isPlaying());
		game.frames(10);
		assertTrue(Globals.paused);
		game.tap(0.9f, 0.5f);
		assertFalse(Globals.paused);
		assertTrue(game.framesUntil(() -> Globals.Distance > distance, 60));
	}

	@Test
	public void progressSurvivesFinishingAndRelaunching() {
		game.onGLThread(() -> {
			Globals.setvalue(7777, 20000);
			Globals.setvalue(8100, 5);
			Globals.setvalue(18117, 0);
			Globals.setvalue(16011, 1);
			Globals.setvalue(18025, 1);
		});
		int[] before = Globals.data2.clone();
		game.finish();
		// Zeroing data2 before the launch means the values checked below can only have come back
		// from what finish() saved.
		Arrays.fill(Globals.data2, 0);
		game.launch();
		// 20000 coins credited, less the 15000 that buying weapon 5 through 8100 is expected to
		// cost and the 50 of the flare pack bought through 18117, leaves 4950.
		assertEquals(20000 - 15000 - 50, game.value(2348));
		assertEquals(5431, game.value(7105));
		assertEquals(10, game.value(8017));
		assertEquals(1, game.value(16011));
		assertEquals(1, game.value(8025));
		assertTrue(Arrays.equals(before, Globals.data2));
	}
}
