package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder guard rail segment: one double-sided box x -0.3..0.3, y -0.065..0.015, z -0.01..0.01,
 * 72 vertices, 24 triangles (indices triangle k = 3k, 3k+2, 3k+1); every array covers the 72
 * vertices.
 */
public class GuardRailMesh {
	public float[] vertices = PlaceholderGeometry.box(72, -0.3f, 0.3f, -0.065f, 0.015f, -0.01f, 0.01f);
	public short[] indices = PlaceholderGeometry.indices(72);
	public float[] texcoords = PlaceholderGeometry.texcoords(72);
	public float[] normals = PlaceholderGeometry.normals(72);
}
