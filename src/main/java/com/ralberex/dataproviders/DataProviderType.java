/*
 * Selects a provider in DataProviderFactory; MY_PROFILE is its only constant.
 */
package com.ralberex.dataproviders;

public enum DataProviderType {
	MY_PROFILE;
}
