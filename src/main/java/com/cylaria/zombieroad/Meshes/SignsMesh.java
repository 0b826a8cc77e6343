package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder road sign (Z-up panel): one double-sided box x -1.4..1.4, y -0.1..0.1, z 0..7.5, 72
 * vertices, 24 triangles (indices triangle k = 3k, 3k+2, 3k+1); every array covers the 72 vertices.
 */
public class SignsMesh {
	public float[] vertices = PlaceholderGeometry.box(72, -1.4f, 1.4f, -0.1f, 0.1f, 0, 7.5f);
	public short[] indices = PlaceholderGeometry.indices(72);
	public float[] texcoords = PlaceholderGeometry.texcoords(72);
}
