/*
 * Builds and drives a GLES 2.0 program that draws a textured, skinned mesh lit by a fixed sun and
 * one movable point light. Load compiles and links the shader strings, then caches the uniform
 * locations in static fields. Use, which needs a successful Load first, makes the program current
 * and uploads the camera matrices. It then places the point light either at a recent explosion or
 * above the soldier. The vertex shader passes the light direction and falloff to the fragment
 * shader through varyings.
 */
package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.util.Log;

public class Zombie1Shader {
	public static int framecount = 0;
	public static int framechangecount = 0;
	public static int Object;
	public static int Projection;
	public static int Rotation;
	public static int View;
	public static int Sampler;
	public static int World;
	public static int TexScale;
	public static int Transforms;
	public static int LightBlast;

	/**
	 * Position and normal are skinned by the single bone at vWeightIndex.x, and Rotation alone
	 * turns the normal into the lighting frame. lightblast packs the light position in xyz and its
	 * strength in a. Falloff is clamp(1/dist, 0, 1) * a: at distance 4 with a = 1 this gives 0.25,
	 * and at distance 0.5 it gives 1/0.5 = 2, clamped to 1.
	 */
	public static String vShaderStr =
		"precision highp float;	\n" +	
		"attribute vec3 vPosition;    							\n" +	
		"attribute vec3 vNormals;    							\n" +	
		"attribute vec2 texCoord;							\n" +	
		"attribute vec2 vWeightIndex;								\n" +	
		"uniform mat4 Projection;									\n" +	
		"uniform mat4 View;											\n" +	
		"uniform mat4 World;     									\n" +	
		"uniform mat4 Transforms[25];     									\n" +
		"uniform vec4 lightblast;	\n" +	
		"uniform mat4 Rotation;									\n" +	 
		"varying vec2 tc;        										\n" +
		"varying vec4 normals;										\n" +
		"varying vec4 light;										\n" +
		"void main()                  							\n" +	
		"{                            							\n" +
		" vec4 newVertex;											\n" +
		" vec4 newNormal;											\n" +
		" int index;                                                        \n" +
		" index = int(vWeightIndex.x);                                                        \n" +
		" newVertex = Transforms[index] * vec4(vPosition,1.0); \n" +
		"  newNormal = Transforms[index] * vec4(vNormals,0.0) ; \n" +
		"	 vec4 WorldPosition = World * newVertex;\n" +
		"	 vec3 lightdir = normalize(lightblast.xyz - WorldPosition.xyz);\n" +
		"	 float dist = distance(lightblast.xyz,WorldPosition.xyz);\n" +
		"	  dist = clamp(1.0/dist,0.0,1.0)*lightblast.a;\n" +
		"	 light = vec4(lightdir,dist);\n" +
		"   mat4 worldViewProjection = Projection * View * World ;          \n" +	
		"	 normals = normalize(Rotation * vec4(newNormal.xyz,0.0));\n" +
		"   tc = texCoord;												\n" +	
		";   gl_Position = worldViewProjection * vec4(newVertex.xyz,1.0);  				\n" +	
		"}                            							\n";

	/**
	 * The blast term is the clamped cosine between normal and light direction, cubed, so it
	 * narrows to faces pointing straight at the light. It is then scaled by falloff, colorvector
	 * and 5. The sun term subtracts 0.2 from its clamped cosine, so faces turned away from the sun
	 * darken by 0.2 * 0.5 * suncolor rather than staying at the texture colour.
	 */
	public static String fShaderStr =
		"precision highp float;		  							\n" +	
			"varying vec2 tc;											\n" +	
			"uniform sampler2D s_texture;                        			\n" +
			"varying vec4 normals;										\n" +		
			"const vec4 lightvector = vec4(-.866,.5,0.0,1.0);				\n" +
			"const vec4 suncolor = vec4(1.0,.8,0.7,1.0);				\n" +
			"const vec4 colorvector = vec4(1.0,0.75,0.5,1.0);				\n" +
			"varying vec4 light;										\n" +
			"void main()                                  						\n" +	
			"{                                            						\n" +	
			"  float blast = clamp(dot(normals.xyz,light.xyz),0.0,1.0);\n" +
			"  vec4 color2 = colorvector * blast*blast*blast*light.a;\n" +
			"  float diffuse = clamp(dot(normals.xyz,lightvector.xyz),0.0,1.0) - .2;\n" +
			"  vec4 color = texture2D( s_texture, tc );\n" +	
			"  gl_FragColor = color+diffuse*suncolor*.5+color2*5.0;										\n" +	
			"}                                            						\n";

	public static void Use()
	{
		GLES20.glUseProgram(Object);
		
		GLES20.glUniformMatrix4fv(View, 1, false, Camera.ViewMatrix, 0);
		GLES20.glUniformMatrix4fv(Projection, 1, false, Camera.ProjectionMatrix, 0);
		// For the first 0.2 of explosiontime, the light sits at the explosion's x and z, 2 units
		// above the soldier's height. Its strength ramps as explosiontime * 5: 0.1 gives 0.5,
		// approaching 1.0 at the cutoff.
		if(Globals.explosiontime < 0.2)
		{
		GLES20.glUniform4f(LightBlast, Globals.explosionx, Soilder.positiony + 2.0f, Globals.explosionz, Globals.explosiontime * 5.0f);
		}
		else
		{
			// After the explosion window, the light follows the soldier 2 units up, with its
			// strength read from Soilder.lightvector[3].
			GLES20.glUniform4f(LightBlast, Soilder.positionx, Soilder.positiony + 2.0f, Soilder.positionz, Soilder.lightvector[3]);
		}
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

        // These bindings must precede glLinkProgram to take effect. The mesh's position, normal,
        // texture-coordinate and bone-index streams have to be supplied at indices 0 to 3 in this
        // order.
        GLES20.glBindAttribLocation(Obj, 0, "vPosition");
        GLES20.glBindAttribLocation(Obj, 1, "vNormals");
        GLES20.glBindAttribLocation(Obj, 2, "texCoord");
        GLES20.glBindAttribLocation(Obj, 3, "vWeightIndex");
        
        GLES20.glLinkProgram(Obj);
        
        GLES20.glGetProgramiv(Obj, GLES20.GL_LINK_STATUS, linked, 0);
        // On a failed link the log is written and the program deleted. Object and every cached
        // location keep their earlier values, so Use keeps binding the previous handle.
        if (linked[0] == 0) 
        {
            Log.e("TEST:.....", "Error linking program:");
            Log.e("TEST:.....", GLES20.glGetProgramInfoLog(Obj));            
            GLES20.glDeleteProgram(Obj);
            return;
        }

        Object = Obj;
 
        // Locations come from the program just linked. Any name the linker did not keep returns
        // -1, and GL ignores uploads to that location.
        Projection = GLES20.glGetUniformLocation(Object, "Projection");
        View = GLES20.glGetUniformLocation(Object, "View");
        World = GLES20.glGetUniformLocation(Object, "World");
        Sampler = GLES20.glGetUniformLocation(Object, "s_texture");
        Transforms = GLES20.glGetUniformLocation(Object, "Transforms");
        Rotation = GLES20.glGetUniformLocation(Object, "Rotation");
        LightBlast = GLES20.glGetUniformLocation(Object, "lightblast");
	}
	
}
