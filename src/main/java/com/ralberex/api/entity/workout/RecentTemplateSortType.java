/*
 * Gives each recent-template sort choice a column-and-direction string, such as "datecreated
 * DESC", returned by getSortField.
 */
package com.ralberex.api.entity.workout;

public enum RecentTemplateSortType {
    newest("datecreated DESC"), name("templatename ASC"), creator("createdby ASC");

    private final String sort;

    RecentTemplateSortType(String sort) {
        this.sort = sort;
    }

    public String getSortField() {
        return this.sort;
    }
}
