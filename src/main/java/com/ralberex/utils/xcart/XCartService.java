/*
 * Client for a remote cart's order and account endpoints. The constructor runs configure, which
 * reads both endpoint URLs from a classpath properties file and falls back to built-in defaults.
 * Each public call builds an ampersand-joined parameter string and encrypts it with XCartDES under
 * a fixed key literal. The result is Base64-encoded, URL-encoded and posted as the single form
 * field "params". The order query returns the response body. The account calls accept only a body
 * equal to "ok" in double quotes. Any failure inside that pipeline is logged at debug level and
 * surfaces as an XCartServiceException with a generic message.
 */
package com.ralberex.utils.xcart;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.apache.commons.codec.binary.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class XCartService {
    private static Logger log = LoggerFactory.getLogger(XCartService.class);
    
    /**
     * Only configure assigns this field, so the default resource name is always the one used.
     */
    private String propertiesFile;
    private String cartOrderURL;
    private String cartAccountURL;
    
    public XCartService() {
        configure();
    }
    
    /**
     * A new XCartDES is made on every call. It holds no state between calls.
     */
    private byte[] tripleDESEncrypt(String data, String key) throws Exception {
        XCartDES td = new XCartDES();
        byte[] cipherText = td.encrypt(data, key);
        return cipherText;
    }
   	
    private String tripleDESDecrypt(byte[] data, String key) throws Exception {
        XCartDES td = new XCartDES();
        String origText = td.decrypt(data, key);
        return origText;
    }
    
    private byte[] base64Encode(byte[] data){
        byte[] encoded = Base64.encodeBase64(data);
        return encoded;
    }
    
    /**
     * Encodes the string's bytes in the platform default charset.
     */
    private String base64EncodeString(String data){
        byte[] encoded = Base64.encodeBase64(data.getBytes());
        return new String(encoded);
    }
    
    private String urlEncodeString(String data)throws UnsupportedEncodingException{
        return URLEncoder.encode(data, "UTF-8");
    }
    
    /**
     * The body is written in the platform default charset. Response lines are joined with no
     * separator, so a multi-line reply arrives as one string. For an HTTP URL, an error status
     * makes getInputStream throw IOException, which propagates after the streams opened so far are
     * closed.
     */
    private String httpPostAndGetResponse(String urlstr, String data)throws IOException{
        String retstr = "";
        URL url = new URL(urlstr);
        URLConnection conn = url.openConnection();
        conn.setRequestProperty("Content-Type", 
                 "application/x-www-form-urlencoded");
        conn.setDoOutput(true);
        OutputStreamWriter wr = null;
        BufferedReader rd = null;
        try {
            wr = new OutputStreamWriter(conn.getOutputStream());
            
            wr.write(data);
            wr.flush();
            
            rd = new BufferedReader(
                      new InputStreamReader(conn.getInputStream()));
            String line = "";
            while ((line = rd.readLine()) != null){
                retstr += line;
            }
        } finally {
            if (wr != null)
                wr.close();
            if (rd != null)
                rd.close();
        }
        
        return retstr;
    }
    
    /**
     * A null verifyonly is treated as true. At least one of the four lookup fields must be
     * non-null. With userid 7, zip "12 34" and verifyonly null, the plaintext is
     * "userid=7&zip=12+34&verifyonly=true".
     */
    public String queryXCartOrderService(Integer userid, Integer orderid, 
                               String zip, String email,
                               Boolean verifyonly)
                               throws XCartServiceException{
        String key = "XCART_KEY_PLACEHOLDER";
        String paramstr = "";
        
        if (verifyonly == null)
            verifyonly = true;
        if (userid == null && orderid == null&& zip == null && email == null) 
            throw new XCartServiceException(
                    "Please provide one or more valid parameters (userid, orderid, zip, email");
        
        if (userid != null) 
            paramstr += "userid=" + userid.toString() + "&";
        if (orderid != null) 
            paramstr += "orderid=" + orderid.toString() + "&";
        if (zip != null) 
            paramstr += "zip=" + URLEncoder.encode(zip, StandardCharsets.UTF_8) + "&";
        if (email != null) 
            paramstr += "email=" + URLEncoder.encode(email, StandardCharsets.UTF_8) + "&";
        if (verifyonly)
            paramstr += "verifyonly=true";
        else
            paramstr += "verifyonly=false";
        
        log.debug("raw param string: " + paramstr);
        
        try {
            byte[] b = tripleDESEncrypt(paramstr, key);
            byte[] encoded = base64Encode(b);
            // Base64 output can contain '+', '/' and '=', so it is URL-encoded so the form
            // decoding on the server does not alter it.
            String temp_str = urlEncodeString(new String(encoded));
            String params = "params=" + new String(temp_str);
            String returnString = httpPostAndGetResponse(cartOrderURL, params);
            log.debug("order service return: " + returnString);
            
            return returnString;
        } catch (Exception e){
            log.debug("", e);
            throw new XCartServiceException("XCartService call failed");
        }
    }
    
    /**
     * Both arguments are required. The plaintext has the form
     * "username=...&email=...&method=register".
     */
    public void createXCartUser(String username, String emailaddress) 
                                                  throws XCartServiceException{
        
        String key = "XCART_KEY_PLACEHOLDER";
        String paramstr = "";
        String returnString = "";
        
        if (username == null || emailaddress == null)
            throw new XCartServiceException(
                    "Please provide both username and emailaddress");
        
        paramstr += "username=" + URLEncoder.encode(username, StandardCharsets.UTF_8);
        paramstr += "&email=" + URLEncoder.encode(emailaddress, StandardCharsets.UTF_8);
        paramstr += "&method=register";
        
        log.debug("raw param string: " + paramstr);
        
        try {
            byte[] b = tripleDESEncrypt(paramstr, key);
            byte[] encoded = base64Encode(b);
            String temp_str = urlEncodeString(new String(encoded));
            String params = "params=" + new String(temp_str);
            returnString = httpPostAndGetResponse(cartAccountURL, params);
            
            // The exception thrown here is caught by the handler below and replaced, so callers
            // only see "XCartService call failed".
            if (!returnString.equalsIgnoreCase("\"ok\""))
                throw new XCartServiceException("" +
                        "XCart did not create the user. " +
                        "Please refer to the 'bbcom' log");
            
        } catch (Exception e){
            log.debug("", e);
            throw new XCartServiceException("XCartService call failed");
        }
    }
    
    /**
     * Same pipeline as createXCartUser, but with method=editemail, sent to the account URL.
     */
    public void editXCartUserEmail(String username, String emailaddress) 
                                               throws XCartServiceException{
        String key = "XCART_KEY_PLACEHOLDER";
        String paramstr = "";
        String returnString = "";
        
        if (username == null || emailaddress == null)
            throw new XCartServiceException(
                    "Please provide both username and emailaddress");
        
        paramstr += "username=" + URLEncoder.encode(username, StandardCharsets.UTF_8);
        paramstr += "&email=" + URLEncoder.encode(emailaddress, StandardCharsets.UTF_8);
        paramstr += "&method=editemail";
        
        log.debug("raw param string: " + paramstr);
        
        try {
            byte[] b = tripleDESEncrypt(paramstr, key);
            byte[] encoded = base64Encode(b);
            String temp_str = urlEncodeString(new String(encoded));
            String params = "params=" + new String(temp_str);
            returnString = httpPostAndGetResponse(cartAccountURL, params);
            
            // A reply other than "ok" in quotes throws, and the catch below turns that into the
            // generic failure.
            if (returnString != null && returnString.equalsIgnoreCase("\"ok\"")) 
                return;
            else
                throw new XCartServiceException(
                        "XCart did not edit the user. " +
                        "Please refer to the 'bbcom' log");            
            
        } catch (Exception e){
            log.debug("", e);
            throw new XCartServiceException("XCartService call failed");
        }
    }
    
    /**
     * If the resource is missing, getResourceAsStream returns null and props.load throws. That is
     * logged, and both URLs take their defaults.
     */
    private void configure() {
        if (propertiesFile == null)
            propertiesFile = "xcart-service.properties";

        Properties props = new Properties();
        InputStream inputStream = null;
        try {
            inputStream = getClass().getClassLoader().getResourceAsStream(propertiesFile);
            props.load(inputStream);
        } catch (Exception e) {
            log.debug("", e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    log.debug("", e);
                }
            }
        }

        cartAccountURL = props.getProperty("com.ralberex.utils.xcart.accounturl", "http://cartapi.example/xcart_account_service.php");
        cartOrderURL   = props.getProperty("com.ralberex.utils.xcart.orderurl"  , "http://cartapi.example/xcart_order_service.php");
    }
    
    /**
     * Package-private, so it is only reachable from this package.
     */
    String getCartOrderURL() {
        return cartOrderURL;
    }

    public String getCartAccountURL() {
        return cartAccountURL;
    }
}
