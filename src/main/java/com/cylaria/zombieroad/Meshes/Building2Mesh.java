package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder building: one double-sided box x -7..7, y 0..25, z -8..8, 72 vertices, 24 triangles
 * (indices triangle k = 3k, 3k+2, 3k+1); every array covers the 72 vertices.
 */
public class Building2Mesh {
	public float[] vertices = PlaceholderGeometry.box(72, -7, 7, 0, 25, -8, 8);
	public short[] indices = PlaceholderGeometry.indices(72);
	public float[] texcoords = PlaceholderGeometry.texcoords(72);
	public float[] normals = PlaceholderGeometry.normals(72);
}
