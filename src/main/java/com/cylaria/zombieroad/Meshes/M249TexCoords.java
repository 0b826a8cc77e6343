package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder texcoords for the 2457 vertices of M249Mesh that M249Indices reads (4914 floats):
 * each box face spans u 0..1, v 0..-1; the padding vertices repeat vertex 0.
 */
public class M249TexCoords {
	public float[] texcoords = PlaceholderGeometry.texcoords(2457);
}
