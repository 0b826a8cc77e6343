package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder helmet (soldier space, head height): one double-sided box x -0.14..0.14, y
 * 1.62..1.86, z -0.15..0.15, 72 vertices, 24 triangles (indices triangle k = 3k, 3k+2, 3k+1); every
 * array covers the 72 vertices.
 */
public class HelmetMesh {
	public float[] vertices = PlaceholderGeometry.box(72, -0.14f, 0.14f, 1.62f, 1.86f, -0.15f, 0.15f);
	public short[] indices = PlaceholderGeometry.indices(72);
	public float[] texcoords = PlaceholderGeometry.texcoords(72);
	public float[] normals = PlaceholderGeometry.normals(72);
}
