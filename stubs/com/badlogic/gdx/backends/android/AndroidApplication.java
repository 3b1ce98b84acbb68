/*
 * Stand-in for libGDX's Android backend (gdx-backend-android 1.5.5). The real one draws through
 * an OpenGL ES surface and EGL, which the Robolectric host lacks. This one keeps what the game
 * relies on: initialize sets Gdx.app, headless files, audio and input, graphics sized like the
 * activity's display and a GL20 that draws nothing; frames run on the main looper every 16 ms
 * while the activity is resumed, and a touch-down on the activity reaches the input processor at
 * the next frame.
 */
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Clipboard;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

public class AndroidApplication extends Activity implements Application {
	private static final int FRAME_MILLIS = 16;
	private final Handler frames = new Handler(Looper.getMainLooper());
	private final List<Runnable> runnables = new ArrayList<Runnable>();
	private final List<int[]> touches = new ArrayList<int[]>();
	private ApplicationListener listener;
	private boolean created;
	private boolean running;
	private int logLevel = LOG_INFO;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			if (!created) {
				GdxNativesLoader.load();
				listener.create();
				listener.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
				created = true;
			}
			List<Runnable> due = new ArrayList<Runnable>(runnables);
			runnables.clear();
			for (Runnable runnable : due) {
				runnable.run();
			}
			InputProcessor processor = Gdx.input.getInputProcessor();
			List<int[]> downs = new ArrayList<int[]>(touches);
			touches.clear();
			for (int[] down : downs) {
				if (processor != null) processor.touchDown(down[0], down[1], 0, Input.Buttons.LEFT);
			}
			listener.render();
			if (running) frames.postDelayed(this, FRAME_MILLIS);
		}
	};

	public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
		this.listener = listener;
		Gdx.app = this;
		Gdx.files = new HeadlessFiles();
		Gdx.audio = new MockAudio();
		Gdx.input = new MockInput() {
			private InputProcessor processor;

			@Override
			public void setInputProcessor(InputProcessor processor) {
				this.processor = processor;
			}

			@Override
			public InputProcessor getInputProcessor() {
				return processor;
			}
		};
		Gdx.graphics = new MockGraphics() {
			@Override
			public int getWidth() {
				return getResources().getDisplayMetrics().widthPixels;
			}

			@Override
			public int getHeight() {
				return getResources().getDisplayMetrics().heightPixels;
			}
		};
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class }, new InvocationHandler() {
			@Override
			public Object invoke(Object proxy, Method method, Object[] args) {
				String name = method.getName();
				if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
						&& ((Integer) args[1] == GL20.GL_COMPILE_STATUS || (Integer) args[1] == GL20.GL_LINK_STATUS)) {
					((IntBuffer) args[2]).put(0, 1);
				}
				Class<?> type = method.getReturnType();
				if (type == int.class) return 1;
				if (type == boolean.class) return false;
				if (type == float.class) return 0f;
				if (type == String.class) return "";
				return null;
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (created) listener.resume();
		running = true;
		frames.removeCallbacks(frame);
		frames.postDelayed(frame, FRAME_MILLIS);
	}

	@Override
	protected void onPause() {
		running = false;
		frames.removeCallbacks(frame);
		if (created) listener.pause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (created) listener.dispose();
		super.onDestroy();
	}

	/**
	 * Only a touch-down is kept, cut to whole pixels and handed on at the next frame; moves and
	 * lifts return false here, where libGDX's real backend also reports drags and touch-ups.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getActionMasked() != MotionEvent.ACTION_DOWN) return false;
		touches.add(new int[] { (int) event.getX(), (int) event.getY() });
		return true;
	}

	@Override
	public ApplicationListener getApplicationListener() {
		return listener;
	}

	@Override
	public Graphics getGraphics() {
		return Gdx.graphics;
	}

	@Override
	public Audio getAudio() {
		return Gdx.audio;
	}

	@Override
	public Input getInput() {
		return Gdx.input;
	}

	@Override
	public Files getFiles() {
		return Gdx.files;
	}

	/**
	 * Null in this stub, where the real backend returns its Net; getPreferences and getClipboard
	 * below likewise give null in place of preferences over SharedPreferences and the system
	 * clipboard.
	 */
	@Override
	public Net getNet() {
		return null;
	}

	@Override
	public void log(String tag, String message) {
		if (logLevel >= LOG_INFO) Log.i(tag, message);
	}

	@Override
	public void log(String tag, String message, Throwable exception) {
		if (logLevel >= LOG_INFO) Log.i(tag, message, exception);
	}

	@Override
	public void error(String tag, String message) {
		if (logLevel >= LOG_ERROR) Log.e(tag, message);
	}

	@Override
	public void error(String tag, String message, Throwable exception) {
		if (logLevel >= LOG_ERROR) Log.e(tag, message, exception);
	}

	@Override
	public void debug(String tag, String message) {
		if (logLevel >= LOG_DEBUG) Log.d(tag, message);
	}

	@Override
	public void debug(String tag, String message, Throwable exception) {
		if (logLevel >= LOG_DEBUG) Log.d(tag, message, exception);
	}

	@Override
	public void setLogLevel(int logLevel) {
		this.logLevel = logLevel;
	}

	@Override
	public int getLogLevel() {
		return logLevel;
	}

	@Override
	public ApplicationType getType() {
		return ApplicationType.Android;
	}

	@Override
	public int getVersion() {
		return Build.VERSION.SDK_INT;
	}

	@Override
	public long getJavaHeap() {
		return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
	}

	@Override
	public long getNativeHeap() {
		return Debug.getNativeHeapAllocatedSize();
	}

	@Override
	public Preferences getPreferences(String name) {
		return null;
	}

	@Override
	public Clipboard getClipboard() {
		return null;
	}

	/**
	 * Queued for the next frame on the main looper, unlike the real backend, which runs posted
	 * runnables on its render thread.
	 */
	@Override
	public void postRunnable(Runnable runnable) {
		runnables.add(runnable);
	}

	@Override
	public void exit() {
		finish();
	}

	/**
	 * Listeners are dropped, so none is told of pause, resume or dispose, unlike the real backend.
	 */
	@Override
	public void addLifecycleListener(LifecycleListener listener) {
	}

	@Override
	public void removeLifecycleListener(LifecycleListener listener) {
	}
}
