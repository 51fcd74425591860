package com.ralberex.api.entity.stat;

import java.io.Serializable;
import java.util.Date;

/**
 * Container bean for the action item details
 */
public class ActionItemDetails implements Serializable {
    /**
     * A fixed serial version lets instances saved earlier still deserialize after compatible field
     * changes; changing it breaks reading them.
     */
    static final long serialVersionUID = 5989120794946852692L;

    /**
     * Raw measurement strings, never parsed and with no unit attached; null means nothing entered.
     * The names match the action item names in ActionItemSetting.Setting (arms, bodyfat, height
     * and so on). They are package-visible, so code in this package can assign them without the
     * setters.
     */
    String height;
    String arms;
    String bodyfat;
    String calves;
    String chest;
    String forearms;
    String hips;
    String neck;
    String shoulders;
    String thighs;
    String waist;
    String weight;

    /**
     * Each dateOfLast field pairs with the measurement of the same name. The two are set on their
     * own, so a value can be present with a null date or the reverse.
     */
    private Date dateOfLastArms;
    private Date dateOfLastBodyfat;
    private Date dateOfLastCalves;
    private Date dateOfLastChest;
    private Date dateOfLastForearms;
    private Date dateOfLastHips;
    private Date dateOfLastNeck;
    private Date dateOfLastShoulders;
    private Date dateOfLastThighs;
    private Date dateOfLastWaist;
    private Date dateOfLastWeight;
    private Date dateOfLastHeight;
    
    /**
	 * @return the height
	 */
	public String getHeight() {
		return height;
	}

	/**
	 * @param height the height to set
	 */
	public void setHeight(String height) {
		this.height = height;
	}

	/**
     * Returns the arms details
     * @return arms the arms details
     */
    public String getArms() {
        return arms;
    }

    /**
     * Sets the arms details
     * @param arms the arms detail string
     */
    public void setArms(String arms) {
        this.arms = arms;
    }

    /**
     * Returns the bodyfat details
     * @return bodyfat the bodyfat detail
     */
    public String getBodyfat() {
        return bodyfat;
    }

    /**
     * Sets the bodyfat details
     * @param bodyfat the bodyfat detail
     */
    public void setBodyfat(String bodyfat) {
        this.bodyfat = bodyfat;
    }

    /**
     * Returns the calves details
     * @return calves the calves details
     */
    public String getCalves() {
        return calves;
    }

    /**
     * Sets the calves details
     * @param calves the calves detail
     */
    public void setCalves(String calves) {
        this.calves = calves;
    }

    /**
     * Returns the chest details
     * @return chest the chest details
     */
    public String getChest() {
        return chest;
    }

    /**
     * Sets the chest details
     * @param chest the chest detail
     */
    public void setChest(String chest) {
        this.chest = chest;
    }

    /**
     * Returns the forearms details
     * @return forearms the forearms details
     */
    public String getForearms() {
        return forearms;
    }

    /**
     * Sets the forearms details
     * @param forearms the forearms detail
     */
    public void setForearms(String forearms) {
        this.forearms = forearms;
    }

    /**
     * Returns the hips details
     * @return hips the hips details
     */
    public String getHips() {
        return hips;
    }

    /**
     * Sets the hips details
     * @param hips the hips detail
     */
    public void setHips(String hips) {
        this.hips = hips;
    }

    /**
     * Returns the neck details
     * @return neck the neck details
     */
    public String getNeck() {
        return neck;
    }

    /**
     * Sets the neck details
     * @param neck the neck detail
     */
    public void setNeck(String neck) {
        this.neck = neck;
    }

    /**
     * Returns the shoulders details
     * @return shoulders the shoulders details
     */
    public String getShoulders() {
        return shoulders;
    }

    /**
     * Sets the shoulders details
     * @param shoulders the shoulders detail
     */
    public void setShoulders(String shoulders) {
        this.shoulders = shoulders;
    }

    /**
     * Returns the thighs details
     * @return thighs the thighs details
     */
    public String getThighs() {
        return thighs;
    }

    /**
     * Sets the thighs details
     * @param thighs the thighs detail
     */
    public void setThighs(String thighs) {
        this.thighs = thighs;
    }

    /**
     * Returns the waist details
     * @return waist the waist details
     */
    public String getWaist() {
        return waist;
    }

    /**
     * Sets the waist details
     * @param waist the waist detail
     */
    public void setWaist(String waist) {
        this.waist = waist;
    }

    /**
     * Returns the weight details
     * @return weight the weight details
     */
    public String getWeight() {
        return weight;
    }

    /**
     * Sets the weight details
     * @param weight the weight detail
     */
    public void setWeight(String weight) {
        this.weight = weight;
    }

	/**
	 * The Date accessors store and return the same mutable Date object, so a caller who changes
	 * the Date it passed in or got back also changes this bean.
	 */
	public Date getDateOfLastArms() {
		return dateOfLastArms;
	}

	public void setDateOfLastArms(Date dateOfLastArms) {
		this.dateOfLastArms = dateOfLastArms;
	}

	public Date getDateOfLastBodyfat() {
		return dateOfLastBodyfat;
	}

	public void setDateOfLastBodyfat(Date dateOfLastBodyfat) {
		this.dateOfLastBodyfat = dateOfLastBodyfat;
	}

	public Date getDateOfLastCalves() {
		return dateOfLastCalves;
	}

	public void setDateOfLastCalves(Date dateOfLastCalves) {
		this.dateOfLastCalves = dateOfLastCalves;
	}

	public Date getDateOfLastChest() {
		return dateOfLastChest;
	}

	public void setDateOfLastChest(Date dateOfLastChest) {
		this.dateOfLastChest = dateOfLastChest;
	}

	public Date getDateOfLastForearms() {
		return dateOfLastForearms;
	}

	public void setDateOfLastForearms(Date dateOfLastForearms) {
		this.dateOfLastForearms = dateOfLastForearms;
	}

	public Date getDateOfLastHips() {
		return dateOfLastHips;
	}

	public void setDateOfLastHips(Date dateOfLastHips) {
		this.dateOfLastHips = dateOfLastHips;
	}

	public Date getDateOfLastNeck() {
		return dateOfLastNeck;
	}

	public void setDateOfLastNeck(Date dateOfLastNeck) {
		this.dateOfLastNeck = dateOfLastNeck;
	}

	public Date getDateOfLastShoulders() {
		return dateOfLastShoulders;
	}

	public void setDateOfLastShoulders(Date dateOfLastShoulders) {
		this.dateOfLastShoulders = dateOfLastShoulders;
	}

	public Date getDateOfLastThighs() {
		return dateOfLastThighs;
	}

	public void setDateOfLastThighs(Date dateOfLastThighs) {
		this.dateOfLastThighs = dateOfLastThighs;
	}

	public Date getDateOfLastWaist() {
		return dateOfLastWaist;
	}

	public void setDateOfLastWaist(Date dateOfLastWaist) {
		this.dateOfLastWaist = dateOfLastWaist;
	}

	public Date getDateOfLastWeight() {
		return dateOfLastWeight;
	}

	public void setDateOfLastWeight(Date dateOfLastWeight) {
		this.dateOfLastWeight = dateOfLastWeight;
	}

	public Date getDateOfLastHeight() {
		return dateOfLastHeight;
	}

	public void setDateOfLastHeight(Date dateOfLastHeight) {
		this.dateOfLastHeight = dateOfLastHeight;
	}
}
