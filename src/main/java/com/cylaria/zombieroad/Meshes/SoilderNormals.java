package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder outward normals for the 72 soldier vertices (216 floats).
 */
public class SoilderNormals {
	public float[] normals = PlaceholderGeometry.normals(72);
}
