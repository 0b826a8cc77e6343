package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder outward normals for the 405 zombie vertices (1215 floats).
 */
public class Zombie1Normals {
	public float[] normals = PlaceholderGeometry.normals(405);
}
