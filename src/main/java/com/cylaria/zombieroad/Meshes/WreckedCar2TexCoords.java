package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder texcoords for the 72 vertices of WreckedCar2Mesh (144 floats).
 */
public class WreckedCar2TexCoords {
	public float[] texcoords = PlaceholderGeometry.texcoords(72);
}
