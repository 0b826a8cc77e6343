package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder dock slab: one double-sided box x -0.5..0.5, y 0..0.01, z -0.5..0.5, 72 vertices, 24
 * triangles (indices triangle k = 3k, 3k+2, 3k+1); every array covers the 72 vertices.
 * DockTexCoords holds its texcoords and normals.
 */
public class DockMesh {
	public float[] vertices = PlaceholderGeometry.box(72, -0.5f, 0.5f, 0, 0.01f, -0.5f, 0.5f);
	public short[] indices = PlaceholderGeometry.indices(72);
}
