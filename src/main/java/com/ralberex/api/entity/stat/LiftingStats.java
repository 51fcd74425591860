/*
 * Holds one user's lifting statistics: a unit of measure plus a StatEntry for each of six lifts,
 * each set and read through plain accessors. equals and hashCode cover the same eight fields, so
 * two instances that compare equal also produce the same hash, which keeps them usable as keys in
 * hash-based collections. The user id has a getter but no setter in this class.
 */
package com.ralberex.api.entity.stat;

import com.ralberex.api.type.UnitOfMeasure;

import java.io.Serializable;

public class LiftingStats implements Serializable{

    /**
     * No constructor or setter here writes this field, so a newly constructed instance reports 0.
     */
    private long userid;

    private UnitOfMeasure format;

    private StatEntry bench;

    private StatEntry squat;

    private StatEntry deadlift;

    private StatEntry bicepcurl;

    private StatEntry barbellrows;

    private StatEntry overheadpress;

    public LiftingStats() {
    }

    public UnitOfMeasure getFormat() {
        return format;
    }

    public void setFormat(UnitOfMeasure format) {
        this.format = format;
    }

    public StatEntry getBench() {
        return bench;
    }

    public void setBench(StatEntry bench) {
        this.bench = bench;
    }

    public StatEntry getSquat() {
        return squat;
    }

    public void setSquat(StatEntry squat) {
        this.squat = squat;
    }

    /**
     * The accessor names are camel-cased (DeadLift, BicepCurl, BarbellRows, OverHeadPress) while
     * the backing fields are all lowercase, so anything that maps properties by name sees two
     * different spellings.
     */
    public StatEntry getDeadLift() {
        return deadlift;
    }

    public void setDeadLift(StatEntry deadLift) {
        this.deadlift = deadLift;
    }

    public StatEntry getBicepCurl() {
        return bicepcurl;
    }

    public void setBicepCurl(StatEntry bicepCurl) {
        this.bicepcurl = bicepCurl;
    }

    public StatEntry getBarbellRows() {
        return barbellrows;
    }

    public void setBarbellRows(StatEntry barbellRows) {
        this.barbellrows = barbellRows;
    }

    public StatEntry getOverHeadPress() {
        return overheadpress;
    }

    public void setOverHeadPress(StatEntry overHeadPress) {
        this.overheadpress = overHeadPress;
    }

    public long getUserId() {
        return userid;
    }

    @Override
    public String toString() {
        // Only the format value is wrapped in single quotes; each StatEntry is printed through its
        // own toString.
        return "LiftingStats{" +
                "userid=" + userid +
                ", format='" + format + '\'' +
                ", bench=" + bench +
                ", squat=" + squat +
                ", deadlift=" + deadlift +
                ", bicepcurl=" + bicepcurl +
                ", barbellrows=" + barbellrows +
                ", overheadpress=" + overheadpress +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // instanceof also rejects null and accepts subclasses of LiftingStats.
        if (!(o instanceof LiftingStats)) return false;

        LiftingStats that = (LiftingStats) o;

        // Each StatEntry field below is compared null-safely: two fields match when both are null,
        // or when equals holds between them.
        if (userid != that.userid) return false;
        if (barbellrows != null ? !barbellrows.equals(that.barbellrows) : that.barbellrows != null)
            return false;
        if (bench != null ? !bench.equals(that.bench) : that.bench != null)
            return false;
        if (bicepcurl != null ? !bicepcurl.equals(that.bicepcurl) : that.bicepcurl != null)
            return false;
        if (deadlift != null ? !deadlift.equals(that.deadlift) : that.deadlift != null)
            return false;
        // format alone is compared by reference with != rather than with equals.
        if (format != that.format)
            return false;
        if (overheadpress != null ? !overheadpress.equals(that.overheadpress) : that.overheadpress != null)
            return false;
        if (squat != null ? !squat.equals(that.squat) : that.squat != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR-ing its halves; for userid 4294967301 (2^32 +
        // 5), the high half 1 XOR the low half 5 gives 4.
        int result = (int) (userid ^ (userid >>> 32));
        // Each further field is mixed in with the multiply-by-31 scheme, with null contributing 0,
        // so the order of these steps changes the hash.
        result = 31 * result + (format != null ? format.hashCode() : 0);
        result = 31 * result + (bench != null ? bench.hashCode() : 0);
        result = 31 * result + (squat != null ? squat.hashCode() : 0);
        result = 31 * result + (deadlift != null ? deadlift.hashCode() : 0);
        result = 31 * result + (bicepcurl != null ? bicepcurl.hashCode() : 0);
        result = 31 * result + (barbellrows != null ? barbellrows.hashCode() : 0);
        result = 31 * result + (overheadpress != null ? overheadpress.hashCode() : 0);
        return result;
    }
}
