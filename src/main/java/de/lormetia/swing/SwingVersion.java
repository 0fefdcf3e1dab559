/*
 * Holds a fixed Version value for this Swing library, created once in the constructor.
 */
package de.lormetia.swing;

import de.lormetia.basics.logic.Version;

public class SwingVersion {
  private final Version version;
  
  public SwingVersion() {
    version = new Version("541", "Juli 2019");
  }
  
  public Version getVersion() {
    return version;
  }
}
