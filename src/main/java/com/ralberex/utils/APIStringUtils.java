package com.ralberex.utils;

import com.ralberex.api.type.Constants;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class APIStringUtils {

  public static String hashUrl(String url, String privateKey) {
    String signable = privateKey + url;
    return hashString(signable);
  }

  /**
   * Returns the lower-case hex MD5 digest of the given string, or null if MD5 is unavailable
   * @param stringToHash
   * @return
   */
  public static String hashString(String stringToHash) {
    MessageDigest m;
    String s = null;
    try {
      m = MessageDigest.getInstance("MD5");
    } catch (NoSuchAlgorithmException e) {
      return s;
    }
    byte[] data = stringToHash.getBytes(java.nio.charset.Charset.forName("UTF-8"));
    m.update(data, 0, data.length);
    BigInteger i = new BigInteger(1, m.digest());
    s = String.format("%1$032X", i).toLowerCase();
    return s;
  }

  /**
   * Signs the concatenated keys and values of the given params (except the file upload field)
   * with the private key
   * @param params
   * @param encoding
   * @param privateKey
   * @return
   */
  public static String generateSignature(Map params, String encoding, String privateKey) {
    StringBuilder sb = new StringBuilder();
    StringBuilder rawSigString = new StringBuilder();

    Set<Map.Entry<String, String>> keys = params.entrySet();
    Iterator<Map.Entry<String, String>> i = keys.iterator();

    String amp = "&";
    while (i.hasNext()) {
      Map.Entry<String, String> entry = i.next();
      // If the field exists we can't include it into the signature string
      if (!entry.getKey().equalsIgnoreCase(Constants.FILE_UPLOAD_KEY)) {
        rawSigString.append(entry.getKey());
        if (entry.getValue() != null) {
          rawSigString.append(entry.getValue()).append("");
        }
        sb.append(amp);
        sb.append(encode(entry.getKey(), encoding)).append("=");
        if (entry.getValue() != null) {
          sb.append(encode(entry.getValue() + "", encoding));
        }
      }
    }
    sb.replace(0, 1, "");

    return hashUrl(rawSigString.toString(), privateKey);
  }

  public static String encode(String stringToEncode, String encoding) {
    String s = null;
    try {
      s = URLEncoder.encode(stringToEncode, encoding);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    return s;
  }
}
