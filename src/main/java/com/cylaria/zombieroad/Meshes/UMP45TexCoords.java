package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder texcoords for the 2337 vertices of UMP45Mesh that UMP45indices reads (4674 floats):
 * each box face spans u 0..1, v 0..-1; the padding vertices repeat vertex 0.
 */
public class UMP45TexCoords {
	public float[] texcoords = PlaceholderGeometry.texcoords(2337);
}
