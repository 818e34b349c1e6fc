/* Stand-in for the Firebase Realtime Database: see Query. */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {
    DatabaseReference(List<String> path) {
        super(path);
    }

    public DatabaseReference child(String pathString) {
        List<String> path = new ArrayList<>(mPath);
        // A slash-separated pathString stays one key here, whereas Firebase splits it into path
        // segments.
        path.add(pathString);
        return new DatabaseReference(path);
    }
}
