package com.ralberex.model;

import com.ralberex.api.entity.ProgressPic;
import com.ralberex.api.entity.stat.BodyStats;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Process-wide static state that lasts until the process ends, shared by every caller.
 */
public class GlobalVar {
	/* Before and after pic info */
	public static @Deprecated ProgressPic beforeProgressPic;
	public static @Deprecated ProgressPic afterProgressPic;
	public static @Deprecated boolean hasSetProgressPicData = false;
	
	/* List of progress pics */
	public static @Deprecated List<ProgressPic> progressPicList = new ArrayList<ProgressPic>();
	public static @Deprecated int startRow = 0;
	
	/* Stat info */
	public static @Deprecated BodyStats bodyStats;
	public static @Deprecated boolean hasSetStatData = false;
	
	/* Maps a progress pic id to a string */
	public static @Deprecated Hashtable<Long,String> progressPicTable = new Hashtable<Long,String>();
}
