package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder outward normals for the 2142 vertices DockPath reads (6426 floats).
 */
public class DockPathNormals {
	public float[] normals = PlaceholderGeometry.normals(2142);
}
