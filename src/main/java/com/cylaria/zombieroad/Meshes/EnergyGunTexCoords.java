package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder texcoords for the 2328 vertices of EnergyGunMesh that EnergyGunIndices reads (4656
 * floats): each box face spans u 0..1, v 0..-1; the padding vertices repeat vertex 0.
 */
public class EnergyGunTexCoords {
	public float[] texcoords = PlaceholderGeometry.texcoords(2328);
}
