package com.ralberex.android.cache.errors;

/**
 * There is no target resource policy.
 */
public class NoTargetResourcePolicyError extends NoResourcePolicyError {
}
