/*
 * Deep-clones by delegating to CloneUtils' serialization-based copy while holding the source
 * object's monitor, so concurrent clones of one instance run one at a time.
 */
package com.ralberex.utils.clone.deepclone;

import com.ralberex.utils.clone.CloneUtils;

public class SerializingDeepCloner implements IDeepCloner {
    public SerializingDeepCloner(){

    }
    @Override
    public <T> T doClone(T object) {
        synchronized(object){
            return CloneUtils.deepSerializationClone(object);
        }
    }

    @Override
    public <T> void doClone(T original, T target) {

    }
}
