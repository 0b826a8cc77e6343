/*
 * Drives the title and equip screens by taps at fractions of the screen and checks Globals and the
 * native store's keys after each one. There is one test per menu tab: weapons, items, store,
 * stats, the games service and links. Coins are credited straight through key 7777. The billing
 * and games clients kept on game.activity record purchases, scores and unlocks, and Robolectric's
 * shadow of the activity records the intents started, so each test can assert what reached them.
 */
package com.cylaria.zombiefodder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

import billing.BillingService;
import playgames.GamesClient;

public class MenuTest extends GameTest {

	/**
	 * Credits coins through key 7777, run through game.onGLThread like the other store writes in
	 * these tests.
	 */
	void credit(int coins) {
		game.onGLThread(() -> Globals.setvalue(7777, coins));
	}

	/**
	 * Takes the next started activity from Robolectric's shadow and joins its action and data. If
	 * nothing was started, intent is null and this throws.
	 */
	String lastIntent() {
		Intent intent = shadowOf(game.activity).getNextStartedActivity();
		return intent.getAction() + " " + intent.getDataString();
	}

	@Test
	public void onlyAReleaseInTheMiddleThirdOpensTheMenu() {
		// Waits up to 20 frames for the title to draw. Releases at 0.2 and 0.8 of the width must
		// leave the state at MAINSCREEN, and only one in the middle third moves it to EQUIPSCREEN.
		assertTrue(game.framesUntil(() -> game.view.myrenderer.drawstate == MainRenderer.DRAWMAINMENU, 20));
		game.tap(0.2f, 0.5f);
		game.tap(0.8f, 0.5f);
		assertEquals(Globals.MAINSCREEN, Globals.GameState);
		game.tap(0.5f, 0.5f);
		assertTrue(game.framesUntil(() -> Globals.GameState == Globals.EQUIPSCREEN, 10));
	}

	@Test
	public void aTapThatArrivesWithinOneFrameStillCounts() {
		assertTrue(game.framesUntil(() -> game.view.myrenderer.drawstate == MainRenderer.DRAWMAINMENU, 20));
		game.tap(0.2f, 0.5f);
		// Checks that a press and release landing between two frames still opens the menu.
		game.quickTap(0.5f, 0.5f);
		assertTrue(game.framesUntil(() -> Globals.GameState == Globals.EQUIPSCREEN, 10));
	}

	@Test
	public void weaponsTabBuysEquipsAndRearms() {
		menu();
		game.tap(0.1f, 0.8f);// row 3, the AK47 at 5000 coins
		assertEquals(3, Globals.purchaseitem);
		// With a zero balance the buy is refused: the coin display opens and 7103 still reads
		// 1345, not owned.
		game.tap(0.65f, 0.65f);
		assertEquals("YOU_NEED_MORE_COINS", Globals.message);
		assertEquals(Globals.COINDISPLAY, Globals.menudisplay);
		assertEquals(1345, game.value(7103));

		// 6000 coins cover the 5000 price, so the buy leaves the 1000 asserted below.
		credit(6000);
		game.tap(0.33f, 0.1f);
		game.tap(0.1f, 0.8f);
		game.tap(0.65f, 0.65f);
		assertEquals(1000, game.value(2348));
		assertEquals(5431, game.value(7103));
		assertEquals(0, Globals.activeweapon);
		// A second press on the now owned weapon equips it instead of buying it again.
		game.tap(0.65f, 0.65f);
		assertEquals(3, Globals.activeweapon);

		game.tap(0.1f, 0.1f);// the M16's row re-arms it
		assertEquals(0, Globals.activeweapon);
		game.tap(0.1f, 0.8f);
		assertEquals(3, Globals.activeweapon);
	}

	@Test
	public void itemsTabBuysAPackFor50Coins() {
		menu();
		credit(99);
		game.tap(0.5f, 0.1f);
		game.tap(0.1f, 0.3f);// row 1, flares
		assertEquals(1, Globals.purchaseitem);
		game.tap(0.5f, 0.7f);
		assertEquals(49, game.value(2348));
		assertEquals(10, game.value(8017));
		game.tap(0.5f, 0.7f);
		assertEquals(49, game.value(2348));
		assertEquals(10, game.value(8017));
	}

	@Test
	public void storeTabGrantsOnlyPaidPurchases() {
		menu();
		game.tap(0.66f, 0.1f);
		assertEquals(Globals.COINDISPLAY, Globals.menudisplay);
		game.tap(0.5f, 0.7f);// the doubler, unpaid
		assertEquals(0, game.value(8025));
		assertEquals("[coindoubler unpaid]", game.activity.billing.getPurchases().toString());

		// A subclass whose isPaid answers true makes the same press grant the doubler, and a third
		// press finds it owned and records no second purchase.
		game.activity.billing = new BillingService(Globals.BASE_64_KEY) {
			@Override
			protected boolean isPaid(String sku) {
				return true;
			}
		};
		game.tap(0.5f, 0.7f);
		assertEquals(1, game.value(8025));
		game.tap(0.5f, 0.7f);// bought already: not sold twice
		assertEquals(1, game.activity.billing.getPurchases().size());

		// A coin pack row then adds 5000 to the balance, which is empty at this point.
		game.tap(0.1f, 0.3f);// row 1, 5000 coins
		game.tap(0.5f, 0.7f);
		assertEquals(5000, game.value(2348));
	}

	@Test
	public void statsTabShowsTheStatisticsOfRuns() {
		menu();
		run();
		game.frames(30);
		Globals.zombiekills = 3;
		die();
		int first = Globals.Distance;
		game.tap(0.9f, 0.9f);// run again
		assertTrue(game.framesUntil(() -> Globals.GameState == Globals.RUNNING, 10));
		game.frames(90);
		Globals.zombiekills = 1;
		die();
		int second = Globals.Distance;
		assertTrue(second > first);
		game.tap(0.9f, 0.5f);// back to the menu
		assertTrue(game.framesUntil(() -> Globals.GameState == Globals.EQUIPSCREEN, 10));
		game.tap(0.33f, 0.9f);
		assertEquals(Globals.STATSDISPLAY, Globals.menudisplay);
		// Two frames give the stats display time to read its values.
		game.frames(2);
		assertEquals(Math.max(300 + first, 100 + second), game.value(16010));
		assertEquals(2, game.value(16011));
		assertEquals(3, game.value(16012));
		assertEquals(4, game.value(16014));
		assertEquals(second, game.value(16016));
		assertEquals(first + second, game.value(16015));
	}

	@Test
	public void playTabSignsInAndOpensTheServiceScreens() {
		menu();
		game.tap(0.5f, 0.9f);
		assertEquals(Globals.PLAYDISPLAY, Globals.menudisplay);
		game.activity.sumbithighscore(500, 0);
		game.activity.submitachievement(2);
		game.frames(1);
		assertTrue(game.activity.games.getBestScores().isEmpty());
		assertTrue(game.activity.games.getUnlocked().isEmpty());

		game.tap(0.33f, 0.7f);
		assertTrue(game.framesUntil(() -> Globals.mSignedIn, 10));
		game.activity.sumbithighscore(500, 0);
		game.activity.sumbithighscore(400, 0);
		game.activity.submitachievement(2);
		game.frames(1);
		assertEquals("{leaderboard_highscore=500}", game.activity.games.getBestScores().toString());
		assertEquals("[achievement_lance_corporal, achievement_private_first_class]",
				game.activity.games.getUnlocked().toString());

		// The achievements and leaderboards buttons start the games client's intents, which carry
		// no data, hence the trailing null.
		game.tap(0.5f, 0.7f);
		assertEquals(GamesClient.ACTION_ACHIEVEMENTS + " null", lastIntent());
		game.tap(0.66f, 0.7f);
		assertEquals(GamesClient.ACTION_LEADERBOARDS + " null", lastIntent());
	}

	@Test
	public void linksTabOpensTheGamesPages() {
		menu();
		game.tap(0.66f, 0.9f);
		assertEquals(Globals.LINKDISPLAY, Globals.menudisplay);
		game.tap(0.33f, 0.7f);
		assertEquals(Intent.ACTION_VIEW + " " + MainActivity.FACEBOOK_PAGE, lastIntent());
		game.tap(0.5f, 0.7f);
		assertEquals(Intent.ACTION_VIEW + " " + MainActivity.TWITTER_PAGE, lastIntent());
		assertFalse(Globals.mSignedIn);
	}
}
