/*
 * Holds a schedule setting that is daily at a time, weekly on a weekday at a time, or off, and
 * renders it as German one-line text. The type decides which stored values apply. Changing the
 * type keeps the other values, so switching back restores them. The setters and the three type
 * checks only read or write these fields; the description and toString are built from them on
 * demand.
 */
package de.lormetia.swing.data;

import de.lormetia.basics.datetime.date.Weekday;

public class DailyWeeklyNot {
  private DailyWeeklyNotType type;
  private MinuteHour dailyTime;
  private Weekday weeklyWeekday;
  private MinuteHour weeklyTime;
 
  /**
   * All four fields start non-null, so the description never meets null from the defaults; the
   * setters accept null without checks.
   */
  public DailyWeeklyNot() {
    type          = DailyWeeklyNotType.DAILY;
    dailyTime     = new MinuteHour("05:00");
    weeklyWeekday = Weekday.SUNDAY;
    weeklyTime    = new MinuteHour("19:00");
  }
  
  public boolean isDaily() {
    if (type == DailyWeeklyNotType.DAILY) {
      return true;
    }
    return false;
  }
  
  public boolean isWeekly() {
    if (type == DailyWeeklyNotType.WEEKLY) {
      return true;
    }
    return false;
  }
  
  public boolean isNot() {
    if (type == DailyWeeklyNotType.NOT) {
      return true;
    }
    return false;
  }
    
  public DailyWeeklyNotType getType() {
    return type;
  }
  
  public MinuteHour getDailyTime() {
    return dailyTime;
  }
  
  public Weekday getWeeklyWeekday() {
    return weeklyWeekday;
  }
  
  public String getWeeklyWeekdayAsGermanName() {
    return getWeeklyWeekday().getGermanName();
  }
  
  public MinuteHour getWeeklyTime() {
    return weeklyTime;
  }
   
  public void setDaily() {
    type = DailyWeeklyNotType.DAILY;
  }
  
  public void setWeekly() {
    type = DailyWeeklyNotType.WEEKLY;
  }
  
  public void setNot() {
    type = DailyWeeklyNotType.NOT;
  }
   
  public void setType(DailyWeeklyNotType type) {
    this.type = type;
  }

  public void setDailyTime(MinuteHour dailyTime) {
    this.dailyTime = dailyTime;
  }

  public void setWeeklyWeekday(Weekday weeklyWeekday) {
    this.weeklyWeekday = weeklyWeekday;
  }
  
  public void setWeeklyWeekdayAsGermanName(String weeklyWeekdayAsGermanName) {
    // The German weekday name is converted back through Weekday.
    weeklyWeekday = Weekday.determineByGermanName(weeklyWeekdayAsGermanName);
  }

  public void setWeeklyTime(MinuteHour weeklyTime) {
    this.weeklyTime = weeklyTime;
  }

  /**
   * Uses only the fields of the active type, ignoring the others; a null type makes the switch
   * throw NullPointerException.
   */
  public String getOneLineDescription() {
    String state;
    
    switch (type) {
    case DAILY:
      state = "täglich um " + dailyTime + " Uhr";
      break;
    case WEEKLY:
      state = "wöchentlich am " + weeklyWeekday.getGermanName() + " um " + weeklyTime + " Uhr";
      break;
    case NOT:
      state = "keine";
      break;
    default:
      // Reached only if the enum gains a constant that is not handled here.
      throw new RuntimeException("unbekannter Typ " + type);
    }
    
    return state;
  }

  @Override
  public String toString() {
    return "DailyWeeklyNot [type=" + type + ", dailyTime=" + dailyTime
        + ", weeklyWeekday=" + weeklyWeekday + ", weeklyTime=" + weeklyTime + "]";
  }
}
