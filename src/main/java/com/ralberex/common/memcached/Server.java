package com.ralberex.common.memcached;

/**
 * One memcached server (host and port) on the consistent-hash ring.
 */
public class Server
{
	String host;
	int    port;

	public Server(String host, int port)
	{
		this.host = host;
		this.port = port;
	}
}
