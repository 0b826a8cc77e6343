/*
 * Builds each mesh the game draws and runs the setup calls its callers run. It then checks that
 * every attribute array reaches the highest vertex any of its indices names. draw() derives V from
 * the indices and passes each array to need(). need() records a message instead of failing at
 * once, so one assertNoFaults() reports every short or null array of a test together. JUnit makes
 * a new instance for each test, so the faults list never carries messages from one test into the
 * next. Where a caller reads an array at another stride, or fills one buffer from another array, a
 * test calls need() directly with that length.
 */
package com.cylaria.zombiefodder;

import static org.junit.Assert.assertTrue;

import com.cylaria.zombieroad.Meshes.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Every glDrawElements of the game reads, for each index i of its index source, vertex i of the
 * attribute arrays its caller builds the buffers from: with V = max(index)+1 these hold at least 3V
 * floats of positions and normals and 2V of texcoords and skin weights. Arrays are taken as the
 * callers take them (after scalevertices(), settexcoords(...), flipvertices(), resettexcoords(...)).
 */
@RunWith(RobolectricTestRunner.class)
public class MeshesTest {
	/**
	 * Messages gathered during one test; the test passes only if the list is still empty at
	 * assertNoFaults().
	 */
	private final List<String> faults = new ArrayList<>();

	/** One draw: positions, texcoords and any normals cover V of its indices; returns V. */
	private int draw(String mesh, short[] indices, float[] positions, float[] texcoords, float[]... normals) {
		// V is one more than the largest index. For indices {0, 2, 1}, V = 3, so positions need 9
		// floats and texcoords 6. With no indices V stays 0, and only a null array can fail.
		int v = 0;
		for (short i : indices) {
			v = Math.max(v, i + 1);
		}
		need(mesh + " positions", positions, 3 * v);
		need(mesh + " texcoords", texcoords, 2 * v);
		for (float[] n : normals) {
			need(mesh + " normals", n, 3 * v);
		}
		return v;
	}

	private void need(String what, float[] array, int floats) {
		// A null array is a fault even when 0 floats are needed, and the message gives the length
		// it has against the length it needs.
		if (array == null || array.length < floats) {
			faults.add(what + ": " + (array == null ? "null" : array.length + " floats") + ", needs " + floats);
		}
	}

	private void assertNoFaults() {
		// All messages are joined one per line into the failure text, so one run lists every short
		// array.
		assertTrue(String.join("\n", faults), faults.isEmpty());
	}

	/** M16 reads vertices1 after scalevertices(). */
	private static float[] scaled(Object mesh) throws ReflectiveOperationException {
		// Reflection lets one helper take any of the weapon mesh classes. getMethod and getField
		// find public members only, and a missing one throws the ReflectiveOperationException the
		// test declares.
		mesh.getClass().getMethod("scalevertices").invoke(mesh);
		return (float[]) mesh.getClass().getField("vertices1").get(mesh);
	}

	@Test
	public void weaponsDrawWithinTheirMeshes() throws ReflectiveOperationException {
		M16Mesh m16 = new M16Mesh();
		draw("M16", m16.indices, m16.vertices, m16.texcoords);
		draw("Shotgun", new ShotgunIndices().indices, scaled(new ShotgunMesh()), new ShotgunTexCoords().texcoords);
		draw("M249", new M249Indices().indices, scaled(new M249Mesh()), new M249TexCoords().texcoords);
		draw("AK47", new AK47Indices().indices, scaled(new AK47Mesh()), new AK47TexCoords().texcoords);
		draw("MP40", new MP40Indices().indices, scaled(new MP40Mesh()), new MP40TexCoords().texcoords);
		draw("RPG", new RPGIndices().indices, scaled(new RPGMesh()), new RPGTexCoords().texcoords);
		draw("UMP45", new UMP45indices().indices, scaled(new UMP45Mesh()), new UMP45TexCoords().texcoords);
		draw("SOShotgun", new SOShotgunIndices().indices, scaled(new SOShotgunMesh()),
				new SOShotgunTexCoords().texcoords);
		FlameThrowerMesh flame = new FlameThrowerMesh();
		draw("FlameThrower", flame.indices, scaled(flame), new FlameThrowerTexCoords().texcoords);
		draw("PlasmaRifle", new PlasmaRifleIndices().indices, scaled(new PlasmaRifleMesh()),
				new PlasmaRifleTexCoords().texcoords);
		draw("BIOShotgun", new BIOShotgunIndices().indices, scaled(new BIOShotgunMesh()),
				new BIOShotgunTexCoords().texcoords);
		draw("EnergyGun", new EnergyGunIndices().indices, scaled(new EnergyGunMesh()),
				new EnergyGunTexCoords().texcoords);
		assertNoFaults();
	}

	@Test
	public void zombieSoldierAndTheirPartsDrawWithinTheirMeshes() {
		short[] zombie = new ZombieIndices().indices;
		// The zombie is drawn with indices.length-333 indices, so the array must leave at least
		// one triangle, that is 3 indices, past those 333.
		assertTrue("zombie draw count indices.length-333 = " + (zombie.length - 333), zombie.length - 333 >= 3);
		int v = draw("Zombie", zombie, new ZombieMesh().vertices, new ZombieTexCoords().texcoords,
				new Zombie1Normals().normals);// V over the whole array, tail included
		SkinWeightsMesh zombieskin = new SkinWeightsMesh();
		// Skin weights and their bone indices are read two per vertex, so they need 2V over the
		// same V as the zombie's other arrays.
		need("SkinWeightsMesh.weightindices", zombieskin.weightindices, 2 * v);
		need("SkinWeightsMesh.weights", zombieskin.weights, 2 * v);

		SoilderTexCoords soldiertex = new SoilderTexCoords();
		// v is reused for the soldier, so the checks that follow measure its arrays against the
		// soldier's own V.
		v = draw("Soilder", new SoilderIndices().indices, new SoilderMesh().vertices, soldiertex.texcoords,
				new SoilderNormals().normals);
		SoilderWeights soldierskin = new SoilderWeights();
		need("SoilderWeights.weightindices", soldierskin.weightindices, 2 * v);
		need("SoilderWeights.weights", soldierskin.weights, 2 * v);
		// the soldier's shadow pass reads texcoords 3 per vertex and the zombie's weights on slot 3
		need("SoilderTexCoords as size 3", soldiertex.texcoords, 3 * v);
		need("SkinWeightsMesh.weights in the soldier's shadow", zombieskin.weights, 2 * v);

		HelmetMesh helmet = new HelmetMesh();
		draw("Helmet", helmet.indices, helmet.vertices, helmet.texcoords, helmet.normals);
		ZombieHeadMesh head = new ZombieHeadMesh();
		draw("ZombieHead", head.indices, head.vertices, head.texcoords, head.normals);
		ZombieArm1Mesh arm = new ZombieArm1Mesh();
		draw("ZombieArm1", arm.indices, arm.vertices, arm.texcoords, arm.normals);
		assertNoFaults();
	}

	@Test
	public void sceneMeshesDrawWithinTheirMeshes() {
		BuildingMesh b1 = new BuildingMesh();
		draw("Building", b1.indices, b1.vertices, b1.texcoords, b1.normals);
		Building2Mesh b2 = new Building2Mesh();
		draw("Building2", b2.indices, b2.vertices, b2.texcoords, b2.normals);
		Building3Mesh b3 = new Building3Mesh();
		// flipvertices() runs first because the arrays are taken in the state the callers draw
		// them. Building3 and Hospital1 read texcoords1 rather than texcoords.
		b3.flipvertices();
		draw("Building3", b3.indices, b3.vertices, b3.texcoords1, b3.normals);
		Hospital1Mesh hospital = new Hospital1Mesh();
		hospital.flipvertices();
		draw("Hospital1", hospital.indices, hospital.vertices, hospital.texcoords1, hospital.normals);
		// The texcoords buffer is filled from texcoords1, so it must hold at least
		// texcoords1.length floats whatever V is.
		need("Hospital1Mesh.texcoords, the buffer texcoords1 fills", hospital.texcoords, hospital.texcoords1.length);
		GasStationMesh gas = new GasStationMesh();
		draw("GasStation", gas.indices, gas.vertices, gas.texcoords, new GasStationNormals().normals);
		DockMesh dock = new DockMesh();
		DockTexCoords docktex = new DockTexCoords();
		// The dock's normals come from DockTexCoords, not from DockMesh.
		draw("Dock", dock.indices, dock.vertices, docktex.texcoords, docktex.normals);
		DockPath path = new DockPath();
		draw("DockPath", path.indices, path.vertices, new DockPathTexCoords().texcoords,
				new DockPathNormals().normals);
		draw("Leaf", new LeafIndices().indices, new LeafMesh().vertices, new LeafTexCoords().texcoords);
		Tree1Mesh tree = new Tree1Mesh();
		draw("Tree1", tree.indices, tree.vertices, tree.texcoords);
		SawHorseMesh sawhorse = new SawHorseMesh();
		draw("SawHorse", sawhorse.indices, sawhorse.vertices, sawhorse.texcoords, sawhorse.normals);
		GuardRailMesh rail = new GuardRailMesh();
		draw("GuardRail", rail.indices, rail.vertices, rail.texcoords, rail.normals);
		SignsMesh signs = new SignsMesh();
		draw("Signs", signs.indices, signs.vertices, signs.texcoords);
		draw("WreckedCar1", new WreckedCar1indices().indices, new WreckedCar1Mesh().vertices,
				new WreckedCar1TexCoords().texcoords, new WreckedCar1Normals().normals);
		draw("WreckedCar2", new WreckedCar2Indices().indices, new WreckedCar2Mesh().vertices,
				new WreckedCar2TexCoords().texcoords, new WreckedCars2Normals().normals);
		draw("Bus", new BusIndices().indices, new BusMesh().vertices, new BusTexCoords().texcoords);
		assertNoFaults();
	}

	@Test
	public void propsAndFlatQuadsDrawWithinTheirMeshes() {
		RPGRoundMesh rounds = new RPGRoundMesh();
		draw("RPGRound", rounds.indices, rounds.vertices, rounds.texcoords);
		ShotgunShellsMesh shells = new ShotgunShellsMesh();
		draw("ShotgunShells", shells.indices, shells.vertices, shells.texcoords);
		CanisterMesh canister = new CanisterMesh();
		draw("Canister", canister.indices, canister.vertices, canister.texcoords);
		// The canister has a second texcoord set drawn with the same indices, so that set must
		// cover the same V.
		draw("Canister texcoords2", canister.indices, canister.vertices, canister.texcoords2);
		GrenadeMesh grenade = new GrenadeMesh();
		// settexcoords() fills texcoords1, the array the draw reads, so it must run before the
		// check.
		grenade.settexcoords(0.25f, 0.75f, 0.125f);
		draw("Grenade", grenade.indices, grenade.vertices, grenade.texcoords1);
		CoinMesh coin = new CoinMesh();
		coin.settexcoords(0.5f, 0.75f, 0.25f);
		draw("Coin", coin.indices, coin.vertices, coin.texcoords1);
		FlareMesh flare = new FlareMesh();
		flare.settexcoords(0.375f, 0.75f, 0.1f);
		draw("Flare", flare.indices, flare.vertices, flare.texcoords1);
		// The flare is drawn both ways, from texcoords1 and from texcoords. The texcoords buffer
		// is filled from texcoords1, so texcoords1 must be at least as long as texcoords.
		draw("Flare (Flare.java)", flare.indices, flare.vertices, flare.texcoords);
		need("FlareMesh.texcoords1, the buffer texcoords fills", flare.texcoords1, flare.texcoords.length);

		PlaneMesh plane = new PlaneMesh();
		// PlaneMesh holds two index sets. indices is drawn with vertices or waterwayvertices and
		// texcoords; indices11 is drawn with vertices11.
		draw("PlaneMesh set 1", plane.indices, plane.vertices, plane.texcoords);
		draw("PlaneMesh waterway", plane.indices, plane.waterwayvertices, plane.texcoords);
		draw("PlaneMesh set 2", plane.indices11, plane.vertices11, plane.texcoords11);
		// Each reset call rebuilds newtexcoords, so the array is checked right after each of the
		// two calls.
		plane.resettexcoords(0.25f, 0.5f, 0.125f);
		draw("PlaneMesh resettexcoords", plane.indices11, plane.vertices11, plane.newtexcoords);
		plane.resettexcoords2(0.75f, 0.875f, 0.25f, 0.125f);
		draw("PlaneMesh resettexcoords2", plane.indices11, plane.vertices11, plane.newtexcoords);
		FontMesh font = new FontMesh(10.01f, 8.2f, 0.2f, 0.375f);
		draw("Font", font.indices, font.vertices, font.texcoords, font.normals);
		assertNoFaults();
	}
}
