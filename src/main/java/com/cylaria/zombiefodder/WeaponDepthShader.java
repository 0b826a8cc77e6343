package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.util.Log;

/**
 * Depth-only program for the weapon and the helmet: the position is posed by one Transforms
 * matrix and every fragment is written as opaque white.
 */
public class WeaponDepthShader {
	public static int Object;
	public static int Projection;
	public static int View;
	public static int World;
	public static int Transforms;

	/**
	 * The uniforms are declared in the same order as in WeaponsShader.
	 */
	public static String vShaderStr =
		"precision highp float;\n" +
		"attribute vec3 vPosition;\n" +
		"uniform mat4 Projection;\n" +
		"uniform mat4 View;\n" +
		"uniform mat4 World;\n" +
		"uniform mat4 Transforms;\n" +
		"void main()\n" +
		"{\n" +
		" vec4 p = Transforms * vec4(vPosition,1.0);\n" +
		" gl_Position = Projection * View * World * vec4(p.xyz,1.0);\n" +
		"}\n";

	public static String fShaderStr =
		"precision highp float;\n" +
		"void main()\n" +
		"{\n" +
		" gl_FragColor = vec4(1.0);\n" +
		"}\n";

	/**
	 * glUseProgram has to come first because glUniform calls target the current program. World and
	 * Transforms are not set here, so callers upload them after Use.
	 */
	public static void Use()
	{
		GLES20.glUseProgram(Object);

		GLES20.glUniformMatrix4fv(View, 1, false, Camera.ViewMatrix, 0);
		GLES20.glUniformMatrix4fv(Projection, 1, false, Camera.ProjectionMatrix, 0);
	}

	public static void Load()
	{
		int[] linked = new int[1];
		int vertexShader;
		int fragmentShader;
		int Obj;

		vertexShader = MainRenderer.LoadShader(GLES20.GL_VERTEX_SHADER, vShaderStr);
		fragmentShader = MainRenderer.LoadShader(GLES20.GL_FRAGMENT_SHADER, fShaderStr);

		Obj = GLES20.glCreateProgram();

		if (Obj == 0) return;

		GLES20.glAttachShader(Obj, vertexShader );
		GLES20.glAttachShader(Obj, fragmentShader );

		// Attribute bindings only take effect at link time, so they must come before
		// glLinkProgram. Only the position is read.
		GLES20.glBindAttribLocation(Obj, 0, "vPosition");

		GLES20.glLinkProgram(Obj);

		GLES20.glGetProgramiv(Obj, GLES20.GL_LINK_STATUS, linked, 0);
		if (linked[0] == 0)
		{
			Log.e("TEST:.....", "Error linking program:");
			Log.e("TEST:.....", GLES20.glGetProgramInfoLog(Obj));
			GLES20.glDeleteProgram(Obj);
			return;
		}

		// Object and the uniform locations change only after a successful link. If create or link
		// fails, the previous values stay.
		Object = Obj;

		// A uniform the linker drops yields -1, and uploads to location -1 are ignored.
		Projection = GLES20.glGetUniformLocation(Object, "Projection");
		View = GLES20.glGetUniformLocation(Object, "View");
		World = GLES20.glGetUniformLocation(Object, "World");
		Transforms = GLES20.glGetUniformLocation(Object, "Transforms");
	}

}
