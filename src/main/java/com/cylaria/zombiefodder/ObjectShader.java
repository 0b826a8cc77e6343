/*
 * Builds the textured, lit GLSL program for objects and sets its per-frame uniforms. The vertex
 * stage turns the point light in lightblast into a direction and a falloff weight for each vertex.
 * The fragment stage adds a fixed sun term and that light, tinted by colorvector and an l_texture
 * lookup, onto the s_texture colour. LoadShader links the program and stores the uniform handles.
 * Use then binds it and picks the tint and light source from Globals and Soilder, leaving World,
 * Rotation and both samplers to the caller.
 */
package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.util.Log;

public class ObjectShader {
	/**
	 * Normals go through Rotation with w = 0 so translation is ignored. The light weight is
	 * clamp(0.5/distance, 0, 1) times lightblast.w: a vertex 2 units away with strength 1 gets
	 * 0.25, and anything within 0.5 units gets the full strength.
	 */
	public static String vShaderStr =  
			"precision highp float;	\n"+
			"attribute vec3 vPosition;    											\n"+
			"attribute vec3 vNormals;    											\n"+
			"attribute vec2 texCoord;												\n"+
			"uniform mat4 Projection;												\n"+
			"uniform mat4 View;														\n"+
			"uniform mat4 World;													\n"+
			"uniform mat4 Rotation;													\n"+
			"uniform vec4 lightblast;												\n"+//xyz = position of the blast light, w = light strength
			"varying vec4 normals;															\n"+
			"varying vec4 light;															\n"+
			"varying vec2 tc;															\n"+
			"void main()                  											\n"+
			"{                            											\n"+
			"   mat4 worldViewProjection = Projection * View * World ;          \n"+
			"	 normals = normalize(Rotation * vec4(vNormals,0.0));\n"+
	
			"	 vec4 WorldPosition = World * vec4(vPosition,1.0);\n"+
			"	 vec3 lightdir = normalize(lightblast.xyz - WorldPosition.xyz);\n"+
			"	 float dist = distance(lightblast.xyz,WorldPosition.xyz);\n"+
			"	  dist = clamp(.5/dist,0.0,1.0)*lightblast.a;\n"+
			"	 light = vec4(lightdir,dist);\n"+
			"   tc = texCoord;															\n"+
			";   gl_Position = worldViewProjection * vec4(vPosition,1.0);  					\n"+
			"}                            											\n";

	/**
	 * Blast light is the clamped normal-to-light cosine cubed, times weight, tint and l_texture
	 * colour, then times 20: cosine 0.5 and weight 0.25 give 0.125*0.25*20 = 0.625 of the tint.
	 * The sun term is clamped cosine minus 0.3, so faces turned away darken by up to 0.15 of
	 * suncolor.
	 */
	public static String fShaderStr =  
			"precision highp float;	  							\n"+
			"varying vec2 tc;															\n"+
			"uniform sampler2D s_texture;                        					\n"+
			"uniform sampler2D l_texture;                        					\n"+
			"uniform vec4 lightblast;"+
			"varying vec4 normals;															\n"+
			"varying vec4 light;															\n"+
			"const vec4 lightvector = vec4(-.866,.5,0.0,1.0);																\n"+
			"uniform vec4 colorvector;										\n"+
			"const vec4 suncolor = vec4(1.0,.8,0.7,1.0);										\n"+
			"void main()                                  		\n"+
			"{                                            		\n"+
			"  vec4 lightcolor = texture2D( l_texture, tc*1.0 );\n"+
			"  float blast = clamp(dot(normals.xyz,light.xyz),0.0,1.0);\n"+
			"  vec4 color2 = colorvector * blast*blast*blast*light.a * lightcolor;\n"+
			"  float diffuse = clamp(dot(normals.xyz,lightvector.xyz),0.0,1.0) - .3;\n"+
			"  vec4 color = texture2D( s_texture, tc );\n"+
			"  gl_FragColor = color+diffuse*.5*suncolor + color2*20.0-.05;	;					\n"+
			"}                                            		\n";
	
	public static int Object;
	public static int Projection;	//projection matrix
	public static int View;			//view matrix
	public static int Sampler;		//Handler
	public static int Sampler2;		//Handler
	public static int World;
	public static int Rotation;
	public static int LightBlast;
	public static int ColorVector;
	
	/**
	 * Tints for the blast light chosen in Use: the warm one while activeweapon is below 9, the
	 * cool one otherwise.
	 */
	public static float colorvector_red[] = { 1.0f,.75f,.5f,1.0f};
	public static float colorvector_blue[] = { .5f,.75f,1.0f,1.0f};
	
	public static void Use()
	{
		 GLES20.glUseProgram(Object);  	
		 GLES20.glUniformMatrix4fv(View,1,false,Camera.ViewMatrix,0);		
		 GLES20.glUniformMatrix4fv(Projection,1,false,Camera.ProjectionMatrix,0);
		 if(Globals.activeweapon<9)
		 {
			 GLES20.glUniform4f(ColorVector,colorvector_red[0],colorvector_red[1],colorvector_red[2],colorvector_red[3]);
		 }
		 else GLES20.glUniform4f(ColorVector,colorvector_blue[0],colorvector_blue[1],colorvector_blue[2],colorvector_blue[3]);
		 
		 // While explosiontime is under 0.2 the light sits at the explosion point with strength
		 // explosiontime*5, rising from 0 towards 1. Afterwards it follows the soldier with
		 // strength Soilder.lightvector[3]. Both cases place the light 2 units above
		 // Soilder.positiony.
		 if(Globals.explosiontime<.2)
		 GLES20.glUniform4f(LightBlast,Globals.explosionx,Soilder.positiony+2.0f,Globals.explosionz,Globals.explosiontime*5.0f);
		 else GLES20.glUniform4f(LightBlast,Soilder.positionx,Soilder.positiony+2.0f,Soilder.positionz,Soilder.lightvector[3]);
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
    		
    		// Slots 0, 1 and 2 are fixed before linking, so position, texture coordinate and
    		// normal buffers can be bound by index.
    		GLES20.glBindAttribLocation(programObject, 0, "vPosition");
    		GLES20.glBindAttribLocation(programObject,1,"texCoord");
    		GLES20.glBindAttribLocation(programObject, 2, "vNormals");
    		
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
    		       Sampler = GLES20.glGetUniformLocation(Object,"s_texture");   
    		       Sampler2 = GLES20.glGetUniformLocation(Object,"l_texture");
    		       Rotation = GLES20.glGetUniformLocation(Object,"Rotation");
    		       LightBlast = GLES20.glGetUniformLocation(Object,"lightblast");
    		       ColorVector = GLES20.glGetUniformLocation(Object,"colorvector");
    		}   	    		    		   
    	}
    }
}
