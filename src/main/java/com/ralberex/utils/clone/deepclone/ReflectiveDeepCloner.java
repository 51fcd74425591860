/*
 * Deep-clones through CloneUtils' reflective routines and passes along an optional list of types
 * to ignore, which stays null with the no-argument constructor; each call holds the source
 * object's monitor, so concurrent clones of one instance run one at a time.
 */
package com.ralberex.utils.clone.deepclone;

import com.ralberex.utils.clone.CloneUtils;

import java.util.List;

public class ReflectiveDeepCloner implements IDeepCloner {

    List<Class> ignoreTypes = null;
    public ReflectiveDeepCloner(){
    }

    public ReflectiveDeepCloner(final List<Class> ignoreTypes){
        this.ignoreTypes = ignoreTypes;
    }

    @Override
    public <T> T doClone(T object) {
        synchronized(object){
            return CloneUtils.deepReflectiveClone(object, ignoreTypes);
        }
    }

    @Override
    public <T> void doClone(T original, T target) {
        synchronized(original){
            CloneUtils.deepReflectiveClone(original, target, ignoreTypes);
        }
    }
}
