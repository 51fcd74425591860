/*
 * Lists four searchable document kinds, each paired with a lowercase string kept in a
 * package-visible field.
 */
package com.ralberex.api.entity.solr;

public enum DocumentType {
    EXERCISE("exercise"),
    WORKOUT("workout"),
    TEMPLATE("template"),
    PROGRAM("program");

    String type;

    private DocumentType(final String type){
        this.type = type;
    }
}
