package app.priority;

import android.util.SparseArray;

import java.util.HashMap;

import com.google.android.datatransport.Priority;

/**
 * Abstract class to map between Priority and its integer value.
 */
public abstract class PriorityMapping {

  /**
   * The map and the sparse array must hold the same pairs; add any new Priority only in the static
   * block so both sides stay in step.
   */
  private static HashMap<Priority, Integer> valueByPriority = new HashMap<>();
  private static SparseArray<Priority> priorityByValue = new SparseArray<>();

  static {
    valueByPriority.put(Priority.DEFAULT, 0);
    valueByPriority.put(Priority.VERY_LOW, 1);
    valueByPriority.put(Priority.HIGHEST, 2);

    // The reverse table is built from the forward map, so a value reused by two priorities would
    // leave only one of them reachable from fromValue.
    for (Priority priority : valueByPriority.keySet()) {
      priorityByValue.append(valueByPriority.get(priority), priority);
    }
  }


  /**
   * Convert the Priority to its integer value.
   *
   * @param priority the Priority to convert
   * @return the integer value
   */
  public static int toValue(Priority priority) {
    Integer value = valueByPriority.get(priority);
    // A Priority with no entry means the static table is incomplete, so this is treated as a
    // broken program state rather than bad input.
    if (value == null) {
      throw new IllegalStateException(
        "PriorityMapping is missing known Priority value " + priority);
    }
    return value.intValue();
  }

  /**
   * Convert the integer value to its Priority enum
   *
   * @param value the integer value
   * @return the Priority enum
   */
  public static Priority fromValue(int value) {
    Priority priority = priorityByValue.get(value);
    // Any integer outside 0 to 2, such as a stored 5, has no Priority and is rejected.
    if (priority == null) {
      throw new IllegalArgumentException("Unknown Priority for value " + value);
    }
    return priority;
  }

}
