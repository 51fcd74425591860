/*
 * Contract for ordering a list of domain models by named sort fields.
 */
package com.ralberex.commerce.domain_V2.service;

import com.ralberex.commerce.domain_V2.domain.BaseDomainModel;

import java.util.List;

public interface SortService {
	<T extends BaseDomainModel> List<T> applySort(List<T> list, List<String> sortFields);
	
}
