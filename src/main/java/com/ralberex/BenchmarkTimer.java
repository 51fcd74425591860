/*
 * Measures elapsed wall-clock time: createTimer records the current millisecond clock once, and
 * each getTimeSinceStart call subtracts that fixed start from the current time.
 */
package com.ralberex;

public class BenchmarkTimer {

	private long startTime;
	
	private BenchmarkTimer() {
		this.setStartTime(System.currentTimeMillis());
	}
	
	public static BenchmarkTimer createTimer() {
		BenchmarkTimer benchmarkTimer = new BenchmarkTimer();
		
		return benchmarkTimer;
	}
	
	public long getTimeSinceStart() {
		long currentTime = System.currentTimeMillis();
		
		long startTime = this.getStartTime();
		
		// For example, a timer started at 5000 ms and read at 5250 ms returns 250.
		return (currentTime - startTime);
	}

	// Getters and setters
	private long getStartTime() {
		return this.startTime;
	}

	private void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	
}
