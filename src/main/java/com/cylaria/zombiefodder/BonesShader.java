/*
 * Compiles and links a two-bone skinning shader program and caches its uniform handles in static
 * fields. Load must run first, with a GL context current, to fill Object and the locations. Use
 * then binds the program and uploads the camera's View and Projection. The caller sets World,
 * Transforms, Rotation, the sampler and lightblast before drawing.
 */
package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.util.Log;

public class BonesShader
{



	public static int framecount = 0;
	public static int framechangecount = 0;
	/**
	 * Stays 0 until a link succeeds. A failed link leaves it and every uniform handle below
	 * unchanged.
	 */
	public static int Object;      // Handle to a program object
	public static int Projection;			// Handle to a uniform matrix
	public static int View;
	public static int World;
	public static int Sampler;
	public static int TexScale;
	public static int Rotation = 0;
	public static int Transforms;
	public static int LightBlast;

	    /**
	     * Blends each vertex between two bone matrices. vWeightIndex carries the two indices as
	     * floats, truncated to int, into Transforms[0..24], and vWeights carries the matching
	     * weights. With weights 0.75 and 0.25, the position is 0.75·T[a]·p + 0.25·T[b]·p. Normals
	     * use w = 0 so bone translation drops out, then are turned by Rotation and normalized.
	     */
	    public static String vShaderStr =
    "precision highp float;\t\n"+
    "attribute vec3 vPosition;    \t\t\t\t\t\t\t\t\t\t\n" +
    "attribute vec3 vNormals;    \t\t\t\t\t\t\t\t\t\t\n" +
    "attribute vec2 texCoord;\t\t\t\t\t\t\t\t\t\t\t\n" +
    "attribute vec2 vWeightIndex;\t\t\t\t\t\t\t\t\t\t\t\n" +
    "attribute vec2 vWeights;\t\t\t\t\t\t\t\t\t\t\t\n" +
    "uniform mat4 Projection;\t\t\t\t\t\t\t\t\t\t\t\n" +
    "uniform mat4 View;\t\t\t\t\t\t\t\t\t\t\t\t\n" +
    "uniform mat4 World;\t\t\t\t\t\t\t\t\t\t\t\t\n" +
    "uniform mat4 Transforms[25];\t\t\t\t\t\t\t\t\t\t\t\t\n" +
    "uniform mat4 Rotation;\t\t\t\t\t\t\t\t\t\t\t\t\n" +
    "varying vec2 tc;\t\t\t\t\t\t\t\t\t\t\t\t\t\n" +
    "varying vec4 normals;\t\t\t\t\t\t\t\t\t\t\t\t\t\n" +
    "void main()                  \t\t\t\t\t\t\t\t\t\t\n" +
    "{                            \t\t\t\t\t\t\t\t\t\t\n" +
    " vec4 newVertex;\t\t\t\t\t\t\t\t\t\t\t\t\t\n" +
    " vec4 newNormal;\t\t\t\t\t\t\t\t\t\t\t\t\t\n" +
    " int index;                                                        \n"+
    " index = int(vWeightIndex.x);                                                        \n"+
    " newVertex = Transforms[index] * vec4(vPosition,1.0) * vWeights.x; \n" +
    " newNormal = Transforms[index] * vec4(vNormals,0.0) * vWeights.x; \n" +
    " index = int(vWeightIndex.y);                                                        \n"+
    " newVertex = Transforms[index] * vec4(vPosition,1.0) * vWeights.y + newVertex; \n" +
    " newNormal = Transforms[index] * vec4(vNormals,0.0) * vWeights.y + newNormal; \n" +
    "   mat4 worldViewProjection = Projection * View * World ;          \n" +
    "\t normals = normalize(Rotation * newNormal);\n" +
    "   tc = texCoord;\t\t\t\t\t\t\t\t\t\t\t\t\t\n" +
   
       ";   gl_Position = worldViewProjection * vec4(newVertex.xyz,1.0);  \t\t\t\t\t\n" +
    "}                            \t\t\t\t\t\t\t\t\t\t\n";
    
	    /**
	     * Adds a sun term and a blast term to the texel. blast = clamp(n·lightblast.xyz, -0.3,
	     * 0.7) + 0.3 runs from 0 (n·l = -1) to 1 (n·l = 1) and is scaled by lightblast.a. diffuse
	     * = clamp(2·n·sun, 0, 1) - 0.2 runs from -0.2 to 0.8, so faces turned from the sun darken.
	     */
	    public static String fShaderStr =
	    "precision highp float;\t\t\t\t\t  \t\t\t\t\t\t\n" +
	    "varying vec2 tc;\t\t\t\t\t\t\t\t\t\t\t\t\t\n" +
	    "varying vec4 normals;\t\t\t\t\t\t\t\t\t\t\t\t\t\n" +
	    "uniform sampler2D s_texture;                        \t\t\t\t\n"+
	    "uniform vec4 lightblast;"+
	    "const vec4 lightvector = vec4(-0.866,.5,0.0,1.0);\t\t\t\t\n"+
	    "const vec4 suncolor = vec4(1.0,.8,0.7,1.0);\t\t\t\t\n"+
	    "const vec4 colorvector = vec4(1.0,0.75,0.5,1.0);\t\t\t\t\n"+
	    "void main()                                  \t\t\t\t\t\t\n" +
	    "{                                            \t\t\t\t\t\t\n" +
		"  float blast = clamp(dot(normals.xyz,lightblast.xyz),-.3,.7)+.3;\n"+
	    "  vec4 color2 = colorvector * blast * lightblast.a;\n"+
		"  float diffuse = clamp(dot(normals.xyz,lightvector.xyz)*2.0,0.0,1.0)-.2;\n"+
		"  vec4 color = texture2D( s_texture, tc );\n"+
		"  gl_FragColor = color + diffuse*.5*suncolor + color2*2.0-.1;\t\t\t\t\t\t\t\t\t\n"+
	    "}                                            \t\t\t\t\t\t\n";
    
	public static void Use()
    {


			// Uniform values belong to a program, so it must be current before the glUniform
			// calls.
			GLES20.glUseProgram ( BonesShader.Object );
			GLES20.glUniformMatrix4fv( View, 1, false, Camera.ViewMatrix, 0 );
			GLES20.glUniformMatrix4fv( Projection, 1, false, Camera.ProjectionMatrix, 0 );
    	 
    
    }

	public static void Load()
	{


		int vertexShader;
		int fragmentShader;
		int programObject;
		int[] linked = new int[1];

		// Load the vertex/fragment shaders
		vertexShader = MainRenderer.LoadShader ( GLES20.GL_VERTEX_SHADER, vShaderStr );
		fragmentShader = MainRenderer.LoadShader ( GLES20.GL_FRAGMENT_SHADER, fShaderStr );

		// Create the program object
		programObject = GLES20.glCreateProgram();

		if ( programObject == 0 ) {
			return;
		}

		// Attribute locations are bound before glLinkProgram because bindings only take effect at
		// link time. The fixed order is: 0 position, 1 normals, 2 texture coordinates, 3 bone
		// indices, 4 weights.
		GLES20.glAttachShader ( programObject, vertexShader );
		GLES20.glAttachShader ( programObject, fragmentShader );

		// Bind the vertex attributes to fixed locations

		GLES20.glBindAttribLocation ( programObject, 0, "vPosition");
		GLES20.glBindAttribLocation ( programObject, 1, "vNormals");
		GLES20.glBindAttribLocation ( programObject, 2, "texCoord");
		GLES20.glBindAttribLocation ( programObject, 3, "vWeightIndex");
 		GLES20.glBindAttribLocation ( programObject, 4, "vWeights");


 		
		// Link the program
		GLES20.glLinkProgram ( programObject );

		// Check the link status
		GLES20.glGetProgramiv ( programObject, GLES20.GL_LINK_STATUS, linked, 0 );

		// On failure the info log is written, the program deleted, and the uniform lookups
		// skipped.
		if ( linked[0] == 0 )
		{
			Log.e( "TEST:.....", "Error linking program:" );
			Log.e( "TEST:.....", GLES20.glGetProgramInfoLog ( programObject ) );
			GLES20.glDeleteProgram ( programObject );
			return;
		}

		// Store the program object
		Object = programObject;

	

	// A name that is not an active uniform yields -1, and GL ignores uniform calls at -1.
	Projection = GLES20.glGetUniformLocation (Object, "Projection");
	View = GLES20.glGetUniformLocation (Object, "View");
	World = GLES20.glGetUniformLocation (Object, "World");
	Sampler = GLES20.glGetUniformLocation (Object, "s_texture");
	// Location of element 0. One glUniformMatrix4fv call with a count starting here fills
	// consecutive bones.
	Transforms = GLES20.glGetUniformLocation (Object, "Transforms");
	Rotation = GLES20.glGetUniformLocation (Object, "Rotation");
	LightBlast = GLES20.glGetUniformLocation (Object, "lightblast");
	}

	

}
