package com.cylaria.zombiefodder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	GameDriver game;

	@Before
	public void setUp() {
		game = new GameDriver();
	}

	@After
	public void tearDown() {
		game.finish();
	}

	@Test
	public void firstFramesLoadTheGameAndShowTheTitle() {
		game.frame();
		assertEquals(MainRenderer.SPLASHSCREEN, game.view.myrenderer.drawstate);
		assertTrue(Globals.MainMenuTex > 0);
		game.frames(10);
		assertEquals(MainRenderer.DRAWMAINMENU, game.view.myrenderer.drawstate);
		assertEquals(3, Globals.GameState);
		System.out.println(game.state());
	}
}
