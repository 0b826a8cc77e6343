package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder texcoords for the 1980 vertices of PlasmaRifleMesh that PlasmaRifleIndices reads
 * (3960 floats): each box face spans u 0..1, v 0..-1; the padding vertices repeat vertex 0.
 */
public class PlasmaRifleTexCoords {
	public float[] texcoords = PlaceholderGeometry.texcoords(1980);
}
