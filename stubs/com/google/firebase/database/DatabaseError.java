/* Stand-in for the Firebase Realtime Database: see Query. */
package com.google.firebase.database;

/** Never handed on here: when its file can't be read, the stand-in throws DatabaseException. */
public abstract class DatabaseError {
    /**
     * Unlike Firebase's DatabaseError, this stub offers no code, message or details, only
     * toException.
     */
    public abstract DatabaseException toException();
}
