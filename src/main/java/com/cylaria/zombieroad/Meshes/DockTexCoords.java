package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder texcoords (144 floats) and outward normals (216 floats) for the 72 vertices of
 * DockMesh.
 */
public class DockTexCoords {
	public float[] texcoords = PlaceholderGeometry.texcoords(72);
	public float[] normals = PlaceholderGeometry.normals(72);
}
