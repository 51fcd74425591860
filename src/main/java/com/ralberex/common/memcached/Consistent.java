/*
 * Maps string keys to Server instances by consistent hashing. addServer adds 160 CRC32 points per
 * unit of weight, populateBuckets sorts those points and precomputes 1024 buckets, and findServer
 * picks a bucket from the key's CRC32. All of this lives in one State object, and addServer resets
 * the populated flag so the buckets are rebuilt on the next lookup with more than one server.
 */
package com.ralberex.common.memcached;

import java.util.ArrayList;
import java.util.Collections;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

public class Consistent 
{
	int MMC_CONSISTENT_BUCKETS = 1024;
	int MMC_CONSISTENT_POINTS  = 160;
	
	State state;
	
	public Consistent()
	{
		this.state = new State();
		this.state.points = new ArrayList<Point>();
	}
	
    // Compare two points.    
    public int compare(Point i, Point j)
    {
    	return (i.point < j.point) ? -1 : (i.point > j.point) ? 1 : 0;
    }
    
	/**
	 * Binary search over the sorted points for the first point at or above the given value; a
	 * value at or below the lowest point, or above the highest, wraps to index 0.
	 */
	public Server find(long point)
	{
		int lowerIndex = 0;
		int upperIndex = this.state.num_points - 1;
		int index;

		while (true) 
		{
			long tempPoint = 0;
			
			if ( 
					(point <= this.state.points.get(lowerIndex).point) 
					   || 
				    (point > this.state.points.get(upperIndex).point) 
			) 
			{
				index = lowerIndex;
				break;
			}
			
			index = lowerIndex + (upperIndex - lowerIndex) / 2;
			
			if (index > 0)
			{
				tempPoint = this.state.points.get(index - 1).point;
			}
			
			if ( 
					(point <= this.state.points.get(index).point) 
					&& 
					(point > tempPoint)
			   ) 
			{
				break;
			}
			
			if (this.state.points. get(index).point < point)
			{
				lowerIndex = index + 1;
			}
			else
			{
				upperIndex = index - 1;
			}
		}
		
		return this.state.points.get(index).server;
	}
	
	public void populateBuckets()
	{
		long i;
		// Integer division gives 4194303 hash values per bucket, and bucket i takes the server of
		// the first point at or above i * 4194303.
		long bucketSize = (0xffffffffL / this.MMC_CONSISTENT_BUCKETS);

		Collections.reverseOrder();
		Collections.sort(this.state.points);
    	
		this.state.buckets = new ArrayList<Server>();
		
		for (i=0; i<this.MMC_CONSISTENT_BUCKETS; i++)
		{
			this.state.buckets.add(find(i * bucketSize));
		}
		
		this.state.buckets_populated = 1;
	}
	
	public Server findServer(String key)
	{
		Server server;
		
		if (this.state.num_servers > 1) 
		{
			byte bytes[] = key.getBytes();  
			
			//use simple checksum-based calculation:
			Checksum checksum = new CRC32();  
			checksum.update(bytes, 0, bytes.length);
			
			long hash = checksum.getValue();
			checksum.reset();

	        if (this.state.buckets_populated < 1)
	        {
	        	this.populateBuckets();
	        }
	        
			// For example, hash 5000 falls in bucket 5000 % 1024 = 904.
			int bucket = (int)(hash % this.MMC_CONSISTENT_BUCKETS);

			server = this.state.buckets.get(bucket);
		}
		else 
		{
			// A single server owns every point, so no hashing is needed; with no servers the list
			// is empty and get(0) throws.
			server = this.state.points.get(0).server;
		}

		return server;
	}
	
	public void addServer(Server server, int weight)
	{
		int i;
		// For example, weight 2 adds 320 points, with keys ending in "-0" through "-319".
		int pcount = this.MMC_CONSISTENT_POINTS * weight;

		Checksum checksum = new CRC32();
		
		for (i=0; i<pcount; i++)
		{
			String key = String.format("%s:%d-%d", server.host, server.port, i);
			byte bytes[] = key.getBytes();  
			
			checksum.update(bytes, 0, bytes.length);
			long hash = checksum.getValue();
			checksum.reset();
			
			key.length();
			this.state.points.add(new Point(server, hash));
		}
		
		this.state.num_points += pcount;
		++this.state.num_servers;
		
		this.state.buckets_populated = 0;
	}	
}
