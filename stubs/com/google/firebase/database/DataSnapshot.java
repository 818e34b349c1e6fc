/* Stand-in for the Firebase Realtime Database: see Query. */
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {
    private final String mKey;
    private final Object mValue;
    private final DatabaseReference mRef;

    DataSnapshot(String key, Object value, DatabaseReference ref) {
        mKey = key;
        mValue = value;
        mRef = ref;
    }

    public String getKey() {
        return mKey;
    }

    public DatabaseReference getRef() {
        return mRef;
    }

    /** The children of an object in key order; a leaf or a missing path has none. */
    List<DataSnapshot> children() {
        List<DataSnapshot> children = new ArrayList<>();
        if (mValue instanceof JSONObject) {
            JSONObject object = (JSONObject) mValue;
            List<String> keys = new ArrayList<>();
            for (Iterator<String> it = object.keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
            Collections.sort(keys);
            for (String key : keys) {
                children.add(new DataSnapshot(key, object.opt(key), mRef.child(key)));
            }
        }
        return children;
    }

    /** An object fills a new instance's public fields named as its keys; other keys are skipped. */
    public <T> T getValue(Class<T> valueType) {
        // A missing path or a leaf value fails the cast or the lookup and throws DatabaseException
        // here, whereas Firebase's getValue returns null for absent data. JSON values are also set
        // on the fields unconverted.
        try {
            JSONObject object = (JSONObject) mValue;
            T instance = valueType.newInstance();
            for (Field field : valueType.getFields()) {
                if (object.has(field.getName())) {
                    field.set(instance, object.isNull(field.getName()) ? null : object.get(field.getName()));
                }
            }
            return instance;
        } catch (Exception e) {
            throw new DatabaseException("Can't convert " + mKey + " to " + valueType.getName() + ": " + e);
        }
    }
}
