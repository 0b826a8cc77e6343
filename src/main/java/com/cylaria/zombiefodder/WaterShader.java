package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.util.Log;

/**
 * Water program: a flat sheet that shows the reflection render (renderTex[2]), looked up through
 * the same reflection matrices it was drawn with and rippled by a normal map.
 */
public class WaterShader {

	/**
	 * reflectionpos is the clip position the reflection pass gave the same world point; the normal
	 * map repeats 4 times per tile.
	 */
	public static String vShaderStr =
		"precision highp float;\n"
		+"attribute vec3 vPosition;\n"
		+"attribute vec2 vTexCoord;\n"
		+"uniform mat4 Projection;\n"
		+"uniform mat4 View;\n"
		+"uniform mat4 World;\n"
		+"uniform mat4 reflectionProjection;\n"
		+"uniform mat4 reflectionView;\n"
		+"varying vec2 tc;\n"
		+"varying vec4 reflectionpos;\n"
		+"void main()\n"
		+"{\n"
		+" vec4 w = World * vec4(vPosition,1.0);\n"
		+" tc = vTexCoord * 4.0;\n"
		+" reflectionpos = reflectionProjection * reflectionView * w;\n"
		+" gl_Position = Projection * View * w;\n"
		+"}\n";

	/**
	 * Maps reflectionpos from [-1,1] to [0,1], offsets it by the normal, and mixes the reflection
	 * with a water colour. Alpha is written here because renderTex[2] has none.
	 */
	public static String fShaderStr =
		"precision highp float;\n"
		+"varying vec2 tc;\n"
		+"varying vec4 reflectionpos;\n"
		+"uniform sampler2D s_texture;\n"
		+"uniform sampler2D normal_texture;\n"
		+"void main()\n"
		+"{\n"
		+" vec3 n = texture2D(normal_texture, tc).xyz * 2.0 - 1.0;\n"
		+" vec2 rtc = reflectionpos.xy / reflectionpos.w * 0.5 + 0.5 + n.xy * 0.02;\n"
		+" gl_FragColor = vec4(mix(vec3(0.10, 0.22, 0.25), texture2D(s_texture, clamp(rtc, 0.0, 1.0)).rgb, 0.7), 0.75);\n"
		+"}\n";

	public static int Object;
	public static int Projection;
	public static int View;
	public static int World;
	public static int Sampler;
	public static int normalSampler;
	public static int reflectionView;
	public static int reflectionProjection;

	/**
	 * glUniform* writes to the program in use, so glUseProgram must come before the matrix
	 * uploads. Blending is turned on here; the caller turns it off after the water.
	 */
	public static void Use(){
		GLES20.glUseProgram(Object);
		GLES20.glUniformMatrix4fv(View, 1, false, Camera.ViewMatrix, 0);
		GLES20.glUniformMatrix4fv(Projection, 1, false, Camera.ProjectionMatrix, 0);
		GLES20.glUniformMatrix4fv(reflectionProjection, 1, false, Camera.ReflectionProjectionMatrix, 0);
		GLES20.glEnable(GLES20.GL_BLEND);
	}

	public static void LoadStandardShader()
	{
		int[] linked = new int[1];

		int vertexShader = MainRenderer.LoadShader ( GLES20.GL_VERTEX_SHADER, vShaderStr );
		int fragmentShader = MainRenderer.LoadShader ( GLES20.GL_FRAGMENT_SHADER, fShaderStr );

		// Create the program object
		int programObject = GLES20.glCreateProgram ( );

		if ( programObject == 0 )
		{
			return ;
		}

		GLES20.glAttachShader ( programObject, vertexShader );
		GLES20.glAttachShader ( programObject, fragmentShader );

		// Attribute locations are bound before linking because glBindAttribLocation only takes
		// effect at the next link.
		GLES20.glBindAttribLocation ( programObject, 0, "vPosition" );
		GLES20.glBindAttribLocation ( programObject, 1, "vTexCoord" );

		// Link the program
		GLES20.glLinkProgram ( programObject );

		// Check the link status
		GLES20.glGetProgramiv ( programObject, GLES20.GL_LINK_STATUS, linked, 0 );

		if ( linked[0] == 0 )
		{
			Log.e("TEST:.....", "Error linking program:");
			Log.e("TEST:.....", GLES20.glGetProgramInfoLog ( programObject ));
			GLES20.glDeleteProgram ( programObject );
			return ;
		}

		// Store the program object
		Object = programObject;

		// A uniform that is absent or unused in the shader gives -1, and glUniform* calls with -1
		// are ignored.
		Projection = GLES20.glGetUniformLocation(Object, "Projection");
		View = GLES20.glGetUniformLocation(Object, "View");
		World = GLES20.glGetUniformLocation(Object, "World");
		Sampler = GLES20.glGetUniformLocation(Object, "s_texture");
		normalSampler = GLES20.glGetUniformLocation(Object, "normal_texture");
		reflectionView = GLES20.glGetUniformLocation(Object, "reflectionView");
		reflectionProjection = GLES20.glGetUniformLocation(Object, "reflectionProjection");
	}
}
