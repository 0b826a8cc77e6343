package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder tree trunk: one double-sided box x -0.2..0.2, y -1.5..1.5, z -0.2..0.2, 72 vertices,
 * 24 triangles (indices triangle k = 3k, 3k+2, 3k+1); every array covers the 72 vertices.
 */
public class Tree1Mesh {
	public float[] vertices = PlaceholderGeometry.box(72, -0.2f, 0.2f, -1.5f, 1.5f, -0.2f, 0.2f);
	public short[] indices = PlaceholderGeometry.indices(72);
	public float[] texcoords = PlaceholderGeometry.texcoords(72);
}
