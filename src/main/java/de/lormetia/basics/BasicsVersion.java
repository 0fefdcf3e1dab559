/*
 * Holds one fixed Version value, created with each instance, and hands it out unchanged.
 */
package de.lormetia.basics;

import de.lormetia.basics.logic.Version;

public class BasicsVersion {
    private final Version version = new Version("808", "Juli 2019");

    public Version getVersion() {
        return version;
    }
}
