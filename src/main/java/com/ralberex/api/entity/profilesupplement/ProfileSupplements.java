/*
 * Wraps a list of ProfileSupplement entries, which is null until set and is stored and returned
 * without copying.
 */
package com.ralberex.api.entity.profilesupplement;

import java.util.List;

public class ProfileSupplements {

    protected List<ProfileSupplement> supplements;

    public List<ProfileSupplement> getSupplements() {
        return supplements;
    }

    public void setSupplements(List<ProfileSupplement> supplements) {
        this.supplements = supplements;
    }
}
