package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder outward normals for the 2802 car vertices WreckedCar1indices reads (8406 floats).
 */
public class WreckedCar1Normals {
	public float[] normals = PlaceholderGeometry.normals(2802);
}
