package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder zombie arm or leg: one double-sided box x -0.06..0.06, y -0.35..0.35, z -0.06..0.06,
 * 72 vertices, 24 triangles (indices triangle k = 3k, 3k+2, 3k+1); every array covers the 72
 * vertices.
 */
public class ZombieArm1Mesh {
	public float[] vertices = PlaceholderGeometry.box(72, -0.06f, 0.06f, -0.35f, 0.35f, -0.06f, 0.06f);
	public short[] indices = PlaceholderGeometry.indices(72);
	public float[] texcoords = PlaceholderGeometry.texcoords(72);
	public float[] normals = PlaceholderGeometry.normals(72);
}
