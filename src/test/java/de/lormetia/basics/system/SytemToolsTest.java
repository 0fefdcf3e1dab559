/*
 * Checks each SystemTools query against the value the JDK reports on the machine running the
 * tests, so the expected values differ from host to host. Each test calls one static method and
 * compares it with the matching system property or InetAddress lookup, with no shared state or
 * call order.
 */
package de.lormetia.basics.system;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.junit.Assert;
import org.junit.Test;

/**
 * The expected values are the JDK's own values of the machine running the tests.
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
		// Compares two booleans, so a non-Windows host passes only if WINDOWS is not returned, and
		// a Windows host only if it is.
		Assert.assertEquals( System.getProperty( "os.name" ).startsWith( "Windows" ), OperationSystem.WINDOWS == os );
	}
	
	@Test
	public void getUserName() {
		String user = SystemTools.getUserName();
		Assert.assertEquals( System.getProperty( "user.name" ), user );
	}
	
	@Test
	public void getComputerName() throws UnknownHostException {
		String computer = SystemTools.getComputerName();
		Assert.assertEquals( InetAddress.getLocalHost().getHostName(), computer );
	}
	
	@Test
	public void getHomeDirectory() {
		String homeDirectory = SystemTools.getHomeDirectory();
		Assert.assertEquals( System.getProperty( "user.home" ), homeDirectory );
	}
	
	@Test
	public void getLocalhost() throws UnknownHostException {
		String ip4Address = SystemTools.getLocalhost();
		// Expects the textual address of the resolved local host, not a fixed loopback value.
		Assert.assertEquals( InetAddress.getLocalHost().getHostAddress(), ip4Address );
	}

}
