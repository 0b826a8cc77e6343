package com.cylaria.zombiefodder;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Launches the game for each test, as a new player, and stops it after. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	GameDriver game;

	@Before
	public void launch() {
		game = new GameDriver();
	}

	@After
	public void finish() {
		game.finish();
	}

	/** Plays from the start to the title screen, then taps into the menu. */
	void menu() {
		assertTrue(game.framesUntil(() -> game.view.myrenderer.drawstate == MainRenderer.DRAWMAINMENU, 20));
		game.tap(0.5f, 0.5f);
		assertTrue(game.framesUntil(() -> Globals.GameState == Globals.EQUIPSCREEN, 10));
	}

	/** From the menu, the start corner starts a run. */
	void run() {
		game.tap(0.9f, 0.9f);
		assertTrue(game.framesUntil(() -> Globals.GameState == Globals.RUNNING, 10));
	}

	/** A zombie at the soldier's feet. */
	void killSoldier() {
		game.onGLThread(() -> {
			game.view.myrenderer.zombie1[0].positionx = Soilder.positionx;
			game.view.myrenderer.zombie1[0].positionz = Soilder.positionz;
		});
	}

	/** Kills the soldier, then waits for the results. */
	void die() {
		killSoldier();
		assertTrue(game.framesUntil(() -> Globals.GameState == Globals.GAMEOVER, 400));
	}
}
