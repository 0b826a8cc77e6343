package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder soldier skin for the 72 vertices: bone indices (0, 0), weights (1, 0).
 */
public class SoilderWeights {
	public float[] weightindices = new float[144];
	public float[] weights = PlaceholderGeometry.weights(72);
}
