package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.util.Log;

/**
 * Textured weapon program. Transforms poses the weapon with one animation frame, then Projection *
 * View * World places it. Only attribute slots 0 (position) and 1 (texcoord) are read.
 */
public class WeaponsShader {
	public static int Object;
	public static int Projection;
	public static int View;
	public static int Sampler;
	public static int World;
	public static int Transforms;

	public static String vShaderStr =
		"precision highp float;\n"
		+"attribute vec3 vPosition;\n"
		+"attribute vec2 vTexCoord;\n"
		+"uniform mat4 Projection;\n"
		+"uniform mat4 View;\n"
		+"uniform mat4 World;\n"
		+"uniform mat4 Transforms;\n"
		+"varying vec2 tc;\n"
		+"void main()\n"
		+"{\n"
		+" vec4 p = Transforms * vec4(vPosition,1.0);\n"
		+" tc = vTexCoord;\n"
		+" gl_Position = Projection * View * World * vec4(p.xyz,1.0);\n"
		+"}\n";

	/**
	 * Writes the sampled texel unchanged.
	 */
	public static String fShaderStr =
		"precision highp float;\n"
		+"varying vec2 tc;\n"
		+"uniform sampler2D s_texture;\n"
		+"void main()\n"
		+"{\n"
		+" gl_FragColor = texture2D(s_texture, tc);\n"
		+"}\n";

	/**
	 * View and Projection are reloaded from Camera on every call. World, Transforms and Sampler
	 * are set by the M16 draw calls.
	 */
	public static void Use()
	{
		GLES20.glUseProgram(Object);
		GLES20.glUniformMatrix4fv(View,1,false,Camera.ViewMatrix,0);
		GLES20.glUniformMatrix4fv(Projection,1,false,Camera.ProjectionMatrix,0);
	}

	/**
	 * If creating or linking the program fails, this returns early and leaves Object and every
	 * location at its previous value.
	 */
	public static void Load()
	{
		int[] linked = new int[1];
		int vertexShader;
		int fragmentShader;
		int programObject;
		vertexShader = MainRenderer.LoadShader(GLES20.GL_VERTEX_SHADER, vShaderStr);
		fragmentShader = MainRenderer.LoadShader(GLES20.GL_FRAGMENT_SHADER, fShaderStr);
		programObject = GLES20.glCreateProgram();
		if(programObject == 0)
		{
			return;
		}
		GLES20.glAttachShader(programObject, vertexShader);
		GLES20.glAttachShader(programObject, fragmentShader);
		// Attribute locations only take effect if bound before linking. These slots are the
		// ones M16.setupDraw and setupDraw2 feed.
		GLES20.glBindAttribLocation(programObject, 0, "vPosition");
		GLES20.glBindAttribLocation(programObject, 1, "vTexCoord");
		// Link the program
		GLES20.glLinkProgram(programObject);
		// Check the link status
		GLES20.glGetProgramiv(programObject, GLES20.GL_LINK_STATUS, linked, 0);
		if(linked[0] == 0)
		{
			Log.e("TEST:.....", "Error linking program:");
			Log.e("TEST:.....", GLES20.glGetProgramInfoLog(programObject));
			GLES20.glDeleteProgram(programObject);
			return;
		}
		Object = programObject;
		// A uniform the linker drops gets location -1, and GL ignores uniform calls on -1.
		Projection = GLES20.glGetUniformLocation(Object,"Projection");
		View = GLES20.glGetUniformLocation(Object,"View");
		World = GLES20.glGetUniformLocation(Object,"World");
		Sampler = GLES20.glGetUniformLocation(Object,"s_texture");
		Transforms = GLES20.glGetUniformLocation(Object,"Transforms");
	}
}
