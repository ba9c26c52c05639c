/*
 * Converts Gender to and from its serialized strings, accepting several spellings when parsing.
 */
package it.solnotix.android.util;

import it.solnotix.android.model.Player.Gender;

public class GenderUtils 
{
	public static Gender parseGender(String serialized)
	{
		Gender gender = null;
		if("M".equals(serialized))
		{
			gender = Gender.Male;
		}
		else if("F".equals(serialized))
		{
			gender = Gender.Female;
		}
		else if ("male".equals(serialized))
		{
			gender = Gender.Male;
		}
		else if ("female".equals(serialized))
		{
			gender = Gender.Female;
		}
		else if ("Male".equals(serialized))
		{
			gender = Gender.Male;
		}
		else if ("Female".equals(serialized))
		{
			gender = Gender.Female;
		}
		else 
		{
			// Any other text, including null, falls back to Male.
			gender = Gender.Male;
		}
		return gender;
	}
	
	public static String genderCode(Gender gender)
	{
		// Anything but Male, null included, is written as F.
		return Gender.Male.equals(gender) ? "M" : "F";
	}
}
