package com.ralberex.android.cache.errors;

/**
 * There is not source resource policy.
 */
public class NoSourceResourcePolicyError extends NoResourcePolicyError {
}
