/*
 * Wraps the fixes of one delivery in a read-only view of the given list. getLastLocation returns
 * the final element of that list, or null when the list is empty.
 */
package location;

import android.location.Location;

import java.util.Collections;
import java.util.List;

/**
 * The fixes of one delivery, oldest first.
 */
public class LocationResult {

    private final List<Location> locations;

    LocationResult(List<Location> locations) {
        this.locations = Collections.unmodifiableList(locations);
    }

    public List<Location> getLocations() {
        return locations;
    }

    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
