package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder texcoords for the 2295 bus vertices BusIndices reads (4590 floats).
 */
public class BusTexCoords {
	public float[] texcoords = PlaceholderGeometry.texcoords(2295);
}
