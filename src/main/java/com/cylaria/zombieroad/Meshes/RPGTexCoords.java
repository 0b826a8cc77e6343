package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder texcoords for the 2544 vertices of RPGMesh that RPGIndices reads (5088 floats): each
 * box face spans u 0..1, v 0..-1; the padding vertices repeat vertex 0.
 */
public class RPGTexCoords {
	public float[] texcoords = PlaceholderGeometry.texcoords(2544);
}
