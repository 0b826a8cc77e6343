package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder weapon (weapon-local frame, final units): one double-sided box x -0.5..0.5, y
 * -0.1..0.1, z -0.04..0.04, 72 vertices, 24 triangles (indices triangle k = 3k, 3k+2, 3k+1); every
 * array covers the 72 vertices.
 */
public class M16Mesh {
	public float[] vertices = PlaceholderGeometry.box(72, -0.5f, 0.5f, -0.1f, 0.1f, -0.04f, 0.04f);
	public short[] indices = PlaceholderGeometry.indices(72);
	public float[] texcoords = PlaceholderGeometry.texcoords(72);
}
