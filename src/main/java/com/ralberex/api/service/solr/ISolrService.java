package com.ralberex.api.service.solr;

import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.IAPIService;

/**
 * All three methods take app, material and materialId in that order. SolrService sends them as the
 * request parameters app, type and id. Each method returns true only when the call reports
 * success.
 */
public interface ISolrService extends IAPIService {

    /**
     * Add a index document to the solr search server.
     *
     * @param material  the material to be indexed
     * @param materialId ID of the material
     * @param app the application the material comes from
     * @return boolean value that is returned
     * @throws ApiException
     *             API Exception
     */
    boolean addIndex(String app, String material, String materialId) throws ApiException;


    /**
     * edit a index document to the solr search server.
     *
     * @param material  the material to be indexed
     * @param materialId ID of the material
     * @param app the application the material comes from
     * @return boolean value that is returned
     * @throws ApiException
     *             API Exception
     */
    boolean editIndex(String app, String material, String materialId) throws ApiException;

    /**
     * delete a index document to the solr search server.
     *
     * @param material  the material to be indexed
     * @param materialId ID of the material
     * @param app the application the material comes from
     * @return boolean value that is returned
     * @throws ApiException
     *             API Exception
     */
    boolean deleteIndex(String app, String material, String materialId) throws ApiException;
}
