package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder texcoords for the 72 vertices of FlameThrowerMesh (144 floats).
 */
public class FlameThrowerTexCoords {
	public float[] texcoords = PlaceholderGeometry.texcoords(72);
}
