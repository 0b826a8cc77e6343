package com.cylaria.zombiefodder;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The native store's rules, through Globals.setvalue/getvalue and the result slots the callers read. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
	private static final int OWNED = 5431, NOT_OWNED = 1345, NO_COINS = 16648, EQUIP = 16649, BOUGHT = 16650;

	@Before
	public void newPlayer() {
		Robolectric.buildActivity(MainActivity.class);// its static initializer loads the library
		Arrays.fill(Globals.data2, 0);
		Globals.activeweapon = 0;
		Globals.purchaseitem = 0;
	}

	private static int get(int key) {
		Globals.getvalue(key);
		return Globals.data[7];
	}

	/** The Weapons tab's big button (MainView: setvalue(8100, purchaseitem), result in data[13]). */
	private static int buyOrEquip(int weapon) {
		Globals.setvalue(8100, weapon);
		return Globals.data[13];
	}

	/** A tap on a row of the Weapons tab (MainView: getvalue(17100+row), result in data[13]). */
	private static int rearm(int weapon) {
		Globals.getvalue(17100 + weapon);
		return Globals.data[13];
	}

	@Test
	public void weaponIsRefusedBoughtAtItsPriceThenEquippedAndReArmed() {
		assertEquals(OWNED, get(7100));// the M16
		assertEquals(NOT_OWNED, get(7103));
		Globals.purchaseitem = 5;
		assertEquals(NOT_OWNED, rearm(3));
		assertEquals(0, Globals.activeweapon);
		assertEquals(5, Globals.purchaseitem);

		Globals.setvalue(7777, 4999);
		assertEquals(NO_COINS, buyOrEquip(3));// the AK47 costs 5000
		assertEquals(4999, get(2348));
		assertEquals(NOT_OWNED, get(7103));
		Globals.setvalue(7777, 1);
		assertEquals(BOUGHT, buyOrEquip(3));
		assertEquals(0, get(2348));
		assertEquals(OWNED, get(7103));
		assertEquals(EQUIP, buyOrEquip(3));
		assertEquals(0, get(2348));
		assertEquals(NOT_OWNED, rearm(4));// data[13] holds no stale 16649
		assertEquals(0, Globals.activeweapon);

		assertEquals(OWNED, rearm(3));
		assertEquals(3, Globals.activeweapon);
		assertEquals(3, Globals.purchaseitem);
		assertEquals(OWNED, rearm(0));
		assertEquals(0, Globals.activeweapon);
		assertEquals(0, Globals.purchaseitem);
	}

	@Test
	public void itemPackAddsItsSizeForFiftyCoinsAndIsRefusedAt49() {
		Globals.setvalue(7777, 49);
		Globals.setvalue(18119, 0);
		assertEquals(49, get(2348));
		assertEquals(0, get(8019));
		// buy key 181xx, stock key 80xx: flares, grenades, rounds, kerosene, RPG rounds, hydrogen, shells
		int[] pack = {10, 5, 50, 5, 5, 5, 10};
		Globals.setvalue(7777, 301);// 350 coins: seven packs, the last one bought at exactly 50
		for (int i = 0; i < 7; i++) {
			Globals.setvalue(18017 + i, 3);// the stock a run returns at its end
			Globals.setvalue(18117 + i, 0);
			assertEquals("item " + (17 + i), 3 + pack[i], get(8017 + i));
			assertEquals(300 - 50 * i, get(2348));
		}
	}

	@Test
	public void bankedCoinsAddToTheBalanceTheRendererShows() {
		Globals.setvalue(7777, 5000);
		Globals.setvalue(7777, 250);
		Globals.setvalue(7777, -100);
		MainRenderer.getvalue(2348);
		assertEquals(5250, Globals.data[7]);
	}

	@Test
	public void statisticsKeepTheMaximumOrTheSumAsTheirStatsRowSays() {
		int[] keys = {16010, 16011, 16012, 16014, 16015, 16016};
		int[] after500and300 = {500, 800, 500, 800, 800, 500};
		for (int key : keys) {
			Globals.setvalue(key, 500);
			Globals.setvalue(key, 300);
		}
		for (int i = 0; i < keys.length; i++) {
			assertEquals("key " + keys[i], after500and300[i], get(keys[i]));
		}
	}

	@Test
	public void rankGrowsWithLifetimeKillsAndNeverGoesDown() {
		int[] kills = {25, 50, 100, 200, 350, 500, 750, 1000, 1500, 2000, 3000, 4000, 5500, 7500, 10000, 13000,
				16500, 20000};
		int total = 0;
		for (int rank = 0; rank < kills.length; rank++) {// kills added at a run's end, then the rank
			Globals.setvalue(16014, kills[rank] - 1 - total);
			Globals.setvalue(18124, 0);
			assertEquals(rank, get(8024));
			Globals.setvalue(16014, 1);
			Globals.setvalue(18124, 0);
			assertEquals(rank + 1, get(8024));
			total = kills[rank];
		}
		Globals.setvalue(16014, 1000000);
		Globals.setvalue(18124, 0);
		assertEquals(18, get(8024));
		Globals.data2[14] = 30;// an older save's lifetime kills
		Globals.setvalue(18124, 0);
		assertEquals(18, get(8024));
	}

	@Test
	public void coinDoublerReadsExactlyZeroOrOne() {
		assertEquals(0, get(8025));
		Globals.setvalue(18025, 7);
		assertEquals(1, get(8025));
		Globals.setvalue(18025, 0);
		assertEquals(0, get(8025));
	}
}
