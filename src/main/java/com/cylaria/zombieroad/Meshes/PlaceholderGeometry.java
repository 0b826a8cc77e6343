package com.cylaria.zombieroad.Meshes;

import android.opengl.Matrix;

/**
 * Generates the placeholder geometry that stands in for the missing mesh data of this package, and
 * the identity poses that stand in for the missing animation data.
 * A box is 72 unshared vertices: 6 faces of 2 triangles, each triangle stored in both windings, so
 * it shows under either culling mode. Every vertex after the first 72 repeats vertex 0, so
 * triangles past the box are degenerate. Texcoords store v negative, in [-1, 0].
 */
public class PlaceholderGeometry {
	// Quad corners of the 12 vertices of one face: triangles 0,1,2 and 0,2,3, each also reversed.
	private static final int[] CORNER = {0,1,2, 0,2,1, 0,2,3, 0,3,2};
	// First and second in-face coordinate (0 = low end, 1 = high end) of corners 0 to 3.
	private static final int[] U = {0,1,1,0}, W = {0,0,1,1};

	// End (0 low, 1 high) of axis (0 x, 1 y, 2 z) at box vertex i; 12 vertices per face, faces
	// -x, +x, -y, +y, -z, +z.
	private static int end(int i, int axis)
	{
		int k = i < 72 ? i : 0, q = CORNER[k % 12];
		int r = (axis - k / 24 + 3) % 3;
		return r == 0 ? k / 12 % 2 : r == 1 ? U[q] : W[q];
	}

	/** Positions of v vertices, 3 floats each: the box x0..x1, y0..y1, z0..z1, then padding. */
	public static float[] box(int v, float x0, float x1, float y0, float y1, float z0, float z1)
	{
		float[] e = {x0, x1, y0, y1, z0, z1}, p = new float[3 * v];
		for (int i = 0; i < p.length; i++)
			p[i] = e[i % 3 * 2 + end(i / 3, i % 3)];
		return p;
	}

	/** Outward face normals of v box vertices, 3 floats each. */
	public static float[] normals(int v)
	{
		float[] n = new float[3 * v];
		for (int i = 0; i < n.length; i++)
			if ((i / 3 < 72 ? i / 3 : 0) / 24 == i % 3)
				n[i] = end(i / 3, i % 3) * 2 - 1;
		return n;
	}

	/** Texcoords of v box vertices, 2 floats each: each face spans u 0..1 and v 0..-1. */
	public static float[] texcoords(int v)
	{
		float[] t = new float[2 * v];
		for (int i = 0; i < v; i++) {
			int a = (i < 72 ? i : 0) / 24;
			t[2 * i] = end(i, (a + 1) % 3);
			t[2 * i + 1] = -end(i, (a + 2) % 3);
		}
		return t;
	}

	/** Index table of n entries, triangle k = (3k, 3k+2, 3k+1) as in the present tables. */
	public static short[] indices(int n)
	{
		short[] s = new short[n];
		for (int i = 0; i < n; i++)
			s[i] = (short) (i - i % 3 + (3 - i % 3) % 3);
		return s;
	}

	/** Skin weights of v vertices: (1, 0) each, so bone index x carries the whole vertex. */
	public static float[] weights(int v)
	{
		float[] w = new float[2 * v];
		for (int i = 0; i < w.length; i += 2)
			w[i] = 1;
		return w;
	}

	/** New atlas texcoords from t: u' = u*divx + offx, v' = v*(-divy) + offy. */
	public static float[] remap(float[] t, float offx, float offy, float divx, float divy)
	{
		float[] r = new float[t.length];
		for (int i = 0; i < t.length; i += 2) {
			r[i] = t[i] * divx + offx;
			r[i + 1] = t[i + 1] * -divy + offy;
		}
		return r;
	}

	/**
	 * Flat quad, corners top-left, top-right, bottom-left, bottom-right: x from x0 to x1, the up
	 * axis (y if upy, else z) from top to bottom, the third axis at depth.
	 */
	public static float[] quad(float x0, float x1, float top, float bottom, float depth, boolean upy)
	{
		float[] p = new float[12];
		for (int i = 0; i < 4; i++) {
			p[3 * i] = i % 2 == 0 ? x0 : x1;
			p[3 * i + (upy ? 1 : 2)] = i < 2 ? top : bottom;
			p[3 * i + (upy ? 2 : 1)] = depth;
		}
		return p;
	}

	/** Quad texcoords, corners as in quad: (0,0), (1,0), (0,-1), (1,-1). */
	public static float[] quadtexcoords()
	{
		return new float[] {0,0, 1,0, 0,-1, 1,-1};
	}

	/** Two quad triangles: normal -z (upy) or +y (x-z quad); reversed, the opposite normal. */
	public static short[] quadindices(boolean reversed)
	{
		return reversed ? new short[] {0,2,1, 1,2,3} : new short[] {0,1,2, 1,3,2};
	}

	/** Sets every 16-float block of each pose array to the identity matrix. */
	public static void identityposes(float[]... poses)
	{
		for (float[] p : poses)
			for (int i = 0; i < p.length; i += 16)
				Matrix.setIdentityM(p, i);
	}
}
