/*
 * Shared enum instance that forwards one-argument cloning to the IDeepCloner last given to
 * setCloner, which must be called before doClone.
 */
package com.ralberex.utils.clone.deepclone;

public enum DeepCloneHelperSingleton implements IDeepCloner {
    INSTANCE;

    private IDeepCloner cloner;

    public void setCloner(IDeepCloner cloner){
        this.cloner = cloner;
    }

    @Override
    public <T> T doClone(T object) {
        return cloner.doClone(object);
    }

    @Override
    public <T> void doClone(T original, T target) {

    }
}
