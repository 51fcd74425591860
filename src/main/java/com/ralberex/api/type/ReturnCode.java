/*
 * Maps numeric API result codes to named constants: 200 means success, the 5xx codes cover
 * general, request and user errors, and the 6xx codes cover product errors. lookup turns a
 * received number back into its constant.
 */
package com.ralberex.api.type;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum ReturnCode {

    SUCCESS(200),
    GENERAL_ERROR(500),
    BAD_SIGNATURE(501),
    REPLAY_DETECTED(502),
    USER_ID_REQUIRED(503),
    USER_TOKEN_DOES_NOT_EXIST(504),
    USER_TOKEN_NOT_VALID_FOR_ACTION(505),
    USER_ID_OR_PASSWORD_INVALID(506),
    MISSING_REQUIRED_PARAMETER(507),
    PARAMETER_TYPE_IS_INVALID(508),
    PARAMETER_LENGTH_IS_INVALID(509),
    PARAMETER_RANGE_IS_INVALID(510),
    ROUTING_ERROR(511),
    USER_EXISTS_ALREADY(512),
    USER_CREATION_FAILED(513),
    USER_NOT_FOUND(514),
    INVALID_EMAIL_ADDRESS(515),
    INVALID_USERNAME(516),
    PRODUCT_NOT_FOUND(600),
    PRODUCT_ALREADY_REVIEWED(601),
    PRODUCT_URL_NOT_FOUND_FOR_SKU(602),
    PRODUCT_UNABLE_TO_SAVE_REVIEW(603);

    /**
     * Filled once by the static block from every constant, keyed by its code; all codes are
     * distinct, so no entry overwrites another.
     */
    private static final Map<Integer, ReturnCode> lookup = new HashMap<Integer, ReturnCode>();
    static {
        for (ReturnCode returnCode : EnumSet.allOf(ReturnCode.class)) {
            lookup.put(returnCode.returnCode(), returnCode);
        }
    }

    private int returnCode;

    private ReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public int returnCode() {
        return this.returnCode;
    }

    /**
     * Gives null for any unlisted code, e.g. lookup(404), while lookup(507) gives
     * MISSING_REQUIRED_PARAMETER.
     */
    public static ReturnCode lookup(int returnCode) {
        return lookup.get(returnCode);
    }
}
