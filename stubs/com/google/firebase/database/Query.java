/* Stand-in for the Firebase Realtime Database: see Query. */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A path of keys into the JSON content that FirebaseDatabase reads. A listener hears later, on the
 * main thread: each child of the path to onChildAdded, the whole node to onDataChange.
 */
public class Query {
    final List<String> mPath;
    private final Set<ChildEventListener> mChildListeners = new HashSet<>();
    private final Set<ValueEventListener> mValueListeners = new HashSet<>();

    Query(List<String> path) {
        mPath = path;
    }

    public ChildEventListener addChildEventListener(final ChildEventListener listener) {
        mChildListeners.add(listener);
        // The current children are delivered once, after this call returns. Firebase keeps the
        // listener live and also reports changes, removals and moves, none of which ever happen
        // here.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mChildListeners.contains(listener)) {
                    String previousChildName = null;
                    for (DataSnapshot child : read().children()) {
                        listener.onChildAdded(child, previousChildName);
                        previousChildName = child.getKey();
                    }
                }
            }
        });
        return listener;
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        mValueListeners.add(listener);
        // The node is delivered once, as read when the Runnable runs, whereas Firebase calls
        // onDataChange again on every change.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mValueListeners.contains(listener)) {
                    listener.onDataChange(read());
                }
            }
        });
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        mChildListeners.remove(listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        mValueListeners.remove(listener);
    }

    private DataSnapshot read() {
        Object value = FirebaseDatabase.readRoot();
        for (String key : mPath) {
            value = value instanceof JSONObject ? ((JSONObject) value).opt(key) : null;
        }
        String key = mPath.isEmpty() ? null : mPath.get(mPath.size() - 1);
        return new DataSnapshot(key, value, new DatabaseReference(mPath));
    }
}
