/*
 * A position on the hash ring owned by a server; ordering compares only the long point values,
 * which lets Collections.sort order the ring.
 */
package com.ralberex.common.memcached;

public class Point implements Comparable
{
    long   point;
    Server server;
  
    public Point(Server server, long point)
    {
    	this.point = point;
    	this.server = server;
    }
    
	@Override
	public int compareTo(Object obj)
	{
		return (this.point < ((Point) obj).point) ? -1 : (this.point > ((Point) obj).point) ? 1 : 0;
	}
	
	public String toString()
	{
		return this.server.host + " " + this.server.port + " " + this.point;
	}
}
