package com.ralberex.utils;

import com.ralberex.api.entity.stat.BodyStatType;

/**
 * Generic utility class for dealing with body stats
 *
 */
public class BodyStatsUtils {

	/**
	 * Method takes a body stat name and returns an appropriate {@link BodyStatType}, or null for an unknown name
	 * @param stat
	 * @return
	 */
	public static BodyStatType getBodyStatType(String stat) {
		stat = stat.toLowerCase();
		
		return 
			stat.equals("height") ? BodyStatType.HEIGHT : 
				stat.equals("weight") ? BodyStatType.WEIGHT : 
					stat.equals("bodyfat") ? BodyStatType.BODYFAT : 
						stat.equals("chest") ? BodyStatType.CHEST :
							stat.equals("arms") ? BodyStatType.ARMS :
								stat.equals("waist") ? BodyStatType.WAIST : 
									stat.equals("thighs") ? BodyStatType.THIGHS : 
										stat.equals("calves") ? BodyStatType.CALVES : 
											stat.equals("forearms") ? BodyStatType.FOREARMS : 
												stat.equals("shoulders") ? BodyStatType.SHOULDERS : 
													stat.equals("neck") ? BodyStatType.NECK : 
														stat.equals("hips") ? BodyStatType.HIPS: null;
	}
}
