package it.solnotix.android.util;

import java.util.Calendar;
import java.util.Date;

public class AgeCalculator 
{
	/**
	 * Returns 0 for a null birth date.
	 */
	public static int calculateAge(Date birthDate)
	{
		int age = 0;
		if(birthDate != null)
		{
			Calendar birthCal = Calendar.getInstance();
			birthCal.setTime(birthDate);
			
			// age is computed at the fixed reference date 20 September 2013
			Calendar nowCal = Calendar.getInstance();
			nowCal.set(2013, Calendar.SEPTEMBER, 20);
			age = nowCal.get(Calendar.YEAR) - birthCal.get(Calendar.YEAR);
	
			// Subtract one when the birthday falls after 20 September in the year, so someone born
			// 25 September 2000 is 12.
			if (nowCal.get(Calendar.MONTH) < birthCal.get(Calendar.MONTH))
			{
			  age--;     
			} 
			else if (nowCal.get(Calendar.MONTH) == birthCal.get(Calendar.MONTH)
			    && nowCal.get(Calendar.DAY_OF_MONTH) < birthCal.get(Calendar.DAY_OF_MONTH))
			{
			  age--;
			}
		}
		return age;
	}
}
