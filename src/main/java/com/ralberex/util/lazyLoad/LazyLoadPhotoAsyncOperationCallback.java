/*
 * Listener that a lazy photo operation notifies once its load step has returned.
 */
package com.ralberex.util.lazyLoad;

public interface LazyLoadPhotoAsyncOperationCallback {
	public void whenTheLazyLoadPhotoAsyncOperationHasFinished();
}
