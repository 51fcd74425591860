/*
 * Ring data for Consistent; buckets_populated is 1 once the buckets are built from the points.
 */
package com.ralberex.common.memcached;

import java.util.ArrayList;

public class State 
{
	ArrayList<Server> buckets;
	ArrayList<Point>  points;
	
	String hash;
	
    int num_points;
    int num_servers;
    
    int buckets_populated;
}
