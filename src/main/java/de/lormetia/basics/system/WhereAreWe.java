/*
 * Tells work from home by the local host's IP address: an address starting with either of two
 * fixed prefixes counts as work, any other as home.
 */
package de.lormetia.basics.system;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class WhereAreWe {
	
	private WhereAreWe() {
	}
	
	public static boolean areWeAtWork() {
		WhereAreWe whereAreWe = new WhereAreWe();
		return whereAreWe.atWork();
	}
	
	public static boolean areWeAtHome() {
		return ! areWeAtWork();
	}
	
	public boolean atWork() {
		try {
			return tryAtWork();
		} catch ( UnknownHostException e ) {
			// A failed host lookup counts as at work, so areWeAtHome then returns false.
			return true;
		}
	}

	private boolean tryAtWork() throws UnknownHostException {
		InetAddress inetAddress = InetAddress.getLocalHost();
		String address = inetAddress.getHostAddress();
		
		if ( address.startsWith( "192.168.30." ) || address.startsWith( "192.168.29." ) )
			return true;

		return false;
	}

}
