/*
 * Static helpers that read details of the running machine from system properties, environment
 * variables and InetAddress, plus a sleep that returns early without an exception when
 * interrupted.
 */
package de.lormetia.basics.system;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Diese Klasse enthält statische Hilfsmethoden rund um das System, auf dem das Programm läuft.
 */
public class SystemTools {

	/** Statische Klasse, daher kein Konstruktor. */
	private SystemTools() {
	}

	/** Wartet die angegebene Anzahl an Millisekunden. */
	public static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		}
		catch (InterruptedException e) {
			// Nothing to do, the caller just goes on.
		}
	}

	/** Ermittelt das Betriebssystem aus der Systemeigenschaft "os.name". */
	public static OperationSystem determineOperationSystem() {
		// The empty default and lower-casing make the checks below case-insensitive and free of
		// null; a missing os.name yields UNKNOWN.
		String osName = System.getProperty("os.name", "").toLowerCase();
		// Order matters: win is tested first, so any name containing it counts as Windows even if
		// it also contains a later marker.
		if (osName.contains("win")) {
			return OperationSystem.WINDOWS;
		}
		else if (osName.contains("mac")) {
			return OperationSystem.MAC;
		}
		else if (osName.contains("linux") || osName.contains("nix") || osName.contains("nux")) {
			return OperationSystem.LINUX;
		}
		else {
			return OperationSystem.UNKNOWN;
		}
	}

	/** Gibt den Namen des angemeldeten Benutzers zurück. */
	public static String getUserName() {
		// Returns null if the property is not set.
		return System.getProperty("user.name");
	}

	/** Gibt den Namen des Rechners zurück. */
	public static String getComputerName() {
		try {
			return InetAddress.getLocalHost().getHostName();
		}
		catch (UnknownHostException e) {
			// Used when the local host cannot be resolved: COMPUTERNAME is tried first, then
			// HOSTNAME, and if neither is set the result is null.
			String computerName = System.getenv("COMPUTERNAME");
			if (null == computerName) {
				computerName = System.getenv("HOSTNAME");
			}
			return computerName;
		}
	}

	/** Gibt das Heimatverzeichnis des Benutzers zurück. */
	public static String getHomeDirectory() {
		return System.getProperty("user.home");
	}

	/** Gibt die IP-Adresse des Rechners zurück. */
	public static String getLocalhost() {
		try {
			return InetAddress.getLocalHost().getHostAddress();
		}
		catch (UnknownHostException e) {
			// Unlike getComputerName, there is no fallback here: a resolution failure becomes an
			// unchecked exception with the original cause attached.
			throw new RuntimeException("Die IP-Adresse des Rechners konnte nicht ermittelt werden.", e);
		}
	}

}
