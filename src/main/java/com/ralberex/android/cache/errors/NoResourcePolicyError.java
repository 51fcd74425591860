package com.ralberex.android.cache.errors;

/**
 * There is not policy for the respective Source or Target.
 */
public class NoResourcePolicyError extends Error {
}
