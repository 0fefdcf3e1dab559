/*
 * JUnit 4 tests of ColorTool. They check the conversion from Color to six-character hex, the
 * reverse conversion, and the complementary colour, each for fixed sample colours.
 */
package de.lormetia.swing.ui.colors;

import java.awt.Color;

import org.junit.Assert;
import org.junit.Test;

public class ColorToolTest {
	@Test
	public void create() {
		ColorTool tool = new ColorTool();
		Assert.assertNotNull(tool);
	}
	
	@Test
	public void javaColorToHexColor1() {
		ColorTool tool = new ColorTool();
		Color color = Color.RED;
		// The expected string is uppercase with two digits per channel, so lowercase output or a
		// dropped leading zero fails these tests.
		String expected = "FF0000";
		String actual = tool.javaColorToHexColor(color);
		Assert.assertEquals(expected, actual);
	}
	
	@Test
	public void javaColorToHexColor2() {
		ColorTool tool = new ColorTool();
		Color color = Color.WHITE;
		String expected = "FFFFFF";
		String actual = tool.javaColorToHexColor(color);
		Assert.assertEquals(expected, actual);
	}
	
	@Test
	public void javaColorToHexColor3() {
		ColorTool tool = new ColorTool();
		Color color = Color.BLACK;
		String expected = "000000";
		String actual = tool.javaColorToHexColor(color);
		Assert.assertEquals(expected, actual);
	}
	
	@Test
	public void hexColorToJavaColor1() {
		ColorTool tool = new ColorTool();
		String color = "FF0000";
		Color expected = Color.RED;
		Color actual = tool.hexColorToJavaColor(color);
		// Color.equals compares the packed RGB value including alpha, so the parsed colour must
		// also be fully opaque to equal Color.RED.
		Assert.assertEquals(expected, actual);
	}
	
	@Test
	public void hexColorToJavaColor2() {
		ColorTool tool = new ColorTool();
		String color = "FFFFFF";
		Color expected = Color.WHITE;
		Color actual = tool.hexColorToJavaColor(color);
		Assert.assertEquals(expected, actual);
	}
	
	@Test
	public void hexColorToJavaColor3() {
		ColorTool tool = new ColorTool();
		String color = "000000";
		Color expected = Color.BLACK;
		Color actual = tool.hexColorToJavaColor(color);
		Assert.assertEquals(expected, actual);
	}
	
	/**
	 * Text on a button in the chosen colour uses the complement, so it stays readable.
	 */
	@Test
	public void anticolor() {
		ColorTool tool = new ColorTool();
		// Each channel is subtracted from 255: 255 - 100 = 155, 255 - 255 = 0 and 255 - 0 = 255.
		Assert.assertEquals(new Color(155, 0, 255), tool.anticolor(new Color(100, 255, 0)));
	}
}
