/*
 * Builds and drives a textured, lit and shadowed GL program whose handle and uniform locations
 * live in static fields. Load must run on the GL thread before Use, since Use uploads through
 * those locations. Use binds the program and uploads the camera and shadow view and projection
 * matrices, a tint chosen by Globals.activeweapon, and a light-blast vec4. The vertex shader turns
 * the blast into a per-vertex glow using a fixed upward normal. The fragment shader blends two
 * textures by height, darkens by the shadow map, and adds the glow.
 */
package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.util.Log;

public class StandardShader {
	     /**
	      * GL program handle; it stays 0, or keeps an earlier value, if Load fails.
	      */
	     public static  int Object;
	     public static  int Projection;
	     public static  int View;
	     public static  int World;	
	     public static int Sampler;
	     public static int Sampler2;
	     public static int LightBlast;
	     public static int ColorVector;
	     public static int shadowProjection;
	     public static int shadowView;
	     public static int shadowWorld;
	     public static int shadowSampler;
	     /**
	      * RGBA tint sent while Globals.activeweapon is below 9; otherwise colorvector_blue is
	      * sent.
	      */
	     public static float[] colorvector_red = {1.0f,.75f,.5f,1.f};
	     public static float[] colorvector_blue = {.5f,.75f,1f,1.f};
	     public static void Use() {
	        
	    	 GLES20.glUseProgram(Object);        
	        GLES20.glUniformMatrix4fv(View,1,false,Camera.ViewMatrix, 0);
	        GLES20.glUniformMatrix4fv(Projection,1,false,Camera.ProjectionMatrix, 0);
	        GLES20.glUniformMatrix4fv(shadowView,1,false,Camera.shadowViewMatrix, 0);
	        GLES20.glUniformMatrix4fv(shadowProjection,1,false,Camera.shadowProjectionMatrix, 0);
	        if (Globals.activeweapon < 9)
	        GLES20.glUniform4f(ColorVector,colorvector_red[0],colorvector_red[1],colorvector_red[2],colorvector_red[3]);	
	        else
	        	GLES20.glUniform4f(ColorVector,colorvector_blue[0],colorvector_blue[1],colorvector_blue[2],colorvector_blue[3]);	
	        // For the first 0.1 of Globals.explosiontime, the light sits at the explosion's x,z, 2
	        // units above Soilder.positiony, with strength explosiontime*48 (0.05 gives 2.4, and
	        // it peaks near 4.8). After that, the position comes from Bullets.lightblast and the
	        // strength from Soilder.lightvector[3].
	        if (Globals.explosiontime < 0.1)
	        	GLES20.glUniform4f(LightBlast,Globals.explosionx,Soilder.positiony+2f,Globals.explosionz,Globals.explosiontime*48.f);	 
	        else 
	        	GLES20.glUniform4f(LightBlast,Bullets.lightblast[0],Bullets.lightblast[1],Bullets.lightblast[2],Soilder.lightvector[3]);
	     }
		     
	      		 /**
	      		  * The glow is colorvector*blast²*dist. Here blast is the clamped dot of straight
	      		  * up with the direction to the light, so a light directly above gives 1. dist is
	      		  * clamp(0.5/d, 0, 1) scaled by lightblast.a: d=1 gives 0.5·a, and any d≤0.5 gives
	      		  * the full a. The shadow-space position uses the same World matrix as the main
	      		  * transform.
	      		  */
	      		 public static String vShaderStr =   
	        		    "precision highp float;\t\n"+
	                    "attribute vec3 vPosition;    \t\t\t\t\t\t\t\t\t\t\n" +
	        		    "attribute vec2 texCoord;\t\t\t\t\t\t\t\t\t\t\t\n" +
	                    "uniform mat4 Projection;\t\t\t\t\t\t\t\t\t\t\t\n" +
	                    "uniform mat4 View;\t\t\t\t\t\t\t\t\t\t\t\t\n" +
	                    "uniform mat4 World;\t\t\t\t\t\t\t\t\t\t\t\t\n" +
	                    "uniform mat4 shadowProjection;\t\t\t\t\t\t\t\t\t\t\t\n" +
	                    "uniform mat4 shadowView;\t\t\t\t\t\t\t\t\t\t\t\t\n" +
	                    "uniform mat4 shadowWorld;\t\t\t\t\t\t\t\t\t\t\t\t\n" +
	        		    "varying vec2 tc;\t\t\t\t\t\t\t\t\t\t\t\t\t\n" +
	                    "uniform vec4 lightblast;\t\t\t\t\t\t\t\t\t\t\t\n" +
	                    "uniform vec4 colorvector;\t\t\t\t\n" +
	                    "varying vec4 shadowprojection;\t\t\t\t\t\t\t\t\t\t\t\t\t\n" +
	                    "varying vec4 color2;\t\t\t\t\t\t\t\t\t\t\t\t\t\n" +
	        		    "varying vec4 WorldPosition;\t\t\t\t\t\t\t\t\t\t\t\t\t\n" +

	        		    "const vec3 normals = vec3(0.0,1.0,0.0);\t\t\t\t\n"+
	        		    "void main()                  \t\t\t\t\t\t\t\t\t\t\n" +
	                    "{                            \t\t\t\t\t\t\t\t\t\t\n" +
	                    "   mat4 worldViewProjection = Projection * View * World ;          \n"+
	        		    "   tc = texCoord;\t\t\t\t\t\t\t\t\t\t\t\t\t\n"+
	        		    ";\t WorldPosition = World * vec4(vPosition,1.0);\n"+
	        		    "\t vec3 lightdir = normalize(lightblast.xyz - WorldPosition.xyz);\n" +
	        		    "\t float dist = distance(lightblast.xyz,WorldPosition.xyz);\n" +
	        		    "\t  dist = clamp(.5/dist,0.0,1.0)*lightblast.a;\n" +
	        		    "  float blast = clamp(dot(normals.xyz,lightdir.xyz),0.0,1.0);\n" +
	        		    "  color2 = colorvector * blast*blast*dist;\n" +

	        		    "   gl_Position = worldViewProjection * vec4(vPosition,1.0);  \t\t\t\t\t\n" +
	        		    "   mat4 shadow = shadowProjection * shadowView * World ;          \n"+
		                "   shadowprojection = shadow * vec4(vPosition,1.0);  \t\t\t\t\t\n" +
	                    "}                            \t\t\t\t\t\t\t\t\t\t\n";

	                      		 /**
	                      		  * shadowtc maps the projected x,y from [-1, 1] to [0, 1] via
	                      		  * /w/2+0.5. fade uses s_texture at world y=0 and s_texture2 fully
	                      		  * at |y|≥1. The red channel of the shadow map darkens by at most
	                      		  * 1/8, and then half the glow plus 0.1 is added.
	                      		  */
	                      		 public static String fShaderStr =      		 
	                      		     "precision highp float;\t\t\t\t\t  \t\t\t\t\t\t\n" +
	        		    "varying vec2 tc;\t\t\t\t\t\t\t\t\t\t\t\t\t\n" +
	        		    "varying vec4 WorldPosition;\t\t\t\t\t\t\t\t\t\t\t\t\t\n" +
	                    "uniform sampler2D s_texture;                        \t\t\t\t\n" +
	                    "uniform sampler2D shadow_texture;                        \t\t\t\t\n" +
	                    "uniform sampler2D s_texture2;                        \t\t\t\t\n" +
	                    "varying vec4 shadowprojection;\t\t\t\t\t\t\t\t\t\t\t\t\t\n" +
	                    "varying vec4 color2;\t\t\t\t\t\t\t\t\t\t\t\t\t\n" +
	       		    "void main()                                  \t\t\t\t\t\t\n" +
	                    "{                                            \t\t\t\t\t\t\n" +
	                    " vec2 shadowtc;\t\t\n"+
	        		    " shadowtc.s = shadowprojection.x/shadowprojection.w/2.0 + .5;\t\t\n"+
	        			" shadowtc.t = shadowprojection.y/shadowprojection.w/2.0 + .5;\t\t\n"+
	                    " vec4 color = texture2D( s_texture, tc );\n" +
	                    " vec4 color3 = texture2D( s_texture2, tc );\n" +
	                    " vec4 depth = texture2D( shadow_texture, shadowtc );\n" +
	                    " float fade = clamp(abs(WorldPosition.y),0.0,1.0);\n" +
	                    " color = mix(color,color3,fade);\n" +
	                    "  gl_FragColor = color - depth.r/8.0 + color2*.5+.1;\t\t\t\t\t\t\t\t\t\n" +
	                      		     "}                                            \t\t\t\t\t\t\n";

	      
	        /**
	         * Compiles both sources through MainRenderer.LoadShader and links them. It binds
	         * vPosition and texCoord to slots 0 and 1 before linking, because bindings only take
	         * effect at link time, and callers such as Terrain.setupdrawVBO feed those slots.
	         * Uniform locations are looked up only after a successful link; any early return
	         * leaves the static fields unchanged.
	         */
	        public static void Load() {
	                int vertexShader;
	      		    int fragmentShader;
	                int programObject;
	                int[] linked = new int[1];
	                // Load the vertex/fragment shaders
	                vertexShader = MainRenderer.LoadShader(GLES20.GL_VERTEX_SHADER, vShaderStr);
	                fragmentShader = MainRenderer.LoadShader(GLES20.GL_FRAGMENT_SHADER, fShaderStr);

	                // Create the program object
	                programObject = GLES20.glCreateProgram();
	 
	                // glCreateProgram returns 0 on failure, and nothing is stored in that case.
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

	                // A failed link logs the info log and deletes the program so it is not leaked.
	                if (linked[0] == 0) {
	                    Log.e("TEST:.....", "Error linking program:");
	                    Log.e("TEST:.....", GLES20.glGetProgramInfoLog(programObject));
	                    GLES20.glDeleteProgram(programObject);
	                    return;
	                 }

	                // Store the program object
	                Object = programObject;
                    // GL reports -1 for a name that is not an active uniform, and uploads to -1
                    // are silently ignored.
                    Projection = GLES20.glGetUniformLocation(Object, "Projection");
                    View = GLES20.glGetUniformLocation(Object, "View");
                    World = GLES20.glGetUniformLocation(Object, "World");
                    Sampler = GLES20.glGetUniformLocation(Object, "s_texture");
                    Sampler2 = GLES20.glGetUniformLocation(Object, "s_texture2");
                    shadowProjection = GLES20.glGetUniformLocation(Object, "shadowProjection");
                    shadowView = GLES20.glGetUniformLocation(Object, "shadowView");
                    shadowWorld = GLES20.glGetUniformLocation(Object, "shadowWorld");
                    shadowSampler = GLES20.glGetUniformLocation(Object, "shadow_texture");
                    LightBlast = GLES20.glGetUniformLocation(Object, "lightblast");
                    ColorVector = GLES20.glGetUniformLocation(Object, "colorvector");
	  	         
	    }
	    
	     

}
