/*
 * Builds a GL program that draws textured geometry as a grayscale alpha mask. Fragments whose
 * texture alpha is below 0.8 are discarded, and the rest write (a, a, a, a). LoadShader must
 * succeed before Use, since it stores the program handle and uniform locations in the static
 * fields. Use uploads only the camera view and projection matrices. The caller must therefore set
 * World and bind the texture for s_texture before drawing, and feed positions on attribute 0 and
 * texture coordinates on attribute 1.
 */
package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.util.Log;

public class TreeDepthShader {
	     public static  int Object;
	     public static  int Projection;
	     public static  int View;
	     public static  int World;	
	     public static int Sampler;
	     
	      		 public static String vShaderStr =   
	        		    "precision highp float;\t\n"+
	                    "attribute vec3 vPosition;    \t\t\t\t\t\t\t\t\t\t\n" +
	        		    "attribute vec2 texCoord;\t\t\t\t\t\t\t\t\t\t\t\n" +
	                    "uniform mat4 Projection;\t\t\t\t\t\t\t\t\t\t\t\n" +
	                    "uniform mat4 View;\t\t\t\t\t\t\t\t\t\t\t\t\n" +
	                    "uniform mat4 World;\t\t\t\t\t\t\t\t\t\t\t\t\n" +
	        		    "varying vec2 tc;\t\t\t\t\t\t\t\t\t\t\t\t\t\n" +
	                    "void main()                  \t\t\t\t\t\t\t\t\t\t\n" +
	                    "{                            \t\t\t\t\t\t\t\t\t\t\n" +
	                    "   mat4 worldViewProjection = Projection * View * World ;          \n"+
	        		    "   tc = texCoord;\t\t\t\t\t\t\t\t\t\t\t\t\t\n"+
	        		    ";"+
	                    "   gl_Position = worldViewProjection * vec4(vPosition,1.0);  \t\t\t\t\t\n" +
	                    "}                            \t\t\t\t\t\t\t\t\t\t\n";

	                      		 /**
	                      		  * Alpha 0.9 outputs (0.9, 0.9, 0.9, 0.9), while alpha 0.5 is
	                      		  * discarded and writes neither color nor depth.
	                      		  */
	                      		 public static String fShaderStr =      		 
	                      		     "precision highp float;\t\t\t\t\t  \t\t\t\t\t\t\n" +
	        		    "varying vec2 tc;\t\t\t\t\t\t\t\t\t\t\t\t\t\n" +
	                    "uniform sampler2D s_texture;                        \t\t\t\t\n" +
	     		    "void main()                                  \t\t\t\t\t\t\n" +
	                    "{                                            \t\t\t\t\t\t\n" +
	        		    " vec4 color = texture2D( s_texture, tc );\n" +
	        		    " if (color.a<.8)discard;\n" +
	                    " color.r = color.a;\n" +
	                    " color.g = color.a;\n" +
	                    " color.b = color.a;\n" +
	                    "  gl_FragColor = color;\t\t\t\t\t\t\t\t\t\n" +
	                    "}                                            \t\t\t\t\t\t\n";

	     /**
	      * World and Sampler are not set here; each draw call has to upload them after Use.
	      */
	     public static void Use() {
	    	 GLES20.glUseProgram(Object);        
	        GLES20.glUniformMatrix4fv(View,1,false,Camera.ViewMatrix, 0);
	        GLES20.glUniformMatrix4fv(Projection,1,false,Camera.ProjectionMatrix, 0);	     
	     }
		     
	      
	        /**
	         * Same compile-bind-link sequence as StandardShader.Load. Attributes are bound before
	         * linking, and any failure returns early with the static handle and locations
	         * unchanged.
	         */
	        public static void LoadShader() {
	                int vertexShader;
	      		    int fragmentShader;
	                int programObject;
	                int[] linked = new int[1];
	                // Load the vertex/fragment shaders
	                vertexShader = MainRenderer.LoadShader(GLES20.GL_VERTEX_SHADER, vShaderStr);
	                fragmentShader = MainRenderer.LoadShader(GLES20.GL_FRAGMENT_SHADER, fShaderStr);

	                // Create the program object
	                programObject = GLES20.glCreateProgram();
	 
	                // A zero handle means glCreateProgram failed.
	                if(programObject == 0) {
	                    return;}

	                GLES20.glAttachShader(programObject, vertexShader);
	                GLES20.glAttachShader(programObject, fragmentShader);

	                // Bind vPosition to attribute 0 and texCoord to attribute 1
	                GLES20.glBindAttribLocation(programObject, 0, "vPosition");
	                GLES20.glBindAttribLocation(programObject, 1, "texCoord");
	        
	                // Link the program
	                GLES20.glLinkProgram(programObject);

	                // Check the link status
	                GLES20.glGetProgramiv(programObject, GLES20.GL_LINK_STATUS, linked, 0);

	                // On a failed link, the info log is written and the program is deleted.
	                if (linked[0] == 0) {
	                    Log.e("TEST:.....", "Error linking program:");
	                    Log.e("TEST:.....", GLES20.glGetProgramInfoLog(programObject));
	                    GLES20.glDeleteProgram(programObject);
	                    return;
	                 }

	                // Store the program object
	                Object = programObject;
                    // Only four locations are fetched, because this program declares no other
                    // uniforms.
                    Projection = GLES20.glGetUniformLocation(Object, "Projection");
                    View = GLES20.glGetUniformLocation(Object, "View");
                    World = GLES20.glGetUniformLocation(Object, "World");
                    Sampler = GLES20.glGetUniformLocation(Object, "s_texture");
	                
	    }
	    
	     

}
