package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder outward normals for the 72 vertices of GasStationMesh (216 floats).
 */
public class GasStationNormals {
	public float[] normals = PlaceholderGeometry.normals(72);
}
