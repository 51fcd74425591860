package com.ralberex.api.entity.stat;

import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Container bean for action item photo details
 */
public class ActionItemPhotoDetails implements Serializable, IMappedApiEntity {
    private static final long serialVersionUID = 6632316206758315095L;

    /**
     * Read and written under the JSON name progresspic, the same name ACTION_ITEM_PROGRESSPIC
     * uses.
     */
    @JsonProperty("progresspic")
    private String progressPic;
    
    private Date dateOfLastProgressPic;

    /**
     * Getter for the progress pic
     * @return progressPic the progress pic detail
     */
    public String getProgressPic() {
        return progressPic;
    }

    /**
     * Setter for the progress pic
     * @param progressPic the progress pic detail
     */
    public void setProgressPic(String progressPic) {
        this.progressPic = progressPic;
    }

    /**
     * Returns the count of action items for this bean
     * @return count 1 if a progress pic is set, otherwise 0
     */
    public int getCount() {
        // Only null counts as missing; an empty string still yields 1.
        return progressPic == null ? 0 : 1;
    }

	public Date getDateOfLastProgressPic() {
		return dateOfLastProgressPic;
	}

	public void setDateOfLastProgressPic(Date dateOfLastProgressPic) {
		this.dateOfLastProgressPic = dateOfLastProgressPic;
	}
}//end class ActionItemPhotoDetails
