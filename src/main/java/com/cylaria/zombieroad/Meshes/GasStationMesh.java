package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder gas station: one double-sided box x -8..8, y 0..14, z -23..23, 72 vertices, 24
 * triangles (indices triangle k = 3k, 3k+2, 3k+1); every array covers the 72 vertices.
 * GasStationNormals holds its normals.
 */
public class GasStationMesh {
	public float[] vertices = PlaceholderGeometry.box(72, -8, 8, 0, 14, -23, 23);
	public short[] indices = PlaceholderGeometry.indices(72);
	public float[] texcoords = PlaceholderGeometry.texcoords(72);
}
