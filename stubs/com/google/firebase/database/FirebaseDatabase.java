/* Stand-in for the Firebase Realtime Database: see Query. */
package com.google.firebase.database;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

/** The database's content is the JSON file named by the system property firebase.database. */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(Collections.<String>emptyList());
    }

    /** Read anew at each event. */
    static JSONObject readRoot() {
        String file = System.getProperty("firebase.database");
        try {
            // A failed read throws here, where Firebase instead reports errors to a listener's
            // onCancelled.
            return new JSONObject(new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new DatabaseException("Can't read " + file + ": " + e);
        }
    }
}
