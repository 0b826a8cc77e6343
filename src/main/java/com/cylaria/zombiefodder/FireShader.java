/*
 * Builds and activates the GLSL ES program that draws Fire particles as point sprites.
 * LoadStandardShader() compiles both sources through MainRenderer.LoadShader, binds vPosition and
 * vAttributes to locations 0 and 1, links the program and caches its uniform locations in the
 * static fields. Use() then makes the program current and uploads the camera's view and projection
 * matrices. Load the program once the GL context exists, and call Use() before Fire.setup_draw()
 * and Fire.draw().
 */
package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.util.Log;

public class FireShader {
	 /**
	  * Linked program handle; it stays 0 until a link succeeds.
	  */
	 public static int Object;
	 public static int Sampler;
	 public static int Sampler2;
	 public static int Projection;
	 public static int View;
	 public static int World;
	 public static int PointSize;
	 public static int TimeArray;
	 
	 /**
	  * Vertex stage: the age in vAttributes.y is clamped to 0..5, and the point size is mag minus
	  * 75 per unit of age, capped at 150. For example, mag 75 at age 0.4 gives 45 pixels, and at
	  * age 1 it gives 0. mixfactor reaches 1 at age 0.1.
	  */
	 public static String vShaderStr = 
			 "precision highp float;\t\n"+
			 "attribute vec3 vPosition;    \t\t\t\t\t\t\t\t\t\t\n"+
			 "attribute vec3 vAttributes;\t\t\t\t\t\t\t\t\t\t\t\t\t\n"+
			 "uniform mat4 Projection;\t\t\t\t\t\t\t\t\t\t\t\n"+
			 "uniform mat4 View;\t\t\t\t\t\t\t\t\t\t\t\t\n"+
			 "uniform mat4 World;\t\t\t\t\t\t\t\t\t\t\t\t\n"+
			 "uniform float pointsize;                        \t\t\t\t\n"+
			 "varying float time;                        \t\t\t\t\n"+
			 "varying float mixfactor;                        \t\t\t\t\n"+
			 "void main()                  \t\t\t\t\t\t\t\t\t\t\n"+
			 "{                            \t\t\t\t\t\t\t\t\t\t\n"+
			 "   mat4 worldViewProjection = Projection * View * World ;          \n"+
			 " int index;                                                        \n"+
			 " index = int(vAttributes.x);                                                        \n"+
			 "  time = clamp(vAttributes.y,0.0,5.0);\t\t\t\t\t\t\t\t\t\n"+
			 "  mixfactor = clamp(time*10.0,0.0,1.0);\t\t\t\t\t\t\t\t\t\n"+
			 "  gl_PointSize = clamp(vAttributes.z - time*75.0,0.0,150.0);\t\t\t\t\t\t\t\t\t\n"+
			 "   gl_Position = worldViewProjection * vec4(vPosition,1.0);  \t\t\t\t\t\n"+
			 "}                            \t\t\t\t\t\t\t\t\t\t\n";

	 /**
	  * Fragment stage: it blends from s_texture at age 0 to s_texture2 by age 0.1, then subtracts
	  * 3 times the age from every channel, alpha included. By age 0.333 any texel whose channels
	  * are at most 1 therefore clamps to fully transparent black.
	  */
	 public static String fShaderStr =                                          
			  "precision highp float;\t\t\t\t\t  \t\t\t\t\t\t\n"+
			  "uniform sampler2D s_texture;                        \t\t\t\t\n"+
			  "uniform sampler2D s_texture2;                        \t\t\t\t\n"+
			  "varying float time;                        \t\t\t\t\n"+
			  "varying float mixfactor;                        \t\t\t\t\n"+
			  "void main()                                  \t\t\t\t\t\t\n"+
			  "{                                            \t\t\t\t\t\t\n"+
			  " vec4 color = texture2D( s_texture2, gl_PointCoord );\n"+
			  " vec4 color2 = texture2D( s_texture, gl_PointCoord );\n"+
			  " color = mix(color2,color,mixfactor);\n"+
			  " //color.a = clamp(color.a + (time*.1),0.0,1.0);\n"+
			  " float smoke = clamp((time*3.0),0.0,10.0);\n"+
			  "  color.r = color.r - smoke;\t\t\t\t\t\t\t\t\t\n"+
			  "  color.g = color.g - smoke;\t\t\t\t\t\t\t\t\t\n"+
			  "  color.b = color.b - smoke;\t\t\t\t\t\t\t\t\t\n"+
			  "  color.a = color.a - smoke;\t\t\t\t\t\t\t\t\t\n"+
			  "  gl_FragColor = clamp(color,0.0,1.0);\t\t\t\t\t\t\t\t\t\n"+
			  "}                                            \t\t\t\t\t\t\n";

	 /**
	  * Uploads View and Projection on every call, so the shader gets the current Camera matrices
	  * each time the program is used.
	  */
	 public static void Use(){
		 GLES20.glUseProgram(Object);
		 GLES20.glUniformMatrix4fv(View, 1, false, Camera.ViewMatrix, 0);
		 GLES20.glUniformMatrix4fv(Projection, 1, false, Camera.ProjectionMatrix, 0);
	 }

	 public static void LoadStandardShader() {
		  int []linked = new int[1];
		  int programObject;
		  
	      int vertexShader = MainRenderer.LoadShader ( GLES20.GL_VERTEX_SHADER, vShaderStr );
	      int fragmentShader = MainRenderer.LoadShader ( GLES20.GL_FRAGMENT_SHADER, fShaderStr );

	      programObject = GLES20.glCreateProgram();

	      // glCreateProgram returns 0 on failure; in that case nothing is attached and Object
	      // keeps its previous value.
	      if(programObject != 0)
	      {
	    	  // Attach shaders, bind vPosition to attribute 0 and vAttributes to attribute 1
			  GLES20.glAttachShader( programObject, vertexShader );
		      GLES20.glAttachShader( programObject, fragmentShader );
		      // Attribute locations only take effect if they are bound before linking;
		      // Fire.setup_draw depends on locations 0 and 1.
		      GLES20.glBindAttribLocation(programObject, 0, "vPosition");
		      GLES20.glBindAttribLocation(programObject, 1, "vAttributes");


			  // Link the program
			  GLES20.glLinkProgram( programObject );


			  // Check the link status
			  GLES20.glGetProgramiv( programObject, GLES20.GL_LINK_STATUS, linked, 0);


			  // On a link failure the program is deleted, and the previous Object and uniform
			  // locations are kept.
			  if( linked[0] == 0 )
			  {
				  Log.e("TEST:.....", "Error linking program:");
				  Log.e("TEST:.....", GLES20.glGetProgramInfoLog( programObject ));
				  GLES20.glDeleteProgram( programObject );
			  }
			  else
			  {
				  FireShader.Object = programObject;
				  
				  // The uniform locations are looked up once here and reused by Use() and by
				  // Fire's draw calls.
				  FireShader.Projection = GLES20.glGetUniformLocation( FireShader.Object, "Projection" );
				  FireShader.View = GLES20.glGetUniformLocation( FireShader.Object, "View" );
				  FireShader.World = GLES20.glGetUniformLocation( FireShader.Object, "World" );
				  FireShader.Sampler = GLES20.glGetUniformLocation( FireShader.Object, "s_texture" );
				  FireShader.Sampler2 = GLES20.glGetUniformLocation( FireShader.Object, "s_texture2" );
				  FireShader.PointSize = GLES20.glGetUniformLocation( FireShader.Object, "pointsize" );
			  }
	      }
	 }

}
