package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder building: one double-sided box x -8..8, y 0..25, z -13..13, 72 vertices, 24 triangles
 * (indices triangle k = 3k, 3k+2, 3k+1); every array covers the 72 vertices.
 */
public class Building3Mesh {
	public float[] vertices = PlaceholderGeometry.box(72, -8, 8, 0, 25, -13, 13);
	public short[] indices = PlaceholderGeometry.indices(72);
	public float[] texcoords1 = PlaceholderGeometry.texcoords(72);
	public float[] normals = PlaceholderGeometry.normals(72);

	/** The placeholder is built Y-up already: nothing to flip, the length stays. */
	public void flipvertices()
	{
	}
}
