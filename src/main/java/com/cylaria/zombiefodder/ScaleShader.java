/*
 * Compiles and links a one-texture shader that transforms positions by Projection * View * World
 * and outputs the sampled texel unchanged. LoadStandardShader() must run on the GL thread first;
 * it stores the program and its uniform locations in static fields. Use() then makes the program
 * current and uploads the camera's view and projection, while callers set World and Sampler
 * themselves.
 */
package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.util.Log;

public class ScaleShader {

    /**
     * Because of the multiplication order, World is applied to the position first, then View, then
     * Projection.
     */
    public static String vShaderStr =    
    		"precision highp float;\t\n"    
    		+"attribute vec3 vPosition;    \t\t\t\t\t\t\t\t\t\t\n"    
    		+"attribute vec2 texCoord;\t\t\t\t\t\t\t\t\t\t\t\n"    		
     		+"uniform mat4 Projection;\t\t\t\t\t\t\t\t\t\t\t\n"  		
     		+"uniform mat4 View;\t\t\t\t\t\t\t\t\t\t\t\t\n"      		
     		+"uniform mat4 World;\t\t\t\t\t\t\t\t\t\t\t\t\n"       		
     		+"varying vec2 tc;\t\t\t\t\t\t\t\t\t\t\t\t\t\n" 
            +"void main()                  \t\t\t\t\t\t\t\t\t\t\n"   
            +"{                            \t\t\t\t\t\t\t\t\t\t\n"
            +"   mat4 worldViewProjection = Projection * View * World ;          \n"
            +"   tc = texCoord;\t\t\t\t\t\t\t\t\t\t\t\t\t\n"
            +";   gl_Position = worldViewProjection * vec4(vPosition,1.0);  \t\t\t\t\t\n" 
            +"}                            \t\t\t\t\t\t\t\t\t\t\n";                           
                       		
    /**
     * Writes the texel as-is, alpha included; the alpha discard line is commented out inside the
     * GLSL.
     */
    public static String fShaderStr =                          			
    		"precision highp float;\t\t\t\t\t  \t\t\t\t\t\t\n"  	  		
            +"varying vec2 tc;\t\t\t\t\t\t\t\t\t\t\t\t\t\n"    	      	
            +"uniform sampler2D s_texture;                        \t\t\t\t\n"   
            +"void main()                                  \t\t\t\t\t\t\n"
            +"{                                            \t\t\t\t\t\t\n"         		               
      		+" vec4 color = texture2D( s_texture, tc );\n"    	 	
      		+" //if (color.a<.8)discard;\n"	        		
      		+"  gl_FragColor = color;\t\t\t\t\t\t\t\t\t\n"
            +"}                                            \t\t\t\t\t\t\n"    ;      

	/**
	 * If program creation or linking fails, Object and the uniform locations keep their earlier
	 * values.
	 */
	public static int Object;	
	public static int Projection;
	public static int View;
	public static int World;
	public static int Sampler;
	
	/**
	 * Upload the matrices only after glUseProgram, since glUniform calls apply to the current
	 * program.
	 */
	public static void Use(){
		GLES20.glUseProgram(Object);
		GLES20.glUniformMatrix4fv(View, 1, false, Camera.ViewMatrix, 0);   
		GLES20.glUniformMatrix4fv(Projection, 1, false, Camera.ProjectionMatrix, 0);   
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
  
		// Bind vPosition to attribute 0   
		GLES20.glBindAttribLocation ( programObject, 0, "vPosition" );
		// These bindings take effect at the next link, so they must precede glLinkProgram. They
		// fix positions at attribute 0 and texture coordinates at attribute 1, the slots that the
		// draw setup code points to.
		GLES20.glBindAttribLocation ( programObject, 1, "texCoord" );
  
		// Link the program
		GLES20.glLinkProgram ( programObject );
  
		// Check the link status
		GLES20.glGetProgramiv ( programObject, GLES20.GL_LINK_STATUS, linked, 0 ); 
  
		if ( linked[0] == 0 ) 
		{
			Log.e("TEST:.....", "Error linking program:");
			Log.e("TEST:.....", GLES20.glGetProgramInfoLog ( programObject ));            
			// A failed link deletes the program and returns before anything is stored.
			GLES20.glDeleteProgram ( programObject );        
			return ;			
		}
  
		// Store the program object
		Object = programObject;	
		
		 //Params
		Projection = GLES20.glGetUniformLocation(Object, "Projection");		 
		View = GLES20.glGetUniformLocation(Object, "View");		 
		World = GLES20.glGetUniformLocation(Object, "World");				
		// Callers assign the texture unit to this location with glUniform1i after Use().
		Sampler = GLES20.glGetUniformLocation(Object, "s_texture");		
	}	
}
