package com.cylaria.zombiefodder;

import android.view.MotionEvent;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game on this host: mvn -q test -Dtest=GameRunner [-Dgame.script=FILE]. Plain mvn test
 * does not run it. A script holds one command a line: frames N, tap X Y, down X Y, move X Y, up,
 * tilt V, pause, resume, restart, state (X and Y are fractions of the screen). Without a script
 * the game plays to its title screen and prints its state.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRunner {

	@Test
	public void play() throws Exception {
		String script = System.getProperty("game.script");
		List<String> lines = script == null ? Arrays.asList("frames 10", "state")
				: Files.readAllLines(Paths.get(script));
		GameDriver game = new GameDriver();
		for (String line : lines) {
			String[] w = line.trim().split("\\s+");
			switch (w[0]) {
			case "frames": game.frames(Integer.parseInt(w[1])); break;
			case "tap": game.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
			case "down": game.touch(MotionEvent.ACTION_DOWN, Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
			case "move": game.touch(MotionEvent.ACTION_MOVE, Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
			case "up": game.touch(MotionEvent.ACTION_UP, game.view.touchx, game.view.touchy); break;
			case "tilt": game.tilt(Float.parseFloat(w[1])); break;
			case "pause": game.controller.pause(); break;
			case "resume": game.controller.resume(); break;
			case "restart": game.restart(); break;
			case "state": System.out.println(game.state()); break;
			default: break;
			}
		}
		game.finish();
	}
}
