/*
 * Declares a runner that takes a Task and returns an Object from runAsync.
 */
package app.task;

public interface AsyncRunner {

    Object runAsync(Task task);

    interface Task {
        Object execute();
    }
}
