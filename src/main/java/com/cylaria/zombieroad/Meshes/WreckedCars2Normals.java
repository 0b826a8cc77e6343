package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder outward normals for the 72 vertices of WreckedCar2Mesh (216 floats).
 */
public class WreckedCars2Normals {
	public float[] normals = PlaceholderGeometry.normals(72);
}
