package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder soldier texcoords: 108 pairs (216 floats = 3 per soldier vertex, as the depth pass
 * reads them 3 at a time); the lit pass reads the first 72 pairs.
 */
public class SoilderTexCoords {
	public float[] texcoords = PlaceholderGeometry.texcoords(108);
}
