/*
 * Builds and drives a GLES 2.0 program that draws a skinned mesh in flat white, with all shader
 * state held in static fields. Load compiles the two source strings, links them and caches uniform
 * locations. Use needs a successful Load first; it makes the program current and uploads the
 * camera matrices each time it runs. Each vertex is skinned by one bone matrix picked per vertex
 * and scaled by its first weight.
 */
package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.util.Log;

public class Zombie1DepthShader {
	public static int framecount = 0;
	public static int framechangecount = 0;
	public static int Object;
	public static int Projection;
	
	public static int View;
	public static int Sampler;
	public static int World;
	public static int TexScale;
	public static int Transforms;

	/**
	 * Each vertex takes one index from vWeightIndex.x into the 25-entry Transforms array and
	 * scales the skinned result by vWeights.x. w is then reset to 1.0, so a weight of 0.5 halves
	 * the skinned xyz and pulls the vertex halfway toward the model origin. In Projection * View *
	 * World, World is applied first.
	 */
	public static String vShaderStr =
		"precision highp float;	\n" +	
		"attribute vec3 vPosition;    							\n" +	
		"attribute vec2 texCoord;							\n" +	
		"attribute vec2 vWeightIndex;								\n" +
		"attribute vec2 vWeights;										\n" +	
		"uniform mat4 Projection;									\n" +	
		"uniform mat4 View;											\n" +	
		"uniform mat4 World;     									\n" +	
		"uniform mat4 Transforms[25];     									\n" +	
		"varying vec2 tc;        										\n" +	
		"void main()                  							\n" +	
		"{                            							\n" +	
		" vec4 newVertex;											\n" +
		" vec3 newNormal;											\n" +
		" int index;                                                        \n" +
		" index = int(vWeightIndex.x);                                                        \n" +
		" newVertex = Transforms[index] * vec4(vPosition,1.0) * vWeights.x; \n" +
		" //index = int(vWeightIndex.y);                                                        \n" +
		"// newVertex = Transforms[index] * vec4(vPosition,1.0) *vWeights.y + newVertex; \n" +
		"   mat4 worldViewProjection = Projection * View * World ;          \n" +	
		"   gl_Position = worldViewProjection * vec4(newVertex.xyz,1.0);  				\n" +	
		"}                            							\n";

	/**
	 * Every fragment is written as opaque white. s_texture is declared but never sampled.
	 */
	public static String fShaderStr =
		"precision highp float;		  							\n" +	
			"uniform sampler2D s_texture;                        			\n" +	
			"void main()                                  						\n" +	
			"{                                            						\n" +	
			
			" vec4 color = vec4(1.0,1.0,1.0,1.0);\n" +
			"  gl_FragColor = color;										\n" +	
			"}                                            						\n";

	/**
	 * Uniform values persist per program, so World and Transforms keep whatever was last uploaded
	 * while this program was current. Only the camera matrices are refreshed here.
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

        // If program creation fails, Load returns and Object keeps its previous handle.
        if (Obj == 0) return;

        GLES20.glAttachShader(Obj, vertexShader );
        GLES20.glAttachShader(Obj, fragmentShader );

        // Attribute locations only take effect if bound before linking. Vertex buffers must
        // therefore be fed at indices 0 to 3 in this order.
        GLES20.glBindAttribLocation(Obj, 0, "vPosition");
        GLES20.glBindAttribLocation(Obj, 1, "vTexCoord");
        GLES20.glBindAttribLocation(Obj, 2, "vWeightIndex");
        GLES20.glBindAttribLocation(Obj, 3, "vWeights");
        
        GLES20.glLinkProgram(Obj);
        
        GLES20.glGetProgramiv(Obj, GLES20.GL_LINK_STATUS, linked, 0);
        // On a failed link the info log is written and the program is deleted, leaving Object and
        // every location field unchanged.
        if (linked[0] == 0) 
        {
            Log.e("TEST:.....", "Error linking program:");
            Log.e("TEST:.....", GLES20.glGetProgramInfoLog(Obj));            
            GLES20.glDeleteProgram(Obj);
            return;
        }

        Object = Obj;
 
        // glGetUniformLocation returns -1 for a name that is not an active uniform, and GL
        // silently ignores uploads to location -1.
        Projection = GLES20.glGetUniformLocation(Object, "Projection");
        View = GLES20.glGetUniformLocation(Object, "View");
        World = GLES20.glGetUniformLocation(Object, "World");
        Sampler = GLES20.glGetUniformLocation(Object, "s_texture");
        Transforms = GLES20.glGetUniformLocation(Object, "Transforms");
	}
	
}
