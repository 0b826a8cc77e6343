/*
 * Builds a GLSL program that draws textured geometry and multiplies each texel's alpha by a
 * per-draw "blend" uniform, then keeps the program handle and uniform locations in static fields.
 * LoadStandardShader must run once, on a thread with a current GL context, before Use. Use binds
 * the program and uploads the camera's View and Projection matrices. Callers such as Blood set
 * World, Blend and Sampler for each object they draw. Attribute slots 0 and 1 are bound before
 * linking, so arrays fed at those indices reach vPosition and texCoord.
 */
package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.util.Log;

public class BlendShader
{

	/**
	 * Program handle; holds 0 until a link succeeds, and it is only assigned on success.
	 */
	public static int Object;
	public static int Projection;
	public static int View;
	public static int World;
	public static int Blend;
	public static int Sampler;

	/**
	 * Needs LoadStandardShader to have run first. The View and Projection uniforms are uploaded
	 * each time the program is bound, so later camera changes are picked up.
	 */
	public static void Use()
	{
		GLES20.glUseProgram(Object);
		GLES20.glUniformMatrix4fv(View, 1, false, Camera.ViewMatrix, 0);
		GLES20.glUniformMatrix4fv(Projection, 1, false, Camera.ProjectionMatrix, 0);
	}



/**
 * Moves each vertex by Projection * View * World, so the World uniform must be set for each
 * object. Texture coordinates pass through unchanged as tc.
 */
public static String vShaderStr = 
		"precision highp float;\t\n" +
		"attribute vec3 vPosition;    \t\t\t\t\t\t\t\t\t\t\n" +
  		"attribute vec2 texCoord;\t\t\t\t\t\t\t\t\t\t\t\n" +
  		"uniform mat4 Projection;\t\t\t\t\t\t\t\t\t\t\t\n" +
  		"uniform mat4 View;\t\t\t\t\t\t\t\t\t\t\t\t\n" +
			"uniform mat4 World;\t\t\t\t\t\t\t\t\t\t\t\t\n" +
			"varying vec2 tc;\t\t\t\t\t\t\t\t\t\t\t\t\t\n" +
		"void main()                  \t\t\t\t\t\t\t\t\t\t\n" +
		"{                            \t\t\t\t\t\t\t\t\t\t\n" +
		"   mat4 worldViewProjection = Projection * View * World ;          \n" +
			"   tc = texCoord;\t\t\t\t\t\t\t\t\t\t\t\t\t\n" +
			";   gl_Position = worldViewProjection * vec4(vPosition,1.0);  \t\t\t\t\t\n" +
		"}                            \t\t\t\t\t\t\t\t\t\t\n"
		;


/**
 * Scales only the alpha. For example, a texel alpha of 0.8 with blend 0.5 becomes 0.4, while the
 * RGB values are left as they are.
 */
public static String fShaderStr = 
	"precision highp float;\t\t\t\t\t  \t\t\t\t\t\t\n" +
	"varying vec2 tc;\t\t\t\t\t\t\t\t\t\t\t\t\t\n" +
	"uniform sampler2D s_texture;                        \t\t\t\t\n" +
	"uniform float blend;                        \t\t\t\t\n" +
	"void main()                                  \t\t\t\t\t\t\n" +
	"{                                            \t\t\t\t\t\t\n" +
	" vec4 color = texture2D( s_texture, tc );\n" +
	" color.a = color.a*blend;\n" +
	"  gl_FragColor = color;\t\t\t\t\t\t\t\t\t\n" +
	"}                                            \t\t\t\t\t\t\n"
	;

//----------------------------------------------------------------------

public static void LoadStandardShader()
{
	int[] linked = new int[1];

	// Both shader handles come from MainRenderer.LoadShader and are attached to the program below.
	int VertexShader = MainRenderer.LoadShader(GLES20.GL_VERTEX_SHADER, vShaderStr);
	int FragmentShader = MainRenderer.LoadShader(GLES20.GL_FRAGMENT_SHADER, fShaderStr);

	int programObject = GLES20.glCreateProgram();
	// glCreateProgram returns 0 on failure; in that case nothing is attached and no static field
	// changes.
	if (programObject != 0)
	{
		GLES20.glAttachShader(programObject, VertexShader);
		GLES20.glAttachShader(programObject, FragmentShader);

		// Location bindings only take effect at link time, so they must come before glLinkProgram.
		GLES20.glBindAttribLocation(programObject, 0, "vPosition");

		GLES20.glBindAttribLocation(programObject, 1, "texCoord");
		
		GLES20.glLinkProgram(programObject);

		GLES20.glGetProgramiv(programObject, GLES20.GL_LINK_STATUS, linked, 0);
		// On a failed link, the info log is written and the program is deleted, so the static
		// fields keep their earlier values.
		if (linked[0] == 0) 
		{
		     Log.e("TEST:.....", "Error linking program:");
		     Log.e("TEST:.....", GLES20.glGetProgramInfoLog(programObject));            
		     GLES20.glDeleteProgram(programObject);
		} 
		else
		{
			Object = programObject;
	  		// Locations are looked up by name after linking; a name that does not resolve yields
	  		// -1.
	  		Projection = GLES20.glGetUniformLocation(Object, "Projection");
	  		View = GLES20.glGetUniformLocation(Object, "View");
	  		World = GLES20.glGetUniformLocation(Object, "World");
	  		Sampler = GLES20.glGetUniformLocation(Object, "s_texture");
	  		Blend = GLES20.glGetUniformLocation(Object, "blend");
		}
	}
}

}
