/*
 * Stand-in for the Play Games services client (sign-in, leaderboards, achievements), which can't
 * be had on this host. It signs a local player in on request, keeps the best score submitted to
 * each leaderboard and the achievements unlocked, and gives the intents of its achievements and
 * leaderboards screens. Nothing is sent anywhere.
 */
package playgames;

import android.content.Intent;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class GamesClient {
	public static final String ACTION_ACHIEVEMENTS = "playgames.action.SHOW_ACHIEVEMENTS";
	public static final String ACTION_LEADERBOARDS = "playgames.action.SHOW_LEADERBOARDS";

	private volatile boolean signedIn;
	private final Map<String, Long> bestScores = new TreeMap<String, Long>();
	private final Set<String> unlocked = new TreeSet<String>();

	public void signIn() {
		signedIn = true;
	}

	public boolean isSignedIn() {
		return signedIn;
	}

	/** Keeps the best score of each leaderboard; a lower one is ignored. */
	public void submitScore(String leaderboard, long score) {
		Long best = bestScores.get(leaderboard);
		if (best == null || score > best) {
			bestScores.put(leaderboard, score);
		}
	}

	/** Unlocking an achievement twice leaves it unlocked once. */
	public void unlockAchievement(String achievement) {
		unlocked.add(achievement);
	}

	public Map<String, Long> getBestScores() {
		return bestScores;
	}

	public Set<String> getUnlocked() {
		return unlocked;
	}

	public Intent getAchievementsIntent() {
		return new Intent(ACTION_ACHIEVEMENTS);
	}

	public Intent getLeaderboardsIntent() {
		return new Intent(ACTION_LEADERBOARDS);
	}
}
