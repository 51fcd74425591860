/*
 * Holder for the profile picture URL and age; a null age marks a model the cache save skips.
 */
package com.ralberex.chacheables;

import java.net.URL;

public class MyProfileDataModel 
{
	private URL bodyspaceUrl;
	private Integer age;
	
	public Integer getAge() { return age; }
	public void setAge(Integer age) { this.age = age; }
	
	public URL getBodyspaceUrl() { return bodyspaceUrl; }
	public void setBodyspaceUrl(URL bodyspaceUrl) { this.bodyspaceUrl = bodyspaceUrl; }
}
