/*
 * Checks start-up. The screen size comes from the game driver, and every shader has a non-zero
 * program id. The first frame draws the splash and loads the font and title textures, the second
 * loads scene textures such as fire and guard rail, and within ten more frames the title menu is
 * drawn with the state at MAINSCREEN.
 */
package com.cylaria.zombiefodder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends GameTest {

	@Test
	public void firstFramesShowTheSplashLoadEverythingAndReachTheTitle() {
		assertEquals(GameDriver.WIDTH, Globals.ScreenWidth);
		assertEquals(GameDriver.HEIGHT, Globals.ScreenHeight);
		for (int program : new int[] {StandardShader.Object, Zombie1Shader.Object, Zombie1DepthShader.Object,
				WeaponsShader.Object, WeaponDepthShader.Object, ScaleShader.Object, ObjectDepthShader.Object,
				BlendShader.Object, BonesShader.Object, FireShader.Object, WaterShader.Object,
				ReflectionShader.Object, TreeDepthShader.Object, HelmutShader.Object, ObjectShader.Object,
				BloodShader.Object}) {
			assertNotEquals(0, program);
		}
		Globals.GameState = Globals.PAUSED;// the game thread sets the title once it is released
		game.frame();
		assertEquals(MainRenderer.SPLASHSCREEN, game.view.myrenderer.drawstate);
		// Texture names above 0 show the splash frame has loaded these before any scene texture is
		// checked.
		assertTrue(Globals.fontTex > 0 && Globals.MainMenuTex > 0 && Globals.BackgroundTex > 0);
		game.frame();
		assertTrue(Globals.FireTex > 0 && Globals.GuardRailTex > 0);
		assertTrue(game.framesUntil(() -> Globals.GameState == Globals.MAINSCREEN
				&& game.view.myrenderer.drawstate == MainRenderer.DRAWMAINMENU, 10));
	}
}
