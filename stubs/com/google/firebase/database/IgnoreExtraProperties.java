/* Stand-in for the Firebase Realtime Database, which no registry serves: see Query. */
package com.google.firebase.database;

/** Marks a model whose unknown keys are skipped; DataSnapshot.getValue always skips them. */
public @interface IgnoreExtraProperties {
}
