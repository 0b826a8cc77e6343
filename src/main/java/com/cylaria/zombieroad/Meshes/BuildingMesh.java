package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder building: one double-sided box x -6..6, y 0..25, z -7.2..7.2, 72 vertices, 24
 * triangles (indices triangle k = 3k, 3k+2, 3k+1); every array covers the 72 vertices.
 */
public class BuildingMesh {
	public float[] vertices = PlaceholderGeometry.box(72, -6, 6, 0, 25, -7.2f, 7.2f);
	public short[] indices = PlaceholderGeometry.indices(72);
	public float[] texcoords = PlaceholderGeometry.texcoords(72);
	public float[] normals = PlaceholderGeometry.normals(72);
}
