package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder texcoords for the 2802 car vertices WreckedCar1indices reads (5604 floats).
 */
public class WreckedCar1TexCoords {
	public float[] texcoords = PlaceholderGeometry.texcoords(2802);
}
