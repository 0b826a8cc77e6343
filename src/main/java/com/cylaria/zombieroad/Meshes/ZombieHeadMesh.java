package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder zombie head: one double-sided box x -0.12..0.12, y -0.12..0.12, z -0.12..0.12, 72
 * vertices, 24 triangles (indices triangle k = 3k, 3k+2, 3k+1); every array covers the 72 vertices.
 */
public class ZombieHeadMesh {
	public float[] vertices = PlaceholderGeometry.box(72, -0.12f, 0.12f, -0.12f, 0.12f, -0.12f, 0.12f);
	public short[] indices = PlaceholderGeometry.indices(72);
	public float[] texcoords = PlaceholderGeometry.texcoords(72);
	public float[] normals = PlaceholderGeometry.normals(72);
}
