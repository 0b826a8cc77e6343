/*
 * Compiles and links a minimal GLSL program that places vertices with Projection * View * World
 * and paints every fragment opaque white, keeping the program and uniform handles in static
 * fields. LoadShader must run first, with a current GL context, to fill those handles. Use then
 * binds the program and uploads the camera's view and projection matrices, leaving World for the
 * caller to set per object.
 */
package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.util.Log;

public class ObjectDepthShader {
	/**
	 * Only vPosition is read, and the matrix product is applied per vertex, so World acts first,
	 * then View, then Projection.
	 */
	public static String vShaderStr =  
			"precision highp float;	\n"+
			"attribute vec3 vPosition;    											\n"+
			"uniform mat4 Projection;												\n"+
			"uniform mat4 View;														\n"+
			"uniform mat4 World;													\n"+
			"void main()                  											\n"+
			"{                            											\n"+
			"   mat4 worldViewProjection = Projection * View * World ;          \n"+ 
			"   gl_Position = worldViewProjection * vec4(vPosition,1.0);  					\n"+
			"}                            											\n";

	public static String fShaderStr =  
			"precision highp float;	  							\n"+
			"void main()                                  		\n"+
			"{                                            		\n"+
			" vec4 color = vec4(1.0,1.0,1.0,1.0);\n"+

			"  gl_FragColor = color;					\n"+
			"}                                            		\n";
	
	public static int Object;
	public static int Projection;	//projection matrix
	public static int View;			//view matrix
	public static int Sampler;		//Handler
	public static int World;
	
	/**
	 * Reads Camera.ViewMatrix and Camera.ProjectionMatrix at call time, so the camera should
	 * already be updated for the frame; both are uploaded untransposed, as GLES 2.0 requires.
	 */
	public static void Use()
	{
		 GLES20.glUseProgram(Object);  	
		 GLES20.glUniformMatrix4fv(View,1,false,Camera.ViewMatrix,0);		
		 GLES20.glUniformMatrix4fv(Projection,1,false,Camera.ProjectionMatrix,0);	
	}

    public static void LoadShader()
    {
    	int[] linked = new int[1]; 
    	int vertexShader = MainRenderer.LoadShader(GLES20.GL_VERTEX_SHADER,vShaderStr);
    	int fragmentShader = MainRenderer.LoadShader(GLES20.GL_FRAGMENT_SHADER,fShaderStr);
    	
    	int programObject = GLES20.glCreateProgram();
    	if(programObject != 0)
    	{
    		GLES20.glAttachShader(programObject, vertexShader);
    		GLES20.glAttachShader(programObject, fragmentShader);
    		
    		// Binding before linking fixes vPosition at attribute slot 0, so position buffers can
    		// be fed through index 0 without a lookup.
    		GLES20.glBindAttribLocation(programObject, 0, "vPosition");
    		
    		GLES20.glLinkProgram(programObject);
    		GLES20.glGetProgramiv(programObject, GLES20.GL_LINK_STATUS, linked,0);
    		if(linked[0]==0)
    		{
    			Log.e("TEST:.....","Error linking program:");
    			Log.e("TEST:.....",GLES20.glGetProgramInfoLog(programObject)); 
    			GLES20.glDeleteProgram(programObject);
    		}
    		else { Object = programObject;//successfully loaded
    		       Projection = GLES20.glGetUniformLocation(Object,"Projection");
    		       View = GLES20.glGetUniformLocation(Object,"View");
    		       World = GLES20.glGetUniformLocation(Object,"World");		  
    		}   	    		    		   
    	}
    }
}
