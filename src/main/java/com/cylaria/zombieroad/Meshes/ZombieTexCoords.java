package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder texcoords for the 405 zombie vertices (810 floats).
 */
public class ZombieTexCoords {
	public float[] texcoords = PlaceholderGeometry.texcoords(405);
}
