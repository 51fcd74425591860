/*
 * Empty class marked deprecated, with no members.
 */
package com.ralberex;

@Deprecated
public class ShowSelectedImageActivity 
{
}
