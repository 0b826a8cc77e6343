package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder texcoords for the 72 vertices of LeafMesh (144 floats).
 */
public class LeafTexCoords {
	public float[] texcoords = PlaceholderGeometry.texcoords(72);
}
