/*
 * Checks that NamedColorListFabric resolves the name "aubergine" to RGB (105, 59, 88). Both tests
 * make the identical lookup with the identical expected value.
 */
package de.lormetia.swing.ui.colors;

import java.awt.Color;

import org.junit.Assert;
import org.junit.Test;

public class NamedColorFabricTest {
	@Test
	public void createAubergine() {
		NamedColorListFabric fabric = new NamedColorListFabric();
		Color actual = fabric.getColorByName("aubergine");
		Color expected = new Color(105, 59, 88);
		Assert.assertEquals(expected, actual);
	}
	
	@Test
	public void createAubergineViaConstantName() {
		NamedColorListFabric fabric = new NamedColorListFabric();
		Color actual = fabric.getColorByName("aubergine");
		Color expected = new Color(105, 59, 88);
		Assert.assertEquals(expected, actual);
	}	
}
