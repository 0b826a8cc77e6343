package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder saw horse: one double-sided box x -2.5..2.5, y 0..3.3, z -1..1, 72 vertices, 24
 * triangles (indices triangle k = 3k, 3k+2, 3k+1); every array covers the 72 vertices.
 */
public class SawHorseMesh {
	public float[] vertices = PlaceholderGeometry.box(72, -2.5f, 2.5f, 0, 3.3f, -1, 1);
	public short[] indices = PlaceholderGeometry.indices(72);
	public float[] texcoords = PlaceholderGeometry.texcoords(72);
	public float[] normals = PlaceholderGeometry.normals(72);
}
