package de.lormetia.basics.system;

import org.junit.Assert;
import org.junit.Test;

/**
 * Apart from the first test, the expected values are fixed, so these tests only pass on a Windows
 * machine that reports exactly these values.
 */
public class SytemToolsTest {
	
	@Test
	public void determineOperationSystem() {
		OperationSystem os = SystemTools.determineOperationSystem();
		Assert.assertNotNull( os );
	}
	
	@Test
	public void determineOperationSystemRunningWindoes() {
		OperationSystem os = SystemTools.determineOperationSystem();
		Assert.assertEquals( OperationSystem.WINDOWS, os );
	}
	
	@Test
	public void getUserName() {
		String user = SystemTools.getUserName();
		Assert.assertEquals( "usr207", user );
	}
	
	@Test
	public void getComputerName() {
		String computer = SystemTools.getComputerName();
		Assert.assertEquals( "PC119", computer );
	}
	
	@Test
	public void getHomeDirectory() {
		String computer = SystemTools.getHomeDirectory();
		Assert.assertEquals( "C:\\Users\\setup", computer );
	}
	
	@Test
	public void getLocalhost() {
		String ip4Address = SystemTools.getLocalhost();
		Assert.assertEquals( "192.168.30.119", ip4Address );
	}

}
