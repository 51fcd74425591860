/*
 * Packs ids, a slug or a title and the current time into a "::"-separated string, Base64-encodes
 * it, and extractFromHash reverses the process. Every createHash and createFollowCommentUrlHash
 * variant ends the string with the character count of everything before that count. The timestamp
 * makes the output differ from call to call.
 */
package com.ralberex.utils;

import org.apache.commons.codec.binary.Base64;

/**
 * Builds and reads Base64-encoded comment hashes. Each hash ends with the length
 * of the preceding content.
 */
public class CommentsHashUtils {
	private static final String hashSeparator = "::";
	
	/**
	 * Base64 of the bytes in the platform default charset; decrypt reverses it using that same
	 * charset.
	 */
	public String encrypt(String str){
		String encodedText = new String(Base64.encodeBase64(str.getBytes()));
		return encodedText;
	}
	
	public String decrypt(String str){
		String decodedText = new String(Base64.decodeBase64(str.getBytes()));
		return decodedText;
	}
	
	public String createHash(String entityID, String commentID){
	  StringBuilder stb = new StringBuilder();
	  stb.append(entityID).append(hashSeparator).append(commentID).append(hashSeparator).append(System.currentTimeMillis()).append(hashSeparator);
	  // The count includes the trailing separator: entityID 7, commentID 9 and a 13-digit
	  // timestamp give 6 + 13 + 2 = 21, so the text ends in ::21.
	  stb.append(stb.length());
	  
	  return encrypt(stb.toString());
	}
	
	public String createHash(String entityID, String commentID, String parentCommentID){
    StringBuilder stb = new StringBuilder();
    stb.append(entityID).append(hashSeparator).append(commentID).append(hashSeparator).append(parentCommentID).append(hashSeparator).append(System.currentTimeMillis()).append(hashSeparator);
    stb.append(stb.length());
    
    return encrypt(stb.toString());
  }
	
	public String createHash(String entityID){
    StringBuilder stb = new StringBuilder();
    stb.append(entityID).append(hashSeparator).append(System.currentTimeMillis()).append(hashSeparator);
    stb.append(stb.length());
    
    return encrypt(stb.toString());
  }
	
	public String createFollowCommentUrlHash(String entityID, String slug){
    StringBuilder stb = new StringBuilder();
    stb.append(entityID).append(hashSeparator).append(slug).append(hashSeparator).append(System.currentTimeMillis()).append(hashSeparator);
    stb.append(stb.length());
    
    return encrypt(stb.toString());
  }
	
	public String createFollowCommentUrlHash(String entityID, String slug, String title){
	  StringBuilder stb = new StringBuilder();
	  stb.append(entityID).append(hashSeparator).append(slug).append(hashSeparator).append(title).append(hashSeparator).append(System.currentTimeMillis()).append(hashSeparator);
	  stb.append(stb.length());
	  
	  return encrypt(stb.toString());
	}
	
  public String[] extractFromHash(String hash){
    // Splitting on "::" returns the fields in order with the length last; a field that itself
    // contains "::" adds extra elements and shifts the rest.
    return decrypt(hash).split(hashSeparator);
  }
}
