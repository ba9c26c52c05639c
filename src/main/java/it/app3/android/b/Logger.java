/*
 * Forwards each log message to every listener in the list, dropping messages below minLevel and
 * messages with a null tag or message.
 */
package it.app3.android.b;

import java.util.ArrayList;
import java.util.List;

/*
 * Utilita' per il Logging. Inoltra i messaggi ai listener registrati
 */
public final class Logger {
  
  /**
   * With 2 here, debug messages (level 1) are dropped and error messages (level 4) reach the
   * listeners.
   */
  private static int minLevel = 2; 
  
  private static List<LogListener> listeners = new ArrayList<LogListener>();
  
  private static void dispatch(int level, String tag, String message) {
    if (minLevel > level) return;
    if (tag == null) return;
    if (message == null) return;
    for (LogListener listener : listeners) {
      listener.log(level, tag, message);
    }
  }
    
  
  public static void debug(String tag, String message) { Logger.dispatch(1, tag, message); }
  public static void error(String tag, String message) { Logger.dispatch(4, tag, message); }

}
