package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder zombie skin for the 405 zombie vertices: bone indices (0, 0), weights (1, 0). 405
 * also covers the 72 soldier vertices, whose depth pass reads these weights.
 */
public class SkinWeightsMesh {
	public float[] weightindices = new float[810];
	public float[] weights = PlaceholderGeometry.weights(405);
}
