package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder texcoords for the 2142 vertices DockPath reads (4284 floats).
 */
public class DockPathTexCoords {
	public float[] texcoords = PlaceholderGeometry.texcoords(2142);
}
