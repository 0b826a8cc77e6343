package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder RPG round: one double-sided box x -0.15..0.15, y -0.5..0.5, z -0.15..0.15, 72
 * vertices, 24 triangles (indices triangle k = 3k, 3k+2, 3k+1); every array covers the 72 vertices.
 */
public class RPGRoundMesh {
	public float[] vertices = PlaceholderGeometry.box(72, -0.15f, 0.15f, -0.5f, 0.5f, -0.15f, 0.15f);
	public short[] indices = PlaceholderGeometry.indices(72);
	public float[] texcoords = PlaceholderGeometry.texcoords(72);
}
