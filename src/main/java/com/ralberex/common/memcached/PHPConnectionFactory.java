package com.ralberex.common.memcached;

import net.spy.memcached.DefaultConnectionFactory;

public class PHPConnectionFactory extends DefaultConnectionFactory
{
	public PHPConnectionFactory(int qLen, int bufSize, long opQueueMaxBlockTime)
    {
		super(qLen, bufSize); 
    }

	public PHPConnectionFactory()
	{
		// Queue length 16384 and buffer size 16384.
		this(16384, 16384, 0);
	}
	
}
