/*
 * Serializable list of machine id entries, created lazily on the first add, so it holds null until
 * then.
 */
package com.ralberex.api.entity.bi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MachineIdList implements Serializable {
	protected List<MachineId> machineIds;

	public List<MachineId> getMachineIds() {
		return machineIds;
	}

	public void setMachineIds(List<MachineId> machineIds) {
		this.machineIds = machineIds;
	}

	/**
	 * Builds a MachineId from the four values and appends it through add, so the lazy list
	 * creation applies here too.
	 */
	public void addNew(long id, Date infoDate, long userId, String uuid) {
		this.add(new MachineId(id, infoDate, userId, uuid));
	}

	public void add(MachineId machineId) {
		if (machineIds == null) {
			machineIds = new ArrayList<MachineId>();
		}

		machineIds.add(machineId);
	}

	@Override
	public String toString() {
		return String.valueOf(machineIds);
	}
}
