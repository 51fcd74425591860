/*
 * Serializable summary of a date range (begin and end), the date the info applies to, a count and
 * a default page size. Each date getter is written to JSON through a custom Jackson serializer.
 * The four-argument constructor fills everything except the page size, which stays 0 until set.
 */
package com.ralberex.api.entity.bi;

import com.ralberex.api.jackson.DateTimeMillisecondsJsonSerializer;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.map.annotate.JsonSerialize;

public class MachineIdInfo implements Serializable {
	private Date rangeBegin;
	private Date rangeEnd;
	private Date infoDate;
	private long count;
	private int defaultPageSize;

	public MachineIdInfo() {
	}

	/**
	 * Goes through the setters, so any logic added to them also applies here; low becomes
	 * rangeBegin and high becomes rangeEnd.
	 */
	public MachineIdInfo(Date low, Date high, Date infoDate, long count) {

		this.setRangeBegin(low);
		this.setRangeEnd(high);
		this.setInfoDate(infoDate);
		this.setCount(count);
	}

	/**
	 * Jackson writes this date with the named serializer instead of its default date handling; the
	 * other two date getters do the same.
	 */
	@JsonSerialize(using = DateTimeMillisecondsJsonSerializer.class)
	public Date getRangeBegin() {
		return rangeBegin;
	}

	public void setRangeBegin(Date rangeBegin) {
		this.rangeBegin = rangeBegin;
	}

	@JsonSerialize(using = DateTimeMillisecondsJsonSerializer.class)
	public Date getRangeEnd() {
		return rangeEnd;
	}

	public void setRangeEnd(Date rangeEnd) {
		this.rangeEnd = rangeEnd;
	}

	@JsonSerialize(using = DateTimeMillisecondsJsonSerializer.class)
	public Date getInfoDate() {
		return infoDate;
	}

	public void setInfoDate(Date infoDate) {
		this.infoDate = infoDate;
	}

	public long getCount() {
		return count;
	}

	public void setCount(long count) {
		this.count = count;
	}

	public int getDefaultPageSize() {
		return defaultPageSize;
	}

	public void setDefaultPageSize(int defaultPageSize) {
		this.defaultPageSize = defaultPageSize;
	}

	/**
	 * Uses the short labels low, high and pgSize, for example
	 * "[low:...,high:...,infoDate:...,count:5,pgSize:0]", with a null date printed as "null".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[low:").append(rangeBegin);
		sb.append(",high:").append(rangeEnd);
		sb.append(",infoDate:").append(infoDate);
		sb.append(",count:").append(count);
		sb.append(",pgSize:").append(defaultPageSize).append("]");
		return sb.toString();
	}
}
