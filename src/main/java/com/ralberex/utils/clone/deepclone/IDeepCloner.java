/*
 * Deep-clone contract: one form returns a copy, another takes original and target.
 */
package com.ralberex.utils.clone.deepclone;

public interface IDeepCloner {
    public abstract <T> T doClone(T object);

    public abstract <T> void doClone(T original, T target);
}
