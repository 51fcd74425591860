package com.ralberex.api.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One page of members, with a username index that is built on demand.
 */
public class Members implements Serializable {
	
	List<Member> members = new ArrayList<Member>();
	int startRow;
	int totalRows;
	int rows;
	// Username lookup used by contains() and getMemberByUsername(); filled lazily from members.
	Map<String, Member> usernameToMember = new HashMap<String, Member>();

	/**
	 * Callers cannot add through the returned view. Use add() so the username index stays in step.
	 */
	public List<Member> getMembers() {
		// Make sure members never is null, and protect from subsequent mutations.
	    if (members == null) {
            members = new ArrayList<Member>();
        }
	    return Collections.unmodifiableList(members);
	}
	public void setMembers(List<Member> members) {
		this.members = members;
	}

    public int getRows() {
		return rows;
	}
	public void setRows(int rows) {
		this.rows = rows;
	}
	public int getStartRow() {
		return startRow;
	}
	public void setStartRow(int startRow) {
		this.startRow = startRow;
	}
	public int getTotalRows() {
		return totalRows;
	}
	public void setTotalRows(int totalRows) {
		this.totalRows = totalRows;
	}

    /**
	 * @return the member that corresponds to the given username, or null if one doesn't exist.
	 */
	public Member getMemberByUsername(String username) {
	 	buildUsernameMemberMap();
	 	return usernameToMember.get(username);
	}
	
	/**
	 * An empty set returns true, because containsAll of an empty collection is always true.
	 */
	public boolean contains(Set<String> usernames) {
        buildUsernameMemberMap();
        return usernameToMember.keySet().containsAll(usernames);
    }
    
	/**
     * @return true if a member with the given username exists.
     */
    public boolean contains(String username) {
        buildUsernameMemberMap();
        return usernameToMember.keySet().contains(username);
    }
	
	/**
	 * Duplicate usernames keep the last member in list order.
	 */
	protected void buildUsernameMemberMap() {
		// Only build the lookup when it is still empty and there are members to index.
		if (members != null && usernameToMember != null && usernameToMember.isEmpty() && !members.isEmpty()) {
			// The emptiness check is repeated inside the lock so that a thread arriving second
			// does not index the list again.
			synchronized (usernameToMember)
			{
				if (usernameToMember.isEmpty() && !members.isEmpty()) {
					for(Member member : members) {
						usernameToMember.put(member.getUsername(),member);
					}
				}
			}
		}
	}

    /**
     * Writes to the index directly as well as to the list. Adding a member with an existing
     * username replaces that name's entry in the index.
     */
    public boolean add(Member member) {
        buildUsernameMemberMap();
        usernameToMember.put(member.getUsername(), member);
        return members.add(member);
    }
}
