/*
 * Builds GPU-ready vertex, texture-coordinate and index buffers for twelve weapon meshes and draws
 * them with OpenGL ES 2.0, either attached to an animated character, spinning in a buy menu, or
 * stacked in an item list. The static initialize method fills twelve sets of static buffers once,
 * slots 0 to 11, and every instance then shares them. A draw works in two steps: a static
 * setupDraw or setupDraw2 call binds the vertex attributes and texture of one slot, then an
 * instance draw method uploads a pose matrix and a world matrix and issues glDrawElements for a
 * slot. Instances hold only placement, animation state and frame offset, which the draw methods
 * read each frame.
 */
package com.cylaria.zombiefodder;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.cylaria.zombieroad.Meshes.AK47Indices;
import com.cylaria.zombieroad.Meshes.AK47Mesh;
import com.cylaria.zombieroad.Meshes.AK47TexCoords;
import com.cylaria.zombieroad.Meshes.BIOShotgunIndices;
import com.cylaria.zombieroad.Meshes.BIOShotgunMesh;
import com.cylaria.zombieroad.Meshes.BIOShotgunTexCoords;
import com.cylaria.zombieroad.Meshes.EnergyGunIndices;
import com.cylaria.zombieroad.Meshes.EnergyGunMesh;
import com.cylaria.zombieroad.Meshes.EnergyGunTexCoords;
import com.cylaria.zombieroad.Meshes.FlameThrowerMesh;
import com.cylaria.zombieroad.Meshes.FlameThrowerTexCoords;
import com.cylaria.zombieroad.Meshes.M16Mesh;
import com.cylaria.zombieroad.Meshes.M249Indices;
import com.cylaria.zombieroad.Meshes.M249Mesh;
import com.cylaria.zombieroad.Meshes.M249TexCoords;
import com.cylaria.zombieroad.Meshes.MP40Indices;
import com.cylaria.zombieroad.Meshes.MP40Mesh;
import com.cylaria.zombieroad.Meshes.MP40TexCoords;
import com.cylaria.zombieroad.Meshes.PlaceholderGeometry;
import com.cylaria.zombieroad.Meshes.PlasmaRifleIndices;
import com.cylaria.zombieroad.Meshes.PlasmaRifleMesh;
import com.cylaria.zombieroad.Meshes.PlasmaRifleTexCoords;
import com.cylaria.zombieroad.Meshes.RPGIndices;
import com.cylaria.zombieroad.Meshes.RPGMesh;
import com.cylaria.zombieroad.Meshes.RPGTexCoords;
import com.cylaria.zombieroad.Meshes.SOShotgunIndices;
import com.cylaria.zombieroad.Meshes.SOShotgunMesh;
import com.cylaria.zombieroad.Meshes.SOShotgunTexCoords;
import com.cylaria.zombieroad.Meshes.ShotgunIndices;
import com.cylaria.zombieroad.Meshes.ShotgunMesh;
import com.cylaria.zombieroad.Meshes.ShotgunTexCoords;
import com.cylaria.zombieroad.Meshes.UMP45Mesh;
import com.cylaria.zombieroad.Meshes.UMP45TexCoords;
import com.cylaria.zombieroad.Meshes.UMP45indices;
import com.cylaria.zombieroad.Meshes.ZombieTransforms;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * Each instance carries its own placement and animation pose, while all mesh data lives in static
 * fields shared by every instance.
 */
public class M16 {
    /**
     * Float offset into the selected pose array, not a frame number: draw passes it straight to
     * glUniformMatrix4fv, which reads 16 floats starting there, so framecount 32 selects the third
     * matrix (floats 32 to 47). It must stay at most the array length minus 16.
     */
    public int framecount;
    public volatile float offset=1.0f;
    /**
     * Declared volatile so values written by another thread through the setters are seen by the
     * thread that calls the draw methods.
     */
    public volatile float positionx=0.0f;
    public volatile float positiony=0.0f;
    public volatile float positionz=0.0f;

    /**
     * Angles are in degrees, as android.opengl.Matrix.rotateM expects; draw and drawskinned rotate
     * about the Y axis by rotationy.
     */
    public volatile float	rotationx=0.0f;
    public volatile float	rotationy=0.0f;
    public volatile float	rotationz=0.0f;

    /**
     * Scale starts at zero, so a model drawn through draw or drawskinned before setscale is called
     * collapses to a point and shows nothing.
     */
    public volatile float	scalex=0.0f;
    public volatile float	scaley=0.0f;
    public volatile float	scalez=0.0f;

    /**
     * Chooses which pose array draw and drawskinned upload: 0 walk, 3 runnogun, 4 reload, 5 and 6
     * melee, 7 death1, 8 death2. For any other value no Transforms upload happens, so the uniform
     * keeps the last value set on the bound program.
     */
    public volatile int animationstate=0;


    /**
     * Twelve slots of static buffers follow, one per weapon mesh, numbered the way the weapon
     * index is numbered in every draw method; each slot's vertex, texture and index buffers and
     * its length must come from the same mesh or the indices point at the wrong vertices.
     */
    private static ShortBuffer	indexBuffer0;
    private static FloatBuffer	vertexBuffer0;
    private static FloatBuffer  textureBuffer0;
    /**
     * Number of shorts in the index buffer and the count given to glDrawElements; it stays 0 until
     * the slot's init method runs.
     */
    private static int indiceslength0=0;

    private static FloatBuffer	vertexBuffer1;
    private static ShortBuffer	indexBuffer1;
    private static FloatBuffer  textureBuffer1;
    private static int indiceslength1=0;

    private static FloatBuffer	vertexBuffer2;
    private static ShortBuffer	indexBuffer2;
    private static FloatBuffer  textureBuffer2;
    private static int indiceslength2=0;

    private static FloatBuffer	vertexBuffer3;
    private static ShortBuffer	indexBuffer3;
    private static FloatBuffer  textureBuffer3;
    private static int indiceslength3=0;

    private static FloatBuffer	vertexBuffer4;
    private static ShortBuffer	indexBuffer4;
    private static FloatBuffer  textureBuffer4;
    private static int indiceslength4=0;

    private static FloatBuffer	vertexBuffer5;
    private static ShortBuffer	indexBuffer5;
    private static FloatBuffer  textureBuffer5;
    private static int indiceslength5=0;

    private static FloatBuffer	vertexBuffer6;
    private static ShortBuffer	indexBuffer6;
    private static FloatBuffer  textureBuffer6;
    private static int indiceslength6=0;

    private static FloatBuffer	vertexBuffer7;
    private static ShortBuffer	indexBuffer7;
    private static FloatBuffer  textureBuffer7;
    private static int indiceslength7=0;

    private static FloatBuffer	vertexBuffer8;
    private static ShortBuffer	indexBuffer8;
    private static FloatBuffer  textureBuffer8;
    private static int indiceslength8=0;

    private static FloatBuffer	vertexBuffer9;
    private static ShortBuffer	indexBuffer9;
    private static FloatBuffer  textureBuffer9;
    private static int indiceslength9=0;

    private static FloatBuffer	vertexBuffer10;
    private static ShortBuffer	indexBuffer10;
    private static FloatBuffer  textureBuffer10;
    private static int indiceslength10=0;

    private static FloatBuffer	vertexBuffer11;
    private static ShortBuffer	indexBuffer11;
    private static FloatBuffer  textureBuffer11;
    private static int indiceslength11=0;

    /**
     * Pose tables packed as consecutive 4x4 matrices of 16 floats each: 496 floats hold 31
     * matrices, 736 hold 46, 816 hold 51 and 3216 hold 201. initialize hands all seven to
     * PlaceholderGeometry.identityposes before any mesh is built.
     */
    public static float[] walkpointer        = new float[496];
    public static float[] death1pointer      = new float[736];
    public static float[] runnogunpointer    = new float[496];
    public static float[] meleepointer      = new float[816];
    public static float[] idlepointer      = new float[3216];

    public static float[] death2pointer = new float[736];
    public static float[] reloadpointer =new float[496];


    /**
     * Accumulated by drawbuymenu at 90 per unit of Globals.elapsedtime; with an elapsedtime of
     * 0.016 each call adds 1.44.
     */
    private float	menu_ratation=0.0f;

    /**
     * Sets the translation that draw and drawskinned put into the world matrix on their next call.
     */
    public void setpositions(float x, float y, float z)
    {
        positionx	=	x;
        positiony	=	y;
        positionz	=	z;
    }

    public void setrotation(float x, float y, float z)
    {
        rotationx	=	x;
        rotationy	=	y;
        rotationz	=	z;
    }

    /**
     * Must be called with non-zero values before the model is drawn in the world, since the scale
     * fields start at zero.
     */
    public void setscale(float x, float y, float z)
    {
        scalex	=	x;
        scaley	=	y;
        scalez	=	z;
    }


    /**
     * Points vertex attribute 0 at three floats per vertex and attribute 1 at two floats per
     * vertex from the chosen slot, both tightly packed (stride 0) and read from client memory. It
     * has to run before any draw method for the same slot, because those methods only issue the
     * index draw and rely on the attribute pointers set here.
     */
    public static void setupDraw(int tex, int weapon)
    {
        // A weapon index outside 0 to 11 matches no case, so the attribute pointers from the
        // previous call stay in place.
        switch(weapon)
        {
            case	0	:	GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer0);
                GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer0);
                break;
            case	1	:	GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer1);
                GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer1);
                break;
            case	2	:	GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer2);
                GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer2);
                break;
            case	3	:	GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer3);
                GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer3);
                break;
            case	4	:	GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer4);
                GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer4);
                break;
            case	5	:	GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer5);
                GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer5);
                break;
            case	6	:	GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer6);
                GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer6);
                break;
            case	7	:	GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer7);
                GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer7);
                break;
            case	8	:	GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer8);
                GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer8);
                break;
            case	9	:	GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer9);
                GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer9);
                break;
            case	10	:
                GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer10);
                GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer10);
                break;
            case	11	:
                GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer11);
                GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer11);
                break;

        }

        // Looks up a per-weapon entry at 7100 plus the weapon index; for weapon 3 that is entry
        // 7103. The result is read back through Globals.data[7] on the next line.
        Globals.getvalue(7100+weapon);
        // Binds the caller's texture only when Globals.data[7] equals 5431 after the lookup; for
        // any other value the weapon is drawn with Globals.DarkTex instead.
        if(Globals.data[7]==5431)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex);
        else
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Globals.DarkTex);

        // Points the shader sampler at texture unit 0, so the texture bound above reaches the
        // shader only when unit 0 is the active unit at call time.
        GLES20.glUniform1i(WeaponsShader.Sampler, 0);
    }

    /**
     * Binds the same attribute pointers as setupDraw for the chosen slot, but always binds the
     * caller's texture with no Globals lookup.
     */
    public static void setupDraw2(int tex, int weapon)
    {
        switch(weapon)
        {
            case	0	:	GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer0);
                GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer0);
                break;
            case	1	:	GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer1);
                GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer1);
                break;
            case	2	:	GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer2);
                GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer2);
                break;
            case	3	:	GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer3);
                GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer3);
                break;
            case	4	:	GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer4);
                GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer4);
                break;
            case	5	:	GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer5);
                GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer5);
                break;
            case	6	:	GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer6);
                GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer6);
                break;
            case	7	:	GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer7);
                GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer7);
                break;
            case	8	:	GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer8);
                GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer8);
                break;
            case	9	:	GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer9);
                GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer9);
                break;
            case	10	:	GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer10);
                GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer10);
                break;
            case	11	:	GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer11);
                GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer11);
                break;
        }

        // The texture is bound to whichever texture unit is active; the sampler uniform below
        // reads unit 0.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex);
        GLES20.glUniform1i(WeaponsShader.Sampler, 0);
    }

    /**
     * Draws slot i on an animated character: uploads one pose matrix chosen by animationstate at
     * offset framecount, builds a world matrix from position, Y rotation and scale, then draws the
     * slot's triangles. Attribute pointers and texture must already be set by setupDraw for the
     * same slot.
     */
    public void draw(int i)
    {
        // Cases 5 and 6 fall through to the same melee table; states 1, 2 and anything above 8
        // upload nothing here.
        switch(animationstate)
        {
            case	0	:	//walk
                GLES20.glUniformMatrix4fv(WeaponsShader.Transforms, 1, false, walkpointer, framecount);
                break;
            case	3	:	//runnogun
                GLES20.glUniformMatrix4fv(WeaponsShader.Transforms, 1, false, runnogunpointer, framecount);
                break;
            case	4	:	//reload
                GLES20.glUniformMatrix4fv(WeaponsShader.Transforms, 1, false, reloadpointer, framecount);
                break;
            case	5	:	//melee	a
            case	6	:	//melee	b
                GLES20.glUniformMatrix4fv(WeaponsShader.Transforms, 1, false, meleepointer, framecount);
                break;
            case	7	:	//death1
                GLES20.glUniformMatrix4fv(WeaponsShader.Transforms, 1, false, death1pointer, framecount);
                break;
            case	8	:	//death2
                GLES20.glUniformMatrix4fv(WeaponsShader.Transforms, 1, false, death2pointer, framecount);
                break;
        }

        // android.opengl.Matrix post-multiplies, so after translate, rotate and scale a vertex is
        // scaled first, then rotated about Y, then moved to the position; swapping these calls
        // would, for example, scale the translation too.
        Matrix.setIdentityM(Camera.WorldMatrix, 0);
        Matrix.translateM(Camera.WorldMatrix, 0, positionx, positiony, positionz);
        // Rotation is only about the Y axis, by rotationy degrees.
        Matrix.rotateM(Camera.WorldMatrix, 0, rotationy, 0.0f, 1.0f, 0.0f);
        Matrix.scaleM(Camera.WorldMatrix, 0, scalex, scaley, scalez);

        // Sends the world matrix to the location held in WeaponDepthShader.World, whereas
        // drawskinned sends it to WeaponsShader.World; this is the only difference between the two
        // methods.
        GLES20.glUniformMatrix4fv(WeaponDepthShader.World, 1, false, Camera.WorldMatrix, 0);

        // Draws the slot's index buffer as triangles of unsigned shorts; an index outside 0 to 11
        // draws nothing.
        switch(i)
        {
            case 0 :GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength0, GLES20.GL_UNSIGNED_SHORT, indexBuffer0);
                break;

            case 1 :GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength1, GLES20.GL_UNSIGNED_SHORT, indexBuffer1);
                break;

            case 2 :GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength2, GLES20.GL_UNSIGNED_SHORT, indexBuffer2);
                break;

            case 3 :GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength3, GLES20.GL_UNSIGNED_SHORT, indexBuffer3);
                break;

            case 4 :GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength4, GLES20.GL_UNSIGNED_SHORT, indexBuffer4);
                break;

            case 5 :GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength5, GLES20.GL_UNSIGNED_SHORT, indexBuffer5);
                break;

            case 6 :GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength6, GLES20.GL_UNSIGNED_SHORT, indexBuffer6);
                break;

            case 7 :GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength7, GLES20.GL_UNSIGNED_SHORT, indexBuffer7);
                break;

            case 8 :GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength8, GLES20.GL_UNSIGNED_SHORT, indexBuffer8);
                break;

            case 9 :GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength9, GLES20.GL_UNSIGNED_SHORT, indexBuffer9);
                break;

            case 10 :GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength10, GLES20.GL_UNSIGNED_SHORT, indexBuffer10);
                break;

            case 11 :GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength11, GLES20.GL_UNSIGNED_SHORT, indexBuffer11);
                break;
        }
    }


    /**
     * Same steps as draw, except the world matrix goes to WeaponsShader.World.
     */
    public void drawskinned(int i)
    {
        switch(animationstate)
        {
            case	0	:	//walk
                GLES20.glUniformMatrix4fv(WeaponsShader.Transforms, 1, false, walkpointer, framecount);
                break;
            case	3	:	//runnogun
                GLES20.glUniformMatrix4fv(WeaponsShader.Transforms, 1, false, runnogunpointer, framecount);
                break;
            case	4	:	//reload
                GLES20.glUniformMatrix4fv(WeaponsShader.Transforms, 1, false, reloadpointer, framecount);
                break;
            case	5	:  	//melee	A
            case	6	:   //melee B
                GLES20.glUniformMatrix4fv(WeaponsShader.Transforms, 1, false, meleepointer, framecount);
                break;
            case	7	:	//death1
                GLES20.glUniformMatrix4fv(WeaponsShader.Transforms, 1, false, death1pointer,framecount );
                break;
            case	8	:	//death2
                GLES20.glUniformMatrix4fv(WeaponsShader.Transforms, 1, false, death2pointer, framecount);
                break;
        }

        Matrix.setIdentityM(Camera.WorldMatrix, 0);
        Matrix.translateM(Camera.WorldMatrix, 0, positionx, positiony, positionz);
        Matrix.rotateM(Camera.WorldMatrix, 0, rotationy, 0.0f, 1.0f, 0.0f);
        Matrix.scaleM(Camera.WorldMatrix, 0, scalex, scaley, scalez);

        // Uploaded after the pose matrix and before the draw call so both uniforms are in place
        // when glDrawElements runs.
        GLES20.glUniformMatrix4fv(WeaponsShader.World, 1, false, Camera.WorldMatrix, 0);

        // The index slot chosen here must match the slot passed to setupDraw or setupDraw2, since
        // the attribute pointers came from that call.
        switch(i)
        {
            case 0 :GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength0, GLES20.GL_UNSIGNED_SHORT, indexBuffer0);
                break;

            case 1 :GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength1, GLES20.GL_UNSIGNED_SHORT, indexBuffer1);
                break;

            case 2 :GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength2, GLES20.GL_UNSIGNED_SHORT, indexBuffer2);
                break;

            case 3 :GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength3, GLES20.GL_UNSIGNED_SHORT, indexBuffer3);
                break;

            case 4 :GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength4, GLES20.GL_UNSIGNED_SHORT, indexBuffer4);
                break;

            case 5 :GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength5, GLES20.GL_UNSIGNED_SHORT, indexBuffer5);
                break;

            case 6 :GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength6, GLES20.GL_UNSIGNED_SHORT, indexBuffer6);
                break;

            case 7 :GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength7, GLES20.GL_UNSIGNED_SHORT, indexBuffer7);
                break;

            case 8 :GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength8, GLES20.GL_UNSIGNED_SHORT, indexBuffer8);
                break;

            case 9 :GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength9, GLES20.GL_UNSIGNED_SHORT, indexBuffer9);
                break;

            case 10 :GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength10, GLES20.GL_UNSIGNED_SHORT, indexBuffer10);
                break;

            case 11 :GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength11, GLES20.GL_UNSIGNED_SHORT, indexBuffer11);
                break;
        }

    }


    /**
     * Draws slot i for a buy menu with a fixed pose and a fixed per-weapon world matrix; each case
     * translates, rotates 90 degrees about X and scales by its own constants before uploading and
     * drawing.
     */
    public void drawbuymenu(int i)
    {
        // Uses the first matrix of ZombieTransforms.transforms1 as the pose, so the weapon shows
        // no animation here.
        GLES20.glUniformMatrix4fv(WeaponsShader.Transforms, 1, false, ZombieTransforms.transforms1, 0);

        Matrix.setIdentityM(Camera.WorldMatrix, 0);

        // Grows by 90 times the frame's elapsed time each call; the world matrices built below
        // take only the constants in each case.
        menu_ratation=(float) (menu_ratation+90.0*Globals.elapsedtime);

        // An index outside 0 to 11 leaves the world matrix at identity and uploads and draws
        // nothing.
        switch(i)
        {
            case 0 :
                // Each case shifts the weapon along X by its own amount, here -0.15, before the 90
                // degree turn about X, so the shift happens in menu space and not in the model's
                // turned axes.
                Matrix.translateM(Camera.WorldMatrix, 0, -0.15f, 0.0f, 0.0f);
                Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
                Matrix.scaleM(Camera.WorldMatrix, 0, 0.70f, 1.05f, 1.0f);
                GLES20.glUniformMatrix4fv(WeaponsShader.World, 1, false, Camera.WorldMatrix, 0);
                GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength0, GLES20.GL_UNSIGNED_SHORT, indexBuffer0);
                break;

            case 1 :
                Matrix.translateM(Camera.WorldMatrix, 0, -0.25f, 0.0f, 0.0f);
                Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
                Matrix.scaleM(Camera.WorldMatrix, 0, 0.80f, 1.2f, 0.5f);
                GLES20.glUniformMatrix4fv(WeaponsShader.World, 1, false, Camera.WorldMatrix, 0);
                GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength1, GLES20.GL_UNSIGNED_SHORT, indexBuffer1);
                break;
            case 2 :
                Matrix.translateM(Camera.WorldMatrix, 0, -0.2f, -0.2f, -0.1f);
                Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
                Matrix.scaleM(Camera.WorldMatrix, 0, 0.80f, 1.2f, 1.0f);
                GLES20.glUniformMatrix4fv(WeaponsShader.World, 1, false, Camera.WorldMatrix, 0);
                GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength2, GLES20.GL_UNSIGNED_SHORT, indexBuffer2);
                break;

            case 3 :
                Matrix.translateM(Camera.WorldMatrix, 0, -0.2f, 0.0f, 0.0f);
                Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
                Matrix.scaleM(Camera.WorldMatrix, 0, 0.7f, 1.2f, 1.0f);
                GLES20.glUniformMatrix4fv(WeaponsShader.World, 1, false, Camera.WorldMatrix, 0);
                GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength3, GLES20.GL_UNSIGNED_SHORT, indexBuffer3);
                break;

            case 4 :
                Matrix.translateM(Camera.WorldMatrix, 0, -0.2f, 0.0f, -0.1f);
                Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
                Matrix.scaleM(Camera.WorldMatrix, 0, 0.7f, 1.2f, 1.0f);
                GLES20.glUniformMatrix4fv(WeaponsShader.World, 1, false, Camera.WorldMatrix, 0);
                GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength4, GLES20.GL_UNSIGNED_SHORT, indexBuffer4);
                break;

            case 5 :
                Matrix.translateM(Camera.WorldMatrix, 0, 0.0f, 0.0f, 0.0f);
                Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
                Matrix.scaleM(Camera.WorldMatrix, 0,  0.5f, 1.0f, 1.0f);
                GLES20.glUniformMatrix4fv(WeaponsShader.World, 1, false, Camera.WorldMatrix, 0);
                GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength5, GLES20.GL_UNSIGNED_SHORT, indexBuffer5);
                break;

            case 6 :
                Matrix.translateM(Camera.WorldMatrix, 0, -0.1f, 0.0f, 0.0f);
                Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
                Matrix.scaleM(Camera.WorldMatrix, 0,  0.6f, 1.0f, 1.0f);
                GLES20.glUniformMatrix4fv(WeaponsShader.World, 1, false, Camera.WorldMatrix, 0);
                GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength6, GLES20.GL_UNSIGNED_SHORT, indexBuffer6);
                break;

            case 7 :
                Matrix.translateM(Camera.WorldMatrix, 0, -0.2f, 0.0f, 0.0f);
                Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
                Matrix.scaleM(Camera.WorldMatrix, 0, 0.7f, 1.2f, 1.0f);
                GLES20.glUniformMatrix4fv(WeaponsShader.World, 1, false, Camera.WorldMatrix, 0);
                GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength7, GLES20.GL_UNSIGNED_SHORT, indexBuffer7);
                break;

            case 8 :
                Matrix.translateM(Camera.WorldMatrix, 0, 0.f, 0.0f, 0.0f);
                Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
                Matrix.scaleM(Camera.WorldMatrix, 0, 0.7f, 1.2f, 1.0f);
                GLES20.glUniformMatrix4fv(WeaponsShader.World, 1, false, Camera.WorldMatrix, 0);
                GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength8, GLES20.GL_UNSIGNED_SHORT, indexBuffer8);
                break;

            case 9 :
                Matrix.translateM(Camera.WorldMatrix, 0, -0.3f, 0.0f, 0.0f);
                Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
                Matrix.scaleM(Camera.WorldMatrix, 0, 0.7f, 1.2f, 1.0f);
                GLES20.glUniformMatrix4fv(WeaponsShader.World, 1, false, Camera.WorldMatrix, 0);
                GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength9, GLES20.GL_UNSIGNED_SHORT, indexBuffer9);
                break;

            case 10 :
                Matrix.translateM(Camera.WorldMatrix, 0, -0.3f, 0.0f, 0.0f);
                Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
                Matrix.scaleM(Camera.WorldMatrix, 0, 0.7f, 1.2f, 1.0f);
                GLES20.glUniformMatrix4fv(WeaponsShader.World, 1, false, Camera.WorldMatrix, 0);
                GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength10, GLES20.GL_UNSIGNED_SHORT, indexBuffer10);
                break;

            case 11 :
                Matrix.translateM(Camera.WorldMatrix, 0, -0.3f, -0.2f, -0.1f);
                Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
                Matrix.scaleM(Camera.WorldMatrix, 0, 0.7f, 1.2f, 1.0f);
                GLES20.glUniformMatrix4fv(WeaponsShader.World, 1, false, Camera.WorldMatrix, 0);
                GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength11, GLES20.GL_UNSIGNED_SHORT, indexBuffer11);
                break;
        }

    }

    /**
     * Draws slot i with an identity world matrix and the idle pose at offset framecount, so the
     * model appears in its own model space with no position, rotation or scale.
     */
    public void drawmenu(int i)
    {
        // idlepointer holds 201 matrices, so framecount may range from 0 to 3200 in steps of 16.
        GLES20.glUniformMatrix4fv(WeaponsShader.Transforms, 1, false, idlepointer, framecount);

        Matrix.setIdentityM(Camera.WorldMatrix, 0);

        // The identity world matrix must be uploaded here because Camera.WorldMatrix still holds
        // whatever a previous draw left in it.
        GLES20.glUniformMatrix4fv(WeaponsShader.World, 1, false, Camera.WorldMatrix, 0);

        switch(i)
        {
            case 0 :GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength0, GLES20.GL_UNSIGNED_SHORT, indexBuffer0);
                break;

            case 1 :GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength1, GLES20.GL_UNSIGNED_SHORT, indexBuffer1);
                break;

            case 2 :GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength2, GLES20.GL_UNSIGNED_SHORT, indexBuffer2);
                break;

            case 3 :GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength3, GLES20.GL_UNSIGNED_SHORT, indexBuffer3);
                break;

            case 4 :GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength4, GLES20.GL_UNSIGNED_SHORT, indexBuffer4);
                break;

            case 5 :GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength5, GLES20.GL_UNSIGNED_SHORT, indexBuffer5);
                break;

            case 6 :GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength6, GLES20.GL_UNSIGNED_SHORT, indexBuffer6);
                break;

            case 7 :GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength7, GLES20.GL_UNSIGNED_SHORT, indexBuffer7);
                break;

            case 8 :GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength8, GLES20.GL_UNSIGNED_SHORT, indexBuffer8);
                break;

            case 9 :GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength9, GLES20.GL_UNSIGNED_SHORT, indexBuffer9);
                break;

            case 10 :GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength10, GLES20.GL_UNSIGNED_SHORT, indexBuffer10);
                break;

            case 11 :GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength11, GLES20.GL_UNSIGNED_SHORT, indexBuffer11);
                break;
        }
    }

    /**
     * Draws slot i as one entry in a vertical weapon list: each slot has a fixed Z position and
     * Globals.weaponmenuoffset is added to it, so changing that offset moves the whole list
     * together.
     */
    public void drawitem(int i)
    {
        // Same fixed pose as drawbuymenu, the first matrix of ZombieTransforms.transforms1.
        GLES20.glUniformMatrix4fv(WeaponsShader.Transforms, 1, false, ZombieTransforms.transforms1, 0);

        Matrix.setIdentityM(Camera.WorldMatrix, 0);

        switch(i)
        {
            case 0 :
                // Slot 0 sits at Z 0.75 and the slots below step down by about 0.5 each (0.25,
                // -0.3, -0.75, ...); with weaponmenuoffset 1.0 slot 0 lands at Z 1.75 and slot 2
                // at 0.7.
                Matrix.translateM(Camera.WorldMatrix, 0, -0.8f, -0.1f, 0.75f+Globals.weaponmenuoffset);
                Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
                Matrix.scaleM(Camera.WorldMatrix, 0, 0.35f, 0.55f, 0.5f);
                GLES20.glUniformMatrix4fv(WeaponsShader.World, 1, false, Camera.WorldMatrix, 0);
                GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength0, GLES20.GL_UNSIGNED_SHORT, indexBuffer0);
                break;

            case 1 :
                // Only the X shift and the scale differ between slots, so each model lines up in
                // the list at its own size.
                Matrix.translateM(Camera.WorldMatrix, 0, -0.85f, -0.1f, 0.25f+Globals.weaponmenuoffset);
                Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
                Matrix.scaleM(Camera.WorldMatrix, 0, 0.4f, 0.65f, 0.5f);
                GLES20.glUniformMatrix4fv(WeaponsShader.World, 1, false, Camera.WorldMatrix, 0);
                GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength1, GLES20.GL_UNSIGNED_SHORT, indexBuffer1);
                break;
            case 2 :
                Matrix.translateM(Camera.WorldMatrix, 0, -0.83f, -0.1f, -0.3f+Globals.weaponmenuoffset);
                Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
                Matrix.scaleM(Camera.WorldMatrix, 0, 0.4f, 0.65f, 0.5f);
                GLES20.glUniformMatrix4fv(WeaponsShader.World, 1, false, Camera.WorldMatrix, 0);
                GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength2, GLES20.GL_UNSIGNED_SHORT, indexBuffer2);
                break;

            case 3 :
                Matrix.translateM(Camera.WorldMatrix, 0, -0.80f, -0.1f, -0.75f+Globals.weaponmenuoffset);
                Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
                Matrix.scaleM(Camera.WorldMatrix, 0, 0.35f, 0.6f, 0.5f);
                GLES20.glUniformMatrix4fv(WeaponsShader.World, 1, false, Camera.WorldMatrix, 0);
                GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength3, GLES20.GL_UNSIGNED_SHORT, indexBuffer3);
                break;

            case 4 :
                Matrix.translateM(Camera.WorldMatrix, 0, -0.85f, -0.1f, -1.25f+Globals.weaponmenuoffset);
                Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
                Matrix.scaleM(Camera.WorldMatrix, 0, 0.35f, 0.6f, 0.5f);
                GLES20.glUniformMatrix4fv(WeaponsShader.World, 1, false, Camera.WorldMatrix, 0);
                GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength4, GLES20.GL_UNSIGNED_SHORT, indexBuffer4);
                break;

            case 5 :
                Matrix.translateM(Camera.WorldMatrix, 0, -0.72f, -0.1f, -1.75f+Globals.weaponmenuoffset);
                Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
                Matrix.scaleM(Camera.WorldMatrix, 0, 0.25f, 0.5f, 0.5f);
                GLES20.glUniformMatrix4fv(WeaponsShader.World, 1, false, Camera.WorldMatrix, 0);
                GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength5, GLES20.GL_UNSIGNED_SHORT, indexBuffer5);
                break;
            case 6 :
                Matrix.translateM(Camera.WorldMatrix, 0, -0.8f, -0.1f, -2.25f+Globals.weaponmenuoffset);
                Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
                Matrix.scaleM(Camera.WorldMatrix, 0, 0.3f, 0.5f, 0.5f);
                GLES20.glUniformMatrix4fv(WeaponsShader.World, 1, false, Camera.WorldMatrix, 0);
                GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength6, GLES20.GL_UNSIGNED_SHORT, indexBuffer6);
                break;
            case 7 :
                Matrix.translateM(Camera.WorldMatrix, 0, -0.85f, -0.1f, -2.75f+Globals.weaponmenuoffset);
                Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
                Matrix.scaleM(Camera.WorldMatrix, 0, 0.35f, 0.6f, 0.5f);
                GLES20.glUniformMatrix4fv(WeaponsShader.World, 1, false, Camera.WorldMatrix, 0);
                GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength7, GLES20.GL_UNSIGNED_SHORT, indexBuffer7);
                break;
            case 8 :
                Matrix.translateM(Camera.WorldMatrix, 0, -0.75f, -0.1f, -3.25f+Globals.weaponmenuoffset);
                Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
                Matrix.scaleM(Camera.WorldMatrix, 0, 0.35f, 0.6f, 0.5f);
                GLES20.glUniformMatrix4fv(WeaponsShader.World, 1, false, Camera.WorldMatrix, 0);
                GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength8, GLES20.GL_UNSIGNED_SHORT, indexBuffer8);
                break;
            case 9 :
                Matrix.translateM(Camera.WorldMatrix, 0, -0.85f, -0.1f, -3.75f+Globals.weaponmenuoffset);
                Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
                Matrix.scaleM(Camera.WorldMatrix, 0, 0.35f, 0.6f, 0.5f);
                GLES20.glUniformMatrix4fv(WeaponsShader.World, 1, false, Camera.WorldMatrix, 0);
                GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength9, GLES20.GL_UNSIGNED_SHORT, indexBuffer9);
                break;
            case 10 :
                Matrix.translateM(Camera.WorldMatrix, 0, -0.85f, -0.1f, -4.25f+Globals.weaponmenuoffset);
                Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
                Matrix.scaleM(Camera.WorldMatrix, 0, 0.35f, 0.6f, 0.5f);
                GLES20.glUniformMatrix4fv(WeaponsShader.World, 1, false, Camera.WorldMatrix, 0);
                GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength10, GLES20.GL_UNSIGNED_SHORT, indexBuffer10);
                break;

            case 11 :
                Matrix.translateM(Camera.WorldMatrix, 0, -0.85f, -0.1f, -4.75f+Globals.weaponmenuoffset);
                Matrix.rotateM(Camera.WorldMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
                Matrix.scaleM(Camera.WorldMatrix, 0, 0.35f, 0.6f, 0.5f);
                GLES20.glUniformMatrix4fv(WeaponsShader.World, 1, false, Camera.WorldMatrix, 0);
                GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength11, GLES20.GL_UNSIGNED_SHORT, indexBuffer11);
                break;

        }


    }

    /**
     * Must run once before any draw call: until then every buffer field is null and every index
     * length is 0.
     */
    public static void initialize()
    {
        // Fills in the seven pose tables before the meshes are built; draw, drawskinned and
        // drawmenu read these arrays at framecount.
        PlaceholderGeometry.identityposes(walkpointer, death1pointer, runnogunpointer, meleepointer, idlepointer,
                death2pointer, reloadpointer);
        // The call order fixes which mesh lands in which slot, 0 for M16Mesh through 11 for
        // EnergyGunMesh; the weapon index used by every draw method follows this numbering.
        initM16();
        initshotgun();
        initM249();
        initAK47();
        initMP40();
        initRPG();
        initUMP45();
        initSOShotgun();
        initFlameThrower();
        initPlasmaRifle();
        initBIOShotgun();
        initEnergyGun();

    }

    /**
     * Fills slot 0 from M16Mesh, which holds its own vertices, indices and texture coordinates;
     * unlike the other init methods it calls no scalevertices and reads vertices rather than
     * vertices1.
     */
    public static void initM16()
    {
        // Only a local reference; the data survives after this method because it is copied into
        // direct buffers below.
        M16Mesh	Mesh = new M16Mesh();

        // Stored now so draw calls can pass the exact number of indices to glDrawElements.
        indiceslength0=Mesh.indices.length;

        // Four bytes per float: a mesh of 300 vertices has 900 floats and needs 3600 bytes. The
        // buffer is direct so OpenGL can read it outside the Java heap.
        ByteBuffer vbb = ByteBuffer.allocateDirect(Mesh.vertices.length * 4);
        // Native byte order is needed so the GPU driver reads the floats as the device lays them
        // out; without it the values would be read byte-swapped on little-endian devices.
        vbb.order(ByteOrder.nativeOrder());
        vertexBuffer0 = vbb.asFloatBuffer();
        vertexBuffer0.put(Mesh.vertices);
        // put leaves the position at the end of the data; rewinding to 0 makes
        // glVertexAttribPointer start reading at the first vertex.
        vertexBuffer0.position(0);

        // short is 2 bytes, therefore we multiply the number of
        // indices with 2.
        ByteBuffer ibb = ByteBuffer.allocateDirect(Mesh.indices.length * 2);
        // Same native order rule as the vertex buffer, for the shorts read with GL_UNSIGNED_SHORT;
        // values stored as negative Java shorts are read as 32768 to 65535.
        ibb.order(ByteOrder.nativeOrder());
        indexBuffer0 = ibb.asShortBuffer();
        indexBuffer0.put(Mesh.indices);
        // Rewound so glDrawElements starts at the first index.
        indexBuffer0.position(0);

        // Two floats per vertex for texture coordinates, matching the size 2 given to attribute 1
        // in setupDraw.
        ByteBuffer tbb = ByteBuffer.allocateDirect(Mesh.texcoords.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        textureBuffer0 = tbb.asFloatBuffer();
        textureBuffer0.put(Mesh.texcoords);
        textureBuffer0.position(0);
    }

    /**
     * Fills slot 1 from three separate objects: vertices from ShotgunMesh, indices from
     * ShotgunIndices and texture coordinates from ShotgunTexCoords. The same pattern is used by
     * slots 2 to 7 and 9 to 11.
     */
    public static void initshotgun()
    {
        ShotgunMesh	Mesh = new ShotgunMesh();
        ShotgunIndices Indices= new ShotgunIndices();
        ShotgunTexCoords Tex              = new ShotgunTexCoords();
        // Called before vertices1 is read, so whatever it does to the mesh is in place when the
        // array is copied into the buffer.
        Mesh.scalevertices();
        // Index count comes from the separate indices object, not from the mesh.
        indiceslength1=Indices.indices.length;

        // Copies vertices1, the array read after scalevertices, four bytes per float.
        ByteBuffer vbb = ByteBuffer.allocateDirect(Mesh.vertices1.length * 4);
        vbb.order(ByteOrder.nativeOrder());
        vertexBuffer1 = vbb.asFloatBuffer();
        vertexBuffer1.put(Mesh.vertices1);
        vertexBuffer1.position(0);

        // short is 2 bytes, therefore we multiply the number of
        // indices with 2.
        ByteBuffer ibb = ByteBuffer.allocateDirect(Indices.indices.length * 2);
        ibb.order(ByteOrder.nativeOrder());
        indexBuffer1 = ibb.asShortBuffer();
        indexBuffer1.put(Indices.indices);
        indexBuffer1.position(0);

        ByteBuffer tbb = ByteBuffer.allocateDirect(Tex.texcoords.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        textureBuffer1 = tbb.asFloatBuffer();
        textureBuffer1.put(Tex.texcoords);
        textureBuffer1.position(0);
    }

    /**
     * Fills slot 2 from M249Mesh, M249Indices and M249TexCoords in the same steps as initshotgun.
     */
    public static void initM249()
    {
        M249Mesh	Mesh = new M249Mesh();
        M249Indices Indices= new M249Indices();
        M249TexCoords Tex              = new M249TexCoords();
        Mesh.scalevertices();
        indiceslength2=Indices.indices.length;

        ByteBuffer vbb = ByteBuffer.allocateDirect(Mesh.vertices1.length * 4);
        vbb.order(ByteOrder.nativeOrder());
        vertexBuffer2 = vbb.asFloatBuffer();
        vertexBuffer2.put(Mesh.vertices1);
        vertexBuffer2.position(0);

        // short is 2 bytes, therefore we multiply the number of
        // indices with 2.
        ByteBuffer ibb = ByteBuffer.allocateDirect(Indices.indices.length * 2);
        ibb.order(ByteOrder.nativeOrder());
        indexBuffer2 = ibb.asShortBuffer();
        indexBuffer2.put(Indices.indices);
        indexBuffer2.position(0);

        ByteBuffer tbb = ByteBuffer.allocateDirect(Tex.texcoords.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        textureBuffer2 = tbb.asFloatBuffer();
        textureBuffer2.put(Tex.texcoords);
        textureBuffer2.position(0);
    }

    /**
     * Fills slot 3 from AK47Mesh, AK47Indices and AK47TexCoords in the same steps as initshotgun.
     */
    public static void initAK47()
    {

        AK47Mesh	Mesh = new AK47Mesh();
        AK47Indices Indices= new AK47Indices();
        AK47TexCoords Tex              = new AK47TexCoords();
        Mesh.scalevertices();
        indiceslength3=Indices.indices.length;

        ByteBuffer vbb = ByteBuffer.allocateDirect(Mesh.vertices1.length * 4);
        vbb.order(ByteOrder.nativeOrder());
        vertexBuffer3 = vbb.asFloatBuffer();
        vertexBuffer3.put(Mesh.vertices1);
        vertexBuffer3.position(0);

        // short is 2 bytes, therefore we multiply the number of
        // indices with 2.
        ByteBuffer ibb = ByteBuffer.allocateDirect(Indices.indices.length * 2);
        ibb.order(ByteOrder.nativeOrder());
        indexBuffer3 = ibb.asShortBuffer();
        indexBuffer3.put(Indices.indices);
        indexBuffer3.position(0);

        ByteBuffer tbb = ByteBuffer.allocateDirect(Tex.texcoords.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        textureBuffer3 = tbb.asFloatBuffer();
        textureBuffer3.put(Tex.texcoords);
        textureBuffer3.position(0);

    }

    /**
     * Fills slot 4 from MP40Mesh, MP40Indices and MP40TexCoords in the same steps as initshotgun.
     */
    public static void initMP40()
    {

        MP40Mesh	Mesh = new MP40Mesh();
        MP40Indices Indices= new MP40Indices();
        MP40TexCoords Tex              = new MP40TexCoords();
        Mesh.scalevertices();
        indiceslength4=Indices.indices.length;
        ByteBuffer vbb = ByteBuffer.allocateDirect(Mesh.vertices1.length * 4);
        vbb.order(ByteOrder.nativeOrder());
        vertexBuffer4 = vbb.asFloatBuffer();
        vertexBuffer4.put(Mesh.vertices1);
        vertexBuffer4.position(0);

        // short is 2 bytes, therefore we multiply the number of
        // indices with 2.
        ByteBuffer ibb = ByteBuffer.allocateDirect(Indices.indices.length * 2);
        ibb.order(ByteOrder.nativeOrder());
        indexBuffer4 = ibb.asShortBuffer();
        indexBuffer4.put(Indices.indices);
        indexBuffer4.position(0);

        ByteBuffer tbb = ByteBuffer.allocateDirect(Tex.texcoords.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        textureBuffer4 = tbb.asFloatBuffer();
        textureBuffer4.put(Tex.texcoords);
        textureBuffer4.position(0);
    }

    /**
     * Fills slot 5 from RPGMesh, RPGIndices and RPGTexCoords in the same steps as initshotgun.
     */
    public static void initRPG()
    {

        RPGMesh	Mesh = new RPGMesh();
        RPGIndices Indices= new RPGIndices();
        RPGTexCoords Tex              = new RPGTexCoords();
        Mesh.scalevertices();
        indiceslength5=Indices.indices.length;
        ByteBuffer vbb = ByteBuffer.allocateDirect(Mesh.vertices1.length * 4);
        vbb.order(ByteOrder.nativeOrder());
        vertexBuffer5 = vbb.asFloatBuffer();
        vertexBuffer5.put(Mesh.vertices1);
        vertexBuffer5.position(0);

        // short is 2 bytes, therefore we multiply the number of
        // indices with 2.
        ByteBuffer ibb = ByteBuffer.allocateDirect(Indices.indices.length * 2);
        ibb.order(ByteOrder.nativeOrder());
        indexBuffer5 = ibb.asShortBuffer();
        indexBuffer5.put(Indices.indices);
        indexBuffer5.position(0);

        ByteBuffer tbb = ByteBuffer.allocateDirect(Tex.texcoords.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        textureBuffer5 = tbb.asFloatBuffer();
        textureBuffer5.put(Tex.texcoords);
        textureBuffer5.position(0);
    }

    /**
     * Fills slot 6 from UMP45Mesh, UMP45indices and UMP45TexCoords in the same steps as
     * initshotgun.
     */
    public static void initUMP45()
    {

        UMP45Mesh	Mesh = new UMP45Mesh();
        UMP45indices Indices= new UMP45indices();
        UMP45TexCoords Tex              = new UMP45TexCoords();
        Mesh.scalevertices();
        indiceslength6=Indices.indices.length;
        ByteBuffer vbb = ByteBuffer.allocateDirect(Mesh.vertices1.length * 4);
        vbb.order(ByteOrder.nativeOrder());
        vertexBuffer6 = vbb.asFloatBuffer();
        vertexBuffer6.put(Mesh.vertices1);
        vertexBuffer6.position(0);

        // short is 2 bytes, therefore we multiply the number of
        // indices with 2.
        ByteBuffer ibb = ByteBuffer.allocateDirect(Indices.indices.length * 2);
        ibb.order(ByteOrder.nativeOrder());
        indexBuffer6 = ibb.asShortBuffer();
        indexBuffer6.put(Indices.indices);
        indexBuffer6.position(0);

        ByteBuffer tbb = ByteBuffer.allocateDirect(Tex.texcoords.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        textureBuffer6 = tbb.asFloatBuffer();
        textureBuffer6.put(Tex.texcoords);
        textureBuffer6.position(0);

    }

    /**
     * Fills slot 7 from SOShotgunMesh, SOShotgunIndices and SOShotgunTexCoords in the same steps
     * as initshotgun.
     */
    public static void initSOShotgun()
    {

        SOShotgunMesh	Mesh = new SOShotgunMesh();
        SOShotgunIndices Indices= new SOShotgunIndices();
        SOShotgunTexCoords Tex              = new SOShotgunTexCoords();
        Mesh.scalevertices();
        indiceslength7=Indices.indices.length;

        ByteBuffer vbb = ByteBuffer.allocateDirect(Mesh.vertices1.length * 4);
        vbb.order(ByteOrder.nativeOrder());
        vertexBuffer7 = vbb.asFloatBuffer();
        vertexBuffer7.put(Mesh.vertices1);
        vertexBuffer7.position(0);

        // short is 2 bytes, therefore we multiply the number of
        // indices with 2.
        ByteBuffer ibb = ByteBuffer.allocateDirect(Indices.indices.length * 2);
        ibb.order(ByteOrder.nativeOrder());
        indexBuffer7 = ibb.asShortBuffer();
        indexBuffer7.put(Indices.indices);
        indexBuffer7.position(0);

        ByteBuffer tbb = ByteBuffer.allocateDirect(Tex.texcoords.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        textureBuffer7 = tbb.asFloatBuffer();
        textureBuffer7.put(Tex.texcoords);
        textureBuffer7.position(0);
    }

    /**
     * Fills slot 8 with a mixed layout: vertices and indices both come from FlameThrowerMesh,
     * while texture coordinates come from FlameThrowerTexCoords.
     */
    public static void initFlameThrower()
    {
        FlameThrowerMesh	Mesh    = new FlameThrowerMesh();
        FlameThrowerTexCoords MeshTex = new FlameThrowerTexCoords();

        Mesh.scalevertices();
        // Index count is taken from the mesh object here, since this mesh carries its own indices.
        indiceslength8=Mesh.indices.length;
        ByteBuffer vbb = ByteBuffer.allocateDirect(Mesh.vertices1.length * 4);
        vbb.order(ByteOrder.nativeOrder());
        vertexBuffer8 = vbb.asFloatBuffer();
        vertexBuffer8.put(Mesh.vertices1);
        vertexBuffer8.position(0);

        // short is 2 bytes, therefore we multiply the number of
        // indices with 2.
        ByteBuffer ibb = ByteBuffer.allocateDirect(Mesh.indices.length * 2);
        ibb.order(ByteOrder.nativeOrder());
        indexBuffer8 = ibb.asShortBuffer();
        indexBuffer8.put(Mesh.indices);
        indexBuffer8.position(0);

        ByteBuffer tbb = ByteBuffer.allocateDirect(MeshTex.texcoords.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        textureBuffer8 = tbb.asFloatBuffer();
        textureBuffer8.put(MeshTex.texcoords);
        textureBuffer8.position(0);

    }

    /**
     * Fills slot 9 from PlasmaRifleMesh, PlasmaRifleIndices and PlasmaRifleTexCoords in the same
     * steps as initshotgun.
     */
    public static void initPlasmaRifle()
    {
        PlasmaRifleMesh	Mesh = new PlasmaRifleMesh();
        PlasmaRifleIndices Indices= new PlasmaRifleIndices();
        PlasmaRifleTexCoords Tex = new PlasmaRifleTexCoords();
        Mesh.scalevertices();
        indiceslength9=Indices.indices.length;

        ByteBuffer vbb = ByteBuffer.allocateDirect(Mesh.vertices1.length * 4);
        vbb.order(ByteOrder.nativeOrder());
        vertexBuffer9 = vbb.asFloatBuffer();
        vertexBuffer9.put(Mesh.vertices1);
        vertexBuffer9.position(0);

        // short is 2 bytes, therefore we multiply the number of
        // indices with 2.
        ByteBuffer ibb = ByteBuffer.allocateDirect(Indices.indices.length * 2);
        ibb.order(ByteOrder.nativeOrder());
        indexBuffer9 = ibb.asShortBuffer();
        indexBuffer9.put(Indices.indices);
        indexBuffer9.position(0);

        ByteBuffer tbb = ByteBuffer.allocateDirect(Tex.texcoords.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        textureBuffer9 = tbb.asFloatBuffer();
        textureBuffer9.put(Tex.texcoords);
        textureBuffer9.position(0);
    }

    /**
     * Fills slot 10 from BIOShotgunMesh, BIOShotgunIndices and BIOShotgunTexCoords in the same
     * steps as initshotgun.
     */
    public static void initBIOShotgun()
    {
        BIOShotgunMesh	Mesh = new BIOShotgunMesh();
        BIOShotgunIndices Indices= new BIOShotgunIndices();
        BIOShotgunTexCoords Tex              = new BIOShotgunTexCoords();
        Mesh.scalevertices();
        indiceslength10=Indices.indices.length;

        ByteBuffer vbb = ByteBuffer.allocateDirect(Mesh.vertices1.length * 4);
        vbb.order(ByteOrder.nativeOrder());
        vertexBuffer10 = vbb.asFloatBuffer();
        vertexBuffer10.put(Mesh.vertices1);
        vertexBuffer10.position(0);

        // short is 2 bytes, therefore we multiply the number of
        // indices with 2.
        ByteBuffer ibb = ByteBuffer.allocateDirect(Indices.indices.length * 2);
        ibb.order(ByteOrder.nativeOrder());
        indexBuffer10= ibb.asShortBuffer();
        indexBuffer10.put(Indices.indices);
        indexBuffer10.position(0);

        ByteBuffer tbb = ByteBuffer.allocateDirect(Tex.texcoords.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        textureBuffer10= tbb.asFloatBuffer();
        textureBuffer10.put(Tex.texcoords);
        textureBuffer10.position(0);
    }

    /**
     * Fills slot 11, the last one initialize builds, from EnergyGunMesh, EnergyGunIndices and
     * EnergyGunTexCoords in the same steps as initshotgun.
     */
    public static void initEnergyGun()
    {
        EnergyGunMesh	Mesh = new EnergyGunMesh();
        EnergyGunIndices Indices= new EnergyGunIndices();
        EnergyGunTexCoords Tex              = new EnergyGunTexCoords();
        Mesh.scalevertices();
        indiceslength11=Indices.indices.length;

        ByteBuffer vbb = ByteBuffer.allocateDirect(Mesh.vertices1.length * 4);
        vbb.order(ByteOrder.nativeOrder());
        vertexBuffer11 = vbb.asFloatBuffer();
        vertexBuffer11.put(Mesh.vertices1);
        vertexBuffer11.position(0);

        // short is 2 bytes, therefore we multiply the number of
        // indices with 2.
        ByteBuffer ibb = ByteBuffer.allocateDirect(Indices.indices.length * 2);
        ibb.order(ByteOrder.nativeOrder());
        indexBuffer11= ibb.asShortBuffer();
        indexBuffer11.put(Indices.indices);
        indexBuffer11.position(0);

        ByteBuffer tbb = ByteBuffer.allocateDirect(Tex.texcoords.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        textureBuffer11= tbb.asFloatBuffer();
        textureBuffer11.put(Tex.texcoords);
        // Every buffer is rewound after filling; leaving any at its end position would make OpenGL
        // start reading past the copied data.
        textureBuffer11.position(0);
    }
}
