package com.ralberex.api.type;

public enum RequestParam {

    /**
     * The key is the dotted string from paramName(), e.g. "http.useragent", not USER_AGENT.
     */
    USER_AGENT("http.useragent");


    /**
     * Request parameter name (e.g. http.useragent)
     */
    private String paramName;

    /**
     * Required private constructor for RequestParam.
     */
    private RequestParam(String paramName) {
        this.paramName = paramName;
    }

    public String paramName() {
        return this.paramName;
    }
}
