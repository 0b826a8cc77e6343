package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder texcoords for the 1227 vertices of AK47Mesh that AK47Indices reads (2454 floats):
 * each box face spans u 0..1, v 0..-1; the padding vertices repeat vertex 0.
 */
public class AK47TexCoords {
	public float[] texcoords = PlaceholderGeometry.texcoords(1227);
}
