/*
 * Draws strings as rows of textured quads cut from one font atlas. init builds one shared quad and
 * 80 texture-coordinate buffers, one per atlas cell. drawfont picks a cell for each character from
 * its byte value minus 48. setfont binds the atlas to texture unit 0, which drawfont's sampler
 * reads. init must run before any draw.
 */
package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.cylaria.zombieroad.Meshes.FontMesh;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class Fonts {

	private static FloatBuffer vertexBuffer;  // mesh vertice buffer holding the vertices
	private static FloatBuffer normalBuffer;  // mesh normals
	/**
	 * One entry per glyph cell, indexed by character byte minus 48.
	 */
	private static FloatBuffer [] textureFontBuffer = new FloatBuffer [80];  // buffer holding the texture coordinates
	private static ShortBuffer indexBuffer;

	public static void setfont (int texturenumber){

		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texturenumber);
		
	}
	
	// offsetx is x displacement either left or right, offsety is z displacement forward or back
	// scale 1.0 is unit scale (one unity length)
	public static void drawfont (String text, float offsetx, float offsety, float scale){

		
		int l = text.length();
		float wordoffset = 0;
		// Blending is on only while the glyphs are drawn and is disabled again at the end.
		GLES20.glEnable (GLES20.GL_BLEND);

		GLES20.glVertexAttribPointer ( 0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
		GLES20.glUniform1i(ScaleShader.Sampler, 0);

		for (int i=0; i<l; i++){

			// '0' (48) maps to 0 and 'A' (65) to 17. Only bytes 48 through 127 fall inside the
			// 80-entry table.
			int value = text.getBytes()[i];
			value = value - 48;

			GLES20.glVertexAttribPointer ( 1, 2, GLES20.GL_FLOAT, false, 0, textureFontBuffer[value] );
	    	GLES20.glEnableVertexAttribArray ( 1 );

	    	Matrix.setIdentityM(Camera.WorldMatrix, 0);
	    	Matrix.translateM(Camera.WorldMatrix, 0, offsetx + wordoffset, 0, offsety);
	    	Matrix.scaleM(Camera.WorldMatrix, 0, scale, scale, scale);
	    	GLES20.glUniformMatrix4fv (ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
	    	GLES20.glDrawElements(GLES20.GL_TRIANGLES, 6, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
			// Advances one scaled unit per character, so glyphs sit side by side.
			wordoffset += scale;
		}
		
		GLES20.glDisable (GLES20.GL_BLEND);

	}

	public static void init (){

		float divisorx = 10.01f;
		float divisory = 8.2f;
		
		float offsetx = 0.001f;
		float offsety = 0;
		
		// This first mesh supplies the vertices, indices and normals shared by every glyph.
		FontMesh mesh = new FontMesh (divisorx, divisory, offsetx, offsety);

		ByteBuffer vbb = ByteBuffer.allocateDirect(mesh.vertices.length * 4); 
		vbb.order(ByteOrder.nativeOrder());
	    vertexBuffer = vbb.asFloatBuffer();
	    vertexBuffer.put(mesh.vertices);
	    vertexBuffer.position(0);
	         
	    ByteBuffer ibb = ByteBuffer.allocateDirect(mesh.indices.length * 2);
	    ibb.order(ByteOrder.nativeOrder());
	    indexBuffer = ibb.asShortBuffer();
	    indexBuffer.put(mesh.indices);
	    indexBuffer.position(0);
	    
	    ByteBuffer nbb = ByteBuffer.allocateDirect(mesh.normals.length * 4); 
		nbb.order(ByteOrder.nativeOrder());
	    normalBuffer = nbb.asFloatBuffer();
	    normalBuffer.put(mesh.normals);
	    normalBuffer.position(0);
	    
	    // Ten cells across at 0.1 steps and eight rows at 0.125 steps give 80 cells. After ten
	    // steps, offsetx reaches about 1.001 and wraps to 0.001 on the next row.
	    for (int i=0; i < 80; i++){

			mesh = new FontMesh(divisorx, divisory, offsetx, offsety);

	        ByteBuffer tbb = ByteBuffer.allocateDirect(mesh.texcoords.length * 4); 
			tbb.order(ByteOrder.nativeOrder());
			textureFontBuffer[i] = tbb.asFloatBuffer();
			textureFontBuffer[i].put(mesh.texcoords);
			textureFontBuffer[i].position(0);

			offsetx += 0.1f;
	    
			if (offsetx >= 1.0f){
				
				offsetx = 0.001f;
				offsety += 0.125;
				
				// 0.125 is exact in binary, so after four rows offsety equals 0.5 exactly. The
				// nudge makes rows five to eight start at 0.495, 0.62 and 0.745.
				if (offsety == 0.5f){
					offsety -= 0.005f;
				}

			}
		
	    }
	}
}
