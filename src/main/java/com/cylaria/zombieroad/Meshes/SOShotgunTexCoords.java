package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder texcoords for the 1485 vertices of SOShotgunMesh that SOShotgunIndices reads (2970
 * floats): each box face spans u 0..1, v 0..-1; the padding vertices repeat vertex 0.
 */
public class SOShotgunTexCoords {
	public float[] texcoords = PlaceholderGeometry.texcoords(1485);
}
