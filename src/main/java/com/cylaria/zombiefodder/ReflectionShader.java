/*
 * A GL program draws textured geometry through the reflection camera and discards every fragment
 * whose world-space height is below -1.5. Load compiles both shader strings, binds attributes 0
 * and 1, links the program, and saves the program handle and uniform locations in static fields.
 * Use then makes the program current and uploads the reflection view and projection matrices. Load
 * has to succeed before Use, and callers fill World for each object.
 */
package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.util.Log;

public class ReflectionShader
{

	/**
	 * Passes the world-space position on to the fragment stage, where the height test needs it.
	 */
	public static String vShaderStr =  
		"precision highp float;\t\t\t\t\t\t\t\t\t\t\t\n"+
		"attribute vec3 vPosition;    \t\t\t\t\t\t\t\t\t\t\n"+
		"attribute vec2 vTexCoord;    \t\t\t\t\t\t\t\t\t\t\n"+
		"uniform mat4 Projection;\t\t\t\t\t\t\t\t\t\t\t\n"+
		"uniform mat4 View;\t\t\t\t\t\t\t\t\t\t\t\t    \n"+
		"uniform mat4 World;\t\t\t\t\t\t\t\t\t\t\t\t\n"+
		"varying vec4 WorldPosition;\t\t\t\t\t\t\t\t\t\t\n"+
		"varying vec2 tc;\t\t\t\t\t\t\t\t\t\t\t\t\t\n"+
		"void main()                  \t\t\t\t\t\t\t\t\t\t\n"+
		"{                            \t\t\t\t\t\t\t\t\t\t\n"+
		"   mat4 ViewProjection = Projection * View;          \t\t\t\t\n"+
		"   WorldPosition = World * vec4(vPosition,1.0);       \t\t\t\t\n"+
		"   tc = vTexCoord;  \t\t\t\t\t\t\t\t\t\t        \n"+
		"   gl_Position = ViewProjection * WorldPosition;  \t\t\t\t\t\n"+
		"}                            \t\t\t\t\t\t\t\t\t\t\n";
	
	/**
	 * Fragments lower than world y=-1.5 are discarded before texture sampling, which clips the
	 * reflected geometry at that height.
	 */
	public static String fShaderStr =  
		"precision highp float;\t\t\t\t\t  \t\t\t\t\t\n"+
		"varying vec2 tc;\t\t\t\t\t\t\t\t\t\t\t\n"+
		"varying vec4 WorldPosition;\t\t\t\t\t\t\t\t\t\n"+
		"uniform sampler2D s_texture;                        \t\t\n"+
		"void main()                                  \t\t\t\t\t\t\n"+
		"{                                            \t\t\t\t\t\t\n"+
 		" \t\tfloat height =  WorldPosition.y;\t\t\t\t\t\t\t\n"+
		" \t\tif (height<-1.5)discard;\t\t\t\t\t\t\t\n"+
		"    \tvec4 color = texture2D( s_texture, tc );\t\t\t\t\t\n"+
		"  \t\tgl_FragColor = color ;\t\t\t\t\t\t\t\t\t\n"+

		"}                                            \t\t\t\t\t\t\t\n";
		
	/**
	 * Uniform locations found after a successful link; GL gives -1 for names the linked program
	 * does not expose.
	 */
	public static int Projection;
	public static int View;
	public static int World;
	public static int Object;
	public static int Sampler;
	
	//Use the program object
	public static void Use()
	{   
		// The program has to be current before the uniform writes, because glUniform* acts on the
		// active program.
		GLES20.glUseProgram(Object);
		GLES20.glUniformMatrix4fv(View,1,false,  Camera.ReflectionViewMatrix, 0);
		GLES20.glUniformMatrix4fv(Projection,1,false,  Camera.ReflectionProjectionMatrix, 0);
	}
	
	//Load the shaders 
	public static void Load()
	{		
		
		// Shader compilation is handed to MainRenderer.LoadShader.
		int[] linked = new int[1];
	    int vertexShader;
	    int fragmentShader;
	    int programObject;
	    
	    // Load the vertex/fragment shaders
	    vertexShader = MainRenderer.LoadShader ( GLES20.GL_VERTEX_SHADER, vShaderStr );
	    fragmentShader = MainRenderer.LoadShader ( GLES20.GL_FRAGMENT_SHADER, fShaderStr );

	    // Create the program object
	    programObject = GLES20.glCreateProgram ( );
	    
	    // On failure it returns early and leaves Object and the locations as they were.
	    if ( programObject == 0 )
	    {
       	   return;
	    }

	    // Attribute bindings only take effect at link time, so they come before glLinkProgram;
	    // indices 0 and 1 match the attribute pointers set by the mesh setup methods.
	    GLES20.glAttachShader ( programObject, vertexShader );
	    GLES20.glAttachShader ( programObject, fragmentShader );
	    
	    // Bind vPosition to attribute 0 and vTexCoord to attribute 1
	    GLES20.glBindAttribLocation ( programObject, 0, "vPosition" );
	    GLES20.glBindAttribLocation ( programObject, 1, "vTexCoord" );
	    // Link the program
	    GLES20.glLinkProgram ( programObject );
	    
	    // Check the link status
	    GLES20.glGetProgramiv ( programObject, GLES20.GL_LINK_STATUS, linked, 0 );
	    
	    // A failed link logs the info log, deletes the program and returns, so Object keeps its
	    // previous value.
	    if ( linked[0] == 0 )
	    {
	       Log.e ( "TEST:.....", "Error linking program:" );
	       Log.e ( "TEST:.....", GLES20.glGetProgramInfoLog ( programObject ) );            
	       GLES20.glDeleteProgram ( programObject );
	       return;
	    }
	    
	    Object = programObject;
        
        Projection = GLES20.glGetUniformLocation(Object,"Projection");
        View = GLES20.glGetUniformLocation(Object,"View");
        World = GLES20.glGetUniformLocation(Object,"World");
        Sampler = GLES20.glGetUniformLocation(Object,"s_texture");
	
	}
	
    
}
