package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder texcoords for the 1980 vertices of BIOShotgunMesh that BIOShotgunIndices reads (3960
 * floats): each box face spans u 0..1, v 0..-1; the padding vertices repeat vertex 0.
 */
public class BIOShotgunTexCoords {
	public float[] texcoords = PlaceholderGeometry.texcoords(1980);
}
