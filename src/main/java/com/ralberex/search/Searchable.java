package com.ralberex.search;

/**
 * Something that can run a search for the text a user typed (e.g. in a SearchBar).
 */
public interface Searchable {

    void search(String query);
}
