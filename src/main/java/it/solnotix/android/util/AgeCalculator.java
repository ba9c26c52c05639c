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
			
			Calendar nowCal = Calendar.getInstance();
			age = nowCal.get(Calendar.YEAR) - birthCal.get(Calendar.YEAR);
	
			// Subtract one when the birthday has not come yet this year.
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
