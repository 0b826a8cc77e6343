/*
 * Point-sprite program for the Blood2 particles. The vertex stage transforms each world position,
 * clamps the age taken from vAttributes.y to [0, 2] and shrinks the point size with age. The
 * fragment stage samples s_texture2 over gl_PointCoord and lowers alpha as the particle ages.
 * LoadStandardShader links the program once and keeps its handle and uniform locations. Use binds
 * it and uploads the camera's View and Projection; World, PointSize and both samplers are set by
 * Blood2.
 */
package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.util.Log;

public class BloodShader
{

	/**
	 * Program handle; holds 0 until a link succeeds.
	 */
	public static int Object;
	public static int Projection;
	public static int View;
	public static int World;
	public static int Sampler;
	/**
	 * Blood2.setup_draw points this sampler at texture unit 1.
	 */
	public static int Sampler2;
	public static int PointSize;
	public static int TimeArray;

	public static void Use()
	{
		GLES20.glUseProgram(Object);
		GLES20.glUniformMatrix4fv(View, 1, false, Camera.ViewMatrix, 0);
		GLES20.glUniformMatrix4fv(Projection, 1, false, Camera.ProjectionMatrix, 0);
	}



/**
 * The point size is pointsize - 5 * age, clamped to [0, 150]. With pointsize 100 and the age
 * clamped at 2, points never shrink below 90 pixels.
 */
public static String vShaderStr = 
		"precision highp float;\t\n" +
		"attribute vec3 vPosition;    \t\t\t\t\t\t\t\t\t\t\n" +
  		"attribute vec2 texCoord;\t\t\t\t\t\t\t\t\t\t\t\n" +
  		"uniform mat4 Projection;\t\t\t\t\t\t\t\t\t\t\t\n" +
  		"uniform mat4 View;\t\t\t\t\t\t\t\t\t\t\t\t\n" +
			"uniform mat4 World;\t\t\t\t\t\t\t\t\t\t\t\t\n" +
			"uniform float pointsize;                        \t\t\t\t\n" +
			"attribute vec2 vAttributes;\t\t\t\t\t\t\t\t\t\t\t\t\t\n" +
			"varying float time;                        \t\t\t\t\n" +
			"varying float mixfactor;                        \t\t\t\t\n" +
		"void main()                  \t\t\t\t\t\t\t\t\t\t\n" +
		"{                            \t\t\t\t\t\t\t\t\t\t\n" +
		"   mat4 worldViewProjection = Projection * View * World ;          \n" +
		" int index;                                                        \n" +
		" index = int(vAttributes.x);                                                        \n" +
			"  time = clamp(vAttributes.y,0.0,2.0);\t\t\t\t\t\t\t\t\t\n" +
			"  mixfactor = clamp(time*1.0,0.0,1.0);\t\t\t\t\t\t\t\t\t\n" +
			"  gl_PointSize = clamp(pointsize - time*5.0,0.0,150.0);\t\t\t\t\t\t\t\t\t\n" +
			"   gl_Position = worldViewProjection * vec4(vPosition,1.0);  \t\t\t\t\t\n" +
		"}                            \t\t\t\t\t\t\t\t\t\t\n"
		;


/**
 * smoke is clamp(3 * age, 0, 10), and alpha becomes a - 0.1 * smoke - 0.5, clamped to [0, 1]. For
 * a texel alpha of 1: age 0 gives 0.5, age 0.5 gives 0.35, and age 2 gives -0.1, which clamps to
 * 0.
 */
public static String fShaderStr = 
	"precision highp float;\t\t\t\t\t  \t\t\t\t\t\t\n" +
	"uniform sampler2D s_texture;                        \t\t\t\t\n" +
	"uniform sampler2D s_texture2;                        \t\t\t\t\n" +
	"varying float time;                        \t\t\t\t\n" +
	"varying float mixfactor;                        \t\t\t\t\n" +
	"void main()                                  \t\t\t\t\t\t\n" +
	"{                                            \t\t\t\t\t\t\n" +
	" vec4 color = texture2D( s_texture2, gl_PointCoord );\n" +
	" float smoke = clamp((time*3.0),0.0,10.0);\n" +
	"  color.a = color.a - smoke*.1-.5;\t\t\t\t\t\t\t\t\t\n" +
	"  gl_FragColor = clamp(color,0.0,1.0);\t\t\t\t\t\t\t\t\t\n" +
	"}                                            \t\t\t\t\t\t\n"
	;

//----------------------------------------------------------------------

public static void LoadStandardShader()
{
	int[] linked = new int[1];

	int VertexShader = MainRenderer.LoadShader(GLES20.GL_VERTEX_SHADER, vShaderStr);
	int FragmentShader = MainRenderer.LoadShader(GLES20.GL_FRAGMENT_SHADER, fShaderStr);

	int programObject = GLES20.glCreateProgram();
	if (programObject != 0)
	{
		GLES20.glAttachShader(programObject, VertexShader);
		GLES20.glAttachShader(programObject, FragmentShader);

		GLES20.glBindAttribLocation(programObject, 0, "vPosition");
		// Slot 1 must match the index Blood2 passes to glVertexAttribPointer for its (slot, age)
		// pairs.
		GLES20.glBindAttribLocation(programObject, 1, "vAttributes");
		
		GLES20.glLinkProgram(programObject);

		GLES20.glGetProgramiv(programObject, GLES20.GL_LINK_STATUS, linked, 0);
		// On a failed link the log is written and the program deleted; the handle and locations
		// keep their earlier values.
		if (linked[0] == 0) 
		{
		     Log.e("TEST:.....", "Error linking program:");
		     Log.e("TEST:.....", GLES20.glGetProgramInfoLog(programObject));            
		     GLES20.glDeleteProgram(programObject);
		} 
		else
		{
			Object = programObject;
	  		Projection = GLES20.glGetUniformLocation(Object, "Projection");
	  		View = GLES20.glGetUniformLocation(Object, "View");
	  		World = GLES20.glGetUniformLocation(Object, "World");
	  		Sampler = GLES20.glGetUniformLocation(Object, "s_texture");
	  		Sampler2 = GLES20.glGetUniformLocation(Object, "s_texture2");
	  		// Blood2 writes 100 to this uniform in draw.
	  		PointSize = GLES20.glGetUniformLocation(Object, "pointsize");
		}
	}
}

}
