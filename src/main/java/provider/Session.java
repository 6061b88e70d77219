package provider;

import android.content.Context;

/**
 * A session opened in a context under a name and a number.
 */
public class Session {
  private final Context context;

  private final String name;

  private final int number;

  /**
   * The values are kept as given, with no checks on name or number.
   */
  public Session(Context context, String name, int number) {
    this.context = context;
    this.name = name;
    this.number = number;
  }
}
