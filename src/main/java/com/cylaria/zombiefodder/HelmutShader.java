/*
 * Builds and links the helmet's GLSL program and caches its uniform locations in static fields for
 * other classes to upload to. The vertex shader poses each vertex and normal with one Transforms
 * matrix, then projects with Projection·View·World. The fragment shader adds a fixed sun term and
 * a uniform-driven light term to the texture colour. Load() must succeed before Use(), which binds
 * the program and uploads the camera's View and Projection.
 */
package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.util.Log;

public class HelmutShader {
	/**
	 * Program handle; stays 0 until a link succeeds.
	 */
	public static int Object;
	public static int Projection;
	public static int View;
	public static int Sampler;
	public static int World;
	public static int Transforms;
	public static int Rotation;
	public static int LightBlast;
   /**
    * Normals use w = 0 so the pose's translation does not move them, and only Rotation, not World,
    * turns them, so lighting ignores position.
    */
   public static String vShaderStr =  
		      "precision highp float;\t\n"
		    +"attribute vec3 vPosition;    \t\t\t\t\t\t\t\t\t\t\n"
		    +"attribute vec3 vNormals;    \t\t\t\t\t\t\t\t\t\t\n"
		    +"attribute vec2 texCoord;\t\t\t\t\t\t\t\t\t\t\t\n"
		    +"uniform mat4 Projection;\t\t\t\t\t\t\t\t\t\t\t\n"
		    +"uniform mat4 View;\t\t\t\t\t\t\t\t\t\t\t\t\n"
		    +"uniform mat4 World;\t\t\t\t\t\t\t\t\t\t\t\t\n"
		    +"uniform mat4 Transforms;\t\t\t\t\t\t\t\t\t\t\t\t\n"
		    +"uniform mat4 Rotation;\t\t\t\t\t\t\t\t\t\t\t\t\n"
		    +"varying vec2 tc;\t\t\t\t\t\t\t\t\t\t\t\t\t\n"
		    +"varying vec4 normals;\t\t\t\t\t\t\t\t\t\t\t\t\t\n"
		    +"void main()                  \t\t\t\t\t\t\t\t\t\t\n"
		    +"{                            \t\t\t\t\t\t\t\t\t\t\n"
		    +" vec4 newVertex;\t\t\t\t\t\t\t\t\t\t\t\t\t\n"
		    +" vec4 newNormal;\t\t\t\t\t\t\t\t\t\t\t\t\t\n"
		    +"   newVertex = Transforms * vec4(vPosition,1.0); \n"
		    +"   newNormal = Transforms * vec4(vNormals,0.0) ; \n"
		    +"   mat4 worldViewProjection = Projection * View * World ;          \n" 
		    +"\t normals = normalize(Rotation * vec4(newNormal.xyz,0.0));\n"
		    +"   tc = texCoord;\t\t\t\t\t\t\t\t\t\t\t\t\t\n"
		    +";   gl_Position = worldViewProjection * vec4(newVertex.xyz,1.0);  \t\t\t\t\t\n"			    
		    +"}                            \t\t\t\t\t\t\t\t\t\t\n";
		    
		  
		    /**
		     * blast maps a dot product in [-1,1] through clamp(-0.3,0.7)+0.3 to [0,1], so a normal
		     * facing lightblast.xyz gives 1.0 times lightblast.a. diffuse maps to [-0.2,0.8]: a
		     * normal at right angles to the fixed lightvector gives -0.2 and darkens by
		     * 0.1·suncolor.
		     */
		    public static String fShaderStr = 
		    "precision highp float;\t\t\t\t\t  \t\t\t\t\t\t\n"
		    +"varying vec2 tc;\t\t\t\t\t\t\t\t\t\t\t\t\t\n"
		    +"uniform sampler2D s_texture;                        \t\t\t\t\n"
		    +"uniform vec4 lightblast;"
		    +"varying vec4 normals;\t\t\t\t\t\t\t\t\t\t\t\t\t\n"
		    +"const vec4 lightvector = vec4(-.866,.5,0.0,1.0);\t\t\t\t\t\t\t\t\t\t\t\t\n"
		    +"const vec4 colorvector = vec4(1.0,0.75,0.5,1.0);\t\t\t\t\n"
		    +"const vec4 suncolor = vec4(1.0,.8,0.7,1.0);\t\t\t\t\n"
	    	+"void main()                                  \t\t\t\t\t\t\n"
		    +"{                                            \t\t\t\t\t\t\n"
		    +"  float blast = clamp(dot(normals.xyz,lightblast.xyz),-.3,.7)+.3;\n"
		    +"  vec4 color2 = colorvector * blast * lightblast.a;\n"
	    	+"  float diffuse = clamp(dot(normals.xyz,lightvector.xyz)*2.0,0.0,1.0)-.2;\n"
	    	+" vec4 color = texture2D( s_texture, tc );\n"
	    	+"  gl_FragColor = color+diffuse*.5*suncolor + color2*2.0-.1;\t\t\t\t\t\t\t\t\t\t\n"
		    +"}                                            \t\t\t\t\t\t\n";
		    
		  /**
		   * Uploads the camera matrices as they are at call time, so call once they are set for
		   * the frame.
		   */
		  public static void Use()
		  {
			 GLES20.glUseProgram(Object);
			 GLES20.glUniformMatrix4fv(View,1,false,Camera.ViewMatrix,0);
		     GLES20.glUniformMatrix4fv(Projection,1,false,Camera.ProjectionMatrix,0);
		  }
		  
		  public static void Load()
		  {
			  int[] linked = new int[1];
			  int vertexShader;
			  int fragmentShader;
			  int programObject; 
			  vertexShader = MainRenderer.LoadShader (GLES20.GL_VERTEX_SHADER, vShaderStr);
			  fragmentShader = MainRenderer.LoadShader ( GLES20.GL_FRAGMENT_SHADER, fShaderStr );
			 programObject = GLES20.glCreateProgram();
		      // If no program can be made, returns with Object and every location unchanged.
		      if(programObject == 0 )
		      {
		    	 return;
		      }
		      GLES20.glAttachShader(programObject, vertexShader);
		      GLES20.glAttachShader(programObject, fragmentShader );
		      // Bindings take effect only at the next link, so they must precede it; they match
		      // the indices Helmet.setupDraw uses.
		      GLES20.glBindAttribLocation(programObject, 0, "vPosition");
		      GLES20.glBindAttribLocation(programObject, 1, "texCoord");
		      GLES20.glBindAttribLocation(programObject, 2, "vNormals");
		      // Link the program
		      GLES20.glLinkProgram(programObject);
		      // Check the link status
		      GLES20.glGetProgramiv(programObject, GLES20.GL_LINK_STATUS, linked, 0);
		      // On link failure the program is deleted and Object keeps its previous value.
		      if(linked[0] == 0)
		      {
		    	 Log.e("TEST:.....", "Error linking program:");
		    	 Log.e("TEST:.....", GLES20.glGetProgramInfoLog(programObject));
		    	 GLES20.glDeleteProgram(programObject );
		    	 return;
		      }
		      Object = programObject;
		      // A name the linker drops yields -1, and GL ignores uploads to location -1.
		      Projection = GLES20.glGetUniformLocation(Object,"Projection");
		      View = GLES20.glGetUniformLocation(Object,"View");
		      World = GLES20.glGetUniformLocation(Object,"World");
		      Sampler = GLES20.glGetUniformLocation(Object,"s_texture");
		      Transforms = GLES20.glGetUniformLocation(Object,"Transforms");
		      Rotation = GLES20.glGetUniformLocation(Object,"Rotation");
		      LightBlast = GLES20.glGetUniformLocation(Object,"lightblast");
		  }
}
