package com.ralberex.resources;

/**
 * Base of the layout resource holders that the screens share as one instance each.
 */
public abstract class AbstractResourceSingleton {
}
