package com.ralberex.api.entity.bi;

import java.io.Serializable;
import java.util.Date;

/**
 * One machine id, with the member and the date it was seen.
 */
public class MachineId implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;
	private Date infoDate;
	private long userId;
	private String uuid;

	public MachineId(long id, Date infoDate, long userId, String uuid) {
		this.id = id;
		this.infoDate = infoDate;
		this.userId = userId;
		this.uuid = uuid;
	}
}
