package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder texcoords for the 72 vertices of ShotgunMesh (144 floats).
 */
public class ShotgunTexCoords {
	public float[] texcoords = PlaceholderGeometry.texcoords(72);
}
