package com.cylaria.zombiefodder;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import billing.BillingService;
import playgames.GamesClient;

/**
 * Starts the game: loads the native store, restores the saved progress into Globals.data2 and
 * shows the MainView full screen. The game thread calls the methods below by these names.
 */
public class MainActivity extends Activity {

	static {
		System.loadLibrary("zombiefodder");
	}

	static final String FACEBOOK_PAGE = "https://www.facebook.com/zombiefodder";
	static final String TWITTER_PAGE = "https://twitter.com/zombiefodder";

	// Leaderboards of sumbithighscore boards 0, 1 and 2
	static final int[] LEADERBOARDS = {R.string.leaderboard_highscore, R.string.leaderboard_zombie_kills,
			R.string.leaderboard_distance};
	// Achievements of ranks 1 to 18
	static final int[] RANKS = {R.string.achievement_private_first_class, R.string.achievement_lance_corporal,
			R.string.achievement_corporal, R.string.achievement_sergeant, R.string.achievement_staff_sergeant,
			R.string.achievement_gunnery_sergeant, R.string.achievement_master_sergeant,
			R.string.achievement_first_sergeant, R.string.achievement_2nd_lieutenant,
			R.string.achievement_1st_lieutenant, R.string.achievement_captain, R.string.achievement_major,
			R.string.achievement_lieutenant_colonel, R.string.achievement_colonel,
			R.string.achievement_brigadier_general, R.string.achievement_major_general,
			R.string.achievement_lieutenant_general, R.string.achievement_general};

	public MainView view;
	public GamesClient games = new GamesClient();
	public BillingService billing = new BillingService(Globals.BASE_64_KEY);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The game thread started by MainView reads the stocks at once, so data2 comes first.
		String saved = settings().getString("data2", null);
		int[] data2 = new int[256];// nothing saved: a new player
		if (saved != null) {
			String[] values = saved.split(",");
			for (int i = 0; i < data2.length; i++) {
				data2[i] = Integer.parseInt(values[i]);
			}
		}
		System.arraycopy(data2, 0, Globals.data2, 0, data2.length);
		view = new MainView(this);
		setContentView(view);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Leaving during a run pauses it; GameLoop resumes it after a touch is released.
		if (Globals.GameState == Globals.RUNNING) {
			Globals.paused = true;
			view.touchup = false;
		}
		view.mymedia.pause();
		view.onPause();
		savesettings();
	}

	@Override
	protected void onResume() {
		super.onResume();
		view.onResume();
		view.mymedia.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		view.running = false;
		synchronized (view.myrenderer) {
			view.myrenderer.notifyAll();
		}
		view.mymedia.release();
	}

	SharedPreferences settings() {
		return getSharedPreferences("settings", MODE_PRIVATE);
	}

	public void savesettings() {
		StringBuilder values = new StringBuilder();
		for (int value : Globals.data2.clone()) {
			values.append(value).append(',');
		}
		settings().edit().putString("data2", values.toString()).apply();
	}

	public void checkSignIn() {
		Globals.mSignedIn = games.isSignedIn();
	}

	public void GameServiceSignIn() {
		runOnUiThread(new Runnable() {
			public void run() {
				games.signIn();
				checkSignIn();
			}
		});
	}

	public void sumbithighscore(final int score, final int board) {
		runOnUiThread(new Runnable() {
			public void run() {
				if (games.isSignedIn()) {
					games.submitScore(getString(LEADERBOARDS[board]), score);
				}
			}
		});
	}

	// Unlocks every rank up to n, so ranks reached while signed out are caught up.
	public void submitachievement(final int n) {
		runOnUiThread(new Runnable() {
			public void run() {
				for (int i = 0; i < n && i < RANKS.length && games.isSignedIn(); i++) {
					games.unlockAchievement(getString(RANKS[i]));
				}
			}
		});
	}

	public void displayachievments() {
		show(games.getAchievementsIntent());
	}

	public void displayhighscores() {
		show(games.getLeaderboardsIntent());
	}

	public void displayfacebook() {
		show(new Intent(Intent.ACTION_VIEW, Uri.parse(FACEBOOK_PAGE)));
	}

	public void displaytwitter() {
		show(new Intent(Intent.ACTION_VIEW, Uri.parse(TWITTER_PAGE)));
	}

	void show(final Intent intent) {
		runOnUiThread(new Runnable() {
			public void run() {
				startActivity(intent);
			}
		});
	}

	// Coins or the doubler are granted only for a paid purchase.
	public void PurchaseItem(final String sku) {
		runOnUiThread(new Runnable() {
			public void run() {
				billing.purchase(MainActivity.this, sku, new BillingService.PurchaseListener() {
					public void onPurchaseFinished(String item, boolean paid) {
						if (!paid) {
							return;
						}
						if (item.equals("coindoubler")) {
							Globals.setvalue(18025, 1);
						} else {
							Globals.setvalue(7777, Integer.parseInt(item.substring(0, item.indexOf("coinpack"))));
						}
						savesettings();
					}
				});
			}
		});
	}
}
