package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder texcoords for the 2640 vertices of MP40Mesh that MP40Indices reads (5280 floats):
 * each box face spans u 0..1, v 0..-1; the padding vertices repeat vertex 0.
 */
public class MP40TexCoords {
	public float[] texcoords = PlaceholderGeometry.texcoords(2640);
}
