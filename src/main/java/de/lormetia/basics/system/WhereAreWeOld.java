/*
 * Sorts the local host into one of three places by its IP address: a failed lookup gives NOWHERE,
 * one fixed prefix gives AT_WORK and any other address gives AT_HOME.
 */
package de.lormetia.basics.system;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class WhereAreWeOld {
	
	private enum Place {
		AT_WORK,
		AT_HOME,
		NOWHERE
	}
	
	private WhereAreWeOld() {
		// Nur für statische Methoden!
	}
	
	public static boolean areWeAtWork() {
		// For NOWHERE, both areWeAtWork and areWeAtHome return false.
		if ( whereAreWe() == Place.AT_WORK )
			return true;
		
		return false;
	}
	
	public static boolean areWeAtHome() {
		if ( whereAreWe() == Place.AT_HOME )
			return true;
		
		return false;
	}
	
	private static Place whereAreWe() {
		InetAddress address = getIpAddress();
		if ( address == null )
			return Place.NOWHERE;
		
		String hostAddress = address.getHostAddress();
		if ( hostAddress.startsWith( "192.168.30." ) )
			return Place.AT_WORK;
		else
			return Place.AT_HOME;
	}
	
	private static InetAddress getIpAddress() {
		try {
			return InetAddress.getLocalHost();
		} catch ( UnknownHostException e ) {
			// Null signals the failed lookup to whereAreWe, which maps it to NOWHERE.
			return null;
		}
	}

}
