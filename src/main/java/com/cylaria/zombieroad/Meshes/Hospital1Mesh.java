package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder hospital: one double-sided box x -2.7..2.7, y 0..5, z -5..5, 72 vertices, 24
 * triangles (indices triangle k = 3k, 3k+2, 3k+1); every array covers the 72 vertices.
 */
public class Hospital1Mesh {
	public float[] vertices = PlaceholderGeometry.box(72, -2.7f, 2.7f, 0, 5, -5, 5);
	public short[] indices = PlaceholderGeometry.indices(72);
	public float[] texcoords = PlaceholderGeometry.texcoords(72);
	public float[] texcoords1 = PlaceholderGeometry.texcoords(72);
	public float[] normals = PlaceholderGeometry.normals(72);

	/** The placeholder is built Y-up already: nothing to flip, the length stays. */
	public void flipvertices()
	{
	}
}
