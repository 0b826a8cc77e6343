/*
 * Draws the game's flat menu and HUD buttons with OpenGL ES 2.0, where every button is the same
 * quad mesh drawn with its own texture-coordinate buffer and its own model transform. init builds
 * one shared position buffer and one index buffer, plus one coordinate buffer per button face, all
 * as direct native-order buffers passed to glVertexAttribPointer as client-side arrays. Each draw
 * method points attribute 0 at positions and attribute 1 at coordinates, picks a sampler unit,
 * rebuilds the shared Camera.WorldMatrix from identity, uploads it to ScaleShader.World and calls
 * glDrawElements. The setupdraw methods and the sprite draws split this in two: the static setup
 * binds pointers and sampler, and the instance draw only sets the matrix and draws, so the setup
 * must run first. Some screens read Globals state (sign-in flag, menu mode, values fetched through
 * getvalue) to choose a face or skip a draw.
 */
package com.cylaria.zombiefodder;

import static android.opengl.GLES20.*;

import android.opengl.Matrix;

import com.cylaria.zombieroad.Meshes.PlaneMesh;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * Holds no per-button geometry of its own: all buffers are static, so every instance draws from
 * the same data and the most recent init call decides what that data is.
 */
public class Buttons {
	
	/**
	 * Quad positions, three floats per vertex, built from PlaneMesh.vertices11; every position
	 * pointer this class sets uses this buffer.
	 */
	private static FloatBuffer vertexBuffer;
	/**
	 * Coordinates of the first face built in init, used by the panel and grid screens (draw,
	 * drawtext, drawgameoverscreen, drawbuyweapon, drawcoinscreen, drawequipscreen).
	 */
	private static FloatBuffer textureBuffer;
	
	/**
	 * Shared by drawbuycoin, drawbuybutton and one branch of drawequip, so one face serves all
	 * three.
	 */
	private static FloatBuffer buy_textureBuffer;
	private static FloatBuffer equip_textureBuffer;

	private static FloatBuffer playgames_textureBuffer;
	private static FloatBuffer achievements_textureBuffer;
	private static FloatBuffer highscores_textureBuffer;
	private static FloatBuffer facebook_textureBuffer;
	
	/**
	 * Alternate faces chosen when Globals.mSignedIn is false; each pairs with the same-named
	 * buffer without the _off suffix.
	 */
	private static FloatBuffer playgames_textureBuffer_off;
	private static FloatBuffer achievements_textureBuffer_off;
	private static FloatBuffer highscores_textureBuffer_off;
	
	private static FloatBuffer getcoins_textureBuffer;
	private static FloatBuffer start_textureBuffer;

	private static FloatBuffer slider_textureBuffer;
	private static FloatBuffer twitter_textureBuffer;
	
	/**
	 * Sprite faces bound by the static setupdraw methods and sampled from unit 5 rather than unit
	 * 0.
	 */
	private static FloatBuffer grenade_textureBuffer;
	private static FloatBuffer flare_textureBuffer;
	private static FloatBuffer ammo_textureBuffer;
	private static FloatBuffer fuel_textureBuffer;
	private static FloatBuffer plasma_textureBuffer;
	private static FloatBuffer shells_textureBuffer;
	private static FloatBuffer rpg_textureBuffer;
	
	/**
	 * Built with resettexcoords2 instead of resettexcoords, and sampled from unit 5 like the
	 * sprite faces.
	 */
	private static FloatBuffer mainmenu_textureBuffer;
	private static FloatBuffer runagain_textureBuffer;
		
	/**
	 * Index count of the quad, passed to every glDrawElements call so each draw covers the whole
	 * mesh.
	 */
	private static int indiceslength;
	/**
	 * Indices stored as 16-bit shorts, matching the GL_UNSIGNED_SHORT type given in each draw
	 * call.
	 */
	private static ShortBuffer indexBuffer;
	
	public float x;
	public float y;
	public float z;
	
	public float rotatex;
	public float rotatey;
	public float rotatez;
	
	public float coinrotation=0;
	/**
	 * Runs the static init on every construction, so creating a second instance reallocates and
	 * replaces all shared buffers. At least one construction, or a direct init call, must come
	 * before any draw, since every draw reads these static fields.
	 */
	public Buttons() {
		this.init();
	}

	static void setupdraw() {
		
	}
	/**
	 * Binds positions and flare coordinates and points the sampler at unit 5; no texture is bound
	 * here, so whatever texture sits on unit 5 at draw time is sampled. Call before drawflare or
	 * drawflaremenu, which only set the matrix and draw.
	 */
	static void setupdrawflare() {
		glVertexAttribPointer(0, 3, GL_FLOAT, false, 0, vertexBuffer);
		glVertexAttribPointer(1, 2, GL_FLOAT, false, 0, flare_textureBuffer);
		glUniform1i(ScaleShader.Sampler, 5);		
	}
	/**
	 * Same pattern as setupdrawflare with the grenade face; pairs with drawgrenade or
	 * drawgrenademenu.
	 */
	static void setupdrawgrenade() {
		glVertexAttribPointer(0, 3, GL_FLOAT, false, 0, vertexBuffer);
		glVertexAttribPointer(1, 2, GL_FLOAT, false, 0, grenade_textureBuffer);
		glUniform1i(ScaleShader.Sampler, 5);		
	}
	/**
	 * Pairs with drawammomenu, the only draw method here that uses the ammo face.
	 */
	static void setupdrawammo() {
		glVertexAttribPointer(0, 3, GL_FLOAT, false, 0, vertexBuffer);
		glVertexAttribPointer(1, 2, GL_FLOAT, false, 0, ammo_textureBuffer);
		glUniform1i(ScaleShader.Sampler, 5);		
	}
	/**
	 * This class has no matching fuel draw method, so after this setup the caller supplies the
	 * transform and the glDrawElements call; the same holds for the plasma, shells and rpg setups
	 * below.
	 */
	static void setupdrawfuel() {
		glVertexAttribPointer(0, 3, GL_FLOAT, false, 0, vertexBuffer);
		glVertexAttribPointer(1, 2, GL_FLOAT, false, 0, fuel_textureBuffer);
		glUniform1i(ScaleShader.Sampler, 5);		
	}
	static void setupdrawplasma() {
		glVertexAttribPointer(0, 3, GL_FLOAT, false, 0, vertexBuffer);
		glVertexAttribPointer(1, 2, GL_FLOAT, false, 0, plasma_textureBuffer);
		glUniform1i(ScaleShader.Sampler, 5);		
	}
	static void setupdrawshells() {
		glVertexAttribPointer(0, 3, GL_FLOAT, false, 0, vertexBuffer);
		glVertexAttribPointer(1, 2, GL_FLOAT, false, 0, shells_textureBuffer);
		glUniform1i(ScaleShader.Sampler, 5);		
	}
	static void setupdrawrpg() {
		glVertexAttribPointer(0, 3, GL_FLOAT, false, 0, vertexBuffer);
		glVertexAttribPointer(1, 2, GL_FLOAT, false, 0, rpg_textureBuffer);
		glUniform1i(ScaleShader.Sampler, 5);		
	}
	
	/**
	 * The transform applies right to left: the quad is first scaled to .065 by .1 by .1, then
	 * turned 180° about z, which negates x and y, then moved to (-.85, 0, .35). Pointers and
	 * sampler come from setupdrawflare.
	 */
	void drawflare() {
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0, -.85f, 0f, 0.35f);
		Matrix.rotateM(Camera.WorldMatrix, 0, 180f, 0f, 0f, 1f);
		Matrix.scaleM(Camera.WorldMatrix, 0, .065f, .1f, .1f);		
		glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		glDrawElements(GL_TRIANGLES, indiceslength, GL_UNSIGNED_SHORT, indexBuffer);
	}
	/**
	 * Same transform as drawflare but .3 lower on z (.05 versus .35), so the two sprites stack in
	 * one column at x = -.85.
	 */
	void drawgrenade() {
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0, -.85f, 0f, 0.05f);
		Matrix.rotateM(Camera.WorldMatrix, 0, 180f, 0f, 0f, 1f);
		Matrix.scaleM(Camera.WorldMatrix, 0, .065f, .1f, .1f);		
		glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		glDrawElements(GL_TRIANGLES, indiceslength, GL_UNSIGNED_SHORT, indexBuffer);
	}
	/**
	 * The three menu variants share one position (-.38, 0, .55), so drawing two in one frame puts
	 * them on top of each other; which sprite appears depends only on the setup call made before.
	 */
	void drawflaremenu() {
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0, -.38f, 0f, 0.55f);
		Matrix.rotateM(Camera.WorldMatrix, 0, 180f, 0f, 0f, 1f);
		Matrix.scaleM(Camera.WorldMatrix, 0, .065f, .1f, .1f);		
		glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		glDrawElements(GL_TRIANGLES, indiceslength, GL_UNSIGNED_SHORT, indexBuffer);
	}
	void drawgrenademenu() {
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0, -.38f, 0f, 0.55f);
		Matrix.rotateM(Camera.WorldMatrix, 0, 180f, 0f, 0f, 1f);
		Matrix.scaleM(Camera.WorldMatrix, 0, .065f, .1f, .1f);		
		glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		glDrawElements(GL_TRIANGLES, indiceslength, GL_UNSIGNED_SHORT, indexBuffer);
	}
	void drawammomenu() {
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0, -.38f, 0f, 0.55f);
		Matrix.rotateM(Camera.WorldMatrix, 0, 180f, 0f, 0f, 1f);
		Matrix.scaleM(Camera.WorldMatrix, 0, .065f, .1f, .1f);		
		glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		glDrawElements(GL_TRIANGLES, indiceslength, GL_UNSIGNED_SHORT, indexBuffer);
	}

	/**
	 * Binds the button texture on unit 0 itself, unlike the sprite draws. The quad is scaled to
	 * .85 by .2 by .2, turned 180° about y (negating x and z) and left at the origin, since the
	 * translation is zero.
	 */
	void drawtext() {		
		glActiveTexture(GL_TEXTURE0);
		glBindTexture(GL_TEXTURE_2D, Globals.ButtonTex);
		glVertexAttribPointer(0, 3, GL_FLOAT, false, 0, vertexBuffer);
		glVertexAttribPointer(1, 2, GL_FLOAT, false, 0, textureBuffer);
		glUniform1i(ScaleShader.Sampler, 0);
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0, 0, 0f, 0);
		Matrix.rotateM(Camera.WorldMatrix, 0, 180f, 0f, 1f, 0f);
		Matrix.scaleM(Camera.WorldMatrix, 0,.85f,.2f, .2f);
		glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		glDrawElements(GL_TRIANGLES, indiceslength, GL_UNSIGNED_SHORT, indexBuffer);

	}

	/**
	 * Draws four identical panels in a 2 by 2 grid at x = ±.25 and z = .35 or -.55, each scaled
	 * .22 by .3 by .4 and turned about y. Blending is switched off and not restored here, so later
	 * draws also run unblended unless the caller turns it back on.
	 */
	void draw() {
		
		glDisable(GL_BLEND);
		
		glActiveTexture(GL_TEXTURE0);
		glBindTexture(GL_TEXTURE_2D, Globals.ButtonTex);
		glVertexAttribPointer(0, 3, GL_FLOAT, false, 0, vertexBuffer);
		glVertexAttribPointer(1, 2, GL_FLOAT, false, 0, textureBuffer);
		glUniform1i(ScaleShader.Sampler, 0);		
		// Reset to identity before each quad: translateM, rotateM and scaleM multiply onto the
		// current matrix, so skipping the reset would compound the previous quad's transform.
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0,- .25f, 0f, .35f);
		Matrix.rotateM(Camera.WorldMatrix, 0, 180f, 0f, 1f, 0f);
		Matrix.scaleM(Camera.WorldMatrix, 0,.22f,.3f, .4f);		
		glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		glDrawElements(GL_TRIANGLES, indiceslength, GL_UNSIGNED_SHORT, indexBuffer);
	
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0, .25f, 0f, .35f);
		Matrix.rotateM(Camera.WorldMatrix, 0, 180f, 0f, 1f, 0f);
		Matrix.scaleM(Camera.WorldMatrix, 0,.22f,.3f, .4f);		
		glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		glDrawElements(GL_TRIANGLES, indiceslength, GL_UNSIGNED_SHORT, indexBuffer);
		
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0,- .25f, 0f, -.55f);
		Matrix.rotateM(Camera.WorldMatrix, 0, 180f, 0f, 1f, 0f);
		Matrix.scaleM(Camera.WorldMatrix, 0,.22f,.3f, .4f);		
		glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		glDrawElements(GL_TRIANGLES, indiceslength, GL_UNSIGNED_SHORT, indexBuffer);
	
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0, .25f, 0f, -.55f);
		Matrix.rotateM(Camera.WorldMatrix, 0, 180f, 0f, 1f, 0f);
		Matrix.scaleM(Camera.WorldMatrix, 0,.22f,.3f, .4f);		
		glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		glDrawElements(GL_TRIANGLES, indiceslength, GL_UNSIGNED_SHORT, indexBuffer);
			
	}    
    /**
     * One tall panel at x = .7, scaled .3 by 1.5 by 1.2 and then turned 180° about z, which
     * negates x and y, so the y extent ends up mirrored. Blending is left disabled afterwards.
     */
    void drawgameoverscreen() {    	
    	
    	glDisable(GL_BLEND);
    	
    	glActiveTexture(GL_TEXTURE0);
		glBindTexture(GL_TEXTURE_2D, Globals.ButtonTex);
		glVertexAttribPointer(0, 3, GL_FLOAT, false, 0, vertexBuffer);
		glVertexAttribPointer(1, 2, GL_FLOAT, false, 0, textureBuffer);
		glUniform1i(ScaleShader.Sampler, 0);		
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0,.7f, 0f, 0);
		Matrix.rotateM(Camera.WorldMatrix, 0, 180f, 0f, 0f, 1f);
		Matrix.scaleM(Camera.WorldMatrix, 0,.3f,1.5f, 1.2f);		
		glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		glDrawElements(GL_TRIANGLES, indiceslength, GL_UNSIGNED_SHORT, indexBuffer);		
    }
    /**
     * Two large side panels at x = .75 and -.85, then a 3 by 2 grid of small squares. Unlike draw,
     * this does not touch GL_BLEND, so it uses whatever blend state is current.
     */
    void drawbuyweapon() {
    	
    	// Shared size for the six small squares; their centres sit .3 apart on x (-.35, -.05, .25)
    	// and at z = ±.85, so changing these values resizes all six without moving them.
    	float sizex=.15f;
    	float sizez=.15f;
    	glActiveTexture(GL_TEXTURE0);
		glBindTexture(GL_TEXTURE_2D, Globals.ButtonTex);
		glVertexAttribPointer(0, 3, GL_FLOAT, false, 0, vertexBuffer);
		glVertexAttribPointer(1, 2, GL_FLOAT, false, 0, textureBuffer);
		glUniform1i(ScaleShader.Sampler, 0);		
		
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0,.75f, 0f, 0);
		Matrix.rotateM(Camera.WorldMatrix, 0, 180f, 0f, 1f, 0f);
		Matrix.scaleM(Camera.WorldMatrix, 0,.35f,1f, 1.1f);		
		glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		glDrawElements(GL_TRIANGLES, indiceslength, GL_UNSIGNED_SHORT, indexBuffer);	
		
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0,-.85f, 0f, 0);
		Matrix.rotateM(Camera.WorldMatrix, 0, 180f, 0f, 1f, 0f);
		Matrix.scaleM(Camera.WorldMatrix, 0,.35f,1f, 1.1f);		
		glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		glDrawElements(GL_TRIANGLES, indiceslength, GL_UNSIGNED_SHORT, indexBuffer);	
		
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0,-.35f, 0f, .85f);
		Matrix.rotateM(Camera.WorldMatrix, 0, 180f, 0f, 1f, 0f);
		Matrix.scaleM(Camera.WorldMatrix, 0,sizex,1f, sizez);		
		glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		glDrawElements(GL_TRIANGLES, indiceslength, GL_UNSIGNED_SHORT, indexBuffer);	
		
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0,-.05f, 0f, .85f);
		Matrix.rotateM(Camera.WorldMatrix, 0, 180f, 0f, 1f, 0f);
		Matrix.scaleM(Camera.WorldMatrix, 0,sizex,1f, sizez);		
		glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		glDrawElements(GL_TRIANGLES, indiceslength, GL_UNSIGNED_SHORT, indexBuffer);	
	
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0,.25f, 0f, .85f);
		Matrix.rotateM(Camera.WorldMatrix, 0, 180f, 0f, 1f, 0f);
		Matrix.scaleM(Camera.WorldMatrix, 0,sizex,1f, sizez);		
		glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		glDrawElements(GL_TRIANGLES, indiceslength, GL_UNSIGNED_SHORT, indexBuffer);
		
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0,-.35f, 0f, -.85f);
		Matrix.rotateM(Camera.WorldMatrix, 0, 180f, 0f, 1f, 0f);
		Matrix.scaleM(Camera.WorldMatrix, 0,sizex,1f, sizez);		
		glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		glDrawElements(GL_TRIANGLES, indiceslength, GL_UNSIGNED_SHORT, indexBuffer);	
		
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0,-.05f, 0f, -.85f);
		Matrix.rotateM(Camera.WorldMatrix, 0, 180f, 0f, 1f, 0f);
		Matrix.scaleM(Camera.WorldMatrix, 0,sizex,1f, sizez);		
		glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		glDrawElements(GL_TRIANGLES, indiceslength, GL_UNSIGNED_SHORT, indexBuffer);	
	
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0,.25f, 0f, -.85f);
		Matrix.rotateM(Camera.WorldMatrix, 0, 180f, 0f, 1f, 0f);
		Matrix.scaleM(Camera.WorldMatrix, 0,sizex,1f, sizez);		
		glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		glDrawElements(GL_TRIANGLES, indiceslength, GL_UNSIGNED_SHORT, indexBuffer);
		
    }
    /**
     * Four stacked bars at z = .36, .12, -.12 and -.36, spaced .24 apart, each scaled .4 on x and
     * .12 on z and turned about y. Blending is left disabled afterwards.
     */
    void drawcoinscreen() {
    	glDisable(GL_BLEND);
		glActiveTexture(GL_TEXTURE0);
		glBindTexture(GL_TEXTURE_2D, Globals.ButtonTex);
		glVertexAttribPointer(0, 3, GL_FLOAT, false, 0, vertexBuffer);
		glVertexAttribPointer(1, 2, GL_FLOAT, false, 0, textureBuffer);
		glUniform1i(ScaleShader.Sampler, 0);		
		
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0,0f, 0f, .36f);
		Matrix.rotateM(Camera.WorldMatrix, 0, 180f, 0f, 1f, 0f);
		Matrix.scaleM(Camera.WorldMatrix, 0,.4f,1f, .12f);		
		glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		glDrawElements(GL_TRIANGLES, indiceslength, GL_UNSIGNED_SHORT, indexBuffer);	
		
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0,0f, 0f, .12f);
		Matrix.rotateM(Camera.WorldMatrix, 0, 180f, 0f, 1f, 0f);
		Matrix.scaleM(Camera.WorldMatrix, 0,.4f,1f, .12f);		
		glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		glDrawElements(GL_TRIANGLES, indiceslength, GL_UNSIGNED_SHORT, indexBuffer);
		
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0,0f, 0f, -.12f);
		Matrix.rotateM(Camera.WorldMatrix, 0, 180f, 0f, 1f, 0f);
		Matrix.scaleM(Camera.WorldMatrix, 0,.4f,1f, .12f);		
		glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		glDrawElements(GL_TRIANGLES, indiceslength, GL_UNSIGNED_SHORT, indexBuffer);
	
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0,0f, 0f, -.36f);
		Matrix.rotateM(Camera.WorldMatrix, 0, 180f, 0f, 1f, 0f);
		Matrix.scaleM(Camera.WorldMatrix, 0,.4f,1f, .12f);		
		glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		glDrawElements(GL_TRIANGLES, indiceslength, GL_UNSIGNED_SHORT, indexBuffer);
		
    }
	
    /**
     * Places the buy face at (-.05, 0, -.4) with no rotation, so this face is not mirrored the way
     * the rotated panels are. The matrix is uploaded before the visibility test, so
     * ScaleShader.World holds it even when the draw is skipped.
     */
    void drawbuycoin() {		
   		glActiveTexture(GL_TEXTURE0);
   		glBindTexture(GL_TEXTURE_2D, Globals.ButtonTex);
   		glVertexAttribPointer(0, 3, GL_FLOAT, false, 0, vertexBuffer);
   		glVertexAttribPointer(1, 2, GL_FLOAT, false, 0, buy_textureBuffer);
   		glUniform1i(ScaleShader.Sampler, 0);
   		Matrix.setIdentityM(Camera.WorldMatrix, 0);
   		Matrix.translateM(Camera.WorldMatrix, 0,-.05f, 0f, -.4f);
   		Matrix.scaleM(Camera.WorldMatrix, 0,.12f,1f, .12f);		
   		glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
   		Globals.getvalue(8025);
   		int temp = Globals.data[7];
   		// The draw is skipped only when all three conditions hold: the coin display is showing,
   		// the value read from Globals.data[7] is exactly 1, and Globals.purchaseitem is 0. Any
   		// other combination, for example a value of 0 on the coin display, draws the button.
   		if(Globals.menudisplay==Globals.COINDISPLAY && temp==1 && Globals.purchaseitem==0) {
   			
   		} else {
			glDrawElements(GL_TRIANGLES, indiceslength, GL_UNSIGNED_SHORT, indexBuffer);
   		}
	}
	/**
	 * Chooses one of two faces for the given weapon index, then draws one small .08 square at
	 * (.25, 0, -.35) with no rotation. The getvalue argument is 7100 plus the index, so weapon 3
	 * passes 7103.
	 */
	void drawequip(int weapon) {
		glActiveTexture(GL_TEXTURE0);
		glBindTexture(GL_TEXTURE_2D, Globals.ButtonTex);
		glVertexAttribPointer(0, 3, GL_FLOAT, false, 0, vertexBuffer);
		Globals.getvalue(7100+weapon);
		// a stored value of 1345 shows the buy button instead of equip
		if(Globals.data[7]==1345) {
			glVertexAttribPointer(1, 2, GL_FLOAT, false, 0, buy_textureBuffer);
		} else {
			glVertexAttribPointer(1, 2, GL_FLOAT, false, 0, equip_textureBuffer);
		}		
		glUniform1i(ScaleShader.Sampler, 0);
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0,.25f, 0f, -.35f);
		Matrix.scaleM(Camera.WorldMatrix, 0,.08f,1f, .08f);		
		glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		glDrawElements(GL_TRIANGLES, indiceslength, GL_UNSIGNED_SHORT, indexBuffer);
	}
	/**
	 * Draws at most one small marker per weapon row, stepping down .5 per row from z = .6 plus
	 * Globals.weaponmenuoffset: with an offset of 0, rows 0, 1 and 2 land at .6, .1 and -.4. The
	 * offset also advances on skipped rows, so hidden markers keep the spacing of the visible
	 * ones.
	 */
	void drawbuybutton() {
		glActiveTexture(GL_TEXTURE0);
		glBindTexture(GL_TEXTURE_2D, Globals.ButtonTex);
		glVertexAttribPointer(0, 3, GL_FLOAT, false, 0, vertexBuffer);
		glVertexAttribPointer(1, 2, GL_FLOAT, false, 0, buy_textureBuffer);
		glUniform1i(ScaleShader.Sampler, 0);
		float offset=.6f;
		for(int i=0; i<(Globals.weaponcount); i ++) {
			Globals.getvalue(7100+i);
			// Outside the gun display every row gets a marker; on the gun display only rows whose
			// value equals 1345 do.
			if(Globals.data[7]==1345 || Globals.menudisplay!=Globals.GUNDISPLAY) {
				Matrix.setIdentityM(Camera.WorldMatrix, 0);
				Matrix.translateM(Camera.WorldMatrix, 0,-.57f, 0f, Globals.weaponmenuoffset+offset);
				Matrix.scaleM(Camera.WorldMatrix, 0,.05f,1f, .05f);		
				glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
				glDrawElements(GL_TRIANGLES, indiceslength, GL_UNSIGNED_SHORT, indexBuffer);
			}
			offset=offset-.5f;
		}	
	}

		
	/**
	 * Sign-in state picks between the two Play Games faces; the quad is placed at (-.35, .5, -.5)
	 * and scaled .15 by .25 with no rotation.
	 */
	void drawplaygamesbutton() {
		glActiveTexture(GL_TEXTURE0);
		glBindTexture(GL_TEXTURE_2D, Globals.ButtonTex);
		glVertexAttribPointer(0, 3, GL_FLOAT, false, 0, vertexBuffer);
		if(Globals.mSignedIn==true) {
			glVertexAttribPointer(1, 2, GL_FLOAT, false, 0, playgames_textureBuffer);
		} else {
			glVertexAttribPointer(1, 2, GL_FLOAT, false, 0, playgames_textureBuffer_off);
		}		
		glUniform1i(ScaleShader.Sampler, 0);
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0,-.35f, .5f, -.5f);
		Matrix.scaleM(Camera.WorldMatrix, 0,.15f,1f, .25f);		
		glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		glDrawElements(GL_TRIANGLES, indiceslength, GL_UNSIGNED_SHORT, indexBuffer);
	}
	/**
	 * Same position as drawplaygamesbutton but smaller (.1 by .15), so drawing both in one frame
	 * overlaps them.
	 */
	void drawfacebookbutton() {
		glActiveTexture(GL_TEXTURE0);
		glBindTexture(GL_TEXTURE_2D, Globals.ButtonTex);
		glVertexAttribPointer(0, 3, GL_FLOAT, false, 0, vertexBuffer);
		glVertexAttribPointer(1, 2, GL_FLOAT, false, 0, facebook_textureBuffer);		
		glUniform1i(ScaleShader.Sampler, 0);
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0,-.35f, .5f, -.5f);
		Matrix.scaleM(Camera.WorldMatrix, 0,.1f,1f, .15f);		
		glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		glDrawElements(GL_TRIANGLES, indiceslength, GL_UNSIGNED_SHORT, indexBuffer);
	}
	/**
	 * Shares its x and z (-.06, -.5) with drawachievementsbutton at a smaller scale, so the two
	 * overlap if both are drawn.
	 */
	void drawtwitterbutton() {
		glActiveTexture(GL_TEXTURE0);
		glBindTexture(GL_TEXTURE_2D, Globals.ButtonTex);
		glVertexAttribPointer(0, 3, GL_FLOAT, false, 0, vertexBuffer);
		glVertexAttribPointer(1, 2, GL_FLOAT, false, 0, twitter_textureBuffer);
		
		glUniform1i(ScaleShader.Sampler, 0);
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0,-.06f, .5f, -.5f);
		Matrix.scaleM(Camera.WorldMatrix, 0,.1f,1f, .15f);		
		glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		glDrawElements(GL_TRIANGLES, indiceslength, GL_UNSIGNED_SHORT, indexBuffer);
	}
		
	/**
	 * As with the Play Games button, Globals.mSignedIn picks the normal or _off face each time
	 * this is called, so a change in sign-in state shows on the next frame.
	 */
	void drawachievementsbutton() {
		glActiveTexture(GL_TEXTURE0);
		glBindTexture(GL_TEXTURE_2D, Globals.ButtonTex);
		glVertexAttribPointer(0, 3, GL_FLOAT, false, 0, vertexBuffer);
		if(Globals.mSignedIn==true) {
			glVertexAttribPointer(1, 2, GL_FLOAT, false, 0, achievements_textureBuffer);
		} else {
			glVertexAttribPointer(1, 2, GL_FLOAT, false, 0, achievements_textureBuffer_off);
		}
		
		glUniform1i(ScaleShader.Sampler, 0);
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0,-.06f, .5f, -.5f);
		Matrix.scaleM(Camera.WorldMatrix, 0,.2f,1f, .25f);		
		glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		glDrawElements(GL_TRIANGLES, indiceslength, GL_UNSIGNED_SHORT, indexBuffer);
	}
	/**
	 * Sits .27 to the right of the achievements button and .02 higher on z (-.48 versus -.5), with
	 * the same .2 by .25 size.
	 */
	void drawhighscoresbutton() {
		glActiveTexture(GL_TEXTURE0);
		glBindTexture(GL_TEXTURE_2D, Globals.ButtonTex);
		glVertexAttribPointer(0, 3, GL_FLOAT, false, 0, vertexBuffer);
		if(Globals.mSignedIn==true) {
			glVertexAttribPointer(1, 2, GL_FLOAT, false, 0, highscores_textureBuffer);
		} else {
			glVertexAttribPointer(1, 2, GL_FLOAT, false, 0, highscores_textureBuffer_off);
		}		
		glUniform1i(ScaleShader.Sampler, 0);
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0,.21f, .5f, -.48f);
		Matrix.scaleM(Camera.WorldMatrix, 0,.2f,1f, .25f);		
		glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		glDrawElements(GL_TRIANGLES, indiceslength, GL_UNSIGNED_SHORT, indexBuffer);
	}
	/**
	 * Only the coordinate pointer is set, so attribute 0 keeps whatever position pointer an
	 * earlier call left; every position pointer this class sets is vertexBuffer.
	 */
	void drawgetcoinsbutton() {
		glActiveTexture(GL_TEXTURE0);
		glBindTexture(GL_TEXTURE_2D, Globals.ButtonTex);
		glVertexAttribPointer(1, 2, GL_FLOAT, false, 0, getcoins_textureBuffer);
		glUniform1i(ScaleShader.Sampler, 0);
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0,.82f, 1f, .7f);
		Matrix.scaleM(Camera.WorldMatrix, 0,.12f,.12f, .17f);		
		glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		glDrawElements(GL_TRIANGLES, indiceslength, GL_UNSIGNED_SHORT, indexBuffer);		
	}
	/**
	 * Same x and size as drawgetcoinsbutton, with z moved from .7 to -.8; it also sets only the
	 * coordinate pointer.
	 */
	void drawstartbutton() {
		glActiveTexture(GL_TEXTURE0);
		glBindTexture(GL_TEXTURE_2D, Globals.ButtonTex);
		glVertexAttribPointer(1, 2, GL_FLOAT, false, 0, start_textureBuffer);
		glUniform1i(ScaleShader.Sampler, 0);
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0,.82f, 1f, -.8f);
		Matrix.scaleM(Camera.WorldMatrix, 0,.12f,.12f, .17f);		
		glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		glDrawElements(GL_TRIANGLES, indiceslength, GL_UNSIGNED_SHORT, indexBuffer);
	}
	/**
	 * Samples unit 5 without binding a texture, like the sprite draws. The negative x scale and
	 * the 180° turn about z combine: a point (1, 1, 1) becomes (-.2, 1, .15) after scaling and
	 * (.2, -1, .15) after the turn, so x ends unmirrored and y flipped, before the move to x = .7.
	 */
	void drawmainmenubutton() {
		glVertexAttribPointer(0, 3, GL_FLOAT, false, 0, vertexBuffer);
		glVertexAttribPointer(1, 2, GL_FLOAT, false, 0, mainmenu_textureBuffer);
		glUniform1i(ScaleShader.Sampler, 5);
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0,.7f, 0f, 0);
		Matrix.rotateM(Camera.WorldMatrix, 0, 180f, 0f, 0f, 1f);
		Matrix.scaleM(Camera.WorldMatrix, 0,-.2f,1f, .15f);		
		glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		glDrawElements(GL_TRIANGLES, indiceslength, GL_UNSIGNED_SHORT, indexBuffer);
	}
	/**
	 * Same transform as drawmainmenubutton but moved to z = -.7, so the two stack in one column at
	 * x = .7.
	 */
	void drawrunagainbutton() {
		glVertexAttribPointer(0, 3, GL_FLOAT, false, 0, vertexBuffer);
		glVertexAttribPointer(1, 2, GL_FLOAT, false, 0, runagain_textureBuffer);
		glUniform1i(ScaleShader.Sampler, 5);
		Matrix.setIdentityM(Camera.WorldMatrix, 0);
		Matrix.translateM(Camera.WorldMatrix, 0,.7f, 0f, -.7f);
		Matrix.rotateM(Camera.WorldMatrix, 0, 180f, 0f, 0f, 1f);
		Matrix.scaleM(Camera.WorldMatrix, 0,-.2f,1f, .15f);		
		glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
		glDrawElements(GL_TRIANGLES, indiceslength, GL_UNSIGNED_SHORT, indexBuffer);
	}
	/**
	 * Draws a thin track, then a small marker on it whose z is 1 - 6 * Globals.weaponmenuoffset /
	 * Globals.weaponcount; both quads use the slider face.
	 */
	void drawslider() {
   		glActiveTexture(GL_TEXTURE0);
   		glBindTexture(GL_TEXTURE_2D, Globals.ButtonTex);
		glVertexAttribPointer(0, 3, GL_FLOAT, false, 0, vertexBuffer);
   		glVertexAttribPointer(1, 2, GL_FLOAT, false, 0, slider_textureBuffer);
   		glUniform1i(ScaleShader.Sampler, 0);
   		Matrix.setIdentityM(Camera.WorldMatrix, 0);
   		Matrix.translateM(Camera.WorldMatrix, 0,-.5f, .5f, 0f);
   		Matrix.scaleM(Camera.WorldMatrix, 0,.01f,2f, 2f);		
   		glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
   		glDrawElements(GL_TRIANGLES, indiceslength, GL_UNSIGNED_SHORT, indexBuffer);
   		
   		Matrix.setIdentityM(Camera.WorldMatrix, 0);
   		// Example: with 6 weapons, an offset of 0 puts the marker at z = 1 and an offset of 1 puts
   		// it at z = 0. The 6f keeps the math in floats, so a weapon count of 0 gives an infinite
   		// or NaN position rather than an exception.
   		Matrix.translateM(Camera.WorldMatrix, 0,-.5f, .5f, 1f-6f*Globals.weaponmenuoffset/Globals.weaponcount);
   		Matrix.scaleM(Camera.WorldMatrix, 0,.02f,.02f, .02f);		
   		glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
   		glDrawElements(GL_TRIANGLES, indiceslength, GL_UNSIGNED_SHORT, indexBuffer);   		
	}
    /**
     * One large panel per weapon at x = -.75, stepping down .5 per row from z = .75 plus
     * Globals.weaponmenuoffset. drawbuybutton uses the same step and offset starting at .6, so its
     * markers stay .15 below each panel as the list scrolls.
     */
    void drawequipscreen() {
		glDisable(GL_BLEND);
		glActiveTexture(GL_TEXTURE0);
		glBindTexture(GL_TEXTURE_2D, Globals.ButtonTex);
		glVertexAttribPointer(0, 3, GL_FLOAT, false, 0, vertexBuffer);
		glVertexAttribPointer(1, 2, GL_FLOAT, false, 0, textureBuffer);
		glUniform1i(ScaleShader.Sampler, 0);

    	float offset=.75f;
    	for(int i=0; i<(Globals.weaponcount); i++) {
			Matrix.setIdentityM(Camera.WorldMatrix, 0);
			Matrix.translateM(Camera.WorldMatrix, 0,-.75f, 0f, Globals.weaponmenuoffset+offset);
			Matrix.rotateM(Camera.WorldMatrix, 0, 180f, 0f, 1f, 0f);
			Matrix.scaleM(Camera.WorldMatrix, 0,.25f,1f, .25f);		
			glUniformMatrix4fv(ScaleShader.World, 1, false, Camera.WorldMatrix, 0);
			glDrawElements(GL_TRIANGLES, indiceslength, GL_UNSIGNED_SHORT, indexBuffer);
			offset=offset-0.5f;
    	}
    }
    /**
     * Builds every buffer from one PlaneMesh. Each resettexcoords call overwrites
     * mesh.newtexcoords, so that array is copied into a fresh direct buffer straight after;
     * reading it later would give only the last face's coordinates.
     */
    static void init() {
    	
    	PlaneMesh mesh = new PlaneMesh();
    	
    	mesh.resettexcoords(0, .000f, .125f);
    	
    	// Taken from the mesh once; every glDrawElements call in the class uses this count.
    	indiceslength = mesh.indices11.length;  

		// Direct, native-order buffers let GL read the client-side arrays straight from native
		// memory; the size is the element count times 4 bytes per float.
		ByteBuffer vbb = ByteBuffer.allocateDirect(mesh.vertices11.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vertexBuffer = vbb.asFloatBuffer();
		vertexBuffer.put(mesh.vertices11);
		((Buffer) vertexBuffer).position(0);

		// Two bytes per short index.
		ByteBuffer ibb = ByteBuffer.allocateDirect(mesh.indices11.length * 2);
		ibb.order(ByteOrder.nativeOrder());
		indexBuffer = ibb.asShortBuffer();
		indexBuffer.put(mesh.indices11);
		((Buffer) indexBuffer).position(0);
		
		// The first face's coordinates are captured here, before the next resettexcoords call
		// replaces the mesh array.
		ByteBuffer tbb = ByteBuffer.allocateDirect(mesh.newtexcoords.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		textureBuffer = tbb.asFloatBuffer();
		textureBuffer.put(mesh.newtexcoords);
		((Buffer) textureBuffer).position(0);
	
		// From here each block repeats one pattern per face: rewrite the mesh coordinates,
		// allocate, copy, then rewind the position to 0 so GL reads from the first element.
		mesh.resettexcoords(0f, .125f, .125f);
		tbb = ByteBuffer.allocateDirect(mesh.newtexcoords.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		buy_textureBuffer = tbb.asFloatBuffer();
		buy_textureBuffer.put(mesh.newtexcoords);
		((Buffer) buy_textureBuffer).position(0);

		mesh.resettexcoords(.125f, .125f, .125f);
		tbb = ByteBuffer.allocateDirect(mesh.newtexcoords.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		equip_textureBuffer = tbb.asFloatBuffer();
		equip_textureBuffer.put(mesh.newtexcoords);
		((Buffer) equip_textureBuffer).position(0);
			
		mesh.resettexcoords(.25f, .125f, .125f);
		tbb = ByteBuffer.allocateDirect(mesh.newtexcoords.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		playgames_textureBuffer = tbb.asFloatBuffer();
		playgames_textureBuffer.put(mesh.newtexcoords);
		((Buffer) playgames_textureBuffer).position(0);		

		mesh.resettexcoords(.375f, .125f, .125f);
		tbb = ByteBuffer.allocateDirect(mesh.newtexcoords.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		achievements_textureBuffer = tbb.asFloatBuffer();
		achievements_textureBuffer.put(mesh.newtexcoords);
		((Buffer) achievements_textureBuffer).position(0);		
		
		mesh.resettexcoords(.5f, 0, .125f);
		tbb = ByteBuffer.allocateDirect(mesh.newtexcoords.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		highscores_textureBuffer = tbb.asFloatBuffer();
		highscores_textureBuffer.put(mesh.newtexcoords);
		((Buffer) highscores_textureBuffer).position(0);
		
		mesh.resettexcoords(.5f, .125f, .125f);
		tbb = ByteBuffer.allocateDirect(mesh.newtexcoords.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		facebook_textureBuffer = tbb.asFloatBuffer();
		facebook_textureBuffer.put(mesh.newtexcoords);
		((Buffer) facebook_textureBuffer).position(0);		
		
		mesh.resettexcoords(.375f, .000f, .125f);
		tbb = ByteBuffer.allocateDirect(mesh.newtexcoords.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		slider_textureBuffer = tbb.asFloatBuffer();
		slider_textureBuffer.put(mesh.newtexcoords);
		((Buffer) slider_textureBuffer).position(0);

		mesh.resettexcoords(.625f, .125f, .125f);
		tbb = ByteBuffer.allocateDirect(mesh.newtexcoords.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		twitter_textureBuffer = tbb.asFloatBuffer();
		twitter_textureBuffer.put(mesh.newtexcoords);
		((Buffer) twitter_textureBuffer).position(0);
	
		mesh.resettexcoords(.25f, .25f, .125f);
		tbb = ByteBuffer.allocateDirect(mesh.newtexcoords.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		playgames_textureBuffer_off = tbb.asFloatBuffer();
		playgames_textureBuffer_off.put(mesh.newtexcoords);
		((Buffer) playgames_textureBuffer_off).position(0);	
		
		mesh.resettexcoords(.375f, .25f, .125f);
		tbb = ByteBuffer.allocateDirect(mesh.newtexcoords.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		achievements_textureBuffer_off = tbb.asFloatBuffer();
		achievements_textureBuffer_off.put(mesh.newtexcoords);
		((Buffer) achievements_textureBuffer_off).position(0);			
		
		mesh.resettexcoords(.625f, .01f, .125f);
		tbb = ByteBuffer.allocateDirect(mesh.newtexcoords.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		highscores_textureBuffer_off = tbb.asFloatBuffer();
		highscores_textureBuffer_off.put(mesh.newtexcoords);
		((Buffer) highscores_textureBuffer_off).position(0);

		// These two faces pass .25 as the third argument, where the faces above pass .125.
		mesh.resettexcoords(0, .25f, .25f);
	    tbb = ByteBuffer.allocateDirect(mesh.newtexcoords.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		getcoins_textureBuffer = tbb.asFloatBuffer();
		getcoins_textureBuffer.put(mesh.newtexcoords);
		((Buffer) getcoins_textureBuffer).position(0);

		mesh.resettexcoords(0, .75f, .25f);
	    tbb = ByteBuffer.allocateDirect(mesh.newtexcoords.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		start_textureBuffer = tbb.asFloatBuffer();
		start_textureBuffer.put(mesh.newtexcoords);
		((Buffer) start_textureBuffer).position(0);
		
		mesh.resettexcoords(.75f, .125f, .125f);
	    tbb = ByteBuffer.allocateDirect(mesh.newtexcoords.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		grenade_textureBuffer = tbb.asFloatBuffer();
		grenade_textureBuffer.put(mesh.newtexcoords);
		((Buffer) grenade_textureBuffer).position(0);
		
		mesh.resettexcoords(.75f, .25f, .125f);
	    tbb = ByteBuffer.allocateDirect(mesh.newtexcoords.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		flare_textureBuffer = tbb.asFloatBuffer();
		flare_textureBuffer.put(mesh.newtexcoords);
		((Buffer) flare_textureBuffer).position(0);
		
		mesh.resettexcoords(.875f, .25f, .125f);
	    tbb = ByteBuffer.allocateDirect(mesh.newtexcoords.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		ammo_textureBuffer = tbb.asFloatBuffer();
		ammo_textureBuffer.put(mesh.newtexcoords);
		((Buffer) ammo_textureBuffer).position(0);		
		
		mesh.resettexcoords(.625f, .375f, .125f);
	    tbb = ByteBuffer.allocateDirect(mesh.newtexcoords.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		fuel_textureBuffer = tbb.asFloatBuffer();
		fuel_textureBuffer.put(mesh.newtexcoords);
		((Buffer) fuel_textureBuffer).position(0);
		
		mesh.resettexcoords(.5f, .375f, .125f);
	    tbb = ByteBuffer.allocateDirect(mesh.newtexcoords.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		plasma_textureBuffer = tbb.asFloatBuffer();
		plasma_textureBuffer.put(mesh.newtexcoords);
		((Buffer) plasma_textureBuffer).position(0);
		
		mesh.resettexcoords(.75f, .375f, .125f);
	    tbb = ByteBuffer.allocateDirect(mesh.newtexcoords.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		shells_textureBuffer = tbb.asFloatBuffer();
		shells_textureBuffer.put(mesh.newtexcoords);
		((Buffer) shells_textureBuffer).position(0);
		
		mesh.resettexcoords(.875f, .375f, .125f);
	    tbb = ByteBuffer.allocateDirect(mesh.newtexcoords.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		rpg_textureBuffer = tbb.asFloatBuffer();
		rpg_textureBuffer.put(mesh.newtexcoords);
		((Buffer) rpg_textureBuffer).position(0);
		
		// resettexcoords2 takes four arguments, unlike the three-argument calls above; the two
		// faces built with it share the first, third and fourth arguments and differ only in the
		// second (.51 versus .25).
		mesh.resettexcoords2(0f, .51f, .25f, .14f);
	    tbb = ByteBuffer.allocateDirect(mesh.newtexcoords.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		mainmenu_textureBuffer = tbb.asFloatBuffer();
		mainmenu_textureBuffer.put(mesh.newtexcoords);
		((Buffer) mainmenu_textureBuffer).position(0);
		
		mesh.resettexcoords2(0f, .25f, .25f, .14f);
	    tbb = ByteBuffer.allocateDirect(mesh.newtexcoords.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		runagain_textureBuffer = tbb.asFloatBuffer();
		runagain_textureBuffer.put(mesh.newtexcoords);
		((Buffer) runagain_textureBuffer).position(0);
    }
    
    //GOOGLE PLAY STUFF
    public static final String signin = "Sign_in_with_Google_Play";
}
