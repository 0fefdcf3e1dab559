/*
 * Immutable wrapper for a time of day that rejects at construction any string
 * TimeHelper.isHhMmTime does not accept, so every instance holds an accepted value.
 */
package de.lormetia.swing.data;

import de.lormetia.basics.datetime.time.TimeHelper;

/**
 * A time of day as "HH:MM", e.g. "05:00". It is checked on creation and not changed later.
 */
public class MinuteHour {
  private final String hourMinute;

  /**
   * @param hourMinute Uhrzeit im Format "HH:MM" von "00:00" bis "23:59".
   * @throws IllegalArgumentException Wenn die Uhrzeit nicht diesem Format entspricht.
   */
  public MinuteHour(String hourMinute) {
    // Validation runs before the field is set, so an invalid string never produces an object.
    if (!TimeHelper.isHhMmTime(hourMinute)) {
      throw new IllegalArgumentException("Die Uhrzeit '" + hourMinute
          + "' hat nicht das Format HH:MM.");
    }
    this.hourMinute = hourMinute;
  }

  @Override
  public String toString() {
    // Returns the string exactly as it was passed in.
    return hourMinute;
  }
}
