/*
 * Spymemcached connection factory whose operation queue maximum block time is set at construction;
 * the no-argument form uses a queue length and buffer size of 16384 and the library's default
 * block time.
 */
package com.ralberex.common.memcached;

import net.spy.memcached.DefaultConnectionFactory;

public class PHPConnectionFactory extends DefaultConnectionFactory
{
	private final long opQueueMaxBlockTime;

	public PHPConnectionFactory(int qLen, int bufSize, long opQueueMaxBlockTime)
    {
		super(qLen, bufSize); 
		this.opQueueMaxBlockTime = opQueueMaxBlockTime;
    }

	@Override
	public long getOpQueueMaxBlockTime()
	{
		return opQueueMaxBlockTime;
	}

	public PHPConnectionFactory()
	{
		this(16384, 16384, DEFAULT_OP_QUEUE_MAX_BLOCK_TIME);
	}
	
}
