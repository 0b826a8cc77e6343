package com.cylaria.zombiefodder;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

/**
 * Plays the device's part for tests and the start runner: media player and accelerometer, a
 * 1280x720 screen driven about 60 frames a second on the view's GL thread, touches and tilt.
 */
public class GameDriver {
	public static final int WIDTH = 1280, HEIGHT = 720;

	public ActivityController<MainActivity> controller;
	public MainActivity activity;
	public MainView view;
	private Sensor accelerometer;

	/** Host set-up, then launches MainActivity and creates its surface. */
	public GameDriver() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (accelerometer == null) {
			accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
			shadowOf(sensors).addSensor(accelerometer);
		}
		Globals.menudisplay = 0;
		Globals.weaponcount = 12;
		Globals.weaponmenuoffset = 0;
		Globals.activeweapon = 0;
		Globals.purchaseitem = 0;
		Globals.paused = false;
		Globals.mSignedIn = false;
		Globals.DisplayText = false;
		launch();
	}

	public void launch() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		view = activity.view;
		onGLThread(() -> view.myrenderer.onSurfaceCreated(null, null));
		onGLThread(() -> view.myrenderer.onSurfaceChanged(null, WIDTH, HEIGHT));
	}

	/** Finishes the activity, then launches MainActivity anew. */
	public void restart() {
		finish();
		launch();
	}

	public void finish() {
		controller.pause().stop().destroy();
	}

	public void onGLThread(Runnable work) {
		CountDownLatch done = new CountDownLatch(1);
		view.queueEvent(() -> {
			try {
				work.run();
			} finally {
				done.countDown();
			}
		});
		try {
			if (!done.await(60, TimeUnit.SECONDS)) {
				throw new AssertionError("GL thread did not answer");
			}
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** One frame on the GL thread, then a frame's time for the game thread, then the UI thread's posts. */
	public void frame() {
		long start = System.nanoTime();
		onGLThread(() -> view.myrenderer.onDrawFrame(null));
		long left = 16 - (System.nanoTime() - start) / 1_000_000;
		try {
			Thread.sleep(Math.max(left, 2));
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			frame();
		}
	}

	/** Plays frames until the condition holds; false if it still fails after max frames. */
	public boolean framesUntil(BooleanSupplier condition, int max) {
		for (int i = 0; i < max; i++) {
			if (condition.getAsBoolean()) {
				return true;
			}
			frame();
		}
		return condition.getAsBoolean();
	}

	/** x and y are fractions of the screen's width and height. */
	public void touch(int action, float x, float y) {
		send(action, x, y);
		onGLThread(() -> { });
	}

	/** As the host does, the event is recycled once it has been dispatched. */
	private void send(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(t, t, action, x * WIDTH, y * HEIGHT, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A tap whose press and release both arrive while the GL thread is still busy with a frame. */
	public void quickTap(float x, float y) {
		CountDownLatch busy = new CountDownLatch(1);
		view.queueEvent(() -> {
			try {
				busy.await();
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		});
		send(MotionEvent.ACTION_DOWN, x, y);
		send(MotionEvent.ACTION_UP, x, y);
		busy.countDown();
		frames(4);
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(2);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(4);
	}

	public void tilt(float x) {
		SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
				.setValues(new float[] {x, 0f, 9.81f}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
		onGLThread(() -> { });
	}

	/** Reads a key of the native store on the render thread, as the renderer does. */
	public int value(int key) {
		int[] result = new int[1];
		onGLThread(() -> {
			Globals.getvalue(key);
			result[0] = Globals.data[7];
		});
		return result[0];
	}

	/** One line: game state, store, run and what the stand-ins recorded. */
	public String state() {
		StringBuilder s = new StringBuilder();
		s.append("GameState=").append(Globals.GameState).append(" menudisplay=").append(Globals.menudisplay)
				.append(" purchaseitem=").append(Globals.purchaseitem).append(" activeweapon=")
				.append(Globals.activeweapon);
		if (Globals.DisplayText) {
			s.append(" message=").append(Globals.message);
		}
		s.append(" coins=").append(value(2348)).append(" stocks=[");
		for (int key = 8017; key <= 8023; key++) {
			s.append(key == 8017 ? "" : ",").append(value(key));
		}
		s.append("] doubler=").append(value(8025)).append(" owned=[");
		String sep = "";
		for (int w = 0; w < 12; w++) {
			if (value(7100 + w) == 5431) {
				s.append(sep).append(w);
				sep = ",";
			}
		}
		s.append("] stats=[").append(value(16010)).append(',').append(value(16011)).append(',')
				.append(value(16012)).append(',').append(value(16014)).append(',').append(value(16015))
				.append(',').append(value(16016)).append("] rank=").append(value(8024));
		if (Globals.GameState == Globals.RUNNING) {
			s.append(" Distance=").append(Globals.Distance).append(" zombiekills=").append(Globals.zombiekills)
					.append(" Coins=").append(Globals.Coins).append(" animationstate=")
					.append(view.myrenderer.soldier.animationstate).append(" ammo=")
					.append(view.myrenderer.soldier.ammo).append(" fuel=").append(view.myrenderer.soldier.fuel)
					.append(" paused=").append(Globals.paused);
		}
		s.append(" signedin=").append(Globals.mSignedIn).append(" scores=").append(activity.games.getBestScores())
				.append(" achievements=").append(activity.games.getUnlocked().size()).append(" purchases=")
				.append(activity.billing.getPurchases());
		Intent last = shadowOf(activity).peekNextStartedActivity();
		s.append(" lastintent=").append(last == null ? "none" : last.getAction() + " " + last.getDataString());
		return s.toString();
	}
}
