/*
 * Gathers GET and POST requests as thread objects that all share one HTTP client built on a
 * thread-safe connection manager, then runs them together. Callers queue requests with
 * addGetRequest or addPostRequest, call execute, and read results with getReturnData, keyed by
 * batch id. execute shuts the shared connection manager down once every request has finished.
 */
package com.ralberex.utils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;

public class ThreadedHttp {
	SchemeRegistry schemeRegistry = new SchemeRegistry();
	HttpParams hp;
	ClientConnectionManager cm;
	HttpClient httpClient;
	
	ArrayList<ThreadedHttpThread> threads;
	
	/**
	 * Registers only the http scheme on port 80, and builds one client and manager that every
	 * queued request uses.
	 */
	public ThreadedHttp() {
		schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		hp = new BasicHttpParams();
	    cm = new ThreadSafeClientConnManager(hp, schemeRegistry);
	    httpClient = new DefaultHttpClient(cm, hp);
		threads = new ArrayList<ThreadedHttpThread>();
	}
	
	
	public void addGetRequest(String batchId, String url) {
		HttpGet httpget = new HttpGet(url);
		threads.add(new GetThread(batchId, httpClient, httpget));
	}
	
	
	/**
	 * Each entry is cast to a String pair, so a key or value that is not a String fails with
	 * ClassCastException while the form is built.
	 */
	public void addPostRequest(String batchId, String url, Map params) {
		List<NameValuePair> formparams = new ArrayList<NameValuePair>();
		HttpPost httppost = new HttpPost(url);
		
		for (Object o : params.entrySet()) {
			@SuppressWarnings("unchecked")
			Map.Entry<String, String> entry = (Map.Entry<String, String>)o;
			
			formparams.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}
		
		// UTF-8 is a charset every Java platform must support, so this catch is not expected to
		// run.
		UrlEncodedFormEntity entity = null;
		try {
			entity = new UrlEncodedFormEntity(formparams, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		httppost.setEntity(entity);
		
		threads.add(new PostThread(batchId, httpClient, httppost));
	}
	
	/**
	 * Every request is started before any is joined, so they run at the same time; joining inside
	 * the first loop would run them one after another.
	 */
	public void execute() {
		for (Iterator<ThreadedHttpThread> iterator = threads.iterator(); iterator.hasNext();) {
			ThreadedHttpThread thread = iterator.next();
			thread.start();
		}
		
		boolean interrupted = false;
		for (Iterator<ThreadedHttpThread> iterator = threads.iterator(); iterator.hasNext();) {
			ThreadedHttpThread thread = iterator.next();
			// An interrupt during join is recorded and the join retried, so execute does not
			// return while any request thread is still alive.
			while (thread.isAlive()) {
				try {
					thread.join();
				} catch (InterruptedException e) {
				e.printStackTrace();
				interrupted = true;
				}
			}
		}
		// The interrupt status is restored only after all threads are done and the manager is shut
		// down, so callers still see it.
		cm.shutdown();
		if (interrupted) {
			Thread.currentThread().interrupt();
		}
		return;
	}
	
	/**
	 * Requests with null return data are left out, and when two requests share a batch id, the
	 * later one in queue order wins.
	 */
	public Map<String, String> getReturnData() {
		Map<String, String> returnMap = new HashMap<String, String>();
		for (ThreadedHttpThread thread : threads) {
			if (thread != null && thread.getReturnData() != null) {
				returnMap.put(thread.getBatchId(), thread.getReturnData());
			}
		}
		return returnMap;
	}
	
	
}
