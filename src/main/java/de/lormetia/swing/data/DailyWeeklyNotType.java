/*
 * Lists the three schedule kinds and maps a name back to its constant by exact, case-sensitive
 * match.
 */
package de.lormetia.swing.data;

public enum DailyWeeklyNotType {
  DAILY,
  WEEKLY,
  NOT;
  
  /**
   * Unlike valueOf, an unknown or null name ends the loop and throws IllegalArgumentException with
   * the name quoted.
   */
  public static DailyWeeklyNotType determineByName(String typeName) {   
    for (DailyWeeklyNotType type : DailyWeeklyNotType.values()) {
      String name = type.name();
      if (name.equals(typeName)) {
        return type;
      }
    }
    
    throw new IllegalArgumentException("Unbekannter Name '" + typeName + "'.");
  }
}
